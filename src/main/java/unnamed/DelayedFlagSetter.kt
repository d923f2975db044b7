/*
 * Suspend lambda that waits 500 ms, sets state.flag to true, then suspends until state.signal is
 * ready. The label records where a resume continues: 0 at the start, 1 after the delay, and 2
 * after the signal wait.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import unnamed.ContinuationHandle as Continuation

import kotlin.Unit

class DelayedFlagSetter(
    private val state: MutableStateFlowHolder,
    continuation: Continuation?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope?, Continuation?, Any?> {
    var label: Int = 0

    override fun create(completion: Continuation?, value: Any?): Continuation {
        return DelayedFlagSetter(state, completion)
    }

    override fun invoke(scope: CoroutineScope?, completion: Continuation?): Any? {
        return (create(completion, scope) as DelayedFlagSetter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val intrinsic = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(value)
                label = 1
                // If delay suspends, returning the marker ends this call; the resume re-enters
                // with label 1 and falls through to set the flag.
                if (Delay.delay(500L, this) == intrinsic) {
                    return intrinsic
                }
            }
            1 -> ResultKt.throwOnFailure(value)
            2 -> {
                ResultKt.throwOnFailure(value)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 2
        this.state.flag.value = true
        val signal = state.signal
        var next: Any?
        if (!signal.isReady()) {
            next = signal.awaitReady(this)
            // Any non-suspended result of awaitReady is replaced by Unit, so only the suspension
            // marker is passed out.
            if (next != intrinsic) {
                next = Unit
            }
        } else {
            next = Unit
        }
        if (next == intrinsic) {
            return intrinsic
        }
        return Unit
    }
}
