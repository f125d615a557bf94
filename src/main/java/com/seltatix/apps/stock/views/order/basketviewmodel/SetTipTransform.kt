package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.BasketUserState
import app.basket.TipData

/**
 * Replaces the selected tip in the user state.
 */
class SetTipTransform(private val tip: TipData) : (BasketUserState) -> BasketUserState {
    /**
     * Returns a copy; only the tip changes, other fields are kept.
     */
    override operator fun invoke(it: BasketUserState): BasketUserState =
        it.copy(selectedTipData = tip)
}
