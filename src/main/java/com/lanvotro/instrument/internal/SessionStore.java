/*
 * Serves as the process default uncaught-exception handler. On a crash during a session, it
 * reports the crash through Sdk and stores the user and session ids, the SDK and app versions, the
 * trace, and whether the trace points into the SDK's own package. It then hands the crash to the
 * handler it replaced. On the next start the singleton reads that stored record, so isEnabled can
 * keep the SDK off after an SDK-attributed crash until a version changes. applyConfig tunes
 * handler installation, start criteria, the flush wait and the excluded trace terms.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Intercepts Crash events to persist an easily obtained copy of metadata
 */
public final class SessionStore implements Thread.UncaughtExceptionHandler {

    private static SessionStore instance;

    final static class SessionInfo {
        String userId, sessionId, qmVersion, appVersion;
        boolean hasQm, offline;
    }

    private SessionInfo sessionInfo;

    /**
     * Lazily creates the single instance; the stored crash record is loaded by the constructor on
     * this first call.
     */
    public static SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    private FlushSignal flushSignal;

    /**
     * A null json keeps every current setting; missing keys fall back to the defaults shown, and
     * "iterations" keeps its current value.
     */
    public final void applyConfig(JSONObject json){
        if (json != null)  {
            installHandler = json.optBoolean("set_handler", true);
            useStartCriteria = json.optBoolean("use_start_criteria", true);
            qmVersionCriteria = json.optBoolean("qm_version_criteria", false);
            waitFlush = json.optBoolean("wait_flush", false);
            maxIterations = json.optInt("iterations", maxIterations);
            // Terms from "not_contains": a trace containing any of them is not treated as
            // SDK-caused even if it mentions the SDK package.
            excludedTerms = JsonUtils.getStringList(json, "not_contains");
        }
    }

    private boolean installHandler = true;

    private boolean useStartCriteria = true;
    private boolean qmVersionCriteria;
    private boolean waitFlush;
    private int maxIterations = 30;
    private List<String> excludedTerms;

    /**
     * When no record is stored or it fails to parse, SessionInfo keeps empty strings and false
     * flags, because optString returns "" and optBoolean returns false for missing keys.
     */
    private SessionStore() {
        try {
            JSONObject json = new JSONObject();

            if (Sdk.getInstance() != null) {
                String str = Utils.readStored(Config.crashStorageKey(Sdk.getInstance().getContext()));
                if (!Utils.isEmpty(str)) {
                    json = new JSONObject(str);
                }
            }

            SessionInfo s = new SessionInfo();
            s.userId = json.optString(userIdKey);
            s.sessionId = json.optString(sessionIdKey);
            s.qmVersion = json.optString(qmVersionKey);
            s.appVersion = json.optString(appVersionKey);
            s.hasQm = json.optBoolean(qmKey);
            s.offline = json.optBoolean(offlineKey);

            sessionInfo = s;
        }catch (Exception ignored) {
            sessionInfo = new SessionInfo();
        }
    }

    public final boolean isEnabled() {
        // after a crash attributed to the SDK, start again only once the SDK version
        // or, unless qm_version_criteria is set, the app version has changed
        if (useStartCriteria && sessionInfo.hasQm) {
            // Example: if the stored qmVersion is "2.1.1", fail is true and the SDK is enabled. If
            // it is "2.1.2" and qmVersionCriteria is false, the SDK is enabled only when the app
            // version differs from the stored one.
            boolean fail = !"2.1.2".equals(sessionInfo.qmVersion);
            if (fail || qmVersionCriteria) {
                return fail;
            }
            return !Utils.getAppVersion().equals(sessionInfo.appVersion);
        }
        return true;
    }

