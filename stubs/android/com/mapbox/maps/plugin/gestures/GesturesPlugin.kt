// Stand-in for the gestures plugin of the Mapbox Maps SDK, which no registry here serves. Keeps its setting.
package com.mapbox.maps.plugin.gestures

class GesturesPlugin {
    var rotateEnabled: Boolean = true

    fun updateSettings(block: GesturesPlugin.() -> Unit) = block()
}
