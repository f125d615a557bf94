/*
 * Implements PlaceSearchService with the Mapbox geocoding API, limited to US and Canada results.
 * search builds a request, enqueues it and suspends until GeocodeCallback resumes the coroutine
 * with the converted places or an exception. Cancelling the coroutine cancels the call.
 */
package geocoder

import app.places.Place
import app.places.PlaceSearchService
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import com.seltatix.apps.stock.managers.map.MapboxGeocoderException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MapboxGeocoder(private val mapBoxAccessToken: String, private val baseUrl: String) : PlaceSearchService {

    override suspend fun search(query: String): List<Place> {
        val geocoding = MapboxGeocoding.builder().baseUrl(baseUrl).accessToken(mapBoxAccessToken).country("US", "CA").query(query).build()

        return suspendCancellableCoroutine { continuation ->
            geocoding.enqueueCall(GeocodeCallback(continuation))
            // Cancelling the coroutine invokes geocoding.cancelCall() on the request.
            continuation.invokeOnCancellation { geocoding.cancelCall() }
        }
    }

    /**
     * Each callback path resumes the continuation once, with either the place list or a
     * MapboxGeocoderException.
     */
    class GeocodeCallback internal constructor(private val continuation: CancellableContinuation<List<Place>>) : Callback<GeocodingResponse> {
        override fun onFailure(call: Call<GeocodingResponse>, throwable: Throwable) {
            // Failures that produce no HTTP response carry status 0, which sets them apart from
            // HTTP error codes.
            continuation.resumeWithException(MapboxGeocoderException(0, "GeocodingResponse onFailure(...)", throwable))
        }

        override fun onResponse(call: Call<GeocodingResponse>, response: Response<GeocodingResponse>) {
            // An HTTP error status reaches the caller as MapboxGeocoderException with that status code.
            if (!response.isSuccessful) {
                continuation.resumeWithException(MapboxGeocoderException(response.code(), "GeocodingResponse onResponse(...)", Exception("HTTP ${response.code()} ${response.message()}")))
                return
            }
            // A successful response with no body or no features yields an empty list, and features
            // that toFeature rejects are left out.
            val result = response.body()?.features()?.mapNotNull { it.toFeature() } ?: listOf()
            continuation.resume(result)
        }
    }

    companion object

}
