package facebook

import android.content.Intent

interface ActivityResultHandler {
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun unregister()
}
