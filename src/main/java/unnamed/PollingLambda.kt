/*
 * Adapts owner.runPolling() to a suspend block on a CoroutineScope, ignoring the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PollingLambda(private val owner: PollingOwner) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    owner.runPolling()
  }
}
