/*
 * Reducer that stores a new basket in basket data and recomputes the tip, checkout and payment
 * fields from the view model, reading the tip from the model's user state at the moment the
 * reducer runs.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import app.basket.BasketData

internal class UpdateBasketData(
    private val basket: Basket,
    private val model: BasketViewModel
) : (BasketData) -> BasketData {
    override fun invoke(basketData: BasketData) = basketData.copy(
        basket = basket,
        tipData = model.userState.selectedTipData,
        canProceedToCheckout = model.hasProductsOf(basket),
        needsPayment = model.needsPaymentOf(basket),
    )
}
