/*
 * Process-wide holder of the collector state, replaced under a lock.
 */
package app.pinning

import android.os.Handler
import android.os.Looper
import java.util.concurrent.locks.ReentrantLock

object PinningState {
    @JvmField
    var state: CollectorStateType = CollectorStateType.UNKNOWN
    @JvmField
    val lock = ReentrantLock()

    fun setState(state: CollectorStateType) {
        lock.lock()

        // UNKNOWN is never stored, and CONNECTION_ERROR cannot overwrite PINNING_ERROR: with
        // current PINNING_ERROR and input CONNECTION_ERROR, both sides of the || are false, so
        // nothing changes.
        if (state != CollectorStateType.UNKNOWN && (this.state != CollectorStateType.PINNING_ERROR || state != CollectorStateType.CONNECTION_ERROR)) {
            this.state = state
            val handler = Handler(Looper.getMainLooper())

            handler.post { }
        }

        lock.unlock()
    }
}
