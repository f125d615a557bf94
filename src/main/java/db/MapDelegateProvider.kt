package db

import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.plugin.InvalidPluginConfigurationException

/**
 * Provides the map's style manager, services and delegates.
 */
interface MapDelegateProvider {
    /**
     * Services available on map view delegate provider.
     */
    val services: MapServices

    /**
     * Delegates available on map view delegate provider.
     */
    val annotationPlugin: CameraChangeObserver
    /**
     * Each property is typed by the interface it exposes. For example, viewportPlugin gives a
     * CoordinateProjector and compassPlugin gives a MapViewportState.
     */
    val queryPlugin: RenderedFeatureQuery
    val gesturesPlugin: PluginRegistry
    val viewportPlugin: CoordinateProjector
    val locationPlugin: MapInteractionDispatcher
    val compassPlugin: MapViewportState

    /**
     * Registers a callback that receives the style manager.
     */
    @Throws(InvalidPluginConfigurationException::class)
    fun onStyleReady(callback: (MapboxStyleManager) -> Unit)
    fun getCameraPlugin(): CameraPlugin
    /**
     * Returns the style manager directly, whereas onStyleReady hands it to a callback.
     */
    fun getStyleManager(): MapboxStyleManager
}
