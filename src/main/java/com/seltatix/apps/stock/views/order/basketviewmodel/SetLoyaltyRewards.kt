/*
 * Reducer for basket data that replaces the loyalty reward list wholesale and leaves every other
 * field as it was.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import app.basket.BasketData

internal class SetLoyaltyRewards(
    private val rewards: List<LoyaltyReward>,
) : (BasketData) -> BasketData {
    override fun invoke(basketData: BasketData) = basketData.copy(
        rewards = rewards,
    )
}
