package unnamed

// Email verification: the use case the verify-email screen runs with the link's token, and its results.

/**
 * Verifies the email with the token, stores the tokens it answers, reloads the user, names the
 * user to the tracker and tells the app the email is verified (verifyEmail).
 */
class NetworkClient(
    val api: ApiService,
    val dispatchers: CoroutineDispatchers,
    val userPreferences: Any,
    val userTracker: Any,
    val errorParser: Any,
    val verificationEvents: Any,
    val refreshUserUseCase: Any,
) {
    suspend operator fun invoke(token: String): EmailVerificationResult =
        verifyEmail(this, token) as EmailVerificationResult
}

sealed class EmailVerificationResult

object EmailVerified : EmailVerificationResult()

object VerificationTokenExpired : EmailVerificationResult()

data class VerificationFailed(val error: Throwable) : EmailVerificationResult()

/** The verify-email screen's navigation argument: the token from the link. */
data class VerifyEmailArgs(val token: String)

/** Verifying, the resend notice, the verify error and sending, as the screen's state. */
@Suppress("UNUSED_PARAMETER")
fun VerifyEmailStateCombiner(arity: Int, completion: Any?): suspend (Any?, Any?, Any?, Any?) -> VerifyEmailUiState =
    { isVerifying, resendStatus, verifyError, isSending ->
        VerifyEmailUiState(
            isVerifying = isVerifying as Boolean,
            errorMessage = verifyError as String?,
            infoMessage = resendStatus as String?,
            isSending = isSending as Boolean,
        )
    }
