/*
 * Maps one redemption record from JSON into Kotlin, with each @SerializedName annotation binding a
 * property to its snake_case key; a reward holds one of these under its redemption_details key.
 */
package galberia

import com.google.gson.annotations.SerializedName

/**
 * Only the redeemable id, the redeemable name and the location id are nullable. Every timestamp
 * here stays a raw string, unlike the DateTime fields on the reward, and each property is a var,
 * so a parsed record can be changed in place.
 */
data class GalberiaRedemptionDetails(
        @SerializedName("redemption_id") var redemptionId : Long,
        @SerializedName("redeemable_id") var redeemableId : Long?,
        @SerializedName("redeemable_name") var redeemableName : String?,
        @SerializedName("redeemed_value") var redeemedValue : String,
        @SerializedName("redeemable_description") var redeemableDescription : String,
        @SerializedName("redemption_image_url") var redemptionImageUrl : String,
        @SerializedName("redemption_message") var redemptionMessage : String,
        @SerializedName("redemption_status") var redemptionStatus : String,
        @SerializedName("redemption_tracking_code") var redemptionTrackingCode : String,
        @SerializedName("location_id") var locationId : Long?,
        @SerializedName("created_at") var createdAt : String,
        @SerializedName("expiring_at") var expiringAt : String,
        @SerializedName("updated_at") var updatedAt : String
)
