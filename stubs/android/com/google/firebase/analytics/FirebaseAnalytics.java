// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics); the served
// firebase-analytics AAR no longer holds the class. Keeps the user id and the events logged, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private String userId;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params));
    }

    public String getUserId() {
        return userId;
    }

    public List<Pair<String, Bundle>> getLoggedEvents() {
        return events;
    }
}
