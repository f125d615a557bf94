// Stand-in for com.mapbox.maps.plugin.Plugin of the Mapbox Maps SDK, which no registry here serves: the type
// every map plugin has. The copied db.PluginRegistry only names it.
package com.mapbox.maps.plugin

interface Plugin
