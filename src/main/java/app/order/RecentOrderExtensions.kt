/*
 * Adds read-only helpers to the SDK's RecentOrder and to lists of order products. Status and
 * ready-type strings are checked case-insensitively against fixed words, and both time strings are
 * parsed with one shared pattern. Completion depends on the delivery mode parsed from
 * getDeliveryMode. Favorite matching compares vendor id, vendor name and the products as sets of
 * AppOrderProductWrapper.
 */
package app.order

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

import app.model.OrderType
import app.model2.LegacyDeliveryMode

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

typealias OrderStatus = String
typealias OrderReadyType = String

/**
 * Expects a yyyyMMdd date, a space and a 24-hour HH:mm time; text in any other shape makes the two
 * parse getters throw DateTimeParseException.
 */
private val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

/**
 * Ordered products come first, followed by unavailable ones.
 */
val RecentOrder.allProducts: List<OrderProduct> get() = orderProducts + unavailableProducts

/**
 * Returns the first favorite that matches, or null when none does or the list is empty.
 */
fun List<FavoriteOrder>.findMatchingFavorite(recentOrder: RecentOrder): FavoriteOrder? =
    firstOrNull { recentOrder.matchesFavorite(it) }

fun RecentOrder.matchesFavorite(favoriteOrder: FavoriteOrder): Boolean =
    vendorId == favoriteOrder.vendorId &&
            vendorName == favoriteOrder.vendorName &&
            orderProducts.haveSameProducts(favoriteOrder.orderProducts)

/**
 * Lists must be the same length and are then compared as sets keyed on name and instructions only.
 * For example, A x1 with B matches A x3 with B. A with A does not match A with B, because the
 * first set collapses to one entry.
 */
fun List<OrderProduct>.haveSameProducts(other: List<OrderProduct>): Boolean =
    size == other.size &&
            map { AppOrderProductWrapper(it.name, it.quantity, it.specialInstructions) }.toSet() ==
            other.map {
                AppOrderProductWrapper(
                    it.name,
                    it.quantity,
                    it.specialInstructions
                )
            }.toSet()


val RecentOrder.orderStatus: OrderStatus get() = status

val RecentOrder.readyDateTime: LocalDateTime get() = LocalDateTime.parse(readyTime, formatter)
val RecentOrder.orderReadyType: OrderReadyType get() = timeMode

val RecentOrder.placedDateTime: LocalDateTime get() = LocalDateTime.parse(timePlaced, formatter)

val RecentOrder.isAsap: Boolean get() = orderReadyType.isAsapValue
val String.isAsapValue: Boolean get() = equals("asap", ignoreCase = true)

val RecentOrder.isCanceled: Boolean get() = orderStatus.isCanceledValue
val String.isCanceledValue: Boolean get() = equals("canceled", ignoreCase = true)

/**
 * Pickup, curbside and drive-thru count only "completed"; delivery and dispatch also accept
 * "delivered". Any other mode throws IllegalStateException, which isFinished passes on.
 */
val RecentOrder.isCompleted: Boolean
    get() = when (val deliveryModeType = LegacyDeliveryMode.fromString(getDeliveryMode()).deliveryModeType) {
        OrderType.PICKUP, OrderType.CURBSIDE, OrderType.DRIVE_THRU ->
            orderStatus.isCompletedValue
        OrderType.DELIVERY, OrderType.DISPATCH ->
            orderStatus.isCompletedValue || orderStatus.isDeliveredValue
        else -> error("Unknown mode = $deliveryModeType")
    }

val RecentOrder.isFinished: Boolean get() = isCompleted || isCanceled
val String.isCompletedValue: Boolean get() = equals("completed", ignoreCase = true)
val String.isDeliveredValue: Boolean get() = equals("delivered", ignoreCase = true)

/**
 * Compares the parsed mode against Delivery and Dispatch rather than switching on its type, so
 * modes outside those two give false.
 */
val RecentOrder.isDelivery: Boolean
    get() {
        val mode = LegacyDeliveryMode.fromString(getDeliveryMode())
        return LegacyDeliveryMode.Delivery ==mode || LegacyDeliveryMode.Dispatch ==mode
    }

val RecentOrder.isAdvance: Boolean get() = orderReadyType.isAdvanceValue
val String.isAdvanceValue: Boolean get() = equals("advance", ignoreCase = true)
val RecentOrder.legacyDeliveryMode: LegacyDeliveryMode get() = LegacyDeliveryMode.fromString(getDeliveryMode())
