/*
 * Coroutine body that asks the recover-password use case to send a verification to the saved email
 * and reports progress through taskFlow. invoke() starts a fresh copy made by create(), and
 * invokeSuspend switches on label: 0 sends the request and 1 resumes with its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class ResultHandlerCoroutine(
    @JvmField val viewModel: RecoverEmailViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        return (create(p2 as Continuation<Any?>, scope) as ResultHandlerCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ResultHandlerCoroutine(this.viewModel, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        val viewModel = this.viewModel
        val value: Any?
        if (label != 0) {
            // Resumed after the request: unwrap its result.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            value = result
        } else {
            ResultKt.throwOnFailure(result)
            // The sent state is published before the request starts, and a missing saved email
            // falls back to an empty string.
            viewModel.taskFlow.value = RecoverTaskSent.INSTANCE
            val email = viewModel.savedState.get<String>("recover_email_key") ?: ""
            // label is set before the call so that a resume after suspension takes the label 1
            // branch.
            this.label = 1
            value = viewModel.recoverPasswordUseCase.requestVerification(email, this)
            if (value == suspended) {
                return suspended
            }
        }
        // A success posts RequestDone and a failure posts ErrorResult4 with its exception. Exactly
        // one of the two applies to any Result.
        if ((value as Result<*>).isSuccess) {
            viewModel.taskFlow.value = RequestDone(Unit)
        }
        val error = value.exceptionOrNull()
        if (error != null) {
            viewModel.taskFlow.value = ErrorResult4(error)
        }
        return Unit
    }
}
