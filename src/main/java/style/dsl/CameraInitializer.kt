package style.dsl

import com.mapbox.maps.MapboxStyleManager

/**
 * Camera initializer applied to a style manager.
 */
interface CameraInitializer {
    /**
     * Applies the camera initializer to the delegate.
     * @param delegate The MapboxStyleManager delegate to apply the camera initializer to.
     */
    fun applyTo(delegate: MapboxStyleManager)
}
