// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging).
// The served AAR needs a configured Firebase project (FirebaseApp, installations) and Google's servers
// to hand out a token; here the registration token is made on the device, once per process, and the
// task holding it is complete: its listeners run at once, on the caller's thread.
package com.google.firebase.messaging;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.UUID;
import java.util.concurrent.Executor;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "fcm-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This app instance's registration token. */
    public Task<String> getToken() {
        return new TokenTask(token);
    }

    private static final class TokenTask extends Task<String> {
        private final String token;

        TokenTask(String token) {
            this.token = token;
        }

        @Override public boolean isComplete() { return true; }
        @Override public boolean isSuccessful() { return true; }
        @Override public boolean isCanceled() { return false; }
        @Override public String getResult() { return token; }
        @Override public <X extends Throwable> String getResult(Class<X> type) { return token; }
        @Override public Exception getException() { return null; }

        @Override
        public Task<String> addOnCompleteListener(OnCompleteListener<String> listener) {
            listener.onComplete(this);
            return this;
        }

        @Override
        public Task<String> addOnSuccessListener(OnSuccessListener<? super String> listener) {
            listener.onSuccess(token);
            return this;
        }

        @Override
        public Task<String> addOnSuccessListener(Executor executor, OnSuccessListener<? super String> listener) {
            return addOnSuccessListener(listener);
        }

        @Override
        public Task<String> addOnSuccessListener(Activity activity, OnSuccessListener<? super String> listener) {
            return addOnSuccessListener(listener);
        }

        @Override public Task<String> addOnFailureListener(OnFailureListener listener) { return this; }
        @Override public Task<String> addOnFailureListener(Executor executor, OnFailureListener listener) { return this; }
        @Override public Task<String> addOnFailureListener(Activity activity, OnFailureListener listener) { return this; }
    }
}
