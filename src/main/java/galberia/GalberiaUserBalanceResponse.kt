/*
 * Maps a user balance JSON response onto Kotlin data classes through Gson's SerializedName keys,
 * with nested PunchCards and Progress types for challenge progress. Every constructor parameter
 * has a default, so Kotlin also generates a no-argument constructor, which lets keys absent from
 * the JSON keep their defaults.
 */
package galberia

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Only accountBalance, messages, punchCards and rewards have typed elements; Gson reads the
 * elements of the Any? lists as generic JSON values such as maps, lists, strings and doubles.
 */
data class GalberiaUserBalanceResponse(
    @SerializedName("account_balance")
    val accountBalance: GalberiaAccountBalance = GalberiaAccountBalance(),
    @SerializedName("active_redemptions")
    val activeRedemptions: List<Any?> = listOf(),
    @SerializedName("challenge_badges")
    val challengeBadges: List<Any?> = listOf(),
    @SerializedName("converted_category_balances")
    val convertedCategoryBalances: List<Any?> = listOf(),
    @SerializedName("coupons")
    val coupons: List<Any?> = listOf(),
    @SerializedName("messages")
    val messages: List<GalberiaMessage?> = listOf(),
    @SerializedName("notifications")
    val notifications: List<Any?> = listOf(),
    @SerializedName("preferred_charities")
    val preferredCharities: List<Any?> = listOf(),
    @SerializedName("punch_cards")
    val punchCards: List<PunchCards?> = listOf(),
    @SerializedName("rewards")
    val rewards: List<GalberiaReward?> = listOf()
) {
    /**
     * The two dates are nullable and default to null, so a missing start_date or end_date stays
     * null rather than taking a placeholder date.
     */
    data class PunchCards(
        @SerializedName("challenge_id")
        val challengeId: Long = 0,
        @SerializedName("challenge_reach")
        val challengeReach: String = "",
        @SerializedName("challenge_status")
        val challengeStatus: String = "",
        @SerializedName("challenge_type")
        val challengeType: String = "",
        @SerializedName("description")
        val description: Any = Any(),
        @SerializedName("end_date")
        val endDate: LocalDate? = null,
        @SerializedName("gift_reason")
        val giftReason: String = "",
        @SerializedName("icon_completed_url")
        val iconCompletedUrl: String = "",
        @SerializedName("icon_url")
        val iconUrl: String = "",
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("miscellaneous")
        val miscellaneous: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("occurrence")
        val occurrence: String = "",
        @SerializedName("past_completions")
        val pastCompletions: Long = 0,
        @SerializedName("progress")
        val progress: List<Progress?> = listOf(),
        @SerializedName("start_date")
        val startDate: LocalDate? = null
    ) {
        /**
         * Each entry is a plain pair of counts, for example 3 completed of 5 total; nothing here
         * checks that completedSteps stays at or below totalSteps.
         */
        data class Progress(
            @SerializedName("completed_steps")
            val completedSteps: Long = 0,
            @SerializedName("total_steps")
            val totalSteps: Long = 0
        )
    }
}
