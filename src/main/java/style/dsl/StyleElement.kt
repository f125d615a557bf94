package style.dsl

import com.mapbox.maps.MapboxStyleManager

/**
 * Custom style element applied to a style manager delegate.
 */
interface StyleElement {
    /**
     * Applies this element directly to the given style manager.
     */
    fun applyTo(delegate: MapboxStyleManager)
}
