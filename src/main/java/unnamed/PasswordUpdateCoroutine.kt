/*
 * Runs once after a password update attempt and reads the current update state. A success result
 * triggers onSuccess, and an error result has the failure reported through the repository. Every
 * path that completes clears the presenter's prefill value. invoke builds a fresh instance per
 * start via create, and invokeSuspend is a two-state machine in which label 1 means the error
 * report is being resumed.
 */
package unnamed

class PasswordUpdateCoroutine(
    val repository: PasswordRepository,
    val presenter: PasswordInputViewModel,
    val userState: MutableCounter,
    val onSuccess: MutableCounter,
    continuation: ContinuationHandle?,
) : SuspendLambdaBase(2, continuation), Function2<LaunchScope, ContinuationHandle?, Any?> {

    // Resume point of the state machine
    var label = 0

    override fun invoke(scope: LaunchScope, continuation: ContinuationHandle?): Any? =
        (create(continuation, scope) as PasswordUpdateCoroutine).invokeSuspend(Unit)

    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        val userState = this.userState
        val onSuccess = this.onSuccess
        return PasswordUpdateCoroutine(repository, presenter, userState, onSuccess, continuation)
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
            if (
                (userState.value as PasswordUpdateState).result is SuccessResult<*>
            ) {
                (onSuccess.value as Function0<*>).invoke()
            }
            if ((userState.value as PasswordUpdateState).result is ErrorResult4) {
                // The label is set before the suspending call so that a resume enters the label-1
                // path and goes straight to clearing prefill.
                this.label = 1
                if (repository.reportError("Password updated failed", null, 0, this, 14) === suspended) {
                    return suspended
                }
            }
        }
        presenter.prefill.value = null
        return Unit
    }
}
