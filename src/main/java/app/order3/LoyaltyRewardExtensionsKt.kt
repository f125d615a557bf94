/*
 * A reward counts as a basket reward when its reference equals BasketViewModel.basketReference().
 */
package app.order3

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel

fun LoyaltyReward.isBasketReward() =
    reference == BasketViewModel.basketReference()
