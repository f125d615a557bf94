/*
 * Continuation for PXSessionsManager.z: its fields hold an event, an iterator, the last result and
 * a label, and on resume it stores the result, marks the label and calls z again with the manager
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package session2

import app.pinning.AppEvent
import com.evreren.mobile_sdk.session.PXSessionsManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The continuation passed in is the caller's, and it receives z's final result.
 */
class ManagerZContinuation(@JvmField val manager: PXSessionsManager, continuation: Continuation<*>?) : ContinuationImpl(continuation as Continuation<Any?>?) {
    @JvmField var event: AppEvent? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var state: Any? = null
    @JvmField var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores whatever the Result wraps, either a value or a failure.
        this.state = result.value
        // The sign bit tells the suspend function that it is being resumed
        this.label = Int.MIN_VALUE or label
        return PXSessionsManager.z(manager, null, this)
    }
}
