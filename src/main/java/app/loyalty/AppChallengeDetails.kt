/*
 * Holds one challenge as Gson maps it: nullable name and description, a progress value, a
 * past-completion count and a status string.
 */
package app.loyalty

import com.google.gson.annotations.SerializedName

data class AppChallengeDetails (

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("progress")
    val progress: ChallengeProgress,

    @SerializedName("past_completions")
    val pastCompletions: Int,

    @SerializedName("challenge_status")
    val challengeStatus: String
)
