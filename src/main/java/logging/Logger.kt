package logging

import android.util.Log

/**
 * The app's log facade. Every message goes to the sinks added with [addSink]
 * (the Application adds a [LogcatSink] first thing in onCreate).
 * `Logger.log`, `Logger.instance` and `Logger.sink` are the same facade.
 */
object Logger {

    /** Where log lines end up. */
    fun interface Sink {
        fun write(priority: Int, message: String, throwable: Throwable?)
    }

    /** Writes each line to logcat under [tag]. */
    class LogcatSink(private val tag: String = TAG) : Sink {
        override fun write(priority: Int, message: String, throwable: Throwable?) {
            val text = if (throwable != null) message + "\n" + Log.getStackTraceString(throwable) else message
            Log.println(priority, tag, text)
        }
    }

    private const val TAG = "DrabeLio"

    private val sinks = java.util.concurrent.CopyOnWriteArrayList<Sink>()

    @JvmField val log: Logger = this
    @JvmField val instance: Logger = this
    @JvmField val sink: Logger = this

    @JvmStatic fun addSink(sink: Sink) {
        sinks.add(sink)
    }

    private fun format(message: String?, args: Array<out Any?>): String {
        val text = message ?: "null"
        if (args.isEmpty()) return text
        return if (text.contains('%')) {
            try {
                String.format(text, *args)
            } catch (e: java.util.IllegalFormatException) {
                text + " " + args.joinToString(" ")
            }
        } else {
            text + " " + args.joinToString(" ")
        }
    }

    private fun emit(priority: Int, throwable: Throwable?, message: String?, args: Array<out Any?>) {
        val text = format(message ?: throwable?.toString(), args)
        for (s in sinks) s.write(priority, text, throwable)
    }

    // plain messages
    @JvmStatic fun log(message: String?, vararg args: Any?) = emit(Log.DEBUG, null, message, args)
    @JvmStatic fun write(message: String?, vararg args: Any?) = emit(Log.DEBUG, null, message, args)
    @JvmStatic fun logMessage(message: String?) = emit(Log.DEBUG, null, message, emptyArray())
    @JvmStatic fun detail(message: String?) = emit(Log.VERBOSE, null, message, emptyArray())
    @JvmStatic fun debug(message: String?, vararg args: Any?) = emit(Log.DEBUG, null, message, args)
    @JvmStatic fun debug(message: String?, throwable: Throwable?) = emit(Log.DEBUG, throwable, message, emptyArray())
    @JvmStatic fun info(message: String?, vararg args: Any?) = emit(Log.INFO, null, message, args)
    @JvmStatic fun info(throwable: Throwable?, message: String?) = emit(Log.INFO, throwable, message, emptyArray())
    @JvmStatic fun i(message: String?, vararg args: Any?) = emit(Log.INFO, null, message, args)
    @JvmStatic fun warn(message: String?, vararg args: Any?) = emit(Log.WARN, null, message, args)
    @JvmStatic fun warn(message: String?, throwable: Throwable?) = emit(Log.WARN, throwable, message, emptyArray())
    @JvmStatic fun w(message: String?, vararg args: Any?) = emit(Log.WARN, null, message, args)

    // errors
    @JvmStatic fun error(message: String?) = emit(Log.ERROR, null, message, emptyArray())
    @JvmStatic fun error(throwable: Throwable?) = emit(Log.ERROR, throwable, null, emptyArray())
    @JvmStatic fun error(throwable: Throwable?, message: String?, vararg args: Any?) = emit(Log.ERROR, throwable, message, args)
    @JvmStatic fun e(throwable: Throwable?) = emit(Log.ERROR, throwable, null, emptyArray())
    @JvmStatic fun exception(throwable: Throwable?) = emit(Log.ERROR, throwable, null, emptyArray())
    @JvmStatic fun logException(throwable: Throwable?) = emit(Log.ERROR, throwable, null, emptyArray())
    @JvmStatic fun logError(throwable: Throwable?) = emit(Log.ERROR, throwable, null, emptyArray())
    @JvmStatic fun logError(throwable: Throwable?, message: String?) = emit(Log.ERROR, throwable, message, emptyArray())
    @JvmStatic fun report(throwable: Throwable?, message: String?) = emit(Log.ERROR, throwable, message, emptyArray())
}
