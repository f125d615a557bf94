/*
 * Checks whether a hand-off mode already agrees with a basket: same store id and delivery mode
 * type, plus equal curbside support for take-out or an equal delivery address for delivery.
 * matchesBasket branches on the mode subtype and uses the private address comparison for the
 * delivery case.
 */
package com.seltatix.apps.stock.views.change

import app.drabelio.model.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import app.handoff.DeliveryHandOff
import app.handoff.HandOffMode
import app.handoff.TakeOutHandOff

private fun isSameAddress(
    address: DeliveryAddress,
    deliveryAddress: DeliveryAddress,
) = (address.building == deliveryAddress.building) &&
        (address.city == deliveryAddress.city) &&
        (address.phoneNumber == deliveryAddress.phoneNumber) &&
        (address.specialInstructions == deliveryAddress.specialInstructions) &&
        (address.streetAddress == deliveryAddress.streetAddress) &&
        (address.zipCode == deliveryAddress.zipCode)


fun HandOffMode.matchesBasket(
    basket: Basket,
): Boolean = when (this) {
    is TakeOutHandOff -> {
        basket.store.id == store.id &&
                deliveryMode == basket.getDeliveryMode().deliveryModeType &&
                basket.store.isSupportsCurbside == store.isSupportsCurbside
    }

    is DeliveryHandOff -> {
        basket.store.id == store.id &&
                deliveryMode == basket.getDeliveryMode().deliveryModeType &&
                basket.deliveryAddress?.let { isSameAddress(it, deliveryAddress) } ?: false
    }
}
