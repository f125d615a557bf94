/*
 * Keeps a list of recent orders, each wrapped with its delivery status and whether it is the most
 * recent or a favorite, and publishes it through LiveData. Construction subscribes to the order
 * service's stream. Each emission starts a background refresh that looks up delivery statuses in
 * parallel and matches the orders against the cached favorites. A refresh only publishes if no
 * newer one has started since, so a slow older refresh cannot overwrite newer results. Clearing
 * the ViewModel ends the subscription.
 */
package com.seltatix.apps.stock.views.order.recent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store

import app.account.FavoriteStoreCallback
import app.model2.CacheMode
import app.order.findMatchingFavorite
import app.order.isDelivery
import app.store.FavoriteOrderService
import app.user.UserRepository
import logging.Logger
import orders.RecentOrderWrapper
import orders.findCurbsideOrder
import resource.Resource
import rx.Subscription

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class RecentOrdersViewModel(
    private val userRepositoryRx: UserRepository,
    private val favoriteStoreRepository: FavoriteStoreCallback<Store>
) : ViewModel() {
    private val recentOrders = AtomicReference<List<RecentOrderWrapper>>(emptyList())
    private val refreshGeneration = AtomicInteger()
    private val ordersLiveData = MutableLiveData<List<RecentOrderWrapper>>()
    private val loadingLiveData = MutableLiveData(false)
    private val errorLiveData = MutableLiveData<Resource<Throwable>>()

    /**
     * Declared after the other fields so they already exist if the subscription delivers an
     * emission during construction.
     */
    private val disposable = observeRecentOrders()
    private fun refreshFavoriteStatus(orders: List<RecentOrder>) {
        // The generation is taken on the calling thread before launching, so call order decides
        // which refresh wins. If emission A gets 1 and emission B gets 2, A's list is dropped when
        // it finishes after B, because 1 no longer equals the current 2.
        val generation = refreshGeneration.incrementAndGet()
        viewModelScope.launch(Dispatchers.Default) {
            val mostRecent = findCurbsideOrder(orders)

            // Favorites are read once per refresh from cached data and shared by every order in
            // this batch.
            val favoriteOrders = FavoriteOrderService.getInstance().favoriteOrders(CacheMode.CachedData)

            // One async lookup per order, all started before any is awaited, so the lookups run
            // concurrently; awaitAll keeps the input order.
            orders.map { order ->
                viewModelScope.async(Dispatchers.Default) {
                    // Delivery status is only looked up for delivery orders; a failed lookup leaves it null
                    val deliveryStatus =
                        if (order.isDelivery) {
                            try {
                                FavoriteOrderService.getInstance().deliveryStatus(order)
                            } catch (e: Throwable) {
                                null
                            }
                        } else null

                    RecentOrderWrapper(
                        order,
                        deliveryStatus,
                        isMostRecent = order == mostRecent,
                    )
                }
            }.awaitAll().onEach {
                // Marked only after all wrappers exist, using the favorites list fetched before
                // the lookups started.
                it.isFavorite = favoriteOrders.findMatchingFavorite(it.order) != null
            }.also {
                // The lock makes the generation check, the store and the post one step relative to
                // another refresh finishing at the same time.
                synchronized(recentOrders) {
                    if (generation == refreshGeneration.get()) {
                        recentOrders.set(it)
                        postOrders()
                    }
                }
            }
        }
    }

    override fun onCleared() {
        disposable.unsubscribe()
        super.onCleared()
    }

    private fun postOrders() {
        // postValue is needed because this runs on a Default dispatcher thread rather than the
        // main thread.
        ordersLiveData.postValue(recentOrders.get())
    }

    private fun observeRecentOrders(): Subscription {
        Logger.log("observeRecentOrders()")
        return FavoriteOrderService.getInstance().observe().subscribe {
            Logger.log("observeRecentOrders() observe recents = " + it.size)
            refreshFavoriteStatus(it)
        }

    }

    fun reloadOrders() {
        FavoriteOrderService.getInstance().recentOrders(CacheMode.CachedData)

    }

    fun getErrorLiveData(): LiveData<Resource<Throwable>> {
        return errorLiveData
    }

    fun findRecentOrder(recentOrderId: String): RecentOrder {
        // first throws NoSuchElementException when no cached recent order has this id.
        return FavoriteOrderService.getInstance().recentOrders(CacheMode.CachedData)
            .first { it.orderId == recentOrderId }
    }

    fun getOrdersLiveData(): MutableLiveData<List<RecentOrderWrapper>> = ordersLiveData;

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }
}
