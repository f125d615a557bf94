/*
 * Predicate contract that decides whether a typed annotation is accepted.
 */
package annotation

import com.mapbox.maps.plugin.annotation.Annotation

interface AnnotationFilter<T : Annotation<*>> {
    fun accepts(annotation: T): Boolean
}
