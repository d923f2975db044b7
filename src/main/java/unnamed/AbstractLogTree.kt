package unnamed

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

abstract class AbstractLogTree : timber.log.Timber.Tree() {

    open fun debugException(e: Exception?) {
        logInternal(Log.DEBUG, e, null)
    }

    /**
     * Report a [Log.DEBUG] message, formatted with [args] when any are given.
     *
     * @param message format string
     * @param args format items
     */
    open fun debug(message: String?, vararg args: Any?) {
        logInternal(Log.DEBUG, null, message, *args)
    }

    /**
     * Report an [Log.ERROR] message, formatted with [args] when any are given.
     *
     * @param message format string
     * @param args format items
     */
    open fun error(message: String?, vararg args: Any?) {
        logInternal(Log.ERROR, null, message, *args)
    }

    /**
     * Report an [Log.ERROR] made of the throwable's stack trace.
     *
     * @param e exception to log
     */
    open fun errorThrowable(e: Throwable?) {
        logInternal(Log.ERROR, e, null)
    }

    /**
     * Report an [Log.ERROR] message followed by the throwable's stack trace.
     *
     * @param e exception to log
     * @param message format string
     * @param args format items
     */
    open fun errorWithThrowable(e: Throwable?, message: String?, vararg args: Any?) {
        logInternal(Log.ERROR, e, message, *args)
    }

    /**
     * Log a verbose message with optional format args.
     */
    open fun verbose(message: String?, vararg args: Any?) {
        logInternal(Log.VERBOSE, null, message, *args)
    }

    /**
     * Tag for a single log invocation, kept per thread and taken off
     * by [popTag] on each [logInternal] invocation.
     */
    val tag = ThreadLocal<String>()

    /**
     * Reads and clears this thread's tag, so a tag applies to exactly one log call.
     */
    open fun popTag(): String? {
        val value = this.tag.get()
        if (value != null) this.tag.remove()
        return value
    }

    open fun info(message: String?, vararg args: Any?) {
        logInternal(Log.INFO, null, message, *args)
    }

    /**
     * Message is never null here, because logInternal skips the call when there is nothing to log.
     */
    abstract override fun log(priority: Int, tag: String?, message: String, t: Throwable?)

    /**
     * A non-empty message is formatted and followed by any stack trace. A null or empty message
     * with a throwable logs just the trace. With neither, nothing is logged.
     */
    fun logInternal(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        // Popped before checking content, so even a call that logs nothing consumes the tag.
        val tag = popTag()
        val messageCombined = when {
            message != null && message.isNotEmpty() -> {
                var combined: String = message
                // Without args the message is passed through unformatted, so a literal % in it
                // does not reach String.format.
                if (args.isNotEmpty()) {
                    combined = String.format(combined, *args)
                }
                if (t != null) {
                    val withException = StringWriter(256)
                    val printWriter = PrintWriter(withException, false)
                    t.printStackTrace(printWriter)
                    printWriter.flush()
                    combined = combined + "\n" + withException.toString()
                }
                combined
            }
            t != null -> {
                val withException = StringWriter(256)
                val printWriter = PrintWriter(withException, false)
                t.printStackTrace(printWriter)
                printWriter.flush()
                withException.toString()
            }
            else -> null
        }
        // The throwable is still passed on even though its trace is already part of the text.
        messageCombined?.let { this.log(priority, tag, messageCombined, t) }
    }
}
