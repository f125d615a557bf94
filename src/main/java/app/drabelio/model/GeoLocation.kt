/*
 * Holds a point as latitude and longitude in degrees and measures the straight-line distance
 * between two points in meters; distanceTo passes itself and the other point to the shared
 * companion function.
 */
package app.drabelio.model

import kotlin.math.sqrt

interface GeoLocation {

    companion object DistanceDefaults {
        // Equirectangular approximation of the distance between two points.
        fun distanceBetween(
            locationA: GeoLocation,
            locationB: GeoLocation,
            precise: Boolean
        ): Double {
            if (precise) throw IllegalStateException("Precise calculation is TBD.")
            val latDif = Math.toRadians(locationA.latitude - locationB.latitude)
            val lngDif = Math.toRadians(locationA.longitude - locationB.longitude)
            val avgLat = Math.toRadians((locationA.latitude + locationB.latitude)) / 2
            // Squared angular distance in radians; scaling longitude by the cosine of the mean
            // latitude shrinks east-west gaps toward the poles.
            val a = latDif * latDif +
                    (lngDif * Math.cos(avgLat)) * (lngDif * Math.cos(avgLat))
            // 6371 km is Earth's mean radius, so points one degree of latitude apart give about
            // 0.01745 rad times 6,371,000, roughly 111,195 m.
            return sqrt(a) * (6371 * 1000) // Meters (/1000 for km)
        }
    }

    val latitude: Double
    val longitude: Double

    fun distanceTo(
        location: GeoLocation,
        precise: Boolean = false
    ): Double = distanceBetween(this, location, precise)
}
