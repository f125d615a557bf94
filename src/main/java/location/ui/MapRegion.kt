/*
 * Converts between the app's Bounds and Mapbox CoordinateBounds, each described by its south-west
 * and north-east corners. toRegion copies the corner values into GeoLocation objects when it is
 * called.
 */
package location.ui

import app.drabelio.model.GeoLocation
import app.places.Bounds
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds

fun Bounds.toCoordinateBounds(): CoordinateBounds {
    // Point.fromLngLat takes longitude first: a corner at latitude 10 and longitude 20 becomes
    // Point(20, 10).
    val sw = Point.fromLngLat(southWest.longitude, southWest.latitude)
    val ne = Point.fromLngLat(northEast.longitude, northEast.latitude)
    return CoordinateBounds(sw, ne)
}

/**
 * Each corner object reads its latitude and longitude from the matching Mapbox point once, when it
 * is constructed.
 */
fun CoordinateBounds.toRegion(): Bounds = object : Bounds {
    override val southWest: GeoLocation = SouthwestCoordinate(this@toRegion)
    override val northEast: GeoLocation = NortheastCoordinate(this@toRegion)
}

private class SouthwestCoordinate(bounds: CoordinateBounds) : GeoLocation {
    override val latitude: Double = bounds.southwest.latitude()
    override val longitude: Double = bounds.southwest.longitude()
}

private class NortheastCoordinate(bounds: CoordinateBounds) : GeoLocation {
    override val latitude: Double = bounds.northeast.latitude()
    override val longitude: Double = bounds.northeast.longitude()
}
