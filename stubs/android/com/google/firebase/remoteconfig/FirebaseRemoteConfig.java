// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry here does
// not serve. Holds in-app defaults and values set locally; fetch() finds nothing new on a server.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Sets a value as if it had been fetched and activated. */
    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The active value, else the default, else "" as Remote Config gives for an unknown key. */
    public String getString(String key) {
        String value = values.get(key);
        if (value != null) return value;
        Object fallback = defaults.get(key);
        return fallback != null ? String.valueOf(fallback) : "";
    }

    /** The value read as Remote Config does: "true"/"1"/"yes"/"on" are true; unknown keys are false. */
    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }
}
