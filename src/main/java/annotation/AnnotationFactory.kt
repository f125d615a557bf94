/*
 * Builds an annotation of type T with a given id through an annotation manager that uses the same
 * geometry type G.
 */
package annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager

interface AnnotationFactory<G: Geometry, T: Annotation<G>> {
    fun createAnnotation(id: String, annotationManager: AnnotationManager<G, T, *, *, *, *, *>): T
}
