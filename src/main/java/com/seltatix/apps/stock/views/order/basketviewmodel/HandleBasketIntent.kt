/*
 * Turns one basket intent into a session change, then passes the resulting basket to the view
 * model's refresh and sync calls, in that order. The view model is the shared state here: its
 * basket is read, and its events and loading live data are written. Each instance handles a single
 * intent and is run from a coroutine.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import analytics.AnalyticsTracker
import app.basket.BasketErrorEvent
import app.basket.args.BasketIntent
import resource.Resource
import app.store.AppSession
import com.seltatix.apps.stock.views.order.basket.BasketAction

/**
 * Applies a basket action, then refreshes and syncs the current basket.
 * Failures are posted as events; loading is always cleared afterwards.
 */
class HandleBasketIntent(
    private val intent: BasketIntent,
    private val model: BasketViewModel
) {
    suspend operator fun invoke() {
        try {
            // An intent that is none of the five actions throws, so it lands in the catch below
            // and is posted as an error event.
            when (intent) {
                is BasketAction.AddProduct -> AppSession.getInstance().addProduct(intent.product, 1, emptyList(), "", "")
                is BasketAction.RemoveProduct -> {
                    AnalyticsTracker.getInstance().logRemoveFromCart(intent.basketProduct)
                    AppSession.getInstance().removeProducts(listOf(intent.basketProduct))
                }
                is BasketAction.IncrementProduct -> AppSession.getInstance().updateProductQuantity(intent.basketProduct, intent.basketProduct.quantity + 1)
                is BasketAction.DecrementProduct -> {
                    // Quantity 1 or less removes the product outright; for example, quantity 1 is
                    // removed rather than set to 0.
                    if (intent.basketProduct.quantity <= 1)
                        AppSession.getInstance().removeProducts(listOf(intent.basketProduct))
                    else
                        AppSession.getInstance().updateProductQuantity(intent.basketProduct, intent.basketProduct.quantity - 1)
                    AnalyticsTracker.getInstance().logRemoveFromCart(intent.basketProduct)
                }
                is BasketAction.UpdateQuantity -> AppSession.getInstance().updateProductQuantity(intent.basketProduct, intent.quantity)
                else -> throw IllegalStateException("Unknown action = ${intent}.action")
            }

            // The basket is read again before each call, so if refresh leaves it null, sync is
            // skipped.
            model.basket?.let { model.refreshBasket(it) }
            model.basket?.let { model.syncBasket(it) }
        } catch (e: Throwable) {
            model.eventsLiveData.value = BasketErrorEvent(e).wrap()
        } finally {
            // Runs whether the action succeeded or threw, so loading is reset either way.
            model.loadingLiveData.value = false
        }
    }
}
