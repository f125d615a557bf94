package app.inject2

import app.galberia.api.GalberiaApi
import app.galberia.config.GalberiaConfig
import app.galberia.error.GalberiaErrorHandler
import galberia.GalberiaAccountHistoryItem
import galberia.GalberiaUserBalanceResponse
import retrofit2.HttpException

/**
 * The signed-in user's loyalty account on the loyalty server: balance (with rewards and punch
 * cards) and account history. HTTP errors come back as GalberiaHttpException.
 */
class LoyaltyRepository(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: GalberiaConfig,
    private val galberiaErrorHandler: GalberiaErrorHandler
) {
    suspend fun fetchBalance(): GalberiaUserBalanceResponse = try {
        galberiaApi.getUserBalance(galberiaConfig.clientId)
    } catch (ex: HttpException) {
        throw galberiaErrorHandler.handle(ex)
    }

    suspend fun fetchTransactions(): List<GalberiaAccountHistoryItem> = try {
        galberiaApi.getAccountHistory(galberiaConfig.clientId)
    } catch (ex: HttpException) {
        throw galberiaErrorHandler.handle(ex)
    }
}
