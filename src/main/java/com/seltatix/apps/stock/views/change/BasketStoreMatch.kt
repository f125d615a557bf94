package com.seltatix.apps.stock.views.change

import app.drabelio.model.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import handoff.DeliveryAddressMode
import handoff.HandOffMode
import handoff.OrderSummaryFormatter

/**
 * Only these six fields are compared, so addresses that differ in any other field still count as
 * the same.
 */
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
    is OrderSummaryFormatter -> {
        // For pickup modes, curbside support must also agree between the basket's store and the
        // mode's store.
        basket.store.id == store.id &&
                deliveryModeType == basket.deliveryMode.deliveryModeType &&
                basket.store.isSupportsCurbside == store.isSupportsCurbside
    }

    is DeliveryAddressMode -> {
        basket.store.id == store.id &&
                deliveryModeType == basket.deliveryMode.deliveryModeType &&
                basket.deliveryAddress?.let { isSameAddress(it, address) } ?: false
    }
}
