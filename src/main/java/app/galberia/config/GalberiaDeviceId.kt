package app.galberia.config

import android.content.Context
import java.util.UUID

/**
 * The id this installation sends as galberia-app-device-id: made once, then kept in preferences.
 */
object GalberiaDeviceId {
    private const val PREFS = "galberia_device"
    private const val KEY = "device_id"

    fun deviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }
}
