package db

import com.mapbox.common.Cancelable
import com.mapbox.maps.QueryRenderedFeaturesCallback
import com.mapbox.maps.QuerySourceFeaturesCallback
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.SourceQueryOptions

/**
 * Interface for querying rendered features in a Mapbox map.
 */
interface RenderedFeatureQuery {
    /**
     * Queries the rendered features on the map within the specified [geometry] and [options].
     * The results will be passed to the [callback] once the query has completed.
     *
     * @param geometry The geometry to query for rendered features.
     * @param options The options to customize the query.
     * @param callback The callback to handle the query results.
     * @return A [Cancelable] to cancel the query if needed.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback,
    ): Cancelable

    /**
     * Queries the source features with the specified [sourceId] and [options].
     * The results will be passed to the [callback] once the query has completed.
     *
     * @param sourceId The unique identifier of the source to query.
     * @param options The options to customize the query.
     * @param callback The callback to handle the query results.
     * @return A [Cancelable] to cancel the query if needed.
     */
    fun querySourceFeatures(
        sourceId: String,
        options: SourceQueryOptions,
        callback: QuerySourceFeaturesCallback,
    ): Cancelable
}
