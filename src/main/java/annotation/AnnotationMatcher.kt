/*
 * Predicate contract that reports whether a typed annotation matches.
 */
package annotation

import com.mapbox.maps.plugin.annotation.Annotation

interface AnnotationMatcher<T : Annotation<*>> {
    fun matches(annotation: T): Boolean
}
