/*
 * Fetches challenge data through the API client, adding the configured client id to each request
 * and the stored user token for single-challenge requests. An HttpException from a call is mapped
 * by the error handler, and the exception it returns is thrown in its place.
 */
package app.galberia.challenge

import app.galberia.api.GalberiaApi
import app.galberia.config.PunchUserStorage
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler
import galberia.GalberiaChallengeDetails
import galberia.GalberiaChallengesResponse
import retrofit2.HttpException

internal class ChallengeRepositoryImpl(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: GalberiaConfig,
    private val userStorage: PunchUserStorage,
    private val galberiaErrorHandler: GalberiaErrorHandler,
) : ChallengeRepository {
    override suspend fun fetchSummary(): GalberiaChallengesResponse {
        try {
            // The summary request sends no token, so it works without a logged-in user.
            return galberiaApi.getChallenges(clientId = galberiaConfig.clientId)
        } catch (ex: HttpException) {
            throw galberiaErrorHandler.handle(ex)
        }
    }

    override suspend fun fetchChallengeById(challengeId: Int): GalberiaChallengeDetails {
        try {
            return galberiaApi.getChallenge(
                challengeId = challengeId,
                accessToken = userStorage.getToken() ?: throw IllegalStateException("fetchChallengeById() requires logged user."),
                clientId = galberiaConfig.clientId,
            )
        } catch (ex: HttpException) {
            throw galberiaErrorHandler.handle(ex)
        }
    }
}
