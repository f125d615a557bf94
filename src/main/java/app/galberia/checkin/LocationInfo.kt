package app.galberia.checkin

/**
 * Where the device was at check-in; headingAccuracy is the accuracy of the location fix.
 */
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val headingAccuracy: Float?
)
