package app.handoff

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

/**
 * How the order reaches the guest: picked up at a store (TakeOutHandOff) or brought to an address
 * (DeliveryHandOff).
 */
sealed class HandOffMode {
    abstract val store: Store
    abstract val deliveryMode: DeliveryMode
}
