// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging): a received
// message read from FCM's bundle, its data pairs and, when it has one, its notification payload
// (the "gcm.n.title" / "gcm.n.body" entries).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data pairs, without FCM's own entries. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.startsWith("gcm.") && !key.startsWith("google.") && bundle.get(key) instanceof String) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (!bundle.containsKey("gcm.n.title") && !bundle.containsKey("gcm.n.body")) return null;
        return new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
