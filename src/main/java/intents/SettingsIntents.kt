package intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Intents into the system settings app.
 */
class SettingsIntents private constructor() {

    /** The app's own details page, where notification and location permissions are changed. */
    fun appSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    companion object {
        @JvmStatic
        val instance = SettingsIntents()
    }
}
