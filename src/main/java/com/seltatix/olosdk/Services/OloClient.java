/*
 * A singleton BaseApiClient that adds headers to each outgoing request and decides its URL.
 * onRequest adds an Authorization header when an API key is set, a device id header, and a JSON
 * content type for POST and PUT. buildUrl either appends the path to a base URL chosen per
 * endpoint (HOST mode, the default) or lets an EndpointUrlFormatter build the whole URL (ENDPOINT
 * mode). The key, routers and mode are static, so they are shared by all users of the class.
 */
package com.seltatix.olosdk.Services;

import android.content.Context;

import app.api.BaseApiClient;
import app.api.Endpoint;
import app.api.endpoints.ApiEndpoints;
import app.core.DeviceIdProvider;

import okhttp3.Request;

import java.util.ArrayList;

public class OloClient extends BaseApiClient {
    private static OloClient instance = null;

    /**
     * An empty key means no Authorization header is sent. It must not be null, because onRequest
     * calls isEmpty on it.
     */
    private static String apiKey = "";

    private static BaseUrlResolver hostRouter = BaseUrlResolver.DefaultBaseUrlResolver.INSTANCE;
    private static EndpointUrlFormatter endpointRouter = EndpointUrlFormatter.DefaultEndpointUrlFormatter.INSTANCE;

    private enum RouteMode {HOST, ENDPOINT}

    /**
     * Only initializeWithEndpoint changes this, switching it to ENDPOINT, and nothing here sets it
     * back to HOST.
     */
    private static RouteMode mode = RouteMode.HOST;

    private OloClient() {
        super();
    }

    public static OloClient getInstance() {
        if (instance == null) instance = new OloClient();
        return instance;
    }

    @Override
    protected void onRequest(String method, Request.Builder builder) {
        super.onRequest(method, builder);

        if (!apiKey.isEmpty())
            builder.header("Authorization", "OloKey " + apiKey);

        builder.header("X-Device-Id", DeviceIdProvider.getGeneratedId(context));

        // Only POST and PUT are marked as JSON. GET and DELETE requests go out without a
        // Content-Type header from this method.
        if ("POST".equals(method) || "PUT".equals(method))
            builder.header("Content-Type", "application/json");
    }

    @Override
    protected String buildUrl(Endpoint endpoint, String path, Object... args) {
        String url = "";
        switch (mode) {
            case HOST:
                // In HOST mode the URL arguments are not used here, and the path is appended to
                // the resolved base as given.
                url=hostRouter.resolveBaseUrl(getHostUrl(), endpoint) + path;
                break;
            case ENDPOINT:
                // In ENDPOINT mode the formatter receives the path and the arguments and builds
                // the full URL itself.
                url=endpointRouter.formatUrl(getHostUrl(), endpoint, path, args);
                break;
            default:
                url=hostRouter.resolveBaseUrl(getHostUrl(), endpoint) + path;
        }
        return url;
    }

    @Override
    public ArrayList<? extends Endpoint> getEndpoints() {
        return ApiEndpoints.endpoints;
    }

    public void initialize(Context context, String hostUrl, String apiKey, boolean logging) {
        super.init(context, hostUrl, logging);
        OloClient.apiKey = apiKey;
    }

    public void initializeWithEndpoint(Context context, String hostUrl, String apiKey, boolean logging, EndpointUrlFormatter urlRouter) {
        // initialize runs first, so the host, key and logging are set before the formatter and
        // mode are swapped in.
        initialize(context, hostUrl, apiKey, logging);
        endpointRouter = urlRouter;
        mode = RouteMode.ENDPOINT;
    }
}
