/*
 * Holds one snapshot of a user's loyalty account, read from JSON by Gson through the
 * SerializedName keys: the user, the currency and point balances, history, offers, messages,
 * challenge details and an update time in milliseconds.
 */
package app.loyalty

import com.google.gson.annotations.SerializedName
import galberia.GalberiaMessage

/**
 * Every parameter has a default, so Kotlin also gives a no-argument constructor and fields missing
 * from the JSON keep these values; note that the key "punch_cards" fills burgerChallenge and
 * "loyalty_point_threshold" fills loyaltyPointsThreshold.
 */
data class AppLoyaltyState(
    @SerializedName("user") val user: AppLoyaltyUser? = null,
    @SerializedName("banked_currency_amount") val bankedCurrencyAmount: Double = 0.0,
    @SerializedName("loyalty_points_amount") val loyaltyPointsAmount: Double = 0.0,
    @SerializedName("loyalty_point_threshold") val loyaltyPointsThreshold: Double = 0.0,
    @SerializedName("history") val history: List<AppLoyaltyHistoryItem> = emptyList(),
    @SerializedName("offers") val offers: List<AppLoyaltyOffer> = emptyList(),
    @SerializedName("messages") val messages: List<GalberiaMessage> = emptyList(),
    @SerializedName("updated_at_ms") val updatedAtMs: Long? = null,
    @SerializedName("limited_promo_challenge") val limitedPromoChallenge: AppChallengeDetails? = null,
    @SerializedName("punch_cards") val burgerChallenge: AppChallengeDetails? = null,
    @SerializedName("points_balance") val pointsBalance: Double = 0.0
)