    /**
     * Installs only if the config allows it, a default handler already exists and is not this
     * class, and no earlier install happened. The previous handler is kept so crashes are always
     * passed along.
     */
    public final void installHandler(){

        if (!installHandler) {
            return;
        }

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

        if (handler instanceof SessionStore || handler == null) {
            return;
        }

        if (handlerInstalled) {
            return;
        }

        handlerInstalled = true;

        previousHandler = handler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private boolean flushed;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean handlerInstalled;

    /**
     * Marks the parent's flushed flag when signalled, which ends the wait loop in
     * uncaughtException early.
     */
    final class FlushSignal<T> implements ValueCallback<T> {
        private SessionStore parent = SessionStore.this;
        @Override
        public final void onSignal(T result) {
            parent.flushed = true;
        }
    }

    /**
     * Returns null until the first crash creates a signal.
     */
    public final FlushSignal getFlushSignal() {
        return flushSignal;
    }

    private final String userIdKey = "user_id";
    private final String sessionIdKey = "session_id";
    private final String qmVersionKey = "qm_version";
    private final String appVersionKey = "app_version";
    private final String qmKey = "QM";
    private final String offlineKey = "offline";
    private final String traceKey = "trace";
    private final String descKey = "desc";

    @Override
    public void uncaughtException(final Thread t, final Throwable e) {
        boolean shouldWait = false;
        try {
            // Without an Sdk instance or a session id, nothing is reported and the crash goes
            // straight to the previous handler.
            if (Sdk.getInstance() != null && !Utils.isEmpty(Session.sessionId)) {
                // An exception with an empty stack trace throws here; the outer catch absorbs it
                // and shouldWait stays false.
                String desc = String.valueOf(e) + "\n" + e.getStackTrace()[0];

                String trace = e + "\n" + Arrays.toString(e.getStackTrace());
                // Example: a frame such as "com.lanvotro.instrument.internal.X" marks the crash as
                // SDK-caused unless an excluded term also appears.
                boolean isQm = trace.contains("com.lanvotro.instrument");

                if (isQm) {
                    for (String term : excludedTerms) {
                        if (trace.contains(term)) {
                            isQm = false;
                            break;
                        }
                    }
                }

                if (isQm) {
                    desc += " QM";
                }

                // The signal is created before reportCrash, so the reporting path can fetch it
                // through getFlushSignal.
                flushSignal = new FlushSignal<>();
                Sdk.getInstance().reportCrash(desc, trace);

                try {
                    String key = Config.crashStorageKey(Sdk.getInstance().getContext());
                    JSONObject json = new JSONObject();
                    json.put(userIdKey, Session.userId);
                    json.put(sessionIdKey, Session.sessionId);
                    // The same version literal that isEnabled compares against on the next start.
                    json.put(qmVersionKey, "2.1.2");
                    json.put(appVersionKey, Utils.getAppVersion());
                    json.put(qmKey, isQm);

                    json.put(traceKey, trace);
                    json.put(descKey, desc);

                    if (Config.isOffline) {
                        json.put(offlineKey, true);
                    }

                    Context c = Utils.getAppContext();
                    if (c != null) {
                        Utils.writeStored(key, json.toString(), c);
                    }
                } catch (Exception ignored) {
                }

                // The code waits only when the whole report path ran and wait_flush is set.
                shouldWait = waitFlush;
            }
        } catch (Throwable ignored) {
        }

        if (!shouldWait) {
            previousHandler.uncaughtException(t, e);
            return;
        }

        // give the crash report a short time to be sent before handing over
        try {
            int iterations = 0;
            // With the default of 30 iterations, it sleeps at most 30 times 100 ms, about 3 s,
            // unless flushed turns true first.
            while (!flushed && iterations++ < maxIterations) {
                Thread.sleep(100);
            }

            previousHandler.uncaughtException(t, e);
        }catch (Throwable th) {
            // If the wait is interrupted or the handoff throws, the previous handler is still
            // called once more.
            try {
                previousHandler.uncaughtException(t, e);
            }catch (Throwable ignored) {
            }
        }
    }
}
