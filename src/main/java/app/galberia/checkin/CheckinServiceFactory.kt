/*
 * Builds a CheckinService from the API, config and error handler, so callers never touch the
 * internal CheckinServiceImpl directly.
 */
package app.galberia.checkin

import app.galberia.api.GalberiaApi
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler

class CheckinServiceFactory {
    fun create(
        galberiaApi: GalberiaApi,
        galberiaConfig: GalberiaConfig,
        galberiaErrorHandler: GalberiaErrorHandler
    ): CheckinService = CheckinServiceImpl(galberiaApi, galberiaConfig, galberiaErrorHandler)
}
