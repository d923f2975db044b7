/*
 * Runs function again and again, with waitBeforeRetry between runs, until the context's job is
 * inactive. A CancellationException is retried while the job is active and rethrown otherwise, and
 * other exceptions propagate.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public class RetryOnCancelLambda(
  private val context: CoroutineContext,
  private val function: suspend RetryScope.() -> Unit
) : suspend (RetryScope) -> Unit {

  override suspend operator fun invoke(scope: RetryScope) {
    while (true) {
      if (!context.isJobActive) break
      try {
        function.invoke(scope)
        waitBeforeRetry(scope)
      } catch (e: CancellationException) {
        if (!context.isJobActive) {
          throw e
        }

        waitBeforeRetry(scope)
      }
    }
  }
}
