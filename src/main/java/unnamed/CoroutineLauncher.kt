/*
 * Given a callback, launches a coroutine in scope that runs PrimaryContinuationJob when caseIndex
 * is 0, or SecondaryContinuationJob for any other value.
 */
package unnamed

import kotlinx.coroutines.launch

class CoroutineLauncher(
    val scope: CoroutineScope2,
    val repository: UpsellContinuation,
    val state: AppNavController,
    val caseIndex: Int
) : (() -> Unit) -> Unit {
    override fun invoke(continuation: () -> Unit) {
        when (caseIndex) {
            0 -> {
                scope.launch(block = PrimaryContinuationJob(repository, continuation, state, null))
            }
            else -> {
                scope.launch(block = SecondaryContinuationJob(repository, continuation, state, null))
            }
        }
    }
}
