/*
 * Runs as a coroutine body that logs, then asks the repository's storage to apply an update built
 * from the OAuth token key and a null value, and finishes with Unit. invoke uses create to make a
 * fresh copy bound to the caller's continuation and starts it. invokeSuspend is entered again on
 * resume, and label records whether the storage call has already begun.
 */
package unnamed

/** Clears the stored Pinterest OAuth data through the repository's storage. */
class ClearPinterestOauthTask(
    @JvmField val viewModel: PinterestSettingsViewModel,
    continuation: ContinuationHandle?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(continuation as ContinuationHandle, coroutineScope) as ClearPinterestOauthTask).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        return ClearPinterestOauthTask(viewModel, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 exist, so any other value means the body was resumed without
                // being started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val repository = viewModel.pinterestRepository
            // label moves to 1 before the storage call, so a suspended call resumes into the
            // branch that only checks the result and returns Unit.
            label = 1
            AppLog.instance.debug("clearPinterestOauth")
            val transform = ClearOauthTransform(PinterestAuthRepository.oauthTokenKey, null)
            val outcome = StorageOps.update(repository.storage, transform, this)
            // Both arms of the inner if give back the marker when outcome is the marker, so this
            // is true only when StorageOps.update suspended.
            if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
