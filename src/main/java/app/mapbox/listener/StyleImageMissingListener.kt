package app.mapbox.listener

import ba.k_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use StyleImageMissingCallback instead.",
    replaceWith = ReplaceWith("StyleImageMissingCallback")
)
interface StyleImageMissingListener {
    /**
     * Takes the event payload. New code should implement StyleImageMissingCallback.
     */
    fun onStyleImageMissing(eventData: k_2)
}
