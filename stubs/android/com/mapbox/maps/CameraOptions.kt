// Stand-in for the camera types of the Mapbox Maps SDK (com.mapbox.maps), which no registry here serves:
// CameraOptions, CameraState, EdgeInsets, CoordinateBounds, ScreenCoordinate; only the members the app calls.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }

    override fun toString() = "CameraOptions(center=$center, zoom=$zoom)"
}

class CameraState(val center: Point, val zoom: Double)

fun CameraState.toCameraOptions(): CameraOptions = CameraOptions.Builder().center(center).zoom(zoom).build()

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenCoordinate(val x: Double, val y: Double)

/** Box given by its south-west and north-east corners (GeoJSON points, longitude first). */
class CoordinateBounds(val southwest: Point, val northeast: Point) {
    override fun toString() = "CoordinateBounds(southwest=$southwest, northeast=$northeast)"
}
