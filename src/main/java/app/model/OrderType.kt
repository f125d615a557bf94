/*
 * Lists order fulfilment types plus UNKNOWN as DeliveryMode values.
 */
package app.model

import com.seltatix.drabelio.core.api.DeliveryMode

enum class OrderType : DeliveryMode {
    DELIVERY,
    DISPATCH,
    PICKUP,
    CURBSIDE,
    DRIVE_THRU,
    DINEIN,
    UNKNOWN;
}
