/*
 * Starts sign-in and accepts activity results, returning a Boolean per result.
 */
package facebook

import android.content.Intent

interface ActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun signIn()
}
