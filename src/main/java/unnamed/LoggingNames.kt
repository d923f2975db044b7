/*
 * Gives Timber's logging calls the many names the app's files use. Every type alias resolves to
 * Timber, each property extension on its Forest companion returns the Forest itself, and each
 * function extension forwards to d, i, w or e. Whatever the name, a call reaches the same Forest
 * and whatever trees are planted there; nothing here plants one.
 */
package unnamed

import timber.log.Timber

// Timber under the names the app's files use: the logger is Timber's Forest (its companion),
// reached as such or through shared/instance/Default/tree/logger; its calls by their other names.

typealias AppLogger = Timber
typealias Logger = Timber
typealias Logger3 = Timber
typealias Logging = Timber

/**
 * Returning the receiver means Timber.shared.d(...) and plain Timber.d(...) are the same call.
 */
val Timber.Forest.shared: Timber.Forest get() = this
val Timber.Forest.instance: Timber.Forest get() = this
val Timber.Forest.Default: Timber.Forest get() = this
val Timber.Forest.tree: Timber.Forest get() = this
val Timber.Forest.logger: Timber.Forest get() = this
val Timber.Forest.a: Timber.Forest get() = this

/**
 * The vararg is re-spread with * so the values stay separate format arguments instead of arriving
 * as one array.
 */
fun Timber.Forest.b(message: String?, vararg args: Any?) = d(message, *args)
fun Timber.Forest.debug(message: String?, vararg args: Any?) = d(message, *args)
fun Timber.Forest.log(message: String?, vararg args: Any?) = d(message, *args)
fun Timber.Forest.logMessage(message: String?, vararg args: Any?) = d(message, *args)
fun Timber.Forest.info(message: String?, vararg args: Any?) = i(message, *args)
fun Timber.Forest.record(message: String?, vararg args: Any?) = i(message, *args)
fun Timber.Forest.warn(message: String?, vararg args: Any?) = w(message, *args)
fun Timber.Forest.error(message: String?, vararg args: Any?) = e(message, *args)
/**
 * Overloads differ by argument type: a lone Throwable logs only the exception, and the message
 * forms take the throwable first, as e does.
 */
fun Timber.Forest.error(t: Throwable?) = e(t)
fun Timber.Forest.error(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)
fun Timber.Forest.logError(message: String?, vararg args: Any?) = e(message, *args)
fun Timber.Forest.logError(t: Throwable?) = e(t)
fun Timber.Forest.logError(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)
fun Timber.Forest.logException(t: Throwable?) = e(t)
fun Timber.Forest.logThrowable(t: Throwable?) = e(t)
fun Timber.Forest.exception(t: Throwable?) = e(t)
fun Timber.Forest.errorThrowable(t: Throwable?) = e(t)
fun Timber.Forest.errorWithCause(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)
fun Timber.Forest.errorWithThrowable(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)

// The same under its short name: nw7.a is the Forest, f logs a debug line and c an error.
typealias nw7 = Timber

/**
 * f is one more debug form and c one more error form; g below is another debug form.
 */
fun Timber.Forest.f(message: String?, vararg args: Any?) = d(message, *args)
fun Timber.Forest.c(t: Throwable?) = e(t)

/**
 * The alias names the same class as the import, so the extensions above are unaffected by it.
 */
typealias Timber = timber.log.Timber
typealias ts7 = Timber

fun Timber.Forest.g(message: String?, vararg args: Any?) = d(message, *args)
typealias AppLog = Timber

val Timber.Forest.root: Timber.Forest get() = this
typealias Logs = Timber
