package app.session

import android.view.MotionEvent
import com.evreren.mobile_sdk.session.PXSessionsManager
import java.util.Date

object TouchEventRecorder {
    suspend fun record(event: MotionEvent) {
        var stateTransition: IntentFactory? = null
        val mutex = OrderState.mutex
        // One lock covers every key, so no drain or reset can run between a key's add and trim.
        mutex.lock(null)
        try {
            for (key in OrderState.sessionData.eventsByKey.keys) {
                try {
                    val events = OrderState.sessionData.eventsByKey[key] ?: continue
                    // Skip a touch at the same position as the last one recorded
                    if (events.isNotEmpty()) {
                        val last = events.last()
                        if (last.a.toInt() == event.x.toInt() && last.b.toInt() == event.y.toInt()) {
                            continue
                        }
                    }
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    // Milliseconds since PXSessionsManager.h, truncated to Int.
                    val elapsed = (Date().time - PXSessionsManager.h.time).toInt()
                    event.eventTime
                    events.add(RequestBuilder(
                        a = x,
                        b = y,
                        c = elapsed
                    ))
                    // Keep only the 10 most recent touches
                    val excess = maxOf(events.size - 10, 0)
                    repeat(excess) { events.removeFirst() }
                    OrderState.sessionData.eventsByKey[key] = events
                    OrderState.restartIdleTimer()
                    if (events.size == 1) {
                        stateTransition = IntentFactory.RECEIVED_FIRST_TOUCH
                    }
                    // Checked after trimming, so every touch at capacity reports CAPACITY_IS_FULL
                    // again; setState ignores repeats.
                    if (events.size == 10) {
                        stateTransition = IntentFactory.CAPACITY_IS_FULL
                    }
                } catch (_: Exception) {}
            }
        } finally {
            mutex.unlock(null)
        }
        // Applied after the lock is released; when several keys change, the last key's transition
        // wins.
        stateTransition?.let { OrderState.instance.setState(it) }
    }
}
