/*
 * Holds one account-history entry read from JSON with Gson, binding each property to its
 * snake_case key through @SerializedName. The nested event_details object fills EventDetails, and
 * the event_type string picks an EventType2 constant. Every constructor parameter has a default,
 * so Kotlin emits a no-argument constructor and keys missing from the JSON keep those defaults.
 * The types only hold values and share no state.
 */
package galberia

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * totalVisits is typed Any, so Gson fills it with whatever the JSON holds, for example a Double
 * for 3 or a map for an object, while the default is a bare Any().
 */
data class GalberiaAccountHistoryItem (
    @SerializedName("channel")              val channel: String = "",
    @SerializedName("date")                 val date: DateTime? = null,
    @SerializedName("description")          val description: String = "",
    @SerializedName("disapproved")          val disapproved: Boolean = false,
    @SerializedName("event_details")        val eventDetails: EventDetails? = null,
    @SerializedName("event_expiry")         val eventExpiry: DateTime? = null,
    @SerializedName("event_title")          val eventTitle: String = "",
    @SerializedName("event_type")           val eventType: EventType2? = null,
    @SerializedName("event_value")          val eventValue: String = "",
    @SerializedName("expired")              val expired: Boolean = false,
    @SerializedName("pending_refresh")      val pendingRefresh: Boolean = false,
    @SerializedName("store_number")         val storeNumber: String = "",
    @SerializedName("sub_value")            val subValue: String = "",
    @SerializedName("total_banked_currency") val totalBankedCurrency: Double = 0.0,
    @SerializedName("total_offers")         val totalOffers: Long = 0,
    @SerializedName("total_points")         val totalPoints: Long = 0,
    @SerializedName("total_visits")         val totalVisits: Any = Any()
){
    /**
     * createdAt and expiringAt become DateTime, but updatedAt stays the raw string, and
     * redeemedValue, typed Any, takes whatever JSON shape arrives.
     */
    data class EventDetails(
        @SerializedName("created_at")           val createdAt: DateTime? = null,
        @SerializedName("expiring_at")          val expiringAt: DateTime? = null,
        @SerializedName("redeemable_id")        val redeemableId: Long = 0,
        @SerializedName("redeemable_name")      val redeemableName: String? = null,
        @SerializedName("redeemed_value")       val redeemedValue: Any = Any(),
        @SerializedName("redemption_id")        val redemptionId: Long = 0,
        @SerializedName("redemption_image_url") val redemptionImageUrl: String = "",
        @SerializedName("redemption_message")   val redemptionMessage: String = "",
        @SerializedName("redemption_status")    val redemptionStatus: String = "",
        @SerializedName("redemption_tracking_code") val redemptionTrackingCode: String = "",
        @SerializedName("updated_at")           val updatedAt: String = ""
    )

    /**
     * Gson matches incoming strings against the SerializedName values, and Unknown, which has no
     * annotation, against its own name; any other string leaves eventType null.
     */
    enum class EventType2{
        /**
         * The JSON value "Checkin" maps to the constant spelled Checking.
         */
        @SerializedName("Checkin")          Checking,
        @SerializedName("Reward")           Reward,
        @SerializedName("RewardCredit")     RewardCredit,
        @SerializedName("Redemption")       Redemption,
        @SerializedName("RewardArchive")    RewardArchive,
        Unknown
    }
}
