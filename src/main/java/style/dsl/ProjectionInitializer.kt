package style.dsl

import com.mapbox.maps.MapboxStyleManager

/**
 * Projection initializer applied to a style manager.
 */
interface ProjectionInitializer {
    /**
     * Applies the projection initializer to the given delegate.
     *
     * @param delegate the map style manager delegate
     */
    fun applyTo(delegate: MapboxStyleManager)
}
