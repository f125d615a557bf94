package app.galberia.redemption

/**
 * Where a redemption is made: the store's location id and the device position with its accuracy.
 */
data class RedemptionLocation(
    val locationId: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val gpsAccuracy: Int? = null
)
