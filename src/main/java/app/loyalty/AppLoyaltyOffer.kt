/*
 * Describes a loyalty offer for Gson; the title property uses the JSON key "name", and the
 * metadata is kept as plain text.
 */
package app.loyalty

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Because every field has a default, an offer can be built from only some fields. toOffer does
 * this and never sets shortDescription.
 */
data class AppLoyaltyOffer(
        @SerializedName("id")
        val id: String = "",

        @SerializedName("name")
        val title: String = "",

        @SerializedName("description")
        val description: String = "",

        @SerializedName("shortDescription")
        val shortDescription: String = "",

        @SerializedName("preview_image_url")
        val previewImageUrl: String = "",

        @SerializedName("expiration_time")
        val expirationTime: DateTime? = null,

        @SerializedName("redemption_details")
        val redemptionDetails: AppRedemptionDetails? = null,

        @SerializedName("meta_data")
        val metaData: String = "",

        @SerializedName("read_at")
        val readAt: String? = null
)
