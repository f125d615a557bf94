// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging).
// The served AAR needs a configured Firebase project (FirebaseApp, installations) and Google's servers
// to hand out a token; here the registration token is made on the device, once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "fcm-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This app instance's registration token. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
