package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

class OrderState : Application.ActivityLifecycleCallbacks {

    companion object {
        val instance = OrderState()
        val dispatcher = Dispatchers.Default

        var sessionData = SessionStore()
        val mutex = Mutex()

        var idleTimer: Timer? = null
        var listener: ApiClient? = null

        /**
         * Cancelling first keeps a single timer alive, so idle fires 30 s after the latest touch.
         */
        fun restartIdleTimer() {
            try { idleTimer?.cancel() } catch (_: Exception) {}
            idleTimer = null
            try {
                idleTimer = Timer().also {
                    it.scheduleAtFixedRate(IdleCheckTask(), 30000L, 30000L)
                }
            } catch (_: Exception) {
                idleTimer = null
            }
        }

        private fun postStateOne(s: OrderState) { listener?.onStateOne(s) }
        private fun postStateTwo(s: OrderState) { listener?.onStateTwo(s) }
        private fun postStateThree(s: OrderState) { listener?.onStateThree(s) }

        /**
         * Keys are kept and only their lists emptied, so later touches are still recorded under
         * them.
         */
        suspend fun resetEvents(s: OrderState) {
            mutex.lock(null)
            try {
                for (key in sessionData.eventsByKey.keys) {
                    sessionData.eventsByKey[key] = arrayListOf()
                }
            } finally {
                mutex.unlock(null)
            }
        }
    }

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        val window = activity.window
        window.callback = TouchTrackingWindowCallback(window.callback)
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Returns the key's events and empties its list in one locked step; an unknown key yields an
     * empty list and adds no key.
     */
    suspend fun drainEvents(key: String): ArrayList<RequestBuilder> = withContext(dispatcher) {
        val result = arrayListOf<RequestBuilder>()
        mutex.lock(null)
        try {
            sessionData.eventsByKey[key]?.let {
                result.addAll(it)
                sessionData.eventsByKey[key] = arrayListOf()
            }
        } finally {
            mutex.unlock(null)
        }
        result
    }

    /**
     * Runs without the mutex, so callers on different threads can race on the stored state.
     */
    fun setState(newState: IntentFactory) {
        val currentState = sessionData.state
        if (currentState == newState) return
        // A full or idle state can only go back to waiting for touches
        if (newState != IntentFactory.WAITING_FOR_TOUCHES) {
            when (currentState) {
                IntentFactory.CAPACITY_IS_FULL,
                IntentFactory.IDLE_WITHOUT_TOUCH -> return
                IntentFactory.RECEIVED_FIRST_TOUCH -> when (newState) {
                    IntentFactory.RECEIVED_FIRST_TOUCH -> return
                    else -> {}
                }
                else -> {}
            }
        }
        // Listeners are called later on the main thread, never inside this call.
        when (newState) {
            IntentFactory.RECEIVED_FIRST_TOUCH -> { Handler(Looper.getMainLooper()).post { postStateOne(this) } }
            IntentFactory.CAPACITY_IS_FULL -> { Handler(Looper.getMainLooper()).post { postStateTwo(this) } }
            IntentFactory.IDLE_WITHOUT_TOUCH -> { Handler(Looper.getMainLooper()).post { postStateThree(this) } }
            else -> {}
        }
        // WAITING_FOR_TOUCHES is stored without notifying any listener.
        sessionData.state = newState
    }
}
