// Stand-in for com.mapbox.maps.MapView of the Mapbox Maps SDK, which no registry here serves. A plain
// FrameLayout without tiles: it owns the MapboxMap camera and lays out the point annotations (store pins)
// as child views at their projected place, so pins come from the app's data and taps on them reach the
// app's click listeners. Only the members the app calls.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @get:JvmName("mapboxMapProperty")
    val mapboxMap: MapboxMap = MapboxMap(this)

    fun getMapboxMap(): MapboxMap = mapboxMap

    internal val locationComponent = LocationComponentPlugin()

    private val plugins: Map<String, Any> = mapOf(
        "MAPBOX_COMPASS_PLUGIN_ID" to CompassPlugin(),
        "MAPBOX_GESTURES_PLUGIN_ID" to GesturesPlugin(),
        "MAPBOX_ATTRIBUTION_PLUGIN_ID" to AttributionPlugin(),
        "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID" to locationComponent,
    )

    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(id: String): T? = plugins[id] as T?

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val camera = mapboxMap.cameraState
        val scale = mapboxMap.scale(camera.zoom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val pin = child.tag as? PointAnnotation ?: continue
            // The pin's bottom centre sits on its point.
            val x = width / 2.0 + (pin.point.longitude() - camera.center.longitude()) * scale
            val y = height / 2.0 - (pin.point.latitude() - camera.center.latitude()) * scale
            val l = (x - child.measuredWidth / 2.0).toInt()
            val t = (y - child.measuredHeight).toInt()
            child.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
        }
    }
}
