package style.dsl

import com.mapbox.maps.MapboxStyleManager

/**
 * Source initializer applied to a style manager.
 */
interface SourceInitializer {
    /**
     * Applies the source initializer to the given delegate.
     *
     * @param delegate the map style manager delegate
     */
    fun applyTo(delegate: MapboxStyleManager)
}
