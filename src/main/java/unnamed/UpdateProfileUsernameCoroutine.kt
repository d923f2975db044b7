/*
 * Sends a username change to the remote endpoint and maps any failure to either parsed API errors
 * or a generic Failure; on success, copies the returned username into the locally stored user and
 * reports Success.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull

suspend fun updateProfileUsername(
    useCase: UpdateProfileUsernameUseCase,
    userId: String,
    username: String,
    oldUsername: String
): UseCaseResult<Unit, ApiExceptionWrapper> {
    val updateResult = suspendRunCatching {
        useCase.editUserEndpointManager.updateUsername(userId, username, oldUsername)
    }

    if (updateResult.isFailure) {
        val exception = updateResult.exceptionOrNull()
            ?: return UseCaseResult.Failure(IllegalStateException("Missing exception"))
        AppLogger.error("UpdateProfileUsernameUseCase - updateResult: $exception")
        // Only ApiException failures are parsed into API errors; any other exception is returned
        // as a plain Failure.
        val apiException = exception as? ApiException
        if (apiException != null) {
            return UseCaseResult.ApiErrors(useCase.apiErrorParser.parse(apiException))
        }
        return UseCaseResult.Failure(exception)
    }

    // When no stored user is found, the local update is skipped but the call still returns
    // Success.
    val storedUser = useCase.userPreferencesStore.userFlow().firstOrNull()
    if (storedUser != null) {
        val newUsername = updateResult.getOrNull()?.user?.username
        val updatedUser = storedUser.copy(username = newUsername)
        useCase.userPreferencesStore.storeUser(updatedUser)
    }
    return UseCaseResult.Success
}
