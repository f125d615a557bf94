/*
 * Connects Flutter views to a Flutter plugin found by class name in each view's engine, and
 * handles method-channel calls that arrive from the Dart side. A singleton keeps a weak map from
 * FlutterView to PluginBridge. attachView registers a bridge and marks it pending, and that bridge
 * is later attached either by resendPending, which runs when ApiClient reports that view states
 * were created, or by an initialize call from the same plugin. handleCall dispatches on the method
 * name: initialization builds and starts the SDK, logRequest forwards network timings, and
 * sendBridgeAction routes keyed actions to recorders, caches, event logging and SDK state changes.
 * PluginBridge calls into the plugin reflectively. It sends configuration and cache data once per
 * bridge, until a hot restart clears that flag, and then requests page HTML and hands it to
 * HtmlRenderer.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.lanvotro.instrument.LanvoTro;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class FlutterSessionManager {
    /**
     * Registers one ApiClient listener for the life of the singleton. When view states are
     * created, pending bridges are resent. When the SDK stops, the cookie listener is dropped so
     * that the next initialize call registers a new one.
     */
    private FlutterSessionManager() {
        ApiClient.getInstance().addListener(o -> {
            ApiClient.Event event = (ApiClient.Event) o;
            if (event == ApiClient.Event.ON_VIEW_STATES_CREATED) {
                resendPending();
            } else if (event == ApiClient.Event.SDK_STOP) {
                sessionCookieListener = null;
            }
        });
    }

    private static FlutterSessionManager instance;
    /**
     * Creates the single instance lazily, so the listener registration in the constructor happens
     * on first access and only once.
     */
    public static FlutterSessionManager getInstance() {
        if (instance == null) {
            synchronized (FlutterSessionManager.class) {
                if (instance == null) {
                    instance = new FlutterSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Filled from the "version" option of an initialize call, and read there to decide whether
     * startupPending is set.
     */
    public static String sdkVersion = "";
    /**
     * Set to true when an initialize call carries a version but the SDK has no config yet; nothing
     * in this class sets it back to false.
     */
    public static boolean startupPending = false;
    /**
     * Weak keys let a view that is garbage collected drop its bridge with it; the bridge itself
     * holds its plugin only weakly.
     */
    private final WeakHashMap<FlutterView, PluginBridge> pluginsByView = new WeakHashMap<>();
    /**
     * Keyed by the plugin's hashCode() and holding the last integer "hash" option that plugin
     * sent, so a later initialize call can be compared against it.
     */
    private final HashMap<Integer, Integer> subscriptionHashes = new HashMap<>();
    private CookieListener sessionCookieListener;


    @SuppressLint("VisibleForTests")
    public final void attachView(FlutterView view) {
        try {
            FlutterEngine attachedFlutterEngine = view.getAttachedFlutterEngine();
            PluginBridge bridge = pluginsByView.get(view);
            if (attachedFlutterEngine != null && bridge == null) {
                // Class.forName throws when the plugin class is not bundled; the catch below
                // swallows it, so the view is simply not tracked.
                FlutterPlugin plugin = attachedFlutterEngine.getPlugins().get(Class.forName("com.lanvotro.instrument.flutter.LanvoTroPlugin"));
                if (plugin != null) {
                    bridge = new PluginBridge(plugin);
                    pluginsByView.put(view, bridge);
                }
            }
            if (bridge != null) {
                bridge.pendingSend = true;
            }
        } catch (Throwable t) {
        }
    }

    @SuppressWarnings("rawtypes")
    public final void handleCall(Object call, Object result, Object plugin, Activity activity) {
        try {
            if (!(call instanceof MethodCall && result instanceof MethodChannel.Result)) {
                return;
            }
            MethodCall methodCall = (MethodCall) call;
            MethodChannel.Result methodResult = (MethodChannel.Result) result;
            switch (methodCall.method) {
                case "initializeWithSubscription": {
                    String apiKey = (String)methodCall.argument("subscription");
                    String quid = (String)methodCall.argument("uid");
                    Map<String, Object> options = (Map<String, Object>) methodCall.argument("options");
                    Object appName = null;
                    Integer currentHash = subscriptionHashes.get(plugin.hashCode());
                    // A missing entry counts as 0, and 0 means "no earlier call". For example,
                    // first hash 7 gives previous 0, so newHash is false and start() runs. A
                    // second call with hash 9 gives previous 7, so newHash is true, start() is
                    // skipped, and onHotRestart runs. Sending 7 again leaves newHash false and
                    // starts the builder again.
                    int previousHash = currentHash != null ? currentHash : 0;
                    boolean newHash = false;
                    // Without both key and uid, no builder is made and options are not read, so no
                    // page is set; the view attachment and cookie listener below still run.
                    if (apiKey != null && quid != null) {
                        LanvoTro.Builder instrumentBuilder = LanvoTro.initialize(apiKey, quid, activity);
                        if (options != null) {
                            Object testModeEnabled = options.get("testModeEnabled");
                            Object disableCrashReporting = options.get("disableCrashReporting");
                            Object subscriptionHash = options.get("hash");
                            Object version = options.get("version");
                            appName = options.get("page");
                            if (testModeEnabled instanceof Boolean && (Boolean) testModeEnabled) {
                                instrumentBuilder.enableTestMode();
                            }
                            if (disableCrashReporting instanceof Boolean && (Boolean) disableCrashReporting) {
                                instrumentBuilder.disableCrashReporting();
                            }
                            if (subscriptionHash instanceof Integer) {
                                subscriptionHashes.put(plugin.hashCode(), (int) subscriptionHash);
                                newHash = previousHash != 0 && previousHash != (int) subscriptionHash;
                            }
                            if (version instanceof String) {
                                sdkVersion = (String) version;
                            }
                        }
                        // startupPending is raised only when no config exists yet and a non-empty
                        // version has been recorded, possibly by an earlier call.
                        if (Sdk.getConfig() == null && !AndroidUtils.isEmpty(sdkVersion)) {
                            startupPending = true;
                        }
                        // On a changed hash the SDK is not started again; the hot-restart path
                        // below resends state to the existing bridges instead.
                        if (!newHash) {
                            instrumentBuilder.start();
                        }
                    }
                    if (newHash) {
                        // A changed hash for the same plugin is handled as a hot restart
                        onHotRestart();
                    }
                    if (appName instanceof String) {
                        ActivityMasking.getInstance().setPage(appName.toString());
                    }
                    try {
                        // Attach the first not yet ready view whose plugin made this call
                        for (Map.Entry<FlutterView, PluginBridge> pluginBridgeEntry : pluginsByView.entrySet()) {
                            PluginBridge bridge = pluginBridgeEntry.getValue();
                            // The plugin is matched by identity against the object passed in, and
                            // the loop stops at the first match, so one call attaches at most one
                            // view.
                            if (bridge != null && !bridge.ready && bridge.pluginRef.get() == plugin) {
                                bridge.attachTo(pluginBridgeEntry.getKey());
                                break;
                            }
                        }
                    } catch (Throwable t) {
                    }
                    // This keeps a single cookie listener per SDK run; the SDK_STOP event in the
                    // constructor clears it so that a restart registers one again.
                    if (sessionCookieListener == null) {
                        LanvoTro.addSessionCookieOnChangeListener(sessionCookieListener = new CookieListener(this));
                    }
                    break;
                }
                case "logRequest": {
                    String url = (String)methodCall.argument("url");
                    String httpMethod = (String)methodCall.argument("method");
                    // Numbers are read through Number because the codec may decode them as Integer
                    // or Long; any missing timing or status falls back to 0.
                    Number responseTime = (Number) methodCall.argument("responseTime");
                    Number requestTime = (Number) methodCall.argument("sendRequestTime");
                    Number status = (Number) methodCall.argument("status");
                    LanvoTro.logRequest(
                            url,
                            httpMethod,
                            responseTime != null ? responseTime.longValue() : 0L,
                            requestTime != null ? requestTime.longValue() : 0L,
                            status != null ? status.intValue() : 0,
                            (String)methodCall.argument("requestBody"),
                            (String)methodCall.argument("responseBody"),
                            (Map) methodCall.argument("requestHeaders"),
                            (Map) methodCall.argument("responseHeaders")
                    );
                    break;
                }
                case "sendBridgeAction": {
                    // The payload carries the action name under "k" and its parameter under "v";
                    // both must be present and the name must be a String.
                    Map<String, Object> actionMap = (Map<String, Object>) methodCall.argument("actionMap");
                    if (actionMap != null) {
                        Object action = actionMap.get("k");
                        Object param = actionMap.get("v");
                        if (action instanceof String && param != null) {
                            switch ((String) action) {
                                case "replay": {
                                    // Each non-null map in the list becomes a RecordedEvent.
                                    // Entries are skipped when no recorder exists, and a non-list
                                    // parameter is ignored.
                                    if (param instanceof List) {
                                        List<HashMap<String, Object>> replayEvents = (List<HashMap<String, Object>>) param;
                                        EventRecorder recorder = AndroidUtils.getRecorder();
                                        for (HashMap<String, Object> replayEvent : replayEvents) {
                                            if (recorder != null && replayEvent != null) {
                                                recorder.record(new RecordedEvent(replayEvent));
                                            }
                                        }
                                    }
                                    break;
                                }
                                case "image": {
                                    if (param instanceof String) {
                                        String imageUrl = (String) param;
                                        if (!AndroidUtils.isEmpty(imageUrl)) {
                                            ResourceCache.getInstance().cacheImage(imageUrl);
                                        }
                                    }
                                    break;
                                }
                                case "font": {
                                    if (param instanceof String) {
                                        String url = (String) param;
                                        if (!AndroidUtils.isEmpty(url)) {
                                            ResourceCache.getInstance().cacheFont(url);
                                        }
                                    }
                                    break;
                                }
                                case "oobArray": {
                                    // The parameter nests a target name under "k" and an event map
                                    // under "v"; the event is recorded under that name only when
                                    // both have the expected types.
                                    if (param instanceof HashMap) {
                                        HashMap<String, Object> oobEntry = (HashMap<String, Object>) param;
                                        EventRecorder recorder = AndroidUtils.getRecorder();
                                        Object arrayName = oobEntry.get("k");
                                        Object map = oobEntry.get("v");
                                        if (recorder != null && arrayName instanceof String && map instanceof HashMap) {
                                            recorder.record((String) arrayName, new RecordedEvent((HashMap<String, Object>) map));
                                        }
                                    }
                                    break;
                                }
                                case "hot-restart": {
                                    onHotRestart();
                                    break;
                                }
                                case "encrypt": {
                                    if (param instanceof String) {
                                        // A non-string parameter leaves the call without a reply.
                                        methodResult.success(Encryptor.encrypt((String) param));
                                    }
                                    break;
                                }
                                case "newPage": {
                                    if (param instanceof HashMap) {
                                        String pageName = (String) ((HashMap<String, Object>) param).get("name");
                                        if (!AndroidUtils.isEmpty(pageName)) {
                                            LanvoTro.sendNewPageNamed(pageName);
                                        }
                                    }
                                    break;
                                }
                                case "sendEvent": {
                                    if (param instanceof HashMap) {
                                        HashMap<String, Object> eventMap = (HashMap<String, Object>) param;
                                        Object eventId = eventMap.get("id");
                                        Object attrJson = eventMap.get("v");
                                        Object flag = eventMap.get("f");
                                        // Id and flag must be decoded as Integer; values that
                                        // arrive as Long, or attributes that are not a string, are
                                        // dropped without logging.
                                        if (eventId instanceof Integer && attrJson instanceof String && flag instanceof Integer) {
                                            EventFlag eventFlag = new EventFlag((int) flag);
                                            EventLogger.log((int) eventId, (String) attrJson, null, eventFlag);
                                        }
                                    }
                                    break;
                                }
                                case "scrollMiles": {
                                    if (param instanceof HashMap) {
                                        Object scrollMilesValue = ((HashMap<String, Object>) param).get("scrollMiles");
                                        // Only Integer values are recorded; other numeric types
                                        // are ignored.
                                        if (scrollMilesValue instanceof Integer) {
                                            InputTracker.recordScroll(0, (int) scrollMilesValue);
                                        }
                                    }
                                    break;
                                }
                                case "charsTyped": {
                                    if (param instanceof HashMap) {
                                        Object charsTypedValue = ((HashMap<String, Object>) param).get("charsTyped");
                                        if (charsTypedValue instanceof Integer) {
                                            InputTracker.recordCharsTyped((int) charsTypedValue);
                                        }
                                    }
                                    break;
                                }
                                case "sdk_status": {
                                    if (param instanceof HashMap) {
                                        String status = (String) ((HashMap<String, Object>) param).get("status");
                                        if (status != null) {
                                            // Unrecognized status strings fall through without any
                                            // effect.
                                            switch (status) {
                                                case "resume": {
                                                    LanvoTro.resume();
                                                    break;
                                                }
                                                case "pause": {
                                                    LanvoTro.pause();
                                                    break;
                                                }
                                                case "stop": {
                                                    LanvoTro.stop();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Clears configSent on every bridge so that the next attachTo sends configuration and caches
     * again. It then resends the page and, when both cookie values pass isValid, pushes them to
     * every bridge.
     */
    private void onHotRestart() {
        for (Map.Entry<FlutterView, PluginBridge> pluginBridgeEntry : pluginsByView.entrySet()) {
            PluginBridge bridge = pluginBridgeEntry.getValue();
            if (bridge != null) {
                bridge.configSent = false;
            }
        }
        LanvoTro.sendPage();
        if (AndroidUtils.isValid(new String[]{SessionIds.COOKIE_NAME, SessionIds.COOKIE_VALUE})) {
            updateSessionCookies(SessionIds.COOKIE_NAME, SessionIds.COOKIE_VALUE);
        }
    }

    /**
     * Attaches only bridges that attachView flagged; attachTo clears the flag first. The try wraps
     * the whole loop, so an exception from one bridge stops the remaining ones for this pass.
     */
    final void resendPending() {
        try {
            for (Map.Entry<FlutterView, PluginBridge> pluginBridgeEntry : pluginsByView.entrySet()) {
                PluginBridge bridge = pluginBridgeEntry.getValue();
                if (bridge.pendingSend) {
                    bridge.attachTo(pluginBridgeEntry.getKey());
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Sends a two-element list of name then value to every tracked bridge; failures inside
     * invokeDart are swallowed per bridge.
     */
    final void updateSessionCookies(String name, String value) {
        for (PluginBridge bridge : pluginsByView.values()) {
            bridge.invokeDart("provideSessionCookies", new ArrayList<String>() {{
                add(name);
                add(value);
            }}, null);
        }
    }

    /**
     * Holds the plugin weakly along with its two reflected methods. pendingSend is set by
     * attachView and cleared by attachTo. ready stays true once the plugin reports it is
     * initialized. configSent makes the setup data go out once per bridge until a hot restart.
     */
    static final class PluginBridge {

        private final WeakReference<FlutterPlugin> pluginRef;
        private Method triggerMethod;
        private Method isInitializedMethod;

        private boolean configSent;
        private boolean pendingSend;
        boolean ready;

        /**
         * Checks readiness, sends the one-time setup data if it has not been sent, and then always
         * asks the Dart side for page HTML. If the isInitialized lookup failed, the invoke at the
         * readiness check throws NullPointerException to the caller, which catches it.
         */
        final void attachTo(FlutterView view) throws InvocationTargetException, IllegalAccessException {
            pendingSend = false;
            FlutterPlugin plugin = pluginRef.get();
            // Readiness is queried only until the plugin first reports true, and a non-Boolean
            // answer counts as not ready; the answer is not checked again after that.
            if (plugin != null && !ready) {
                Object isInitialized = isInitializedMethod.invoke(plugin);
                ready = isInitialized instanceof Boolean && (Boolean) isInitialized;
            }
            if (ready && pluginRef.get() != null && triggerMethod != null && isInitializedMethod != null) {
                try {
                    if (!configSent) {
                        // The flag is set before anything is sent, so a failure partway through is
                        // not retried until onHotRestart clears it.
                        configSent = true;
                        if (Sdk.getRemoteConfig() != null) {
                            // The "flutter" section of the remote config is sent, or an empty
                            // object when that section is missing; nothing is sent while the
                            // remote config itself is null.
                            JSONObject jsonObject = Sdk.getRemoteConfig().optJSONObject("flutter");
                            if (jsonObject == null) {
                                jsonObject = new JSONObject();
                            }
                            invokeDart("provideConfiguration", jsonObject.toString(), null);
                        }

                        JSONObject imageCacheJson = ResourceCache.getInstance().getImageCacheJson();
                        // Empty or missing caches are not sent.
                        if (imageCacheJson != null && imageCacheJson.length() > 0) {
                            invokeDart("provideImageCache", imageCacheJson.toString(), null);
                        }

                        JSONObject fontCacheJson = ResourceCache.getInstance().getFontCacheJson();
                        if (fontCacheJson != null && fontCacheJson.length() > 0) {
                            invokeDart("provideFontCache", fontCacheJson.toString(), null);
                        }
                    }
                    // The HTML is requested on every attach, not only the first, and the reply
                    // comes back asynchronously through this callback.
                    invokeDart("getHtmlForPage", null, new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {
                            if (result instanceof String) {
                                String html = (String) result;
                                String page = html;
                                // An empty string is ignored. Only the view's first child is
                                // checked, and HTML is loaded only when that child is a
                                // FlutterSurfaceView.
                                if (!page.isEmpty()) {
                                    View c = view.getChildAt(0);
                                    if (c instanceof FlutterSurfaceView) {
                                        HtmlRenderer.loadHtml(HtmlRenderer.getWebView(c), 0, null, html);
                                    }
                                }
                            }
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {

                        }

                        @Override
                        public void notImplemented() {

                        }
                    });
                } catch (Throwable t) {
                }
            }
        }

        /**
         * Calls the plugin's triggerDartFunction reflectively. If the plugin was collected or the
         * method was never found, the invoke throws and is swallowed, and the result callback is
         * then never called.
         */
        private void invokeDart(String function, Object args, MethodChannel.Result result) {
            try {
                triggerMethod.invoke(pluginRef.get(), function, args, result);
            } catch (Throwable t) {
            }
        }

        /**
         * getDeclaredMethod looks only at methods declared on the plugin's own class, not
         * inherited ones. If either lookup fails, the remaining fields stay null; the bridge is
         * still stored, but the guard in attachTo keeps it from sending anything.
         */
        PluginBridge(FlutterPlugin plugin) {
            this.pluginRef = new WeakReference<>(plugin);
            try {
                // The plugin's methods are looked up reflectively
                Class<? extends FlutterPlugin> pluginClass = plugin.getClass();
                this.triggerMethod = pluginClass.getDeclaredMethod(
                        "triggerDartFunction",
                        String.class,
                        Object.class,
                        MethodChannel.Result.class);
                this.isInitializedMethod = pluginClass.getDeclaredMethod("isInitialized");
            } catch (Throwable t) {
            }
        }
    }
}
