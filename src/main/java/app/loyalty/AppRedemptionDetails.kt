/*
 * Describes one redemption as read from JSON.
 */
package app.loyalty

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "id" fills redemptionId; only the redeemable fields may be null.
 */
data class AppRedemptionDetails(
    @SerializedName("id") val redemptionId: Long,
    @SerializedName("redeemable_id") val redeemableId: Long?,
    @SerializedName("redeemable_name") val redeemableName: String?,
    @SerializedName("redemption_tracking_code") val redemptionTrackingCode: String
)
