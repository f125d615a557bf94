/*
 * Callback contract for click and long-click events on a typed annotation.
 */
package annotation

import com.mapbox.maps.plugin.annotation.Annotation

interface AnnotationEventListener<T : Annotation<*>> {
    fun onAnnotationClick(annotation: T)
    fun onAnnotationLongClick(annotation: T)
}
