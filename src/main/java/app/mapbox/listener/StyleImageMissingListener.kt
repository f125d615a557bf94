/*
 * Deprecated callback interface with one method receiving StyleImageMissingEventData; ReplaceWith
 * suggests StyleImageMissingCallback as the substitute.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.StyleImageMissingEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use StyleImageMissingCallback instead.",
    replaceWith = ReplaceWith("StyleImageMissingCallback")
)
interface StyleImageMissingListener {
    fun onStyleImageMissing(eventData: StyleImageMissingEventData)
}
