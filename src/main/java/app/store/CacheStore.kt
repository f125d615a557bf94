package app.store

import app.loyalty.FetchConfig
import com.seltatix.apps.stock.DrabeLioApplication
import kotlinx.coroutines.runBlocking

/**
 * Refreshes the cached loyalty account data (status, history, check-ins) through the loyalty
 * manager; each call blocks until the refresh is done, for DataSyncManager's background runner.
 */
class CacheStore private constructor() {

    fun fetchAccountStatus() = refresh(FetchConfig(ballanceAndOffers = true))

    fun fetchAccountHistory() = refresh(FetchConfig(history = true))

    fun fetchCheckInHistory() = refresh(FetchConfig(history = true))

    private fun refresh(fetchConfig: FetchConfig) {
        runBlocking { DrabeLioApplication.appContext._appLoyaltyRepository.refreshLoyalty(fetchConfig) }
    }

    companion object {
        private val instance = CacheStore()

        @JvmStatic
        fun getInstance(): CacheStore = instance
    }
}
