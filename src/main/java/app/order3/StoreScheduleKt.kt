package app.order3

import app.core.DateUtils
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.joda.time.format.DateTimeFormat

private val timeFormatter = DateTimeFormat.forPattern("HH:mm")

// 1. Group schedule entries by their LocalDate.
fun StoreSchedule.scheduleByDate(): Map<LocalDate, StartEndTime> {
    // associateBy keeps the last entry per date, so several entries starting on the same
    // device-zone day collapse into one.
    return schedule.associateBy { it.startTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() }
}

// 2. Get the schedule object for the current weekday.
fun StoreSchedule.getScheduleForToday(): StartEndTime? {
    val dayOfWeek =
        currentDayName

    // Only these exact English day names match; any other value yields null.
    return when (dayOfWeek) {
        "Monday" -> monday
        "Tuesday" -> tuesday
        "Wednesday" -> wednesday
        "Thursday" -> thursday
        "Friday" -> friday
        "Saturday" -> saturday
        "Sunday" -> sunday
        else -> null
    }
}

// 3. Get all future dates for which the store has a schedule.
fun StoreSchedule.getUpcomingDates(store: Store): List<LocalDate> {

    val nowInStoreTime = DateUtils.toDeviceLocal(Date(), store)

    // Filter to only include schedule entries for today or the future
    return schedule
        .filter {
            val entryDate = it.startTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val todayDate = nowInStoreTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            // Compares by date only, in the device zone, so today's entries are kept even if they
            // have already ended.
            entryDate >= todayDate
        }
        .map { it.startTime.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() }
}

fun StoreSchedule.isDateInSchedule(dateTime: Date): Boolean {
    return schedule.any {
        // Both bounds are inclusive: an instant equal to the start or the end counts. An empty
        // schedule returns false.
        dateTime.time >= it.startTime.time &&  dateTime.time <= it.endTime.time
    }
}
