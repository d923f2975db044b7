// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here) under
// the names CrashlyticsTree reaches its core by: the core keeps the log lines and recorded
// exceptions in memory, written on the calling thread; nothing is sent.
package unnamed

class CrashReporter private constructor() {
    @JvmField
    val core = CrashlyticsCore()

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}

class CrashlyticsCore {
    @JvmField
    val startTime = System.currentTimeMillis()

    @JvmField
    val workers = CrashlyticsWorkers()

    @JvmField
    val logLines = ArrayList<String>()

    @JvmField
    val exceptions = ArrayList<Throwable>()
}

class CrashlyticsWorkers {
    @JvmField
    val worker: Any = TaskQueue()
}

class TaskQueue {
    fun submit(task: Runnable) = task.run()
}

/** Writes one log line, stamped with the milliseconds since the core started. */
class CoreTask(val core: CrashlyticsCore, val elapsed: Long, val line: String, val kind: Int) : Runnable {
    override fun run() {
        synchronized(core.logLines) { core.logLines.add("$elapsed $line") }
    }
}

/** Records a non-fatal exception. */
class DeferredTask(val core: CrashlyticsCore, val kind: Int, val throwable: Throwable) : Runnable {
    override fun run() {
        synchronized(core.exceptions) { core.exceptions.add(throwable) }
    }
}
