/*
 * Deprecated one-method interface receiving SourceAddedEventData; ReplaceWith steers existing
 * callers toward SourceAddedCallback.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.SourceAddedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use SourceAddedCallback instead.",
    replaceWith = ReplaceWith("SourceAddedCallback")
)
interface SourceAddedListener {
    fun onSourceAdded(eventData: SourceAddedEventData)
}
