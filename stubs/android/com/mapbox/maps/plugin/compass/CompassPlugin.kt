// Stand-in for the compass plugin of the Mapbox Maps SDK, which no registry here serves. Keeps its setting.
package com.mapbox.maps.plugin.compass

class CompassPlugin {
    var enabled: Boolean = true

    fun updateSettings(block: CompassPlugin.() -> Unit) = block()
}
