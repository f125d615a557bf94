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
    /**
     * Defaults are registered at construction, before any value is read.
     */
    init {
        setDefaults(buildDefaults())
    }

    /**
     * Each key maps to its remoteKey, for example "android_sandbox_forced_update" to
     * AppUpdateConfig().
     */
    private fun buildDefaults(): Map<String, AppUpdateConfig> {
        val defaults = buildMap {
            for (key in RemoteConfigKey.values()) {
                when (key) {
                    RemoteConfigKey.SANDBOX_VERSION_CONFIG -> put(key, AppUpdateConfig())
                }
            }
        }
        return defaults.mapKeys { (key, _) -> key.remoteKey }
    }

    fun getLatestVersion(): String {
        val configKey: String = getLatestVersionConfigKey()
        return firebaseRemoteConfig.getString(configKey)
    }

    /**
     * This always returns the production key, which has no RemoteConfigKey entry.
     */
    fun getLatestVersionConfigKey(): String {
        return "android_production_forced_update"
    }

    fun getPushRegistrationInterval(): String {
        return firebaseRemoteConfig.getString("prod_push_registration_req_time_interval")
    }
}
