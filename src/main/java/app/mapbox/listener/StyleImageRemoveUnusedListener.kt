/*
 * Deprecated single-method interface taking StyleImageUnusedEventData, though named for removing
 * unused images; ReplaceWith points to StyleImageRemoveUnusedCallback.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.StyleImageUnusedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use StyleImageRemoveUnusedCallback instead.",
    replaceWith = ReplaceWith("StyleImageRemoveUnusedCallback")
)
interface StyleImageRemoveUnusedListener {
    fun onStyleImageRemoveUnused(eventData: StyleImageUnusedEventData)
}
