/*
 * Holds one shared ApiClient through which the service classes send their requests. getInstance
 * creates it on first use, and setClient installs the BaseApiClient that does the sending. The
 * get, post, put and delete helpers only fix the HTTP method name, and request passes the call
 * unchanged to that client. setClient must have run before the first request, because client
 * starts out null.
 */
package com.seltatix.olosdk.Services;

import com.google.gson.Gson;
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import app.api.BaseApiClient;
import app.api.endpoints.ApiEndpoints;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static Gson gson = new Gson();
    private static ApiClient instance = null;
    /**
     * Read by every service to choose between authenticated and no-auth endpoints, and whether
     * the auth token is sent.
     */
    public static boolean authenticated = true; // Default true
    private BaseApiClient client = null;

    protected ApiClient() {
    }

    public static void setClient(BaseApiClient newClient) {
        // Goes through getInstance so that the new client lands on the same object the services
        // stored in their static api fields; they see the change without fetching the instance
        // again.
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.client = newClient;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public JSONObject delete(ApiEndpoints.ApiEndpoint ep, String data, Object... vars) throws IOException, JSONException, DrabeLioException {
        return request("DELETE", ep, data, vars);
    }

    public JSONObject get(ApiEndpoints.ApiEndpoint ep, Object... vars) throws IOException, JSONException, DrabeLioException {
        // GET requests carry no body, so null is passed in the body slot.
        return request("GET", ep, null, vars);
    }

    public JSONObject post(ApiEndpoints.ApiEndpoint ep, String data, Object... vars) throws IOException, JSONException, DrabeLioException {
        return request("POST", ep, data, vars);
    }

    public JSONObject put(ApiEndpoints.ApiEndpoint ep, String data, Object... vars) throws IOException, JSONException, DrabeLioException {
        return request("PUT", ep, data, vars);
    }

    /**
     * vars reach send in the order the caller gave them, and the services rely on that order for
     * their URL arguments.
     */
    public JSONObject request(String method, ApiEndpoints.ApiEndpoint endpoint, String jsonBody, Object... vars) throws IOException, JSONException, DrabeLioException {
        return client.send(method, endpoint, jsonBody, vars);
    }
}
