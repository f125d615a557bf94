/*
 * Describes an area by two corner locations, southWest and northEast.
 */
package app.places

import app.drabelio.model.GeoLocation

interface Bounds {
    val southWest: GeoLocation
    val northEast: GeoLocation
}
