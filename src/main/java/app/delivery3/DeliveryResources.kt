package app.delivery3

import com.redrobin.appstore.R

/** Icon of the delivery-address list's header and error states. */
object DeliveryIcons {
    val header: Int = R.drawable.ic_delivery_icon
}

/** Text of the delivery-address list's header. */
object DeliveryStrings {
    val header: Int = R.string.app_delivery_autocomplete_hint
}
