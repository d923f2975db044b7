/*
 * Wraps source.run as a suspend lambda with a two-state machine. invoke creates a fresh instance
 * bound to the given continuation and starts it. label records whether run has started, so a
 * resume after suspension only checks the result and returns Unit.
 */
package unnamed

import kotlin.Unit

class CoroutineInvoker(val source: SuspendTask, completion: ContinuationRef?) : SuspendBlock(2, completion), Function2<CoroutineScopeRef, ContinuationRef, Any?> {
    var label = 0

    override fun invoke(p1: CoroutineScopeRef, p2: ContinuationRef): Any? = (create(p2, p1) as CoroutineInvoker).invokeSuspend(Unit)

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef = CoroutineInvoker(source, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = SuspendSignal.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // label is set before the call, so a resume after suspension takes branch 1 and
                // doesn't run source again.
                label = 1
                if (source.run(this) === coroutineSuspended) return coroutineSuspended
            }

            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
