package app.basket

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

/**
 * The order was placed; [order] is the order the server made of the basket.
 */
data class RecentOrderEvent(val order: RecentOrder) : BasketEvent() {
    val orderId: String get() = order.orderId
}
