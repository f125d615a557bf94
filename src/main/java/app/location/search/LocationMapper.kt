/*
 * Converts the app's GeoLocation into an Android Location that carries only latitude and
 * longitude, under a fixed provider name.
 */
package app.location.search

import android.location.Location
import app.drabelio.model.GeoLocation

fun GeoLocation.toLocation(): Location = buildUserLocation(this)

private fun buildUserLocation(geoLocation: GeoLocation): Location {
    return Location("User location").apply {
        latitude = geoLocation.latitude
        longitude = geoLocation.longitude
    }
}
