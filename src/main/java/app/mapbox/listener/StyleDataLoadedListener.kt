/*
 * Deprecated one-method contract taking StyleDataLoadedEventData; the annotation points users to
 * StyleDataLoadedCallback instead.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.StyleDataLoadedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use StyleDataLoadedCallback instead.",
    replaceWith = ReplaceWith("StyleDataLoadedCallback")
)
interface StyleDataLoadedListener {
    fun onStyleDataLoaded(eventData: StyleDataLoadedEventData)
}
