package app.mapbox.listener

import ba.i_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use SourceRemovedCallback instead.",
    replaceWith = ReplaceWith("SourceRemovedCallback")
)
interface SourceRemovedListener {
    /**
     * Takes the event payload. New code should implement SourceRemovedCallback.
     */
    fun onSourceRemoved(eventData: i_2)
}
