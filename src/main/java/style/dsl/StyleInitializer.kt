package style.dsl

import com.mapbox.maps.MapboxStyleManager

/**
 * Initializer applied to a style manager.
 */
interface StyleInitializer {
    /**
     * Applies the style initializer to the given delegate.
     *
     * @param delegate the map style manager delegate
     */
    fun applyTo(delegate: MapboxStyleManager)
}
