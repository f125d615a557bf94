/*
 * Switches an existing basket to a new hand-off choice, or builds a fresh one for it, through
 * BasketService. updateBasketForHandOff first moves the basket to the new store when the store id
 * or curbside support differs, either transferring its products or starting over, and then hands
 * the basket to the take-out or delivery interactor. createBasketForHandOff makes a basket for the
 * store, clears any tip, loads missing store schedules and runs the same interactors. Each service
 * call returns the basket that the next step continues from.
 */
package checkout

import app.handoff.DeliveryHandOff
import app.handoff.HandOffMode
import app.handoff.TakeOutHandOff
import app.model2.LegacyDeliveryMode
import app.order3.assignStoreSchedules
import app.store.StoreManager
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.common.ChainedException
import ordering.BasketService

class BasketHandOffUpdater(
    private val checkoutRepository: BasketService,
    private val isUserAuthenticated: () -> Boolean
) {
    private val setupBasketForDeliveryInteractor = SetupBasketForDeliveryInteractor(checkoutRepository)
    private val setupBasketForTakeOutInteractor = SetupBasketForTakeOutInteractor(checkoutRepository)

    /**
     * Callers must use the returned basket, since the store switch and the mode setup each replace
     * the local reference with the service's result.
     */
    fun updateBasketForHandOff(basket: Basket, newHandOffData: HandOffMode, ignoreTransferIssues: Boolean): Basket {
        var basket = basket

        // move the basket to the new store when the store or its curbside support changed
        val storeChanged = basket.store.id != newHandOffData.store.id || basket.store.isSupportsCurbside != newHandOffData.store.isSupportsCurbside
        if (storeChanged) {
            val existingBasketStore = basket.store

            // if we have a delivery address, reset the delivery mode to pickup
            if (basket.deliveryAddress != null) {
                // Only baskets holding a delivery address are reset, and the transfer below starts
                // from this reset basket.
                basket = checkoutRepository.setDeliveryMode(basket, LegacyDeliveryMode.Pickup)
            }

            try {
                val newStore = newHandOffData.store as Store
                basket = if (basket.products?.isNotEmpty() == true) {
                    val basketTransfer = checkoutRepository.createTransfer(basket, newHandOffData.store)
                    // With ignoreTransferIssues true, a partial transfer is accepted and the
                    // returned basket simply lacks the untransferred items; otherwise any item
                    // left behind aborts the switch.
                    if (!ignoreTransferIssues) {
                        if (basketTransfer.itemsNotTransferred.isNotEmpty()) {
                            throw BasketTransferFailedException(basketTransfer)
                        }
                    }
                    basketTransfer.basket
                } else {
                    // empty basket: start a new one for the new store
                    if (isUserAuthenticated())
                        // Signed-in users get a newly created basket; guests get one by setting
                        // the store.
                        checkoutRepository.createBasket(newStore)
                    else checkoutRepository.setStore(newStore)
                }
            } catch (e: Exception) {
                // Any failure, including a rejected transfer or a store that is not a Store, puts
                // the previous store back on the basket held here and rethrows it wrapped in
                // ChainedException, so handlers of BasketTransferFailedException must look at the
                // cause.
                basket.store = existingBasketStore
                throw ChainedException(e.message, e)
            }
        }

        if (newHandOffData is TakeOutHandOff) {
            // Take-out calls the service only when the mode type differs, while delivery is always
            // reapplied so a new address or phone reaches the basket even under the same mode.
            if (basket.getDeliveryMode().deliveryModeType != newHandOffData.deliveryMode) {
                basket = setupBasketForTakeOutInteractor.setupForTakeOut(basket, newHandOffData)
            }
        } else if (newHandOffData is DeliveryHandOff) {
            basket = setupBasketForDeliveryInteractor.setupForDelivery(basket, newHandOffData)
        }
        return basket
    }

    fun createBasketForHandOff(newHandOffData: HandOffMode): Basket {
        val store = newHandOffData.store as Store
        var newBasket: Basket
        if (isUserAuthenticated()) {
            newBasket = checkoutRepository.createBasket(store)
        } else {
            newBasket = checkoutRepository.setStore(store)
        }

        // Any positive tip on the fresh basket is cleared through applyTip with 0.0.
        if (newBasket.allowsTip && newBasket.tip > 0) {
            newBasket = checkoutRepository.applyTip(newBasket, 0.0)
        }

        // Schedules are fetched only when missing; delivery setup later reads the DISPATCH
        // schedule from basket.store.
        if (!newBasket.store.isStoreScheduleAvailable()) {
            StoreManager.getInstance().assignStoreSchedules(newBasket.store)
        }

        // This when has no else, so it compiles only while HandOffMode's subtypes are exactly
        // these two.
        newBasket = when (newHandOffData) {
            is TakeOutHandOff -> setupBasketForTakeOutInteractor.setupForTakeOut(newBasket, newHandOffData)
            is DeliveryHandOff -> setupBasketForDeliveryInteractor.setupForDelivery(newBasket, newHandOffData)
        }
        return newBasket
    }
}
