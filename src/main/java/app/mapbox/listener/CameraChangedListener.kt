/*
 * Deprecated one-method interface taking CameraChangedEventData; its ReplaceWith steers IDE
 * quick-fixes toward CameraChangedCallback.
 */
package app.mapbox.listener

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use CameraChangedCallback instead.",
    replaceWith = ReplaceWith("CameraChangedCallback")
)
interface CameraChangedListener {
    fun onCameraChanged(eventData: CameraChangedEventData)
}
