/*
 * Barcode check-in input, where the manual-input flag and location default to null.
 */
package app.galberia.checkin

data class GalberiaBarCodeCheckin(
    val barCode: String,
    val isManualInput: Boolean? = null,
    val locationInfo: LocationInfo? = null
) : Checkin()
