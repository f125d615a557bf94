/*
 * Base for clients that lazily build a REST service and one API call from a subclass-supplied base
 * URL, Gson settings and call. enqueue and cancelRequests both go through getApi, so they act on
 * the same cached call. getService builds the REST client once and sends requests through the
 * cache factory when one is set, otherwise through the shared HTTP module.
 */
package app.network2;

import com.google.gson.GsonBuilder;

import http.HttpCall;
import http.HttpModule;
import logging.LoggingInterceptor;

import rest.ApiCall;
import rest.ApiCallback;
import rest.RestClient;

import app.net.gson.GsonConverterFactory;

public abstract class ApiClient<T, S> {
    private final Class<S> serviceClass;
    private ApiCall<T> api;
    private RestClient retrofit;
    private S service;
    private HttpCall.Factory cache;
    protected HttpModule httpClient;
    private boolean debugLogging;

    public ApiClient(Class<S> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void cancelRequests() {
        getApi().cancel();
    }
    public void enqueue(ApiCallback<T> callback) {
        getApi().enqueue(callback);
    }

    protected ApiCall<T> getApi() {
        if (api == null) {
            api = createApi();
        }
        return api;
    }

    public HttpCall.Factory getCache() {
        return this.cache;
    }

    /**
     * Synchronized so only one module is built even if several threads ask first; with debug
     * logging on, a BASIC-level logging interceptor is added, otherwise a default module is used.
     */
    protected synchronized HttpModule getHttpClient() {
        if(httpClient == null) {
            if (isDebugLogging()) {
                LoggingInterceptor logging = new LoggingInterceptor();
                logging.setLevel(LoggingInterceptor.Level.BASIC);

                HttpModule.HttpClientBuilder builder = new HttpModule.HttpClientBuilder();
                builder.addInterceptor(logging);
                httpClient = builder.build();
            } else {
                httpClient = new HttpModule();
            }
        }
        return httpClient;
    }

    /**
     * The base URL and Gson builder are read only on the first call; later changes to them do not
     * affect the cached service.
     */
    protected S getService(){
        if(service!=null) return service;

        RestClient.Builder retrofitBuilder = new RestClient.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(getGsonBuilder().create()));

        // The cache factory, when present, replaces the HTTP module entirely rather than wrapping
        // it.
        if(getCache()!=null) {
            retrofitBuilder.callFactory(getCache());
        } else {
            retrofitBuilder.client(getHttpClient());
        }

        retrofit = retrofitBuilder.build();

        service = retrofit.create(serviceClass);

        return service;
    }

    protected abstract String getBaseUrl();

    protected abstract GsonBuilder getGsonBuilder();

    protected abstract ApiCall<T> createApi();

    public boolean isDebugLogging() {
        return debugLogging;
    }
}
