package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.BasketUserState

/**
 * Replaces the building in the user state.
 */
class SetBuildingTransform(private val building: String) : (BasketUserState) -> BasketUserState {
    /**
     * Returns a copy; the string is stored as given, without trimming or checks.
     */
    override operator fun invoke(it: BasketUserState): BasketUserState =
        it.copy(building = building)
}
