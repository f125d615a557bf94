/*
 * Turns a geocoding CarmenFeature into a Place. The center becomes the location, the optional
 * bounding box becomes a Region and the address comes from toAddress.
 */
package geocoder

import app.places.Location2
import app.places.Place
import app.places.Region
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point

fun CarmenFeature.toFeature(): Place? = buildFeature()

private fun toLatLng(it: Point) = Location2(it.latitude(), it.longitude())

private fun CarmenFeature.buildFeature(): Place? {
    val location: Location2
    // A feature with no id or no center yields null, so the search callback's mapNotNull leaves it
    // out.
    val id = id() ?: return null
    val point = center() ?: return null
    val title = text()
    location = Location2(point.latitude(), point.longitude())
    val region = bbox()?.toBounds()

    val address = toAddress()
    return Place(title, id, location, region, address)
}

private fun BoundingBox.toBounds(): Region {
    val southwest = toLatLng(southwest())
    val northeast = toLatLng(northeast())
    return Region(southwest, northeast)
}
