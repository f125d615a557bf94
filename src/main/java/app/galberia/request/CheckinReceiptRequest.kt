package app.galberia.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a loyalty check-in with the URL of an uploaded receipt photo. Null fields are left out of the JSON.
 */
data class CheckinReceiptRequest(
    @SerializedName("receipt_image") val receiptImage: String,
    @SerializedName("business_id") val businessId: String?,
    @SerializedName("terminal") val terminal: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("heading_accuracy") val headingAccuracy: Float?
)
