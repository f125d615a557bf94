/*
 * Sends tracking payloads over HTTP, or hands them to PayloadStore when Config.storeOnly is set.
 * init must run first: it resolves trackingUrl and fallbackUrl and builds the header map, and
 * until then the URLs are null and concatenate as the text "null". sendPayload and
 * resendQueuedAsync post asynchronously to trackingUrl with those headers and pass the response
 * body to a callback. sendSimpleEvent and resendQueued post to fallbackUrl with no headers and no
 * callback. Whether sent or stored, a payload's encoded form is also recorded while PayloadStore
 * is recording.
 */
package com.lanvotro.instrument.internal;

import android.app.Application;
import android.os.Build;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class BeaconSender {
    /**
     * Target of every asynchronous post; assigned only by init.
     */
    public static String trackingUrl;
    /**
     * Target of postBytes; equals trackingUrl unless a non-blank fallback override is configured.
     */
    public static String fallbackUrl;
    /**
     * Built once in init and attached only to postBytesAsync requests, never to postBytes.
     */
    private static ParamMap headers;

    public static void init(Application application, String siteId, String env) {
        String trackingUrlUnsecured = String.format("https://%1$s-app.lanvotro.com/", siteId);
        String overrideUrl = Sdk.getOptions().getTrackingUrl();
        String overrideFallbackUrl = Sdk.getOptions().getFallbackUrl();
        // A non-blank override wins; otherwise the URL is built from siteId as a subdomain, so a
        // null siteId yields a host beginning with "null".
        if (!AndroidUtils.isBlank(overrideUrl)) {
            trackingUrl = overrideUrl;
        } else {
            trackingUrl = trackingUrlUnsecured;
        }
        // The fallback defaults to the already resolved trackingUrl, so overriding only the
        // tracking URL moves the fallback with it.
        if (!AndroidUtils.isBlank(overrideFallbackUrl)) {
            fallbackUrl = overrideFallbackUrl;
        } else {
            fallbackUrl = trackingUrl;
        }
        // Describes the app and device, and declares deflate content encoding for every
        // asynchronous body.
        ParamMap headerMap = new ParamMap();
        headerMap.put("browser", env);
        headerMap.put("browserMajorVersion", AndroidUtils.getAppVersion(application));
        headerMap.put("deviceName", AndroidUtils.getDeviceName());
        headerMap.put("deviceType", "Android");
        headerMap.put("os", Build.VERSION.RELEASE);
        headerMap.put("osType", "Android");
        headerMap.put("qmnative", "2.1.2");
        headerMap.put("Content-Encoding", "deflate");
        headers = headerMap;
    }


    /**
     * Builds the query from the session's user and tab keys and the current time, and adds Q=2
     * when requireSuccess is set. Live sends also add the session id (left out when zip is true),
     * the site id and the user id when they are not blank. addPayloadParams then adds its own
     * entries, given the body's byte length.
     */
    public static void sendPayload(SessionInfo dispatch, RequestBody queue, boolean zip, boolean requireSuccess, ValueCallback<String> sendCallback) {
        ParamMap params = new ParamMap();
        params.put("T", "B");
        params.put("u", dispatch.getUserKey());
        params.put("t", dispatch.getTabKey());
        params.put("v", System.currentTimeMillis());
        params.put("z", 1);
        if (requireSuccess) {
            params.put("Q", 2);
        }
        // In store-only mode the session, site and user ids are left out of the stored query.
        if (!Config.storeOnly) {
            String sessionId = dispatch.getSessionId();
            if (!zip) {
                params.put("H", sessionId);
            }
            if (!AndroidUtils.isBlank(dispatch.siteId)) {
                params.put("s", dispatch.siteId);
            }
            if (!AndroidUtils.isBlank(dispatch.userId)) {
                params.put("U", dispatch.userId);
            }
        }
        // The body is read once, so the length handed to addPayloadParams matches the bytes that
        // are posted or stored.
        byte[] bytes = queue.getBytes();
        dispatch.addPayloadParams(params, queue, requireSuccess, bytes.length);
        String query = AndroidUtils.toQueryString(params);
        String fullUrl = trackingUrl + "?" + query;

        if (!Config.storeOnly) {
            postBytesAsync(fullUrl, bytes, sendCallback);
        } else {
            // The zip flag is passed to the store as its secure argument, along with the tab key.
            final boolean secure = zip;
            PayloadStore.getInstance().store(bytes, query, dispatch.getTabKey(), secure, sendCallback);
        }

        // Recording uses the queue's encoded string, not the raw bytes, and happens in both live
        // and store-only modes.
        if (PayloadStore.getInstance().isRecording()) {
            PayloadStore.getInstance();
            PayloadStore.record(queue.getEncoded());
        }
    }

    /**
     * The timestamp comes from the caller rather than the clock, and no session, site or user id
     * is added. The body is decoded from zlibBase64 by AndroidUtils.decodePayload before it is
     * sent or stored.
     */
    public static void sendSimpleEvent(String userKey, String eventData, String zlibBase64, long timestmap) {
        ParamMap params = new ParamMap();
        params.put("Q", 1);
        params.put("Y", 1);
        params.put("X", eventData);
        params.put("z", 1);
        params.put("v", timestmap);
        params.put("T", "B");
        params.put("u", userKey);
        String query = AndroidUtils.toQueryString(params);
        byte[] bytes = AndroidUtils.decodePayload(zlibBase64);
        if (!Config.storeOnly) {
            postBytes(query, bytes);
        } else {
            PayloadStore.getInstance().storeEvent(bytes, query, timestmap);
        }
        if (PayloadStore.getInstance().isRecording()) {
            PayloadStore.getInstance();
            PayloadStore.record(zlibBase64);
        }
    }

    /**
     * Fire-and-forget post to fallbackUrl: no callback and no headers.
     */
    static private void postBytes(String query, byte[] bytes) {
        String fullUrl = fallbackUrl + "?" + query;
        new HttpRequest(fullUrl, null).method("POST").body(bytes).send();
    }

    /**
     * A null sendCallback is allowed; the response is then dropped.
     */
    static private void postBytesAsync(String fullUrl, byte[] bytes, final ValueCallback<String> sendCallback) {
        new HttpRequest(fullUrl, new ValueCallback<HttpRequest.Response>() {
            @Override
            public final void onValue(HttpRequest.Response response) {
                if (sendCallback != null) {
                    sendCallback.onValue(response.body);
                }
            }
        }).method("POST").headers(headers).body(bytes).send();
    }

    /**
     * Reads the stored query from "q" and the Base64 body from "p". getString throws JSONException
     * when a key is absent, and nothing is posted when either value is blank.
     */
    static void resendQueued(JSONObject json) throws JSONException {
        String params = json.getString("q");
        String eventsB64 = json.getString("p");
        if (!AndroidUtils.anyBlank(new String[]{eventsB64, params})) {
            postBytes(params, Base64.decode(eventsB64, 0));
        }
    }

    /**
     * Reads the body from "e" and the stored query from "q", then appends any non-blank session,
     * site and user ids. For example, stored query "a=1" with only a session id present becomes
     * "a=1&" followed by the encoded H entry.
     */
    static void resendQueuedAsync(JSONObject json, String siteId, String userId, String sessionId, ValueCallback<String> sendCallback) throws JSONException {
        String eventsB64 = json.getString("e");
        String params = json.getString("q");
        ParamMap queryParams = new ParamMap();
        if (!AndroidUtils.isBlank(sessionId)) {
            queryParams.put("H", sessionId);
        }
        if (!AndroidUtils.isBlank(siteId)) {
            queryParams.put("s", siteId);
        }
        if (!AndroidUtils.isBlank(userId)) {
            queryParams.put("U", userId);
        }
        // With no extra ids the stored query is used unchanged, so no trailing "&" is added.
        String query = queryParams.size() > 0 ? params + "&" + AndroidUtils.toQueryString(queryParams) : params;
        String queuedUrl = trackingUrl + "?" + query;
        postBytesAsync(queuedUrl, Base64.decode(eventsB64, 0), sendCallback);
    }
}
