package app.handoff

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

/**
 * Pickup at store; orderType is the pickup kind (pickup, curbside, drive-thru, dine-in).
 */
data class TakeOutHandOff(
    override val store: Store,
    val orderType: DeliveryMode
) : HandOffMode() {
    override val deliveryMode: DeliveryMode
        get() = orderType
}
