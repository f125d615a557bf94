package app.mapbox.listener

import ba.j_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use StyleDataLoadedCallback instead.",
    replaceWith = ReplaceWith("StyleDataLoadedCallback")
)
interface StyleDataLoadedListener {
    /**
     * Takes the event payload. New code should implement StyleDataLoadedCallback.
     */
    fun onStyleDataLoaded(eventData: j_2)
}
