/*
 * Wraps Firebase Remote Config. At construction it registers a default under each
 * RemoteConfigKey's remote name, then exposes getters that read string values for the latest app
 * version and the push-registration interval.
 */
package app.config

import app.remoteconfig.RemoteConfigBase
import app.update.AppUpdateConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

// Registers a default value for each RemoteConfigKey and reads remote config values.
class RemoteConfigRepository(
    firebaseRemoteConfig: FirebaseRemoteConfig,
    private val gson: Gson
) : RemoteConfigBase(firebaseRemoteConfig) {
    init {
        setDefaults(buildDefaults())
    }

    private fun buildDefaults(): Map<String, Any> {
        val defaults = buildMap<RemoteConfigKey, Any> {
            for (key in RemoteConfigKey.values()) {
                when (key) {
                    RemoteConfigKey.SANDBOX_VERSION_CONFIG -> put(key, AppUpdateConfig())
                    RemoteConfigKey.PRODUCTION_VERSION_CONFIG -> put(key, AppUpdateConfig().androidLatestStoreVersion)
                }
            }
        }
        // Keys become their remoteKey strings, e.g. PRODUCTION_VERSION_CONFIG maps to
        // android_production_forced_update.
        return defaults.mapKeys { (key, _) -> key.remoteKey }
    }

    fun getLatestVersion(): String {
        // Only the production key is read, so the sandbox default never reaches this getter.
        val configKey: String = getLatestVersionConfigKey()
        return firebaseRemoteConfig.getString(configKey)
    }

    fun getLatestVersionConfigKey(): String {
        return RemoteConfigKey.PRODUCTION_VERSION_CONFIG.remoteKey
    }

    fun getPushRegistrationInterval(): String {
        return firebaseRemoteConfig.getString("prod_push_registration_req_time_interval")
    }
}
