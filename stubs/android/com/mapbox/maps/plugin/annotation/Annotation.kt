// Stand-in for com.mapbox.maps.plugin.annotation.Annotation of the Mapbox Maps SDK, which no registry here
// serves: the base of every map annotation. The copied annotation interfaces (package annotation) only name it.
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry

abstract class Annotation<T : Geometry>
