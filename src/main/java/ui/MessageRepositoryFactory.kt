/*
 * Builds a MessageRepository backed by GalberiaMessageRepository from the supplied API, config and
 * error handler; the factory keeps no state, so each create call returns a new repository.
 */
package ui

import app.galberia.api.GalberiaApi
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler

class MessageRepositoryFactory(
) {
    fun create(
        galberiaApi: GalberiaApi,
        galberiaConfig: GalberiaConfig,
        galberiaErrorHandler: GalberiaErrorHandler
    ): MessageRepository =
        GalberiaMessageRepository(
            galberiaApi = galberiaApi,
            galberiaConfig = galberiaConfig,
            galberiaErrorHandler = galberiaErrorHandler
        )
}
