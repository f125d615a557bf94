package app.ordering.schedule

import app.model.OrderType
import app.order3.assignStoreSchedules
import app.order3.getUpcomingDates
import app.order3.scheduleByDate
import app.store.StoreManager
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import java.time.LocalDate
import java.util.Date

/**
 * Loads the store's schedule for a hand-off mode and offers its upcoming days and, for the chosen
 * day, the times from its opening (or from now) to its closing, every [SLOT_MINUTES] minutes.
 */
class ScheduleViewModel {
    private var view: ScheduleView? = null
    private var scope = CoroutineScope(Dispatchers.Main + Job())
    private var schedule: StoreSchedule? = null

    fun attach(view: ScheduleView) {
        this.view = view
        scope = CoroutineScope(Dispatchers.Main + Job())
    }

    fun detach() {
        view = null
        scope.cancel()
    }

    fun load(store: Store, orderType: OrderType) {
        view?.showLoading()
        scope.launch {
            try {
                // The week's schedules are fetched and kept on the store under their hand-off modes.
                withContext(Dispatchers.IO) { StoreManager.getInstance().assignStoreSchedules(store) }
                val storeSchedule = store.getStoreSchedule(orderType)
                    ?: throw IllegalStateException("No schedule for $orderType")
                schedule = storeSchedule
                view?.hideLoading()
                view?.updateAsapAvailability(storeSchedule)
                val days = storeSchedule.getUpcomingDates(store).distinct().filter { timesOf(storeSchedule, it).isNotEmpty() }
                view?.setupDaySpinner()
                view?.showDays(days)
                view?.setupTimeSpinner()
                view?.showTimes(days.firstOrNull()?.let { timesOf(storeSchedule, it) } ?: emptyList())
            } catch (e: Exception) {
                view?.hideLoading()
                view?.showScheduleError()
            }
        }
    }

    fun selectDay(day: LocalDate) {
        val storeSchedule = schedule ?: return
        view?.showTimes(timesOf(storeSchedule, day))
    }

    /** A null time is ASAP. */
    fun selectTime(time: Date?) {
        view?.onTimeWantedSelected(time?.let { BasketTimeWanted(DateTime(it)) })
    }

    private fun timesOf(storeSchedule: StoreSchedule, day: LocalDate): List<Date> {
        val hours = storeSchedule.scheduleByDate()[day] ?: return emptyList()
        val now = System.currentTimeMillis()
        val step = SLOT_MINUTES * 60_000L
        val first = (maxOf(hours.startTime.time, now) + step - 1) / step * step
        return (first..hours.endTime.time step step).map { Date(it) }
    }

    companion object {
        const val SLOT_MINUTES = 15
    }
}
