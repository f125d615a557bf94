// Stand-in for the location-component plugin (user location puck) of the Mapbox Maps SDK, which no registry
// here serves. Keeps its settings; `MapView.location` gives the map's plugin.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

class LocationComponentPlugin {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false

    fun updateSettings(block: LocationComponentPlugin.() -> Unit) = block()
}

val MapView.location: LocationComponentPlugin
    get() = getPlugin<LocationComponentPlugin>("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID")!!
