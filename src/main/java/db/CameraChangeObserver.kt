package db

import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraChangedCoalescedCallback

/**
 * Interface for observing changes to the camera.
 */
interface CameraChangeObserver {
    /**
     * Registers a callback to be notified when the camera changes.
     * The callback is called with a coalescing mechanism, meaning that multiple camera change events
     * that occur in quick succession will be coalesced into a single callback to improve performance.
     *
     * @param cameraChangedCoalescedCallback The callback to be notified when the camera changes.
     * @return A cancelable subscription, which can be used to unregister the callback.
     */
    fun subscribeCameraChangedCoalesced(cameraChangedCoalescedCallback: CameraChangedCoalescedCallback): Cancelable
}
