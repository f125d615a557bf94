/*
 * Starts an order from the dashboard: it resolves a basket for a takeout, delivery, favorite or
 * recent request on an IO coroutine, stores it in the shared AppSession, then posts a
 * DashboardOrderStatus that DashboardEventHandler turns into navigation or an error dialog. The
 * loading flag goes true before the coroutine starts and false in its finally block, so it clears
 * on success and on failure. A session basket is reused when it matches the requested handoff, or
 * whenever one exists for favorite and recent requests; otherwise StartOrderBasketLoader builds
 * one. startOrderFromHandOff derives the request from the user's favorite store.
 */
package com.seltatix.apps.stock.views.dashboard

import app.account.UserSession
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.AppSession
import app.order3.AppSessionState
import checkout.SetupBasketForDeliveryInteractor
import checkout.SetupBasketForTakeOutInteractor
import checkout.StartOrderBasketLoader
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.change.matchesBasket
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.model.CachePolicy
import app.model.OrderType
import app.account.impl.OloBasketService
import app.handoff.DeliveryHandOff
import app.handoff.TakeOutHandOff
import ordering.BasketService
import app.account.StoreRepository
import app.singletons.StoreNumberCriteria

class StartOrderViewModel:ViewModel()
{
    private val session:UserSession
    private val basketStore:BasketService
    private val basketLoader:StartOrderBasketLoader
    private val storeLookup:StoreRepository<Store>

    init
    {
        session = DrabeLioApplication.appComponent.userSession
        basketStore = OloBasketService()
        storeLookup = DrabeLioApplication.appComponent.storeRepository

        // The loader and both setup interactors share the one OloBasketService instance created
        // above.
        basketLoader = StartOrderBasketLoader(session, basketStore, SetupBasketForDeliveryInteractor(basketStore), SetupBasketForTakeOutInteractor(basketStore))
    }

    private val _loading = MutableLiveData<Boolean>()
    /**
     * Each post wraps the event in a new Resource; LiveData keeps only the latest value, so a
     * second post before observers run replaces the first.
     */
    private val _events = MutableLiveData<Resource<DashboardOrderStatus>>()

    val loading:LiveData<Boolean> get() = _loading

    val events:LiveData<Resource<DashboardOrderStatus>> get() = _events

    private fun postEvent(event:DashboardOrderStatus)
    {
        Logger.log.debug("postEvent($event)")

        // postValue works from any thread; the error path calls this from the IO coroutine.
        _events.postValue(Resource(event))
    }

    private fun postErrorEvent(throwable:Throwable) = postEvent(ErrorOrderStatus(throwable))

    /**
     * Returns the basket unchanged; exitWithSuccess passes every basket through here before
     * storing it.
     */
    private fun prepareBasket(initialBasket:Basket):Basket
    {
        return initialBasket
    }

    private fun exitWithError(throwable:Throwable)
    {
        Logger.log.error(throwable, "exitWithError($throwable)")

        postErrorEvent(throwable)
    }

    private suspend fun exitWithSuccess(basket:Basket, startOrderEvent:DashboardOrderStatus)
    {
        Logger.log.debug("exitWithSuccess($basket, $startOrderEvent)")

        val updatedBasket = prepareBasket(basket)

        // AppSession is updated on the main dispatcher, and the session basket is set before the
        // event is posted.
        withContext(Dispatchers.Main) {
            when (startOrderEvent)
            {
                is NoOrderStatus ->
                {
                    // Takeout and delivery results always replace the session basket, since
                    // resolveBasket may have built a new one for a different handoff.
                    AppSession.getInstance().basket = updatedBasket
                }

                else ->
                {
                    // For reorder events an existing session basket stays; the resolved basket is
                    // stored only when the session had none.
                    if(AppSession.getInstance().basket == null)
                        AppSession.getInstance().basket = updatedBasket
                }
            }

            postEvent(startOrderEvent)
        }
    }

