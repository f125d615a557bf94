package app.galberia.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a loyalty check-in with a scanned QR code. Null fields are left out of the JSON.
 */
data class CheckinQrRequest(
    @SerializedName("qr_code") val qrCode: String,
    @SerializedName("business_id") val businessId: String?,
    @SerializedName("is_manual_input") val isManualInput: Boolean?,
    @SerializedName("terminal") val terminal: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("heading_accuracy") val headingAccuracy: Float?
)
