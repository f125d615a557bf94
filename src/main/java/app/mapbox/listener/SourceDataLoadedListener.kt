/*
 * Deprecated callback interface whose single method takes SourceDataLoadedEventData; the
 * annotation names SourceDataLoadedCallback as its replacement.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.SourceDataLoadedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use SourceDataLoadedCallback instead.",
    replaceWith = ReplaceWith("SourceDataLoadedCallback")
)
interface SourceDataLoadedListener {
    fun onSourceDataLoaded(eventData: SourceDataLoadedEventData)
}
