package app.handoff

import app.drabelio.model.DeliveryAddress
import app.model.OrderType
import com.seltatix.DrabeLioCoreSDK.Models.Store

/**
 * Delivery from store to deliveryAddress; orderType is DELIVERY or DISPATCH.
 */
data class DeliveryHandOff(
    override val store: Store,
    val deliveryAddress: DeliveryAddress,
    val orderType: OrderType
) : HandOffMode() {
    override val deliveryMode: OrderType
        get() = orderType
}
