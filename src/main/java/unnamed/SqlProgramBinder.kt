/*
 * Forwards each SqlBinder call to the wrapped SQLiteProgram; the members are final, so subclasses
 * cannot change the forwarding.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

/**
 * Bind parameters into the SQL program.
 */
internal open class SqlProgramBinder(
    private val delegate: SQLiteProgram
) : SqlBinder {
    /**
     * SQLite parameter indices start at 1.
     */
    final override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    final override fun close() {
        delegate.close()
    }

    final override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    /**
     * The interface takes the value before the index, so the arguments are swapped for
     * SQLiteProgram.bindDouble.
     */
    final override fun bindDouble(value: Double, index: Int) {
        delegate.bindDouble(index, value)
    }

    final override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }
}
