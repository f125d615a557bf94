package db

import com.mapbox.maps.CameraAnimationHint
import com.mapbox.maps.MapOptions
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.Size

/**
 * MapViewportState is an interface that defines methods for controlling the state of
 * a map viewport. This includes getting information about the viewport, changing the
 * camera animation hint, and setting the state of gestures and user animations.
 */
interface MapViewportState {
    /**
     * Returns the current viewport [MapOptions].
     */
    fun getMapOptions(): MapOptions

    /**
     * Returns the current viewport [Size].
     */
    fun getSize(): Size

    /**
     * Sets the camera animation hint.
     *
     * @param cameraAnimationHint the [CameraAnimationHint] to use for the camera animation.
     */
    @MapboxExperimental
    fun setCameraAnimationHint(cameraAnimationHint: CameraAnimationHint)

    /**
     * Sets whether a gesture is currently in progress.
     *
     * @param inProgress true if a gesture is in progress, false otherwise.
     */
    fun setGestureInProgress(inProgress: Boolean)

    /**
     * Sets whether a user animation is currently in progress.
     *
     * @param inProgress true if an animation is in progress, false otherwise.
     */
    fun setUserAnimationInProgress(inProgress: Boolean)
}
