package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun VerificationViewModel.syncFlag() {
    // Logged-in users skip the request; only the loading state is set.
    if (isUserLoggedInUseCase()) {
        isLoadingState.k(null, true)
        return
    }
    // Clears any earlier status before the new request starts.
    resendStatus.i(null)
    isVerifyingState.k(null, true)
    val id = account.id
    val status = resendStatus
    val repository = verificationRepository
    // runs the request on the repository's dispatcher
    val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        py8.F(
            (repository.dispatchers as DefaultDispatcherProvider).io,
            VerificationRequest(repository, id, null),
            continuation,
        )
    }
    // isVerifyingState stays true only while the request runs; the raw result becomes the status.
    status.i(result)
    isVerifyingState.k(null, false)
}
