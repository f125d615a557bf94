package com.seltatix.apps.stock.views.order.basketviewmodel

import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward

/**
 * Loads loyalty rewards, falling back to an empty list on failure.
 */
class LoadRewardsSafely {

    /**
     * Any failure yields an empty list, the same result as having no rewards.
     */
    suspend operator fun invoke(): List<LoyaltyReward> = try {
        AppSession.getInstance().fetchLoyaltyRewards()
    } catch (error: Throwable) { emptyList() }
}
