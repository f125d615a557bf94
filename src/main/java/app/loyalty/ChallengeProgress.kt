package app.loyalty

import com.google.gson.annotations.SerializedName

/**
 * How far the user is in a challenge: completed of total steps.
 */
data class ChallengeProgress(
    @SerializedName("completed") val completed: Int,
    @SerializedName("total") val total: Int
)
