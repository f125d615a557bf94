package style.dsl

import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.MapboxStyleManager

/**
 * Experimental light element applied to a style manager.
 */
@MapboxExperimental
interface ExperimentalLightElement {
    /**
     * Applies the experimental light element to the Mapbox style manager delegate.
     * @param delegate The MapboxStyleManager delegate to apply the light element to.
     */
    fun applyTo(delegate: MapboxStyleManager)
}
