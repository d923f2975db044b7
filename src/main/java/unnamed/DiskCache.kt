/*
 * Wraps a DiskJournal over the directory and forwards close and flush to it. Removal derives the
 * key from the request URL and, while holding the journal's lock, initializes the journal, checks
 * that it is open, validates the key and drops any matching entry.
 */
package unnamed

import java.io.Closeable
import java.io.File
import java.io.Flushable

class DiskCache(val directory: File) : Closeable, Flushable {
    val journal: DiskJournal = DiskJournal(directory, BackgroundTasks.shared)

    override fun close() {
        journal.close()
    }

    override fun flush() {
        journal.flush()
    }

    fun remove(request: HttpRequest) {
        val key = CacheKeys.forUrl(request.url)
        synchronized(journal) {
            journal.initialize()
            journal.checkNotClosed()
            DiskJournal.validateKey(key)
            val entry = journal.entries[key]
            if (entry != null) {
                journal.removeEntry(entry)
                // 10 MiB
                if (journal.size <= 10485760L) {
                    // Once the size is back within the limit, the earlier trim failure is cleared.
                    journal.trimFailed = false
                }
            }
        }
    }
}
