/*
 * Builds request URLs in one of two ways. Mapped endpoints get their own path appended to the
 * host, filled in with the call's arguments. All other endpoints get "olo" plus the preformatted
 * path.
 */
package com.seltatix.olosdk.Services

import app.api.Endpoint
import app.api.endpoints.ApiEndpoints
import java.util.Locale

open class EndpointUrlBuilder : EndpointUrlFormatter {
    // Endpoints whose path replaces the default "olo"-prefixed path
    private var endpointPaths: Map<Endpoint, String> = object : HashMap<Endpoint, String>() {
        init {
            put(ApiEndpoints.ApiEndpoint.restaurants, "stores")
            // Arguments must arrive in the order lat, long and radius as floating-point values,
            // then limit as an integer, or String.format throws.
            put(ApiEndpoints.ApiEndpoint.restaurants_near, "stores/near?lat=%f&long=%f&radius=%f&limit=%d")
            put(ApiEndpoints.ApiEndpoint.restaurant_byid, "stores/%d")
            put(ApiEndpoints.ApiEndpoint.restaurants_byref, "stores/byref/%s")
        }
    }

    override fun formatUrl(
        initialHost: String,
        endpoint: Endpoint,
        endpointFormatted: String,
        vararg objects: Any
    ): String {
        if (endpointPaths.containsKey(endpoint)) {
            endpointPaths[endpoint]?.let {
                // Locale.US keeps a dot as the decimal separator in %f values. For example,
                // restaurant_byid with the argument 42 yields host + "stores/42".
                return initialHost + String.format(
                    Locale.US,
                    it,
                    *objects
                )
            }
        }
        // For unmapped endpoints, the extra arguments are ignored.
        return initialHost + "olo" + endpointFormatted
    }

}
