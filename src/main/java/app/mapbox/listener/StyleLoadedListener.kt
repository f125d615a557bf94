package app.mapbox.listener

import ba.m_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use StyleLoadedCallback instead.",
    replaceWith = ReplaceWith("StyleLoadedCallback")
)
interface StyleLoadedListener {
    /**
     * Takes the event payload. New code should implement StyleLoadedCallback.
     */
    fun onStyleLoaded(eventData: m_2)
}
