/*
 * Sends log calls to a CrashReporter core by submitting tasks to its worker queue, after mapping
 * Android priorities to LogLevel values. Entries comparing at or below DEBUG are queued as text
 * lines stamped with the milliseconds since the core started. A throwable at WARNING, ERROR or
 * ASSERT is queued whole as a DeferredTask, while any other throwable adds only its message. When
 * no tag is given, popTag takes one from the calling class.
 */
package unnamed

import android.util.Log
import java.util.regex.Pattern

class CrashlyticsTree : AbstractLogTree() {

    /**
     * Stack frames from these logging classes are passed over when finding a tag, so the tag names
     * the caller and not the logger.
     */
    val ignoredClassNames: List<String> = listOf(
        Logger3::class.java.name,
        timber.log.Timber.Forest::class.java.name,
        AbstractLogTree::class.java.name,
        CrashlyticsTree::class.java.name,
    )
    val crashlytics: CrashReporter = CrashReporter.getInstance()
    val loggableLevels = setOf(
        LogLevel.WARNING,
        LogLevel.ERROR,
        LogLevel.ASSERT
    )

    /**
     * Falls back to the first stack frame outside ignoredClassNames, keeps the simple class name
     * and strips trailing anonymous suffixes: com.app.Foo$1$2 becomes Foo$1$2, then Foo. first
     * throws if every frame is ignored.
     */
    override fun popTag(): String? = super.popTag() ?: Throwable()
        .stackTrace
        .first { it.className !in ignoredClassNames }
        .className
        .substringAfterLast('.')
        .let { tag ->
            val matcher = ANONYMOUS_SUFFIX_PATTERN.matcher(tag)
            if (matcher.find()) {
                return@let matcher.replaceAll("")
            }
            return@let tag
        }

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        val level = when (priority) {
            Log.VERBOSE -> LogLevel.VERBOSE
            Log.DEBUG -> LogLevel.DEBUG
            Log.INFO -> LogLevel.INFO
            Log.WARN -> LogLevel.WARNING
            Log.ERROR -> LogLevel.ERROR
            Log.ASSERT -> LogLevel.ASSERT
            else -> LogLevel.UNKNOWN
        }

        if (level <= LogLevel.DEBUG) {
            val line = "${level.label}/$tag: $message"
            val core = crashlytics.core
            val elapsed = System.currentTimeMillis() - core.startTime
            (core.workers.worker as TaskQueue).submit(CoreTask(core, elapsed, line, 0))
        }

        throwable?.let {
            if (level in loggableLevels) {
                val core = crashlytics.core
                (core.workers.worker as TaskQueue).submit(DeferredTask(core, 14, it))
            } else {
                // A throwable with a null message adds nothing here.
                it.message?.let { message ->
                    val core = crashlytics.core
                    val elapsed = System.currentTimeMillis() - core.startTime
                    (core.workers.worker as TaskQueue).submit(CoreTask(core, elapsed, message, 0))
                }
            }
        }
    }

    companion object {
        @JvmField
        val ANONYMOUS_SUFFIX_PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")
    }
}
