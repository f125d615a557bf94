/*
 * Sends redemptions to the Galberia API. Each subtype is converted into its own request and
 * endpoint, and HTTP failures are translated by the error handler. redeem is the single entry
 * point, and the three private helpers do the per-subtype work. Every helper shares the same
 * configuration and API instance.
 */
package app.galberia.redemption

import api.model.BankedCurrencyRedemptionRequest
import api.model.PointRedemptionRequest
import api.model.RewardRedemptionRequest
import app.galberia.api.GalberiaApi
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler
import galberia.GalberiaRedemptionDetails
import retrofit2.HttpException

/**
 * Every request carries galberiaConfig.clientId, and each redemption subtype maps to its own request
 * type and endpoint.
 */
internal class GalberiaRedemptionRepository(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: GalberiaConfig,
    private val galberiaErrorHandler: GalberiaErrorHandler
) : RedemptionService {

    private suspend fun redeemBankedCurrency(redemption: BankedCurrencyRedemption): GalberiaRedemptionDetails {
        val redemptionRequest =
            BankedCurrencyRedemptionRequest.fromRedemption(galberiaConfig.clientId, redemption)
        return galberiaApi.redeemBankedCurrency(redemptionRequest)
    }

    private suspend fun redeemPointRedemption(redemption: PointRedemption): GalberiaRedemptionDetails {
        val redemptionRequest = PointRedemptionRequest.fromRedemption(galberiaConfig.clientId, redemption)
        return galberiaApi.redeemPoints(redemptionRequest)
    }

    private suspend fun redeemRewardRedemption(redemption: RewardRedemption): GalberiaRedemptionDetails {
        val redemptionRequest = RewardRedemptionRequest.fromRedemption(galberiaConfig.clientId, redemption)
        return galberiaApi.redeemReward(redemptionRequest)
    }

    override suspend fun redeem(redemption: Redemption): GalberiaRedemptionDetails {
        // The try wraps the suspend API calls, so an HttpException raised while awaiting a
        // response is caught here.
        return try {
            // Because Redemption is sealed, this when needs no else branch. Adding a subtype will
            // not compile until a branch is added.
            when (redemption) {
                is BankedCurrencyRedemption -> redeemBankedCurrency(redemption)
                is PointRedemption -> redeemPointRedemption(redemption)
                is RewardRedemption -> redeemRewardRedemption(redemption)
            }
        } catch (e: HttpException) {
            // Only HttpException is translated. Any other exception from request building or the
            // call propagates unchanged.
            throw galberiaErrorHandler.handle(e)
        }
    }
}
