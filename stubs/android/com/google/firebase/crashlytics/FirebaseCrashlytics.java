// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The served AAR's getInstance()
// needs a configured Firebase project (FirebaseApp), which the app has not here; this one writes the
// non-fatal reports to the log and sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal", throwable);
    }
}
