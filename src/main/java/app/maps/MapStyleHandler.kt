/*
 * Implements ProjectionInitializer with an applyTo that leaves the style manager unchanged.
 */
package app.maps

import com.mapbox.maps.MapboxStyleManager
import style.dsl.ProjectionInitializer

class MapStyleHandler : ProjectionInitializer {
    override fun applyTo(mapboxStyleManager: MapboxStyleManager) {
    }
}
