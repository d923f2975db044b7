/*
 * Runs as a coroutine that waits 500 milliseconds and then calls the function held in
 * callbackState with the string held in textState. invoke uses create to make a fresh copy bound
 * to the caller's continuation and starts it. label is 0 on the first entry and 1 once the delay
 * has begun. Both holders are read only after the wait, so the callback and the text are the ones
 * current at that moment, not when the coroutine started.
 */
package unnamed

/** Waits briefly, then passes the current text to the current callback. */
class DelayedCallback(
    @JvmField val callbackState: StateHolder,
    @JvmField val textState: StateHolder,
    continuation: ContinuationHandle?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(continuation as ContinuationHandle, coroutineScope) as DelayedCallback).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        // The copy shares the same two holders, so it sees updates made to them during the delay.
        return DelayedCallback(callbackState, textState, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // label is set before the delay, so resuming after the wait goes to the branch that
            // checks the result and then runs the callback.
            label = 1
            if (DelayHelper.delay(500L, this) === suspended) {
                return suspended
            }
        }
        @Suppress("UNCHECKED_CAST")
        (callbackState.getValue() as (String) -> Any?).invoke(textState.getValue() as String)
        return Unit
    }
}
