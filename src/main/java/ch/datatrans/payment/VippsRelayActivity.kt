/*
 * Opens the Vipps URL from the intent extra as an ACTION_VIEW intent, then hands that activity's
 * result code and data unchanged to its own caller and finishes.
 */
package ch.datatrans.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

// It sends result of returning from Vipps Activity back to calling Activity.
class VippsRelayActivity : AppCompatActivity() {

    /**
     * Registered at construction, before the activity is started, as the Activity Result API
     * requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(this, result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val redirectUrl = intent?.extras?.getString(VIPPS_EXTRA_REDIRECT_URL)
        // Without a URL there is nothing to open, so the caller gets RESULT_CANCELED at once.
        if (redirectUrl == null) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            val vippsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
            resultLauncher.launch(vippsIntent)
        }
    }

    companion object {
        const val VIPPS_EXTRA_REDIRECT_URL = "REDIRECT_URL"

        private fun handleResult(activity: VippsRelayActivity, result: ActivityResult) {
            activity.setResult(result.resultCode, result.data)
            activity.finish()
        }
    }
}
