/*
 * On the work executor, loads the work spec for id and wraps the given foreground info with the
 * spec's id, generation, attempt count and the runnable's tag. It stores that record, then starts
 * a foreground service with an intent built from it. The returned future completes with null after
 * those steps.
 */
package unnamed

import android.content.Context
import androidx.work.impl.WorkDatabase
import java.util.UUID

public class WorkForegroundUpdater(
  database: WorkDatabase,
  private val taskExecutor: TaskExecutor,
  private val workTaskExecutorHolder: WorkTaskExecutorHolder
) {

  private val workSpecDao = database.t()

  public fun setForegroundAsync(
    context: Context,
    id: UUID,
    foregroundInfo: ForegroundInfo
  ): ListenableFuture<Void?> = workTaskExecutorHolder.executor.executeAsync("setForegroundAsync") {
    val workSpec = resultNotNull {
      workSpecDao.getWorkSpec(id.toString())
    }
    val workDescription = ForegroundInfo(
      workSpec.id,
      workSpec.generation,
      id,
      workSpec.runInThisGenerationAttemptCount,
      WorkForegroundRunnable.TAG,
      foregroundInfo,
    )

    workSpecDao.setForegroundInfo(
      workDescription
    )

    context.startForegroundService(
      WorkForegroundRunnable.createIntent(context, workDescription)
    )
    null
  }


  companion object {
    private val TAG = Logger.tagWithPrefix("WMFgUpdater")
  }
}
