package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.BasketUserState

/**
 * Marks the time selection as no longer required.
 */
object ClearTimeSelectionTransform : (BasketUserState) -> BasketUserState {
    /**
     * Returns a copy; every other field is kept as is.
     */
    override operator fun invoke(it: BasketUserState): BasketUserState =
        it.copy(timeSelectionRequired = false)
}
