package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.BasketUserState

/**
 * Reducer that overwrites the instruction; other fields stay.
 */
internal class SetDeliveryInstruction(
    private val deliveryInstruction: String
) : (BasketUserState) -> BasketUserState {
    override fun invoke(basketUserState: BasketUserState) = basketUserState.copy(
        deliveryInstruction = deliveryInstruction
    )
}
