package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.PaymentsConfig
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard

/**
 * Loads saved credit cards when supported and the user is logged in; empty otherwise or on failure.
 */
class LoadCreditCards(
    private val paymentsConfig: PaymentsConfig,
    private val model: BasketViewModel
) {
    /**
     * The support flag is checked first, so login is not queried when cards are unsupported.
     */
    suspend operator fun invoke(): List<CreditCard> =
        if (paymentsConfig.hasCreditCardSupport && model.userRepository.isSignedIn())
            /**
             * A fetch failure gives an empty list, the same as having no saved cards.
             */
            runCatching { AppSession.getInstance().fetchCreditCards() }.getOrDefault(emptyList())
        else emptyList()
}
