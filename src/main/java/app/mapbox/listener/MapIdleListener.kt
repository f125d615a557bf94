/*
 * Deprecated callback contract receiving MapIdleEventData; the annotation names MapIdleCallback as
 * the replacement type.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use MapIdleCallback instead.",
    replaceWith = ReplaceWith("MapIdleCallback")
)
interface MapIdleListener {
    fun onMapIdle(eventData: MapIdleEventData)
}
