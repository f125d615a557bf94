// Stand-in for the attribution plugin of the Mapbox Maps SDK, which no registry here serves. Keeps its settings.
package com.mapbox.maps.plugin.attribution

class AttributionPlugin {
    var enabled: Boolean = true
    var position: Int = 0

    fun updateSettings(block: AttributionPlugin.() -> Unit) = block()
}
