package app.galberia.checkin

/**
 * Receipt image checkin model.
 */
data class ReceiptImageCheckin(
    val receiptUrl: String,
    val locationInfo: LocationInfo? = null
) : Checkin()
