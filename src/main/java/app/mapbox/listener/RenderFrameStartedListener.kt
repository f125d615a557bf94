/*
 * Deprecated single-method contract for RenderFrameStartedEventData; the annotation's ReplaceWith
 * offers RenderFrameStartedCallback as the substitute type.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.RenderFrameStartedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use RenderFrameStartedCallback instead.",
    replaceWith = ReplaceWith("RenderFrameStartedCallback")
)
interface RenderFrameStartedListener {
    fun onRenderFrameStarted(eventData: RenderFrameStartedEventData)
}
