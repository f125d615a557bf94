/*
 * Deprecated one-method interface that receives MapLoadingErrorEventData; the annotation directs
 * users to MapLoadingErrorCallback instead.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use MapLoadingErrorCallback instead.",
    replaceWith = ReplaceWith("MapLoadingErrorCallback")
)
interface MapLoadingErrorListener {
    fun onMapLoadingError(eventData: MapLoadingErrorEventData)
}
