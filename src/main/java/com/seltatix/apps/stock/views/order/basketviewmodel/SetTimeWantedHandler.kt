/*
 * Applies a chosen or cleared time to the session, revalidates the basket, then posts it with the
 * user state as a checkout event.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.ProceedToCheckout
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted

/**
 * Stores the wanted time (or clears it when null) and proceeds to checkout.
 */
class SetTimeWantedHandler(
    private val wanted: BasketTimeWanted?,
    private val model: BasketViewModel
) {
    suspend operator fun invoke() {
        if (wanted != null) AppSession.getInstance().setTimeWanted(wanted) else AppSession.getInstance().clearTimeWanted()
        // Done before validation, so the user state sent to checkout no longer asks for a time.
        model.updateUserState(ClearTimeSelectionTransform)
        AppSession.getInstance().validateBasket()
        // Without a basket, nothing is updated and no checkout event is posted.
        model.basket?.let {
            model.updateBasket(it)
            model.eventsLiveData.value = ProceedToCheckout(it, model.userState).wrap()
        }
    }
}
