/*
 * Maps a DeliveryMode onto the LegacyDeliveryMode of the same name by comparing it against
 * OrderType constants.
 */
package app.delivery2

import app.model.OrderType
import app.model2.LegacyDeliveryMode
import com.seltatix.drabelio.core.api.DeliveryMode

fun DeliveryMode.toDeliveryType(): LegacyDeliveryMode {
    return when (this) {
        OrderType.DELIVERY -> LegacyDeliveryMode.Delivery
        OrderType.CURBSIDE -> LegacyDeliveryMode.Curbside
        OrderType.DISPATCH -> LegacyDeliveryMode.Dispatch
        OrderType.DRIVE_THRU -> LegacyDeliveryMode.DriveThru
        OrderType.PICKUP -> LegacyDeliveryMode.Pickup
        // UNKNOWN and any value that matches none of the listed constants both map to Unknown.
        OrderType.UNKNOWN -> LegacyDeliveryMode.Unknown
        else -> LegacyDeliveryMode.Unknown
    }
}
