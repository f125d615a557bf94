package app.geo.area

import app.drabelio.model.GeoLocation
import app.drabelio.model.LocationPredicate

// Checks whether location is within a square area
data class SquareArea(
    val northEast: GeoLocation,
    val southWest: GeoLocation
) : LocationPredicate {
    /**
     * All edges are inclusive. A match needs latitude and longitude at or below northEast and at
     * or above southWest.
     */
    override fun invoke(location: GeoLocation): Boolean {
        return (northEast.latitude >= location.latitude &&
                northEast.longitude >= location.longitude &&
                southWest.longitude <= location.longitude &&
                southWest.latitude <= location.latitude)
    }
}
