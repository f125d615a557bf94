package app.handoff

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

/**
 * Pickup at store with deliveryMode (pickup, curbside, drive-thru, dine-in).
 */
data class TakeOutHandOff(
    override val store: Store,
    override val deliveryMode: DeliveryMode
) : HandOffMode()
