/*
 * Points a basket at a delivery or dispatch address and sets its delivery mode. When the store's
 * dispatch schedule is closed right now, it also asks the service for a wanted time inside that
 * schedule.
 */
package checkout

import logging.Logger
import app.model.OrderType
import app.order3.isDateInSchedule
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import app.delivery2.toDeliveryType
import app.handoff.DeliveryHandOff
import ordering.BasketService
import org.joda.time.DateTime
import java.util.Date

private const val HALF_HOUR_MILLIS = 1_800_000L

class SetupBasketForDeliveryInteractor(
    private val checkoutRepository: BasketService
) {

    /**
     * Aims half an hour after the next available day opens, falling back to half an hour before it
     * closes: a 09:00 opening gives 09:30, and if 09:30 lies outside the schedule, a 17:00 close
     * gives 16:30.
     */
    private fun calculateTimeWanted(basket: Basket, storeSchedule: StoreSchedule): BasketTimeWanted {
        // prevent cup-by grace window from falling outside the schedule

        var cupByTime = storeSchedule.getNextAvailableDay()?.startTime!!.time + HALF_HOUR_MILLIS
        if (!storeSchedule.isDateInSchedule(Date(cupByTime))) {
            cupByTime = storeSchedule.getNextAvailableDay()!!.endTime.time - HALF_HOUR_MILLIS
        }

        return BasketTimeWanted(DateTime(cupByTime))
    }

    fun setupForDelivery(basket: Basket, data: DeliveryHandOff): Basket {
        // Any OrderType other than DISPATCH or DELIVERY throws IllegalStateException before the
        // service is touched.
        var basket = when (data.deliveryMode) {
            OrderType.DISPATCH -> checkoutRepository.setDispatchAddress(basket, data.deliveryAddress)
            OrderType.DELIVERY -> checkoutRepository.setDeliveryAddress(basket, data.deliveryAddress)
            else -> error("deliveryMode should be DELIVERY OR DISPATCH, but is ${data.deliveryMode}")
        }
        // The phone number goes to the service, not the basket, so there is no result to keep.
        checkoutRepository.setPhoneNumber(data.deliveryAddress.phoneNumber)
        basket = checkoutRepository.setDeliveryMode(basket, data.deliveryMode.toDeliveryType())

        // don't set cup-by time if the store schedule is open.
        basket.store?.getStoreSchedule(OrderType.DISPATCH)?.let { storeSchedule ->
            basket = if (storeSchedule.isOpenNow) basket
            else try {
                // A failure is only logged, and the basket from the mode step is returned without
                // a wanted time.
                checkoutRepository.setTimeWanted(basket, calculateTimeWanted(basket, storeSchedule))
            } catch (e: Exception) {
                Logger.error("Failure to set time wanted")
                basket
            }
        }
        return basket
    }
}
