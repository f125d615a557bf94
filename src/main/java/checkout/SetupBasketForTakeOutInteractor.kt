/*
 * Applies the take-out hand-off's delivery mode to the basket through the service and returns the
 * updated basket.
 */
package checkout

import app.delivery2.toDeliveryType
import app.handoff.TakeOutHandOff
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import ordering.BasketService

class SetupBasketForTakeOutInteractor(
    private val checkoutRepository: BasketService
) {
    fun setupForTakeOut(basket: Basket, data: TakeOutHandOff): Basket {
        return checkoutRepository.setDeliveryMode(basket, data.deliveryMode.toDeliveryType())
    }
}
