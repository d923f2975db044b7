/*
 * One-argument suspend lambda whose invoke builds a fresh instance with the given completion and
 * runs it at once. Label 0 rethrows a failed result, advances to 1 and throws; label 1 completes
 * with Unit; any other label is rejected.
 */
package unnamed

import unnamed.ContinuationHandle as Continuation

import kotlin.Unit

class PlaceholderSuspendLambda(arity: Int, completion: Continuation?) : SuspendLambda(arity, completion),
    Function1<Any?, Any?> {
    var label: Int = 0

    override fun invoke(completion: Any?): Any? {
        return PlaceholderSuspendLambda(1, completion as Continuation?).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result)
            this.label = 1
            throw NullPointerException()
        }
        if (this.label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultKt.throwOnFailure(result)
        return Unit
    }
}
