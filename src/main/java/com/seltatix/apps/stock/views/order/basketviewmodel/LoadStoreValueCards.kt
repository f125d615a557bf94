package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.PaymentsConfig
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard

/**
 * Loads stored value cards when supported and the user is logged in; empty otherwise or on failure.
 */
class LoadStoreValueCards(
    private val paymentsConfig: PaymentsConfig,
    private val model: BasketViewModel
) {
    /**
     * Gift card support is checked first, so login is not queried when it is off.
     */
    suspend operator fun invoke(): List<StoreValueCard> =
        if (paymentsConfig.hasGiftCardSupport && model.userRepository.isSignedIn())
            /**
             * A fetch failure gives an empty list, the same as having no stored cards.
             */
            runCatching { AppSession.getInstance().fetchStoreValueCards() }.getOrDefault(emptyList())
        else emptyList()
}
