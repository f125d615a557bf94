package app.places

import app.drabelio.model.GeoLocation

/**
 * Creates a new [Location2] by adding the given `(latitude, longitude)` offsets
 * to this location's latitude/longitude _in degrees_.
 *
 * The resulting location is _not_ guaranteed to be valid.
 */
fun GeoLocation.offsetByDegrees(deltaLat: Double, deltaLong: Double) =
    Location2(latitude + deltaLat, longitude + deltaLong)

/**
 * Creates a new [Location2] by adding the given `(latitude, longitude)` offsets
 * to this location's latitude/longitude _in meters_.
 *
 * The resulting location is _not_ guaranteed to be valid.
 */
fun GeoLocation.offsetByMeters(deltaLatMeters: Double, deltaLongMeters: Double) =
    // 6371000 m: mean Earth radius
    offsetByDegrees(
        Math.toDegrees(deltaLatMeters / 6371000.0),
        Math.toDegrees(deltaLongMeters / 6371000.0)
    )
