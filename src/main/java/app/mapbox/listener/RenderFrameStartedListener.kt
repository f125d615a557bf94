package app.mapbox.listener

import ba.f_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use RenderFrameStartedCallback instead.",
    replaceWith = ReplaceWith("RenderFrameStartedCallback")
)
interface RenderFrameStartedListener {
    /**
     * Takes the event payload. New code should implement RenderFrameStartedCallback.
     */
    fun onRenderFrameStarted(eventData: f_2)
}
