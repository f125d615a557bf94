/*
 * Builds a RedemptionService backed by the Galberia repository, so callers see only the public
 * interface.
 */
package app.galberia.redemption

import app.galberia.api.GalberiaApi
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler

class RedemptionServiceFactory {
    fun createRedemptionService(
        galberiaApi: GalberiaApi,
        galberiaConfig: GalberiaConfig,
        galberiaErrorHandler: GalberiaErrorHandler
    ): RedemptionService {
        return GalberiaRedemptionRepository(galberiaApi, galberiaConfig, galberiaErrorHandler)
    }
}
