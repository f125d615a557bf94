// Stand-in for com.mapbox.maps.plugin.InvalidPluginConfigurationException of the Mapbox Maps SDK, which no
// registry here serves.
package com.mapbox.maps.plugin

class InvalidPluginConfigurationException(message: String) : RuntimeException(message)
