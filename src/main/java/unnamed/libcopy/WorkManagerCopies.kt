// Library pieces (WorkManager) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.io.IOException
import java.util.AbstractCollection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** From AppHelpers.kt. */
object AppHelpersWorkPieces {
    // Marks the work and everything depending on it as cancelled, then stops it in the processor and schedulers.
    fun cancelWork(workManagerImpl: WorkManagerImpl, id: String) {
        val workDatabase = workManagerImpl.workDatabase
        val workSpecDao = workDatabase.workSpecDao()
        val dependencyDao = workDatabase.dependencyDao()
        val ids = ListUtils.mutableListOf(arrayOf(id))
        // A depth-first walk over the dependency graph, using the list as a stack. Dependents are
        // pushed even when the current work already succeeded or failed, so they are still
        // visited.
        while (!ids.isEmpty()) {
            val current = MutableListUtils.removeLast(ids) as String
            val state = workSpecDao.getState(current)
            // Work that already finished as SUCCEEDED or FAILED keeps its state; only other states
            // are updated.
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                val database: WorkDatabase = workSpecDao.database as WorkDatabase_Impl
                database.assertNotSuspendingTransaction()
                val statementHolder: SharedSqlStatement = workSpecDao.cancelStatement as WorkSpecStatement
                val statement = statementHolder.acquire()
                statement.bindString(1, current)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        // endTransaction runs even if the update throws. Without
                        // setTransactionSuccessful it rolls back, so a failed update leaves the
                        // state unchanged.
                        database.endTransaction()
                    }
                } finally {
                    // The shared statement is released even when the transaction throws, so later
                    // cancels can acquire it again.
                    statementHolder.release(statement)
                }
            }
            ids.addAll(dependencyDao.getDependentWorkIds(current))
        }
        val processor = workManagerImpl.processor
        // The id is added to cancelledIds and the worker is cleaned up under the same lock, so the
        // two steps are seen together by other users of that lock. Only the root id is passed
        // here; dependents are changed only in the database.
        val wrapper = synchronized(processor.lock) {
            Logger.get().debug(Processor.TAG, "Processor cancelling $id")
            processor.cancelledIds.add(id)
            processor.cleanUpWorkerUnsafe(id)
        }
        // Called outside the lock, using the wrapper taken out under it.
        Processor.interrupt(id, wrapper, 1)
        for (scheduler in workManagerImpl.schedulers as List<Scheduler>) {
            scheduler.cancel(id)
        }
    }
}
