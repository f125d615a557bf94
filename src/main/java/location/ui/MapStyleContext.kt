/*
 * Carries the marker component and map style alongside the map parameters.
 */
package location.ui

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style

class MapStyleContext(
    mapboxMap: MapboxMap,
    val markersComponent: StoreMarkersComponent,
    private val style: Style
) : MapHolder(mapboxMap)
