/*
 * Runs as a suspend lambda on the state holder at anchor.state. It reads the holder's current
 * value and current offset, and uses the stored target as a velocity to compute a new value. It
 * then asks confirmValueChange whether that value is allowed, and passes either it or the current
 * value, with the velocity, to a suspending call. label is 0 on the first run and 1 after that
 * call suspends and resumes.
 */
package unnamed

class AnimateToValueJob(
    @JvmField val anchor: Flow,
    @JvmField val target: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>, scope) as AnimateToValueJob).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Any?> {
        return AnimateToValueJob(anchor, target, completion as Continuation<Any?>?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val completionContinuation = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        // Label 1 means the suspending call has already finished, so only its failure is rethrown;
        // any other nonzero label throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            label = 1

            val flow = anchor.state
            val coroutineScopeValue = (flow.currentValueState as ValueState).value
            val coroutineScopeValue2 = flow.currentOffset()
            val velocity = target
            val coroutineScopeValue3 = flow.computeTarget(coroutineScopeValue2, velocity, coroutineScopeValue)
            var c: Any?
            if ((flow.confirmValueChange as Function1<Any?, Any?>).invoke(coroutineScopeValue3) as Boolean) {
                c = androidx.compose.material3.internal.a.b(flow, coroutineScopeValue3, velocity, this)
                if (c !== completionContinuation) {
                    c = Unit
                }
            } else {
                c = androidx.compose.material3.internal.a.b(flow, coroutineScopeValue, velocity, this)
                if (c !== completionContinuation) {
                    c = Unit
                }
            }
            // Returning COROUTINE_SUSPENDED here lets the caller resume later with label 1.
            if ((if (c !== completionContinuation) Unit else c) === completionContinuation) return completionContinuation
        }
        return Unit
    }
}
