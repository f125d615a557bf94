/*
 * Builds the repository by passing the API client, config, user token storage and error handler
 * straight into ChallengeRepositoryImpl, so callers depend only on the ChallengeRepository
 * interface.
 */
package app.galberia.challenge

import app.galberia.api.GalberiaApi
import app.galberia.config.PunchUserStorage
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler

/**
 * Creates the default [ChallengeRepository] implementation.
 */
class ChallengeRepositoryFactory {
    fun create(
        galberiaApi: GalberiaApi,
        galberiaConfig: GalberiaConfig,
        userStorage: PunchUserStorage,
        galberiaErrorHandler: GalberiaErrorHandler,
    ): ChallengeRepository {
        // Each call returns a new instance; nothing is cached.
        return ChallengeRepositoryImpl(
            galberiaApi = galberiaApi,
            galberiaConfig = galberiaConfig,
            userStorage = userStorage,
            galberiaErrorHandler = galberiaErrorHandler,
        )
    }
}
