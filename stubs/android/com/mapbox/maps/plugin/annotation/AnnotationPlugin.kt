// Stand-in for the annotation plugin of the Mapbox Maps SDK, which no registry here serves. `MapView.annotations`
// gives the plugin bound to that map view; managers are made from it.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin internal constructor(val mapView: MapView)

val MapView.annotations: AnnotationPlugin
    get() = AnnotationPlugin(this)
