/*
 * Logs a user in with email and password, returning LoginSuccess or an error object instead of
 * throwing. The login call runs through RequestExecutor, and its Result picks the outcome: an
 * ApiException becomes LoginFieldErrors via the error mapper, and any other failure becomes
 * LoginError. On success, both tokens are stored, the current user is fetched, and the session is
 * identified by the user's distinctId.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.AuthResultTokenResponse
import ai.brarazo.mobile.core.network.dto.UserResponse

class CredentialsLoginSuspendLambda(
    val useCase: CredentialsLoginUseCase,
    val email: String,
    val password: String
) {
    suspend operator fun invoke(): Any {
        val tokenResult = RequestExecutor.execute {
            useCase.authApi.login(email, password)
        }

        var authResult: AuthResultTokenResponse
        if (tokenResult.isFailure) {
            // A failed Result with no exception still returns LoginError rather than throwing.
            val exception = tokenResult.exceptionOrNull()
                ?: return LoginError(IllegalStateException("Missing exception"))
            AppLogger.error("CredentialsLoginUseCase - tokenResult: " + tokenResult.exceptionOrNull())

            val networkException = exception as? ApiException
            if (networkException != null) {
                val errors = useCase.errorMapper.mapErrors(networkException)
                return LoginFieldErrors(errors)
            }
            return LoginError(exception)
        } else {
            authResult = tokenResult.getOrThrow()
        }

        // Tokens are stored before the user lookup, so a UserLoadError still leaves them stored.
        useCase.tokenStorage.storeAuthenticationToken(authResult.token)
        useCase.tokenStorage.storeRefreshToken(authResult.refreshToken)

        var currentUser: UserResponse
        val currentUserResult = useCase.userRepository.getCurrentUser()
        if (currentUserResult.isFailure) {
            AppLogger.error("CredentialsLoginUseCase - getCurrentUser: " + currentUserResult.exceptionOrNull())
            return UserLoadError(currentUserResult.exceptionOrNull())
        } else {
            currentUser = currentUserResult.getOrThrow()
        }

        useCase.sessionStore.identify(currentUser.distinctId)

        return LoginSuccess
    }
}
