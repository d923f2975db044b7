/*
 * Signs a user in with a Google auth code: it exchanges the code for tokens, stores both tokens,
 * then loads the current user into the session. A failed exchange yields GoogleAuthErrors when the
 * exception is an ApiRequestException, else GoogleAuthFailure. Tokens stay stored even if loading
 * the user then fails.
 */
package unnamed

class GoogleAuthenticationCoroutine(
    private val dependencies: GoogleLoginUseCase,
    private val authCode: String,
) {
    suspend operator fun invoke(): GoogleAuthResult {
        val authenticationResult = safeApiCall { dependencies.exchangeAuthCode(authCode) }

        if (authenticationResult.isFailure) {
            Logger3.log("GoogleAuthenticationUseCase - authenticationResult: " + authenticationResult.exceptionOrNull())
            // A failed result without an exception still yields the generic failure.
            val exception = authenticationResult.exceptionOrNull() ?: return GoogleAuthFailure
            val apiException: ApiRequestException? = when (exception) {
                is ApiRequestException -> exception
                else -> null
            }

            if (apiException != null) {
                // Only API request exceptions are mapped into specific errors; any other exception
                // type falls through to GoogleAuthFailure.
                val apiFailure = dependencies.errorMapper.mapErrors(apiException)
                return GoogleAuthErrors(apiFailure)
            }
            return GoogleAuthFailure
        }

        val tokenResponse = authenticationResult.getOrThrow()
        dependencies.tokenStorage.saveAccessToken(tokenResponse.accessToken)
        dependencies.tokenStorage.saveRefreshToken(tokenResponse.refreshToken)

        val currentUser = dependencies.userRepository.getCurrentUser()
        if (currentUser.isFailure) {
            Logger3.log("GoogleAuthenticationUseCase - getCurrentUser: " + currentUser.exceptionOrNull())
            // Tokens saved above are not removed on this path.
            return GoogleUserLoadFailure
        }
        dependencies.userSession.updateUser(currentUser.getOrThrow().user)
        return GoogleAuthSuccess
    }
}
