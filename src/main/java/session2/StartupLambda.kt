/*
 * Suspend lambda that runs a StartSessionAction through CoroutineLauncher.runInContext with
 * OrderState.context and returns Unit once that call is done. label 0 means not started and 1
 * means waiting for the call. Any other label throws, so resuming before invoking is rejected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package session2

import app.session.OrderState
import app.session.StartSessionAction
import coroutines.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StartupLambda(continuation: Continuation<*>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StartupLambda(completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Builds a new instance rather than running this one, so each call starts at label 0.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return StartupLambda((completion as Continuation<Any?>?)).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure handed to the first run is rethrown before the action starts.
                result.getOrThrow()
                // Set before the call, so a suspended call resumes into the label 1 branch and
                // ends there.
                label = 1
                if (CoroutineLauncher.runInContext(OrderState.context, StartSessionAction(null), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed after the context switch finished
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both paths end here: a call that finished without suspending, and a resume at label 1.
        return Unit
    }
}
