/*
 * Deprecated one-method interface receiving StyleLoadedEventData; the annotation's ReplaceWith
 * steers callers toward StyleLoadedCallback.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.StyleLoadedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use StyleLoadedCallback instead.",
    replaceWith = ReplaceWith("StyleLoadedCallback")
)
interface StyleLoadedListener {
    fun onStyleLoaded(eventData: StyleLoadedEventData)
}
