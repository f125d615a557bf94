/*
 * Declares the suspending calls for loading the challenge summary and one challenge's details by
 * id.
 */
package app.galberia.challenge

import galberia.GalberiaChallengeDetails
import galberia.GalberiaChallengesResponse

/**
 * Loads challenges from the Galberia API.
 */
interface ChallengeRepository {
    suspend fun fetchSummary(): GalberiaChallengesResponse
    suspend fun fetchChallengeById(challengeId: Int): GalberiaChallengeDetails
}
