package com.seltatix.apps.stock.views.order.basketviewmodel

import app.loyalty.FetchConfig
import app.loyalty.LoyaltyManager
import app.loyalty.AppLoyaltyState

/**
 * Refreshes the loyalty state from the repository.
 */
class LoadLoyaltyState(private val model: BasketViewModel) {
    /**
     * Also requests the MP tier, and does not force a refresh, so the repository may serve cached
     * data.
     */
    suspend operator fun invoke(): AppLoyaltyState =
        model.appLoyaltyRepository.refreshLoyalty(FetchConfig(fetchMPTier = true, forceRefresh = false))
}
