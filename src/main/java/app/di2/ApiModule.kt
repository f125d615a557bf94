/*
 * Builds the place search service as a MapboxGeocoder from the configured Mapbox key and the
 * geocoding base URL string resource.
 */
package app.di2

import android.content.Context
import app.order3.ApiKeys
import com.redrobin.appstore.R
import app.places.PlaceSearchService
import geocoder.MapboxGeocoder

class ApiModule {
    fun providePlaceSearchService(
        apiConfiguration: ApiKeys,
        context: Context,
    ): PlaceSearchService = MapboxGeocoder(apiConfiguration.mapBoxApiKey, context.getString(R.string.mapboxGeocodingBaseUrl))
}
