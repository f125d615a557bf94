/*
 * Maps a delivery mode to a localized label and tells whether it is delivery-like, comparing it
 * against the OrderType values.
 */
package app.order3

import android.content.res.Resources
import app.model.OrderType
import com.redrobin.appstore.R
import com.seltatix.drabelio.core.api.DeliveryMode

fun DeliveryMode.toDisplayString(resources: Resources): String {
    return when (this) {
        OrderType.PICKUP -> resources.getString(R.string.type_pickup)
        OrderType.DELIVERY -> resources.getString(R.string.type_delivery)
        OrderType.DISPATCH -> resources.getString(R.string.type_dispatch)
        OrderType.CURBSIDE -> resources.getString(R.string.type_curbside)
        OrderType.DRIVE_THRU -> resources.getString(R.string.type_drive_through)
        else -> {
            resources.getString(R.string.type_unknown)
        }
    }
}

/**
 * Curbside, drive-thru and pickup all give false.
 */
fun DeliveryMode.isDeliveryOrDispatch(): Boolean =
    this == OrderType.DELIVERY || this == OrderType.DISPATCH
