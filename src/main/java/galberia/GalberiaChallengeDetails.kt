/*
 * Gson-mapped details of one challenge. Every field has a default, so a missing JSON key leaves an
 * empty string, zero or empty list. Outside the class only progress, name, description,
 * challengeStatus and pastCompletions can be read.
 */
package galberia

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * use. start_date and end_date stay raw strings, and nothing here parses them.
 */
data class GalberiaChallengeDetails(
    @SerializedName("progress") val progress: List<GalberiaChallengeProgress> = listOf(),
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("image_url") private val imageUrl: String = "",
    @SerializedName("icon_url") private val iconUrl: String = "",
    @SerializedName("icon_completed_url") private val iconCompletedUrl: String = "",
    @SerializedName("start_date") private val startDate: String = "",
    @SerializedName("end_date") private val endDate: String = "",
    @SerializedName("gift_reason") private val giftReason: String = "",
    @SerializedName("miscellaneous") private val miscellaneous: String = "",
    @SerializedName("challenge_reach") private val challengeReach: String = "",
    @SerializedName("challenge_status") val challengeStatus: String = "",
    @SerializedName("challenge_type") private val challengeType: String = "",
    @SerializedName("occurrence") private val occurrence: String = "",
    @SerializedName("past_completions") val pastCompletions: Int = 0,
    @SerializedName("challenge_id") private val challengeId: Int = 0
)
