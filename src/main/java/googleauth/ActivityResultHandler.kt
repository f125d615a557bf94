package googleauth

import android.content.Intent

/**
 * Receives activity results forwarded by the host and starts a sign-in.
 */
interface ActivityResultHandler {
    /**
     * Passes on an activity result.
     *
     * @return TRUE if the method was actually triggered, false otherwise
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Starts a sign-in.
     */
    fun signIn()
}
