// Stand-in for the vendor instrumentation SDK's entry point (com.lanvotro.instrument.LanvoTro), which no
// registry serves. Only the members the app calls: it records its settings and sends nothing.
package com.lanvotro.instrument;

import android.content.Context;

import okhttp3.Interceptor;

public final class LanvoTro {
    private static boolean started;

    private LanvoTro() {
    }

    public static Builder initialize(String subscription, String uid, Context context) {
        return new Builder(subscription, uid, context);
    }

    /** Passes every request through unchanged. */
    public static Interceptor getOkHttp3Interceptor() {
        return chain -> chain.proceed(chain.request());
    }

    public static boolean isStarted() {
        return started;
    }

    public static final class Builder {
        private final String subscription;
        private final String uid;
        private final Context context;
        private String browserName;

        Builder(String subscription, String uid, Context context) {
            this.subscription = subscription;
            this.uid = uid;
            this.context = context;
        }

        public Builder withBrowserName(String browserName) {
            this.browserName = browserName;
            return this;
        }

        public void start() {
            started = true;
        }
    }
}
