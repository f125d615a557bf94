package app.places

import app.drabelio.model.GeoLocation

/**
 * Creates a new [Region] by expanding this region by the given number
 * of degrees of latitude and longitude. If this region were a rectangle,
 * then this operation is analogous to extending the width of its two
 * parallel latitudinal edges by [latitudeDelta] each (in both directions),
 * and also extending the width of its two longitudinal edges by [longitudeDelta]
 * (in both directions).
 *
 * The region's center will remain the same.
 *
 * Negative values will _contract_ the region instead of expanding it.
 */
fun Bounds.expandBy(latitudeDelta: Double, longitudeDelta: Double) =
    Region(
        Location2(
            southWest.latitude - latitudeDelta, // South West
            southWest.longitude - longitudeDelta
        ),
        Location2(
            northEast.latitude + latitudeDelta, // North East
            northEast.longitude + longitudeDelta
        )
    )

/**
 * Smallest box covering this box and location, found with a separate min and max on each axis. For
 * example, latitude 10..20 extended to 25 gives 10..25, and a point already inside keeps the same
 * corners. Longitudes are compared as plain numbers.
 */
fun Bounds.extendTo(location: GeoLocation) =
    Region(
        Location2(
            // South West
            minOf(southWest.latitude, location.latitude),
            minOf(southWest.longitude, location.longitude)
        ),
        Location2(
            // North East
            maxOf(northEast.latitude, location.latitude),
            maxOf(northEast.longitude, location.longitude)
        )
    )
