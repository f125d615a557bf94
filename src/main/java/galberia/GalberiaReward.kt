/*
 * Describes one reward parsed from JSON, with each property bound to its snake_case key and any
 * redemption record for that reward nested under redemption_details. Its timestamps are Joda
 * DateTime values, so whatever parses this JSON must be able to build a DateTime from the API's
 * date text.
 */
package galberia

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every parameter has a default, so the class gets a no-argument constructor, and a key absent
 * from the JSON keeps its default: 0L for rewardId, an empty string for text, or null for the
 * DateTime fields and redemptionDetails. readAt and storeNumbers use loose Any types, which leaves
 * their contents untyped.
 */
data class GalberiaReward (
        @SerializedName("becomes_available_at") val becomesAvailableAt : DateTime? = null,
        @SerializedName("campaign_type") val campaignType : String = "",
        @SerializedName("created_at") val createdAt : DateTime? = null,
        @SerializedName("description") val description : String = "",
        @SerializedName("discount_amount") val discountAmount : Double = 0.0,
        @SerializedName("discount_channel") val discountChannel : String = "",
        @SerializedName("expiring_at") val expiringAt : DateTime? = null,
        @SerializedName("franchisee_id") val franchiseeId : Long = 0L,
        @SerializedName("meta_data") val metaData : String = "",
        @SerializedName("name") val name : String = "",
        @SerializedName("read_at") val readAt : Any = Any(),
        @SerializedName("redeemable_created_at") val redeemableCreatedAt : DateTime? = null,
        @SerializedName("redemption_details") val redemptionDetails : GalberiaRedemptionDetails? = null,
        @SerializedName("reward_id") val rewardId : Long = 0L,
        @SerializedName("reward_image_url") val rewardImageUrl : String = "",
        @SerializedName("reward_properties") val rewardProperties : String = "",
        @SerializedName("store_numbers") val storeNumbers : List<Any> = emptyList()
)
