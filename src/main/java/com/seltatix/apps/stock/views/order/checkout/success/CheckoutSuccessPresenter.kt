/*
 * Drives the checkout-success screen by routing each public action through runWithLoading. That
 * helper launches on the main dispatcher in scope, shows the loading indicator, runs the action,
 * passes any Throwable to view.onError, and hides the indicator in finally. Service work runs
 * inside withContext(Dispatchers.IO), and the matching view callback runs afterwards back on the
 * main dispatcher, so the callback fires only when the service call returns without throwing.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.DrabeLioApplication
import analytics.AnalyticsTracker
import app.drabelio.model.UserProfile
import app.order.findMatchingFavorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.CacheMode
import app.order3.filterCategories
import app.base.BasePresenter
import app.store.FavoriteOrderService
import app.store.Menu2

class CheckoutSuccessPresenter : BasePresenter<CheckoutSuccessView>() {

    /**
     * Passing withLoading = false skips both showLoading and hideLoading, so the two stay paired;
     * every caller here uses the default true.
     */
    private fun runWithLoading(withLoading:Boolean = true, action: suspend () -> Unit) {
        scope.launch(Dispatchers.Main) {
            try {
                if (withLoading)view?.showLoading()
                action()
            } catch (ex: Throwable) {
                view?.onError(ex)
            } finally {
                if (withLoading)view?.hideLoading()
            }
        }
    }

    fun cancelOrder(recentOrder:RecentOrder) {
        runWithLoading {

            withContext(Dispatchers.IO) {
                val menu = Menu2.getInstance()
                val store = recentOrder.store
                // The menu is filtered for the order's store before the cancel request is made.
                menu.filterCategories(store)
                val favoriteOrderService = FavoriteOrderService.getInstance();
                favoriteOrderService.cancelOrder(recentOrder);
                // The refund is logged only if cancelOrder returned without throwing.
                AnalyticsTracker.getInstance().logRefund(recentOrder)
            }
            requireView().onOrderCancelled()
        }
    }
    /**
     * This is null when userRepository is null, because of the safe call.
     */
    val userProfile: UserProfile?
        get() = DrabeLioApplication.appComponent
            .userRepository
            ?.getUserProperties()


    fun findFavoriteOrder(recentOrder:RecentOrder) {
        runWithLoading {
           val favoriteOrder = withContext(Dispatchers.IO) {
                val favoriteOrderService = FavoriteOrderService.getInstance()
                // Favourites are read with CacheMode.CachedData.
                val allFavoriteOrders = favoriteOrderService.favoriteOrders(CacheMode.CachedData)
                allFavoriteOrders.findMatchingFavorite(recentOrder)
            }
            // favoriteOrder can be null when no favourite matches, and the view accepts that.
            requireView().onFavoriteFound(favoriteOrder)
        }
    }

    fun removeFavorite(favOrder: FavoriteOrder) {
        runWithLoading {

           withContext(Dispatchers.IO) {
                FavoriteOrderService.getInstance().deleteFavorite(favOrder)

            }
            requireView().onFavoriteRemoved()
        }
    }

    fun loadBasket(recentOrder: RecentOrder) {
        // This is logged synchronously before the coroutine starts, so it is recorded even if
        // basketFor later fails.
        AnalyticsTracker.getInstance().logModifyOrder();
        runWithLoading {
            withContext(Dispatchers.IO) {
                // The return value of basketFor is discarded, and the view is only told the basket
                // is ready.
                FavoriteOrderService.getInstance().basketFor(recentOrder)
            }
            requireView().onBasketReady()
        }
    }


}
