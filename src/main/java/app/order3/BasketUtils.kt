/*
 * Extension helpers on the SDK basket. They decide whether curbside vehicle details are still
 * needed, and match applied rewards. They also parse the basket's wanted or earliest time into a
 * ReadyTime paired with the store clock's current time, and turn that into localized text. Both
 * time strings must match basketDateTimeFormatter, and the literal string "null" counts as no
 * value.
 */
package app.order3

import android.content.res.Resources
import app.model.OrderType
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import storetime.StoreClock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

fun Basket.requiresVehicleInfo(): Boolean {
    // Vehicle info is needed only for curbside orders whose vehicle fields carry the curbside-only
    // scope, and only while any of the three fields is missing or blank.
    return getDeliveryMode().deliveryModeType == OrderType.CURBSIDE && hasCurbsideVehicleScope && !hasAllCustomFields(
        "Vehicle Model",
        "Vehicle Make",
        "Vehicle Color"
    )
}

fun Basket.hasCustomField(customFieldName: String): Boolean {
    // Only the first field with a matching label is checked, and a missing field, null value or
    // blank value counts as absent.
    return customFields.orEmpty().firstOrNull { it.label == customFieldName }?.value.isNullOrBlank().not()
}

fun Basket.hasAllCustomFields(vararg customFieldNames: String): Boolean {
    return customFieldNames.all { hasCustomField(it) }
}

fun ReadyTime.formatReadyTime(resources: Resources, estimated: Boolean, useSecondaryFormat: Boolean = false): String {
    // Today and tomorrow are judged by the device's LocalDate.now(), not the store clock, so near
    // midnight the label can differ from the store's day.
    return if (readyTime.isToday) {
        val time = readyTime.format(timeFormatter)
        // The estimated flag changes only the wording used for today.
        if (estimated) {
            resources.getString(R.string.order_ready_today_time_estimated, time)
        } else {
            resources.getString(R.string.order_ready_today_time, time)
        }
    } else if (readyTime.isTomorrow) {
        resources.getString(R.string.order_ready_tomorrow_time, readyTime.format(timeFormatter))
    } else {
        // Later days show month/day, or the spelled-out month with day and year when
        // useSecondaryFormat is set.
        resources.getString(
            R.string.order_ready_later_time,
            readyTime.format(if (useSecondaryFormat) longDateFormatter else dateFormatter),
            readyTime.format(timeFormatter)
        )
    }
}

fun Basket.earliestReadyWindow(): ReadyTime? {
    earliestReadyTime?.let {
        if (it != "null") {
            // A string not in the yyyyMMdd HH:mm pattern throws DateTimeParseException here.
            val readyTime = LocalDateTime.parse(it, basketDateTimeFormatter)
            return ReadyTime(readyTime, StoreClock.now(store))
        }
    }
    return null
}

fun Basket.resolveReadyWindow(): ReadyTime? {
    // timeWanted wins when present, and a null or "null" value falls back to the earliest ready
    // time.
    timeWanted?.takeUnless { it == "null" }?.apply {
        return LocalDateTime.parse(this, basketDateTimeFormatter).let { readyTime ->
            ReadyTime(readyTime, StoreClock.now(store))
        }
    }
    return earliestReadyWindow()
}

val basketDateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

/**
 * 2 hours gives 120 minutes, the bound used by isWithinReadyWindow.
 */
private val readyWindowMinutes = TimeUnit.HOURS.toMinutes(2)

val Basket.totalWithTip
    get() = total + tip

val Basket.hasCurbsideVehicleScope: Boolean
    get() = customFields?.find { it.label == "Vehicle Model" || it.label == "Vehicle Make" || it.label == "Vehicle Color" }?.scope == "curbsidepickupordersonly"

// true when the basket is neither an asap order nor scheduled for a specific time
val Basket.isScheduleless: Boolean
    get() = !isAsapOrder && timeWanted.isNullOrBlank()

fun Basket.containsReward(loyaltyReward: LoyaltyReward): Boolean {
    val appliedRewards = appliedRewards
    // Rewards match by externalReference, and a null applied list counts as not containing it.
    return appliedRewards?.find { loyaltyReward.externalReference == it.externalReference } != null
}

val ReadyTime.isWithinReadyWindow: Boolean
    get() = Duration.between(storeTime, readyTime)?.toMinutes()?.let { it < readyWindowMinutes } ?: false

private val LocalDateTime.isToday: Boolean
    get() = toLocalDate() == LocalDate.now()

private val LocalDateTime.isTomorrow: Boolean
    get() = toLocalDate() == LocalDate.now().plusDays(1)

/**
 * In an English locale this gives times like 5:30PM, with no space before the marker.
 */
private val timeFormatter = DateTimeFormatter.ofPattern("h:mma")

private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd")

private val longDateFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
