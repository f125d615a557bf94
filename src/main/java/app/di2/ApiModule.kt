package app.di2

import app.order3.ApiKeys
import app.places.PlaceSearchService
import geocoder.MapboxGeocoder

class ApiModule {
    /**
     * The Mapbox key is read once here; a later key change needs a new geocoder.
     */
    fun provideDrabeLioApi(
        apiConfiguration: ApiKeys,
    ): PlaceSearchService = MapboxGeocoder(apiConfiguration.getMapBoxApiKey())
}
