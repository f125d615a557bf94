/*
 * Acts as the error callback for a reward operation. It closes the loading dialog, logs the reward
 * id with the error message and posts the error event, then removes a reward from the basket.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import analytics.AnalyticsTracker
import app.basket.BasketErrorEvent
import app.dialog.LottieLoadingDialog
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward

/**
 * Reports a failed reward operation and removes the first applied reward from the basket.
 */
class ReportRewardError(private val reward: LoyaltyReward, private val model: BasketViewModel) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        LottieLoadingDialog.dismissLoading()
        AnalyticsTracker.getInstance().logRewardErrorInCart(reward.rewardId, it.message)
        model.eventsLiveData.value = BasketErrorEvent(it).wrap()
        // The removed reward is the first applied one, not matched to this reward's id; a null
        // basket or empty list removes nothing.
        model.basket?.appliedRewards
            ?.takeIf { rewards -> rewards.isNotEmpty() }
            ?.let { AppSession.getInstance().removeReward(it[0]) }
    }
}
