/*
 * Suspend lambda that takes the SessionLock held in PXSessionsManager.e, walks PXSessionsManager.c
 * and awaits updateHeadersAsync on each SessionController in turn, then releases the lock and
 * returns Unit. label records where it stopped: 0 before the lock, 1 waiting for the lock, 2
 * waiting on a session. The lock and the iterator are saved in fields, so a resume can go on with
 * the next session. Once the iterator is being fetched or walked, a thrown error unlocks first and
 * then propagates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package session2

import com.evreren.mobile_sdk.session.PXSessionsManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import sync.semaphore.SessionLock

class SessionsCloseLambda(continuation: Continuation<*>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var lock: SessionLock? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var label: Int = 0

    /**
     * Each new instance starts at label 0, whatever state this one is in.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SessionsCloseLambda(completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Starts a fresh instance at once with Unit as the first result, so invoking twice runs
        // two separate walks.
        return SessionsCloseLambda((completion as Continuation<Any?>?)).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val sessionLock: SessionLock
        val sessions: Iterator<*>
        if (label == 2) {
            // Resumed after a session finished; go on with the next one
            sessions = iterator!!
            sessionLock = lock!!
            // A failed session is rethrown here after unlocking, so the remaining sessions are not
            // visited.
            try {
                result.getOrThrow()
            } catch (e: Throwable) {
                sessionLock.unlock(null)
                throw e
            }
        } else {
            if (label == 0) {
                result.getOrThrow()
                // The lock is saved before locking so that a resume at label 1 can read it back.
                sessionLock = PXSessionsManager.e
                lock = sessionLock
                label = 1
                // A lock that is free returns without suspending, and the walk starts at once;
                // otherwise the lambda resumes later at label 1.
                if (sessionLock.lock(null, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else if (label == 1) {
                // Resumed after the lock was acquired
                sessionLock = lock!!
                result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            sessions = try {
                // Getting the iterator may throw, and the lock is released before rethrowing.
                PXSessionsManager.c.iterator()
            } catch (e: Throwable) {
                sessionLock.unlock(null)
                throw e
            }
        }
        try {
            while (sessions.hasNext()) {
                val sessionController = sessions.next() as SessionController
                // Saved before every call so that a resume at label 2 finds the same lock and
                // position.
                lock = sessionLock
                iterator = sessions
                label = 2
                // A session that finishes without suspending lets the loop move straight on; with
                // three sessions where only the second suspends, the lambda returns
                // COROUTINE_SUSPENDED once and, on resume at label 2, handles the third.
                if (sessionController.updateHeadersAsync(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            sessionLock.unlock(null)
            throw e
        }
        // Reached only after every session has been updated.
        sessionLock.unlock(null)
        return Unit
    }
}
