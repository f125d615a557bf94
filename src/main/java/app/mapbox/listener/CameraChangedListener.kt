package app.mapbox.listener

import ba.a_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use CameraChangedCallback instead.",
    replaceWith = ReplaceWith("CameraChangedCallback")
)
interface CameraChangedListener {
    /**
     * Takes the event payload. New code should implement CameraChangedCallback.
     */
    fun onCameraChanged(eventData: a_2)
}
