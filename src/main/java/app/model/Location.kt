/*
 * Stores a latitude/longitude pair as a GeoLocation with value equality.
 */
package app.model

import app.drabelio.model.GeoLocation

class Location(override val latitude: Double, override val longitude: Double) : GeoLocation {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Location) return false
        // compareTo rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // the Double.hashCode values combined below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultLocation(latitude=$latitude, longitude=$longitude)"
    }
}