    private fun resolveBasket(startOrderInfo:StartOrderInfo):Basket
    {
        val basket = AppSession.getInstance().basket

        // Example: a session basket exists and a TakeOutInfo with a non-matching handoff arrives,
        // so the loader builds a new basket; with a matching handoff the session basket comes back
        // unchanged.
        return when
        {
            // With no session basket, every request type, favorite and recent included, goes to
            // the loader.
            basket == null -> basketLoader.loadBasketForStartOrder(startOrderInfo)

            startOrderInfo is TakeOutInfo ->
            {
                if(startOrderInfo.handOffData.matchesBasket(basket))
                    basket
                else
                    basketLoader.loadBasketForStartOrder(startOrderInfo)
            }

            startOrderInfo is DeliveryInfo ->
            {
                if(startOrderInfo.handOffData.matchesBasket(basket))
                    basket
                else
                    basketLoader.loadBasketForStartOrder(startOrderInfo)
            }

            else -> basket
        }
    }

    /**
     * Resolves the basket for [startOrderInfo] in the background and posts the event
     * that tells the UI where to navigate next.
     */
    fun startOrderRequest(startOrderInfo:StartOrderInfo)
    {
        Logger.log.debug("startOrderRequest($startOrderInfo)")

        // Set before the launch so the UI shows loading at once; the finally block below resets
        // it.
        _loading.postValue(true)

        // Any throwable from basket resolution, event posting or analytics is caught and reported
        // as an ErrorOrderStatus.
        viewModelScope.launch(Dispatchers.IO) {
            try
            {
                val basket = resolveBasket(startOrderInfo)

                when(startOrderInfo)
                {
                    is FavoriteOrderInfo ->
                    {
                        exitWithSuccess(basket, OpenBasketFromRecents)
                        // Analytics is logged after the success event; the entry point separates
                        // favorites from reorders.
                        AnalyticsTracker.getInstance().logAddToCart(basket, AnalyticsTracker.CartEntryPoint.FAVORITES)
                    }

                    is RecentOrderInfo ->
                    {
                        exitWithSuccess(basket, OpenBasketFromRecents)
                        AnalyticsTracker.getInstance().logAddToCart(basket, AnalyticsTracker.CartEntryPoint.REORDER)
                    }

                    is TakeOutInfo ->
                        exitWithSuccess(basket, NoOrderStatus)

                    is DeliveryInfo ->
                        exitWithSuccess(basket, NoOrderStatus)

                    else ->
                    {
                        // Reached only by a StartOrderInfo subtype not listed above; the catch
                        // below turns it into an error event.
                        throw IllegalStateException("Unknown startOrderInfo = $startOrderInfo")
                    }
                }
            }
            catch (throwable: Throwable)
            {
                exitWithError(throwable)
            }
            finally
            {
                _loading.postValue(false)
            }
        }
    }

    fun startOrderFromHandOff(handOffMode:OrderType)
    {
        // A null user properties value makes this null, so the favorite-store lookup below is
        // skipped.
        val userProperties = session.getUserProperties() as DrabeLioUser?

        val favoriteLocation = userProperties?.favoriteLocationExtrefs?.let { favoriteLocation ->

            storeLookup.getStores(StoreNumberCriteria(favoriteLocation), CachePolicy.CACHE).firstOrNull()
        }

        // If no favorite store is found in the cache, nothing starts, even when a store is already
        // selected in AppSessionState.
        if(favoriteLocation != null)
        {
            // Delivery also needs a current order in AppSessionState and does nothing without one;
            // in both branches a selected store takes precedence over the favorite store.
            if(handOffMode == OrderType.DISPATCH)
            {
                AppSessionState.currentOrder?.let { orderDetails ->

                    val startOrderInfo = DeliveryInfo(DeliveryHandOff(AppSessionState.selectedStore ?: favoriteLocation, orderDetails, OrderType.DISPATCH))

                    startOrderRequest(startOrderInfo)
                }
            }
            else
            {
                // Every mode other than DISPATCH is sent as TakeOutInfo carrying that mode.
                val startOrderInfo = TakeOutInfo(TakeOutHandOff((AppSessionState.selectedStore ?: favoriteLocation), handOffMode))

                startOrderRequest(startOrderInfo)
            }
        }
    }
}
