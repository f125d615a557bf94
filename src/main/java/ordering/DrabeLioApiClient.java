package ordering;

import app.api.BaseApiClient;
import app.api.Endpoint;
import app.core.ApiEndpoint;

import java.util.ArrayList;

/**
 * Client of the DrabeLio extensions API (R.string.drabelioApiUrl), for the endpoints of
 * ApiEndpoint. Like OloClient, init takes the base URL as hostUrl.
 */
public class DrabeLioApiClient extends BaseApiClient {
    private static DrabeLioApiClient instance = null;

    public static DrabeLioApiClient getInstance() {
        if (instance == null) instance = new DrabeLioApiClient();
        return instance;
    }

    @Override
    protected String buildUrl(Endpoint endpoint, String path, Object... args) {
        String host = getHostUrl();
        if (host.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        }
        return host + path;
    }

    @Override
    protected ArrayList<? extends Endpoint> getEndpoints() {
        return ApiEndpoint.ALL;
    }
}
