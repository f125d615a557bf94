/*
 * Callbacks the checkout-success presenter invokes on the main thread, with showLoading and
 * hideLoading around each action.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder

interface CheckoutSuccessView {
    fun onFavoriteFound(favoriteOrder: FavoriteOrder?)
    fun onBasketReady()
    fun onFavoriteRemoved()
    fun showLoading()
    fun hideLoading()
    fun onOrderCancelled()
    fun onError(ex: Throwable)
}
