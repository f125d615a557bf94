/*
 * Describes one order type's availability; the private constructor leaves the two factories as the
 * only way in, so isOpen is true only when a schedule is attached.
 */
package com.seltatix.apps.stock.views.store.detail

import app.model.OrderType
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule

class StoreDeliveryOption private constructor(
    val deliveryMode: OrderType,
    val isOpen: Boolean,
    val storeSchedule: StoreSchedule?) {

    companion object {

        fun createClosed(mode: OrderType): StoreDeliveryOption {
            return StoreDeliveryOption(mode, false, null)
        }

        fun createOpen(storeSchedule: StoreSchedule, mode: OrderType): StoreDeliveryOption {
            return StoreDeliveryOption(mode, true, storeSchedule)
        }
    }
}
