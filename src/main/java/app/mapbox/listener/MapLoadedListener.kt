/*
 * Deprecated single-method interface handed a MapLoadedEventData; ReplaceWith suggests
 * MapLoadedCallback to callers still using it.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use MapLoadedCallback instead.",
    replaceWith = ReplaceWith("MapLoadedCallback")
)
interface MapLoadedListener {
    fun onMapLoaded(eventData: MapLoadedEventData)
}
