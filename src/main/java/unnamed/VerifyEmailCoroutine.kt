/*
 * Sends an email verification request. On success it stores the returned tokens, refreshes the
 * user, sets the tracker's user id and publishes a verification event, then returns EmailVerified.
 * Failed results are mapped to VerificationTokenExpired or VerificationFailed.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.AuthResultTokenResponse
import ai.brarazo.mobile.core.network.dto.UserResponse

suspend fun verifyEmail(owner: NetworkClient, email: String): Any {
    val result = RequestExecutor.execute(ApiRequestContinuation(owner, email, null, 24))
    if (result.isFailure) {
        Logger.warn("exc: ${result.exceptionOrNull()}")
        // A failure without an exception becomes a generic one. An ApiException listing the
        // expired-token code maps to VerificationTokenExpired. Every other exception is kept
        // inside VerificationFailed.
        return when (val exception = result.exceptionOrNull()) {
            null -> {
                VerificationFailed(Exception("Unknown error"))
            }
            is ApiException -> {
                if ((owner.errorParser as ApiErrorParser).errorCodes(exception).contains(
                    "EMAIL_VERIFICATION_TOKEN_INVALID_OR_EXPIRED"))
                    VerificationTokenExpired
                else {
                    Logger.debug("no errors found in the error response")
                    VerificationFailed(exception)
                }
            }

            else -> {
                VerificationFailed(exception)
            }
        }
    }
    // Both tokens are saved before the user refresh, so a later refresh failure still leaves them
    // stored.
    val (token, refreshToken) = result.getOrThrow() as AuthResultTokenResponse
    (owner.userPreferences as UserPreferencesStore).saveAccessToken(token)
    (owner.userPreferences as UserPreferencesStore).saveRefreshToken(refreshToken)
    val userResult = (owner.refreshUserUseCase as RefreshUserUseCase).refresh()
    if (userResult.isFailure) {
        // If the failed result carries no exception, an IllegalStateException is supplied so
        // VerificationFailed always has a cause.
        return VerificationFailed(userResult.exceptionOrNull() ?: IllegalStateException("Missing exception"))
    }
    // Tracking and the event happen only after the user refresh succeeded.
    val user = userResult.getOrThrow() as UserResponse
    (owner.userTracker as UserTracker).setUser(user.id)
    (owner.verificationEvents as VerificationEvents).events.publish(Unit)
    return EmailVerified
}
