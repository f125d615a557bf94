package app.mapbox.listener

import ba.e_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use RenderFrameFinishedCallback instead.",
    replaceWith = ReplaceWith("RenderFrameFinishedCallback")
)
interface RenderFrameFinishedListener {
    /**
     * Takes the event payload. New code should implement RenderFrameFinishedCallback.
     */
    fun onRenderFrameFinished(eventData: e_2)
}
