/*
 * Creates the annotation plugin and fetches it from a PluginRegistry; the getter throws when
 * nothing is registered under the id or the plugin is of another type.
 */
package annotation

import db.PluginRegistry

fun createAnnotationPlugin(): AnnotationPlugin {
    return AnnotationPluginImpl()
}

@get:JvmName("getAnnotations")
val PluginRegistry.annotations: AnnotationPlugin
    get() = getPlugin("MAPBOX_ANNOTATION_PLUGIN_ID")!! as AnnotationPlugin
