package com.seltatix.apps.stock.views.order.basketviewmodel

import app.loyalty.FetchConfig
import app.loyalty.LoyaltyManager
import app.loyalty.AppLoyaltyState

/**
 * Refreshes the loyalty state from the repository.
 */
class LoadLoyaltyState(private val model: BasketViewModel) {
    /**
     * Requests the balance and offers only.
     */
    suspend operator fun invoke(): AppLoyaltyState =
        model.appLoyaltyRepository.refreshLoyalty(FetchConfig(ballanceAndOffers = true))
}
