package location.ui

import com.mapbox.maps.MapboxMap

/**
 * A class to hold all the necessary data for [DelayedMapAction] to be dispatched.
 */
open class MapHolder(mapboxMap: MapboxMap) : BaseParams(mapboxMap)
