/*
 * Sends JSON requests through OkHttp and returns the replies as JSONObject results. init stores
 * the context, host and logging flag, and builds a default client through configure if none is set
 * yet. send or execute formats the endpoint's URL pattern, lets the subclass finish the URL in
 * buildUrl and adjust the request in onRequest, runs the call and passes the response to
 * parseResponse. The context must be set before configure builds the default client, because its
 * cache lives under the context's cache directory.
 */
package app.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseApiClient {

    protected static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    protected Context context;
    protected String hostUrl;
    protected boolean logging;
    protected OkHttpClient httpClient;

    /**
     * Added only to calls whose endpoint is in getEndpoints(); null means no call gets it.
     */
    private Interceptor tokenProvider;

    private int timeoutSeconds = 60;

    private void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    private void setTokenProvider(Interceptor tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    /**
     * Receives the endpoint pattern already formatted with args and returns the URL that is
     * actually requested.
     */
    protected abstract String buildUrl(Endpoint endpoint, String urlString, Object... args);

    protected abstract ArrayList<? extends Endpoint> getEndpoints();

    /**
     * Per-request hook that runs after the builder is made and before the call; builder is null
     * for an HTTP method execute does not match.
     */
    protected void onRequest(String method, Request.Builder builder) {
    }

    protected String getHostUrl() {
        return hostUrl;
    }

    /**
     * The body is read in full once. Only 200 and 201 count as success. A 404 or an empty body
     * throws a generic error carrying the HTTP code. Otherwise the body must be JSON with message
     * and num fields, or a JSONException is thrown instead.
     */
    protected JSONObject parseResponse(Response response) throws IOException, JSONException, DrabeLioException {
        int responseCode = response.code();
        String body = response.body().string();

        if (logging) {
            Logger.i("Response");
            Logger.detail(body + "");
        }
        if (responseCode != 200 && responseCode != 201) {
            if (responseCode == 404 || body.length() <= 0)
                throw new DrabeLioException("Unexpected Http Error", responseCode);
            else {
                JSONObject jsonResponse = new JSONObject(body);
                // Nested errors are unwrapped, e.g. {"error":{"message":"x","num":101}} becomes
                // the inner object.
                if (jsonResponse.has("error")) {
                    jsonResponse = jsonResponse.getJSONObject("error");
                }

                String errorMessage = jsonResponse.getString("message");
                Logger.i(BaseApiClient.this.getClass().getSimpleName() + " Error");
                Logger.detail(errorMessage);
                int errorNum = jsonResponse.getInt("num");

                // The "AuthFailure" broadcast goes out before the throw, so local receivers hear
                // of it however the caller handles the exception.
                if (errorNum == 100 || errorNum == 101) {
                    Intent i = new Intent("AuthFailure");
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(i);

                    throw new DrabeLioException("Invalid Auth Token", errorNum);
                } else if (errorNum >= 200 && errorNum < 300)
                    throw new DrabeLioException(errorMessage, errorNum);
                else
                    throw new DrabeLioException(errorMessage, errorNum);

            }
        }// SUCCESS

        // An empty success body, or the literal text null, returns null, so callers must handle a
        // null result.
        if (!TextUtils.isEmpty(body) && !body.equals("null"))
            return new JSONObject(body);

        return null;
    }

    public void init(Context context, String hostUrl, boolean logging) {
        this.context = context;
        this.hostUrl = hostUrl;
        this.logging = logging;
        if (httpClient == null) {
            configure(null, null);
        }
    }

    /**
     * Uses the httpClient parameter, not the field. Example: pattern "users/%d" with arg 5 becomes
     * "users/5" before buildUrl; Locale.US keeps digits ASCII. Method matching is case-sensitive.
     */
    public JSONObject execute(OkHttpClient httpClient, String httpMethod, Endpoint endpoint, String payload, Object... args) throws IOException, JSONException, DrabeLioException {

        String urlString = String.format(Locale.US, endpoint.getValue(), args);

        urlString = buildUrl(endpoint, urlString, args);

        Request.Builder builder = null;

        if ("GET".equals(httpMethod)) {
            builder = new Request.Builder().url(urlString);
        } else if ("POST".equals(httpMethod)) {
            // POST, PUT and PATCH without a payload still send an empty JSON body; DELETE without
            // one sends no body.
            if (payload != null) {
                builder = new Request.Builder().url(urlString).post(RequestBody.create(jsonMediaType, payload));
            } else {
                builder = new Request.Builder().url(urlString).post(RequestBody.create(jsonMediaType, ""));
            }
        } else if ("PUT".equals(httpMethod)) {
            if (payload != null) {
                builder = new Request.Builder().url(urlString).put(RequestBody.create(jsonMediaType, payload));
            } else {
                builder = new Request.Builder().url(urlString).put(RequestBody.create(jsonMediaType, ""));
            }
        } else if ("DELETE".equals(httpMethod)) {
            if (payload != null) {
                builder = new Request.Builder().url(urlString).delete(RequestBody.create(jsonMediaType, payload));
            } else {
                builder = new Request.Builder().url(urlString).delete();
            }
        } else if ("PATCH".equals(httpMethod)) {
            if (payload != null) {
                builder = new Request.Builder().url(urlString).patch(RequestBody.create(jsonMediaType, payload));
            } else {
                builder = new Request.Builder().url(urlString).patch(RequestBody.create(jsonMediaType, ""));
            }
        }

        onRequest(httpMethod, builder); // Allow for changes per request

        OkHttpClient clientToUse = httpClient;

        // The interceptor goes on a derived client from newBuilder, so the passed client itself
        // stays without it.
        if (tokenProvider != null && getEndpoints() != null && getEndpoints().contains(endpoint)) {
            final OkHttpClient.Builder httpClientBuilder = httpClient.newBuilder();
            httpClientBuilder.addInterceptor(tokenProvider);
            clientToUse = httpClientBuilder.build();
        }

        Response response = clientToUse.newCall(builder.build()).execute();

        return parseResponse(response);
    }

    // Simplified HTTP execute method uses default client
    public JSONObject send(String httpMethod, Endpoint endpoint, String payload, Object... args) throws IOException, JSONException, DrabeLioException {
        return execute(httpClient, httpMethod, endpoint, payload, args);
    }

    /**
     * A null client builds the default, with a 10 MB cache in okhttpCache and 20-second connect,
     * write and read timeouts. The token provider is replaced either way, so passing null removes
     * an earlier one.
     */
    public void configure(OkHttpClient httpClient, Interceptor tokenProvider) {
        if (httpClient == null) {
            File cacheDirectory = new File(context.getCacheDir(), "okhttpCache");
            int cacheSize = 10 * 1024 * 1024; // 10 MB
            Cache cache = new Cache(cacheDirectory, cacheSize);

            final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.cache(cache);
            httpClientBuilder.connectTimeout(20, TimeUnit.SECONDS);
            httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
            setHttpClient(httpClientBuilder.build());
        } else {
            setHttpClient(httpClient);
        }

        setTokenProvider(tokenProvider);
    }
}
