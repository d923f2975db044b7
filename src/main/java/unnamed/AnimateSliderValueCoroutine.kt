/*
 * Runs as a suspend lambda state machine that animates an AnimatableState from its current value
 * by a fixed delta. invoke uses p to build a fresh copy bound to the caller's continuation, then
 * calls t. State 0 starts the animation, and state 1 finishes after a resume.
 */
package unnamed

class AnimateSliderValueCoroutine(
    val animatableState: AnimatableState,
    val delta: Float,
    completion: b81?
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as fa1?
        return (p(p2 as b81?, scope) as AnimateSliderValueCoroutine).t(Unit)
    }

    override fun p(completion: b81?, value: Any?): b81 {
        return AnimateSliderValueCoroutine(this.animatableState, this.delta, completion)
    }

    var label = 0

    override fun t(o: Any?): Any? {
        val coroutineSuspended = ga1.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                kh6.b(o)
                val state = animatableState
                // The target is read once at start: a current value of 0.5 with a delta of 0.1
                // animates toward 0.6.
                val target = (state.value as Number).toFloat() + delta
                // The label is set before the call so that a resume after suspension enters the
                // label 1 branch instead of restarting.
                this.label = 1
                if (animateTo(state, target, null, null, null, this, 14) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            else -> if (this.label == 1) {
                kh6.b(o)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return Unit
    }
}
