package style.dsl

import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.MapboxStyleManager

/**
 * Experimental terrain element applied to a style manager.
 */
@MapboxExperimental
interface ExperimentalTerrainElement {
    /**
     * Applies the experimental terrain element to the [MapboxStyleManager] delegate.
     * @param delegate The [MapboxStyleManager] to which the terrain element should be applied.
     */
    fun applyTo(delegate: MapboxStyleManager)
}
