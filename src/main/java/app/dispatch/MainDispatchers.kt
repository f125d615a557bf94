/*
 * Builds the main-thread dispatcher once, when the object initializes, and creates Handlers for
 * any looper. When async is requested, createHandler uses createAsync on API 28 and newer, or the
 * three-argument constructor below that, and falls back to a plain synchronous Handler.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/** Main-thread dispatcher and [Handler] creation. */
object MainDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val main: HandlerDispatcher? = try {
        val mainLooper = Looper.getMainLooper()
        // The dispatcher is built from an asynchronous Handler on the main looper.
        OrderSummaryFormatter(createHandler(mainLooper, true))
    } catch (e: Throwable) {
        // Any failure during creation leaves main null.
        null
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        // If Android SDK >= 28 then Handler.createAsync is used
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return method.invoke(null, looper) as Handler
        }
        try {
            // ...otherwise use the (Looper, Callback, boolean) constructor
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            // The true flag makes the Handler asynchronous.
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Fallback to the regular synchronous constructor
        }
        return Handler(looper)
    }
}
