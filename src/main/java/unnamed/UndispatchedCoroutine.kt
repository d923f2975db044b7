package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Continuation that calls the block with the completion and itself on its first resume. If the
 * block suspends, a later resume returns that value. The label steps from 0 to 1 to 2, and any
 * further resume throws.
 */
internal class UndispatchedCoroutine(
    parent: CoroutineContinuation,
    context: CoroutineContext,
    private val block: (Any?, Any?) -> Any?,
    private val completion: CoroutineContinuation
) : Continuation2(parent, context) {
    private var label = 0

    // Runs the block on the first resume and passes the result through on the second.
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failed result is rethrown before the block ever runs.
                ResultChecks.throwOnFailure(result)
                block.invoke(completion, this)
            }
            1 -> {
                label = 2
                ResultChecks.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
