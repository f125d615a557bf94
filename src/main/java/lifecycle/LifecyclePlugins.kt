/*
 * Returns a new MapboxLifecyclePluginImpl, typed as LifecyclePlugin, on each call; JvmStatic makes
 * create callable directly from Java.
 */
package lifecycle

import com.mapbox.maps.plugin.lifecycle.MapboxLifecyclePluginImpl

object LifecyclePlugins {
    @JvmStatic
    fun create(): LifecyclePlugin {
        return MapboxLifecyclePluginImpl()
    }
}
