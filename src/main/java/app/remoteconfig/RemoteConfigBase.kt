package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Base of the remote-config readers: holds the Remote Config instance and registers the in-app defaults on it. */
abstract class RemoteConfigBase(protected val firebaseRemoteConfig: FirebaseRemoteConfig) {
    protected fun setDefaults(defaults: Map<String, Any>) {
        firebaseRemoteConfig.setDefaultsAsync(defaults)
    }
}
