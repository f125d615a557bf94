package app.ordering.schedule

import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.time.LocalDate
import java.util.Date

/**
 * The schedule dialog as ScheduleViewModel sees it: the days and times to offer, and the wanted
 * time once one is confirmed (null for ASAP).
 */
interface ScheduleView {
    fun showScheduleError()
    fun updateAsapAvailability(storeSchedule: StoreSchedule)
    fun showLoading()
    fun hideLoading()
    fun hideActivityOverlay()
    fun setupTimeSpinner()
    fun showTimes(storeWorkingHours: List<Date>)
    fun setupDaySpinner()
    fun showDays(storeWorkingDays: List<LocalDate>)
    fun onTimeWantedSelected(basketTimeWanted: BasketTimeWanted?)
}
