/*
 * Deprecated single-method interface handed SourceRemovedEventData; ReplaceWith lets IDE
 * quick-fixes switch callers to SourceRemovedCallback.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.SourceRemovedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use SourceRemovedCallback instead.",
    replaceWith = ReplaceWith("SourceRemovedCallback")
)
interface SourceRemovedListener {
    fun onSourceRemoved(eventData: SourceRemovedEventData)
}
