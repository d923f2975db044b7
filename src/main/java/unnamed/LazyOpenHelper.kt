/*
 * Wraps a database open helper that lazyHelper builds only on first access. Reading
 * writableDatabase forces that build. Calling close or changing the write-ahead setting beforehand
 * only reaches the helper once it exists, so neither call creates it.
 */
package unnamed

import android.content.Context

class LazyOpenHelper(val context: Context, val databaseName: String?, val callback: DatabaseCallback, val useNoBackupDirectory: Boolean, val allowDataLoss: Boolean) : DatabaseOpenHelper {
    private var writeAheadLoggingEnabled = false
    val lazyHelper: Lazy<Any?> = lazy(IndexedLambda(21, this))

    /**
     * The first read builds the helper and asks it for a writable connection.
     */
    override val writableDatabase: DatabaseConnection
        get() = (lazyHelper.value as OpenHelper).getDatabase(true)

    override fun close() {
        if (lazyHelper.isInitialized()) {
            (lazyHelper.value as OpenHelper).close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyHelper.isInitialized()) {
            (lazyHelper.value as OpenHelper).setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLoggingEnabled = enabled
    }
}
