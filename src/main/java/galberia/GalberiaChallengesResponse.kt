/*
 * Gson wrapper for a challenges list, empty when the key is absent.
 */
package galberia

import com.google.gson.annotations.SerializedName

data class GalberiaChallengesResponse(
    @SerializedName("challenges") val challenges: List<GalberiaChallenge> = listOf()
)
