/*
 * Wraps an SQLiteStatement and exposes executeUpdateDelete, which returns the number of rows
 * changed.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

class SqliteStatementWrapper(
    @JvmField val statement: SQLiteStatement,
) : SqlProgramBinder(statement), SqlBinder {

    fun executeUpdateDelete(): Int =
        statement.executeUpdateDelete()
}
