/*
 * Builds the basket for starting an order from one of four start-order kinds. Delivery and
 * take-out create a basket for the chosen store, while recent and favorite orders are rebuilt by
 * the service. Every basket then has any tip cleared and its store schedules loaded if missing.
 * Only delivery and take-out get their mode set by the interactors, and the final basket is logged
 * to analytics before it is returned.
 */
package checkout

import analytics.AnalyticsTracker
import app.account.UserSession
import logging.Logger
import app.drabelio.model.Store2
import app.order3.assignStoreSchedules
import app.store.StoreManager
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.dashboard.DeliveryInfo
import com.seltatix.apps.stock.views.dashboard.FavoriteOrderInfo
import com.seltatix.apps.stock.views.dashboard.TakeOutInfo
import com.seltatix.apps.stock.views.dashboard.RecentOrderInfo
import com.seltatix.apps.stock.views.dashboard.StartOrderInfo
import ordering.BasketService

class StartOrderBasketLoader(
    private val userRepository: UserSession,
    private val checkoutRepository: BasketService,
    private val setupBasketForDeliveryInteractor: SetupBasketForDeliveryInteractor,
    private val setupBasketForTakeOutInteractor: SetupBasketForTakeOutInteractor
) {

    /**
     * Only loads schedules when none are available.
     */
    private fun loadStoreSchedulesIfMissing(basket: Basket) {
        if (!basket.store.isStoreScheduleAvailable()) {
            StoreManager.getInstance().assignStoreSchedules(basket.store)
        }
    }

    /**
     * Signed-in users get a created basket and guests get one by setting the store; both paths
     * cast Store2 to Store.
     */
    private fun createBasketForStore(store: Store2): Basket {
        return if (userRepository.isSignedIn()) {
            checkoutRepository.createBasket(store as Store)
        } else {
            checkoutRepository.setStore(store as Store)
        }
    }

    fun loadBasketForStartOrder(startOrderInfo: StartOrderInfo): Basket {
        val isDelivery = startOrderInfo is DeliveryInfo

        // This when has no else, so StartOrderInfo must have exactly these four subtypes.
        var basket = when (startOrderInfo) {
            is DeliveryInfo -> createBasketForStore(startOrderInfo.handOffData.store)
            is TakeOutInfo -> createBasketForStore(startOrderInfo.handOffData.store)
            is RecentOrderInfo -> {
                Logger.info("basket from recent order, delivery mode = ${startOrderInfo.recentOrder.deliveryMode}")
                checkoutRepository.createFromRecent(startOrderInfo.recentOrder)
            }
            is FavoriteOrderInfo -> checkoutRepository.createFromFavorite(startOrderInfo.favoriteOrder)
        }

        // A positive tip is reset to 0.0; baskets that disallow tips or carry no tip are left
        // alone.
        if (basket.allowsTip && basket.tip > 0) {
            basket = checkoutRepository.applyTip(basket, 0.0)
        }

        loadStoreSchedulesIfMissing(basket)

        Logger.info("basket delivery mode = ${basket.deliveryMode}")
        if (isDelivery) {
            // The cast holds because isDelivery is true only for DeliveryInfo.
            basket = setupBasketForDeliveryInteractor.setupForDelivery(basket, (startOrderInfo as DeliveryInfo).handOffData)
        } else if (startOrderInfo is TakeOutInfo) {
            // Recent and favorite baskets skip both interactors and keep the mode the service gave
            // them.
            basket = setupBasketForTakeOutInteractor.setupForTakeOut(basket, startOrderInfo.handOffData)
        }

        AnalyticsTracker.logOrderStart(basket, startOrderInfo)
        return basket
    }
}
