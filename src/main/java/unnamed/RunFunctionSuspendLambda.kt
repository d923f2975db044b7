/*
 * A suspend lambda whose t works as a two-state machine. At label 0 it passes a
 * CallbackInvokeLambda over callback to rm7.d, with this as the continuation. Label 1 is the
 * resumed state, and it only returns Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class RunFunctionSuspendLambda(
    val callback: Function0<*>,
    completion: b81?
) : vj7(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var scope: Any? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val receiver = scope as ck7
        val lambda = p(completion as b81, receiver) as RunFunctionSuspendLambda
        return lambda.t(Unit)
    }

    override fun p(completion: b81?, scope: Any?): b81 {
        val lambda = RunFunctionSuspendLambda(callback, completion)
        lambda.scope = scope
        return lambda
    }

    override fun t(result: Any?): Any? {
        val suspended = ga1.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            kh6.b(result)
        } else {
            kh6.b(result)
            val receiver = scope as ck7
            val action = CallbackInvokeLambda(callback, 1)
            // label must become 1 before rm7.d is called, so that a resume after suspension takes
            // the label 1 path instead of calling rm7.d again.
            label = 1
            if (rm7.d(receiver, null, null, action, this, 7) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
