/*
 * Holds a loyalty account balance read by Gson, with each property mapped from a snake_case JSON
 * key through SerializedName. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor. Gson uses that constructor, so keys missing from the JSON keep these defaults
 * instead of being left null or zero by reflection.
 */
package galberia

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Counts are Long and points or currency amounts are Double; both dates stay null when they are
 * not supplied.
 */
data class GalberiaAccountBalance(
    @SerializedName("banked_currency")
    val bankedCurrency: Double = 0.0,
    @SerializedName("banked_currency_expiring_on")
    val bankedCurrencyExpiringOn: LocalDate? = null,
    @SerializedName("checkins_on_current_card")
    val checkinsOnCurrentCard: Double = 0.0,
    @SerializedName("current_membership_level_expiring_on")
    val currentMembershipLevelExpiringOn: LocalDate? = null,
    @SerializedName("current_membership_level_id")
    val currentMembershipLevelId: Long = 0L,
    @SerializedName("current_membership_level_name")
    val currentMembershipLevelName: String = "",
    @SerializedName("expiring_banked_currency")
    val expiringBankedCurrency: Double = 0.0,
    @SerializedName("lifetime_points")
    val lifetimePoints: Double = 0.0,
    @SerializedName("pending_points")
    val pendingPoints: Double = 0.0,
    @SerializedName("redeemable_points")
    val redeemablePoints: Double = 0.0,
    @SerializedName("redeemed_cards")
    val redeemedCards: Long = 0L,
    @SerializedName("total_loyalty_visits")
    val totalLoyaltyVisits: Long = 0L,
    @SerializedName("unbanked_points")
    val unbankedPoints: Double = 0.0,
    @SerializedName("unredeemed_cards")
    val unredeemedCards: Long = 0L,
    @SerializedName("points_balance")
    val pointsBalance: Double = 0.0
)
