/*
 * Deprecated callback interface with one method taking RenderFrameFinishedEventData; ReplaceWith
 * points IDE fixes at RenderFrameFinishedCallback.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.RenderFrameFinishedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use RenderFrameFinishedCallback instead.",
    replaceWith = ReplaceWith("RenderFrameFinishedCallback")
)
interface RenderFrameFinishedListener {
    fun onRenderFrameFinished(eventData: RenderFrameFinishedEventData)
}
