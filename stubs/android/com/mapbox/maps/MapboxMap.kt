// Stand-in for com.mapbox.maps.MapboxMap of the Mapbox Maps SDK, which no registry here serves. A plain
// camera (centre and zoom over an equirectangular plane, 256 px per 360 degrees at zoom 0) without tiles:
// styles load at once, the camera fits coordinates and reports its bounds, and camera changes reach the
// subscribers. Only the members the app calls.
package com.mapbox.maps

import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class CameraChanged(val cameraState: CameraState)

class MapboxMap internal constructor(private val mapView: MapView) {
    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set
    var style: Style? = null
        private set
    private val cameraListeners = mutableListOf<(CameraChanged) -> Unit>()

    fun loadStyleUri(styleUri: String, onStyleLoaded: (Style) -> Unit) = loadStyle(styleUri, onStyleLoaded)

    fun loadStyle(styleUri: String, onStyleLoaded: (Style) -> Unit) {
        val loaded = Style(styleUri)
        style = loaded
        onStyleLoaded(loaded)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(cameraOptions.center ?: cameraState.center, cameraOptions.zoom ?: cameraState.zoom)
        mapView.requestLayout()
        val changed = CameraChanged(cameraState)
        cameraListeners.toList().forEach { it(changed) }
    }

    fun subscribeCameraChanged(cameraChangedCallback: (CameraChanged) -> Unit): Cancelable {
        cameraListeners.add(cameraChangedCallback)
        return Cancelable { cameraListeners.remove(cameraChangedCallback) }
    }

    /** Pixels per degree at the given zoom. */
    internal fun scale(zoom: Double) = 256.0 * 2.0.pow(zoom) / 360.0

    /**
     * The camera that shows all coordinates inside the view less the padding; with no coordinates,
     * or before the view has a size, the given camera.
     */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
        result: (CameraOptions) -> Unit,
    ) {
        if (coordinates.isEmpty()) {
            result(camera)
            return
        }
        val west = coordinates.minOf { it.longitude() }
        val east = coordinates.maxOf { it.longitude() }
        val south = coordinates.minOf { it.latitude() }
        val north = coordinates.maxOf { it.latitude() }
        val center = Point.fromLngLat((west + east) / 2, (south + north) / 2)
        val padding = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val width = mapView.width - padding.left - padding.right
        val height = mapView.height - padding.top - padding.bottom
        var zoom = camera.zoom ?: cameraState.zoom
        if (width > 0 && height > 0 && (east > west || north > south)) {
            // Largest zoom at which the box still fits on both axes.
            val perDegree = min(
                if (east > west) width / (east - west) else Double.MAX_VALUE,
                if (north > south) height / (north - south) else Double.MAX_VALUE
            )
            zoom = ln(perDegree * 360.0 / 256.0) / ln(2.0)
        }
        if (maxZoom != null) zoom = min(zoom, maxZoom)
        result(CameraOptions.Builder().center(center).zoom(max(zoom, 0.0)).build())
    }

    /** The box the view shows for the given camera. */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val center = camera.center ?: cameraState.center
        val scale = scale(camera.zoom ?: cameraState.zoom)
        val halfLng = mapView.width / 2.0 / scale
        val halfLat = mapView.height / 2.0 / scale
        return CoordinateBounds(
            Point.fromLngLat(center.longitude() - halfLng, center.latitude() - halfLat),
            Point.fromLngLat(center.longitude() + halfLng, center.latitude() + halfLat)
        )
    }
}
