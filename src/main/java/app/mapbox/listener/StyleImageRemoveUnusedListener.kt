package app.mapbox.listener

import ba.l_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use StyleImageRemoveUnusedCallback instead.",
    replaceWith = ReplaceWith("StyleImageRemoveUnusedCallback")
)
interface StyleImageRemoveUnusedListener {
    /**
     * Takes the event payload. New code should implement StyleImageRemoveUnusedCallback.
     */
    fun onStyleImageRemoveUnused(eventData: l_2)
}
