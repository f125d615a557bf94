@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package session2

import app.pinning.AppEvent
import com.evreren.mobile_sdk.session.PXSessionsManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import sync.semaphore.SessionLock

/**
 * The continuation passed in is the caller's, and it receives the final result.
 */
class ManagerIContinuation(@JvmField val manager: PXSessionsManager, continuation: Continuation<*>?) : ContinuationImpl(continuation as Continuation<Any?>?) {
    @JvmField var event: AppEvent? = null
    @JvmField var lock: SessionLock? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var state: Any? = null
    @JvmField var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores whatever the Result wraps, either a value or a failure, for the re-entered call
        // to read.
        this.state = result.value
        // The sign bit tells the suspend function that it is being resumed
        this.label = Int.MIN_VALUE or label
        return PXSessionsManager.I(manager, null, this)
    }
}
