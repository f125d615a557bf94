/*
 * Plugin contract that joins the plugin lifecycle, size and style callbacks with a factory for
 * annotation managers of a chosen type.
 */
package annotation

import com.mapbox.maps.plugin.InvalidPluginConfigurationException
import plugin.Plugin
import plugin.SizePlugin
import plugin.StyleObserverPlugin

interface AnnotationPlugin : Plugin, SizePlugin, StyleObserverPlugin {

    /**
     * Creation may be rejected with InvalidPluginConfigurationException.
     */
    @Throws(InvalidPluginConfigurationException::class)
    fun createManager(type: AnnotationType, annotationConfig: AnnotationConfig?): AnnotationManager<*, *, *, *, *, *, *>
}
