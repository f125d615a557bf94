package app.dispatch

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * `this` marks "not looked up yet", so a cached null still means "unavailable" and the
     * reflection is not repeated.
     */
    @Volatile
    private var _preHandler: Any? = this

    // Looks up Thread.getUncaughtExceptionPreHandler once and caches the result (null if unavailable)
    private fun findPreHandler(): Method? {
        @Suppress("SENSELESS_COMPARISON")
        if (_preHandler != this) return _preHandler as Method?
        return try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        } catch (e: Throwable) {
            // Lookup failures cache null, the same as a method that is not public and static.
            null
        }.also {
            _preHandler = it
        }
    }

    // On API 26-27 the exception is passed to the thread's uncaught exception pre-handler, if there is one
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On other API levels the exception is not passed on here.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            (findPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                Thread.currentThread(), exception
            )
        }
    }

}
