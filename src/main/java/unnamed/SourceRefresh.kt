/*
 * Runs SourceRepository.refresh for the captured source as a coroutine body and completes with
 * Unit when the refresh does. Each invoke makes a new instance through create, so the label starts
 * at 0 for every run.
 */
package unnamed

class SourceRefresh(
    val source: SourceRepository,
    continuation: ContinuationHandle?,
) : SuspendLambdaBase(2, continuation), Function2<LaunchScope, ContinuationHandle?, Any?> {

    // Resume point of the state machine
    var label = 0

    override fun invoke(scope: LaunchScope, continuation: ContinuationHandle?): Any? =
        (create(continuation, scope) as SourceRefresh).invokeSuspend(Unit)

    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle =
        SourceRefresh(source, continuation)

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
            // Set before the call so that a resume after suspension takes the label-1 path and
            // only checks the result.
            this.label = 1
            if (SourceRepository.refresh(source, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
