/*
 * Callbacks for annotations being added, updated or removed; each method takes any annotation, not
 * only T.
 */
package annotation

import com.mapbox.maps.plugin.annotation.Annotation

interface AnnotationListener<T : Annotation<*>> {
    fun onAnnotationAdded(annotation: Annotation<*>)
    fun onAnnotationUpdated(annotation: Annotation<*>)
    fun onAnnotationRemoved(annotation: Annotation<*>)
}
