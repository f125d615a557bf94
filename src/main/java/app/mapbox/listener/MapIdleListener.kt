package app.mapbox.listener

import ba.b_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use MapIdleCallback instead.",
    replaceWith = ReplaceWith("MapIdleCallback")
)
interface MapIdleListener {
    /**
     * Takes the event payload. New code should implement MapIdleCallback.
     */
    fun onMapIdle(eventData: b_2)
}
