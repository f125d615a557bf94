/*
 * Gson-mapped step counts for a challenge, each zero when absent.
 */
package galberia

import com.google.gson.annotations.SerializedName

data class GalberiaChallengeProgress(
    @SerializedName("completed_steps") val completedSteps: Int = 0,
    @SerializedName("total_steps") val totalSteps: Int = 0
)
