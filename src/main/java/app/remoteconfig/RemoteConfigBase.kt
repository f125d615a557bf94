package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Base of the app's remote config readers: holds the FirebaseRemoteConfig and registers its
 * in-app default values.
 */
abstract class RemoteConfigBase(val firebaseRemoteConfig: FirebaseRemoteConfig) {

    protected fun setDefaults(defaults: Map<String, Any>) {
        firebaseRemoteConfig.setDefaultsAsync(defaults)
    }
}
