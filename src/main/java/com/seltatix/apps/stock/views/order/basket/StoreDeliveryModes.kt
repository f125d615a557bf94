/*
 * Turns a store's support flags into the list of delivery modes it offers.
 */
package com.seltatix.apps.stock.views.order.basket

import app.model.OrderType
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

fun Store.deliveryModesFor(): List<DeliveryMode> {
    // Entries follow the order of the checks. A store supporting pickup and dispatch yields
    // [PICKUP, DISPATCH], and a store with no flags set yields an empty list.
    return buildList {
        if (isSupportsPickup) add(OrderType.PICKUP)
        if (isSupportDriveThru) add(OrderType.DRIVE_THRU)
        if (isSupportsCurbside) add(OrderType.CURBSIDE)
        if (isSupportsDispatch) add(OrderType.DISPATCH)
    }
}
