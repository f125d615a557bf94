package com.seltatix.apps.stock.views.order.basketviewmodel

import analytics.AnalyticsTracker
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import app.handoff.HandOffMode

/**
 * Store [products] in [AppSession], update the current basket and then apply [handOff]
 *
 * [handOff] - hand-off mode applied once the products are stored
 */
class BasketProductsTransfer(
    private val products: List<BasketProduct>,
    private val viewModel: BasketViewModel,
    private val handOff: HandOffMode,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // With an empty list, analytics and storage are skipped, but the hand-off below still
        // runs.
        if (products.isNotEmpty()) {
            products.forEach {
                AnalyticsTracker.getInstance().logRemoveFromCart(it)
            }
            AppSession.getInstance().rememberProducts(products)
            viewModel.basket?.apply {
                // Update the basket once the products are stored at the session level
                viewModel.updateBasket(this)
            }
        }
        viewModel.apply {
            // Reads the basket again after the update. With no basket, no hand-off is applied.
            basket?.let { basketData ->
                if (!basketData.products.isNullOrEmpty()) {
                    // Only a basket with products goes through applyHandOff. A null or empty list
                    // only changes the mode.
                    applyHandOff(basketData, handOff)
                } else {
                    changeHandOff(handOff)
                }
            }
        }
    }
}
