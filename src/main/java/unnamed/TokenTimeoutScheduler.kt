/*
 * Schedules a per-token timeout runnable on a handler after a 90-minute delay, and lets callers
 * cancel it. Pending runnables are kept in a map keyed by token and guarded by lock.
 */
package unnamed

import android.os.Handler
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TokenTimeoutScheduler(
    runnableScheduler: LazyHolder,
    launcher: ComposableLauncher,
) {
    private val runnableScheduler: LazyHolder
    private val launcher: ComposableLauncher
    private val lock: Any
    private val pendingRunnables: MutableMap<TimeoutToken, Runnable>
    /**
     * 90 minutes is 5,400,000 ms.
     */
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)

    init {
        lock = Any()
        pendingRunnables = LinkedHashMap()
        this.runnableScheduler = runnableScheduler
        this.launcher = launcher
    }

    fun cancelTimeout(token: TimeoutToken) {
        var r: Runnable?
        synchronized(lock) {
            // The removal happens under the lock, so only one caller gets the runnable to unpost.
            r = pendingRunnables.remove(token)
        }
        if (r != null) {
            (runnableScheduler.handler as Handler).removeCallbacks(r!!)
        }
    }

    fun scheduleTimeout(token: TimeoutToken) {
        val run = DeferredTask(this, 8, token)
        synchronized(lock) {
            // Storing the runnable under its token lets cancelTimeout find it and remove it from
            // the handler.
            pendingRunnables.put(token, run)
        }
        (runnableScheduler.handler as Handler).postDelayed(run, timeoutMillis)
    }
}
