// Stand-in for the point annotations of the Mapbox Maps SDK (plugin.annotation.generated), which no registry
// here serves. Each annotation is an image view on the map view, placed by MapView at its point; a tap on it
// goes to the manager's click listeners. Only the members the app calls.
package com.mapbox.maps.plugin.annotation.generated

import android.widget.ImageView
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(
    val id: Long,
    val point: Point,
    val iconImage: String?,
    val iconSize: Double?,
) {
    override fun toString() = "PointAnnotation(id=$id, point=$point, iconImage=$iconImage)"
}

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImage: String? = null
    private var iconSize: Double? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }

    internal fun build(id: Long) = PointAnnotation(
        id,
        point ?: throw IllegalArgumentException("point is required for a PointAnnotation"),
        iconImage,
        iconSize
    )
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager internal constructor(private val plugin: AnnotationPlugin) {
    private var nextId = 0L
    private val views = mutableListOf<ImageView>()
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()

    val annotations: List<PointAnnotation>
        get() = views.map { it.tag as PointAnnotation }

    fun create(option: PointAnnotationOptions): PointAnnotation {
        val mapView = plugin.mapView
        val annotation = option.build(nextId++)
        val view = ImageView(mapView.context)
        view.tag = annotation
        view.contentDescription = annotation.iconImage
        mapView.mapboxMap.style?.images?.get(annotation.iconImage)?.let { view.setImageBitmap(it) }
        view.setOnClickListener { onClick(annotation) }
        views.add(view)
        mapView.addView(view)
        return annotation
    }

    fun deleteAll() {
        views.forEach { plugin.mapView.removeView(it) }
        views.clear()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.add(listener)

    /** Listeners are asked in order until one handles the tap. */
    private fun onClick(annotation: PointAnnotation): Boolean = clickListeners.any { it.onAnnotationClick(annotation) }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager(this)
