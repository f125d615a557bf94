/*
 * Draws one clickable map pin per store and routes pin taps to a store click listener. The
 * constructor registers the pin bitmap on the style and a single click handler on a new point
 * annotation manager. Each showStores call replaces all pins, the annotation-to-store map and the
 * listener together, and the click handler looks up the tapped annotation in that map.
 */
package location.ui

import android.content.Context
import android.graphics.BitmapFactory
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import app.drabelio.model.Store2
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.InvalidPluginConfigurationException
import com.redrobin.appstore.R
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import storeview.StoreClickListener

class StoreMarkersComponent @Throws(InvalidPluginConfigurationException::class) constructor(
    context: Context,
    annotationApi: AnnotationPlugin,
    style: Style
) {
    /**
     * Declared before init, so this map and the listener are both initialized before the click
     * handler can run.
     */
    private var storeByAnnotation: Map<PointAnnotation, Store2> = emptyMap()
    private var locationClickListener: StoreClickListener = StoreClickListener.NoOpStoreClickListener
    private val annotationManager: PointAnnotationManager


    /**
     * Returns true only when the annotation belongs to the latest showStores call.
     */
    private fun onPinClicked(annotation: PointAnnotation): Boolean {
        return storeByAnnotation[annotation]?.let {
            locationClickListener.onStoreClicked(it)
            true
        } ?: false
    }

    fun showStores(
        stores: List<Store2>,
        getLocationClickListener: () -> StoreClickListener
    ) {
        // Clears earlier pins so that repeated calls do not stack markers.
        annotationManager.deleteAll()

        // Each store gets its own annotation, even if two stores share coordinates.
        val annotatedStores = stores
            .associateBy { store ->
                annotationManager.create(
                    PointAnnotationOptions()
                        .withPoint(
                            Point.fromLngLat(
                                store.longitude,
                                store.latitude
                            )
                        )
                        .withIconImage("location_pin")
                        .withIconSize(1.4f.toDouble())
                )
            }

        locationClickListener =
            getLocationClickListener.invoke()
        storeByAnnotation = annotatedStores
    }

    companion object {}

    init {
        val bitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_store_search_location
        )

        annotationManager = annotationApi.createPointAnnotationManager()
        annotationManager.addClickListener {
            onPinClicked(it)
        }


        // The icon name must match the one used in showStores.
        style.addImage("location_pin", bitmap)
    }
}
