/*
 * Names each new thread with a prefix chosen by isWorkManager plus an atomic counter starting at
 * 1, so the first worker thread is "WM.task-1".
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(private val isWorkManager: Boolean) : ThreadFactory {
    private val threadCounter = AtomicInteger(0)
    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (isWorkManager) "WM.task-" else "androidx.work-"
        return Thread(runnable, prefix + threadCounter.incrementAndGet())
    }
}
