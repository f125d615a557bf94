package style.dsl

import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.MapboxStyleManager

/**
 * Experimental style layer applied to a style manager.
 */
@MapboxExperimental
interface ExperimentalStyleLayer {
    /**
     * Applies the experimental style layer to the [MapboxStyleManager] delegate.
     * @param delegate The [MapboxStyleManager] to which the style layer should be applied.
     */
    fun applyTo(delegate: MapboxStyleManager)
}
