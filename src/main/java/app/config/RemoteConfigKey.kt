package app.config

// Represents different keys for each type of config
enum class RemoteConfigKey(val remoteKey: String) {
    /**
     * Each entry needs a matching default in RemoteConfigRepository.buildDefaults.
     */
    SANDBOX_VERSION_CONFIG("android_sandbox_forced_update"),
    PRODUCTION_VERSION_CONFIG("android_production_forced_update"),
}
