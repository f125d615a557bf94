// Stand-in for com.mapbox.maps.plugin.annotation.AnnotationManager of the Mapbox Maps SDK, which no registry
// here serves. The copied annotation.AnnotationFactory only names the type; no member of it is called.
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry

interface AnnotationManager<G : Geometry, T : Annotation<G>, S, D, U, V, I>
