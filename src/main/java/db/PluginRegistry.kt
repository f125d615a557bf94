package db

import com.mapbox.maps.plugin.Plugin

/**
 * A plugin registry interface for getting plugins.
 */
interface PluginRegistry {
    /**
     * Get a plugin instance by ID.
     *
     * @param id the ID of the plugin to get.
     * @return the plugin instance with the given ID.
     */
    fun <T : Plugin> getPlugin(id: String): T?
}
