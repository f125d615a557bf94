/*
 * Base for map action parameters; each one holds the MapboxMap it acts on.
 */
package location.ui

import com.mapbox.maps.MapboxMap

abstract class BaseParams(
    val mapboxMap: MapboxMap,
)
