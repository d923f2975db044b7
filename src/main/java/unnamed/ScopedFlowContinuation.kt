/*
 * Starts a captured suspending block with a state object built from sessionState and the launching
 * scope's context, and completes with Unit once the block finishes. create stores the scope it
 * receives in capturedScope on the new instance, and invokeSuspend later reads it. invokeSuspend
 * must therefore only run on an instance made by create.
 */
package unnamed

class ScopedFlowContinuation(
    val block: Function2<Any?, Any?, Any?>,
    val sessionState: MutableCounter,
    continuation: ContinuationHandle?,
) : SuspendLambdaBase(2, continuation), Function2<LaunchScope, ContinuationHandle?, Any?> {

    // Resume point of the state machine
    var label = 0

    // Scope the block was started in
    var capturedScope: Any? = null

    override fun invoke(scope: LaunchScope, continuation: ContinuationHandle?): Any? =
        (create(continuation, scope) as ScopedFlowContinuation).invokeSuspend(Unit)

    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        val copy = ScopedFlowContinuation(block, sessionState, continuation)
        copy.capturedScope = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = capturedScope as LaunchScope
            val state = MutableState2(sessionState, scope.scopeContext())
            // Label 1 marks the block as started; a later resume only rethrows a failure and
            // returns Unit.
            this.label = 1
            if (block.invoke(state, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
