/*
 * Every call throws IllegalStateException, so it never returns normally.
 */
package unnamed

import androidx.work.CoroutineWorker

suspend fun doWork(@Suppress("UNUSED_PARAMETER") worker: CoroutineWorker): Nothing {
    throw IllegalStateException("Not implemented")
}
