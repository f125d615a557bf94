package style.dsl

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxStyleManager

/**
 * Interface representing a layer initialize element for a Mapbox style manager.
 */
interface LayerInitializer {
    /**
     * Applies the layer initialize element to the specified Mapbox style manager delegate and layer position.
     *
     * @param delegate The Mapbox style manager delegate.
     * @param position The layer position to apply the element to.
     */
    fun applyTo(delegate: MapboxStyleManager, position: LayerPosition)
}
