/*
 * Suspend lambda that runs gesture detection in a GestureScope with a fixed callback. invoke()
 * makes a copy through create(), which stores the scope argument in scope, and then starts
 * invokeSuspend: at label 0 it calls GestureDetection.detectGestures, and at label 1 it resumes
 * after that call.
 */
package unnamed

class SuspendingActionBlock(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0
    @JvmField
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val gestureScope = p1 as GestureScope
        @Suppress("UNCHECKED_CAST")
        return (create(p2 as Continuation<Any?>, gestureScope) as SuspendingActionBlock).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // A new block is built for each invocation because label and scope are per-run state.
        val block = SuspendingActionBlock(2, completion)
        block.scope = value
        return block
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            // Resumed after the suspending call below.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val scope = this.scope as GestureScope
            val callback = CallbackLambda(22)
            // label becomes 1 before the call so that a resume goes straight to returning Unit.
            this.label = 1
            if (GestureDetection.detectGestures(scope, callback, null, null, this, 13) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
