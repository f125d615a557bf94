package app.galberia.checkin

/**
 * Qr code checkin model.
 */
data class GalberiaQrCodeCheckin(
    val qrCodeDecoded: String,
    val isManualInput: Boolean? = null,
    val locationInfo: LocationInfo? = null
) : Checkin()
