/*
 * Registers the device's Firebase messaging token through the push token repository for a
 * logged-in user and returns a Result. The login check, the token fetch and the remote call run in
 * that order, and the first failure ends the run with a failed Result.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class RegisterFcmTokenUseCase(private val repository: PushTokenRepository) :
    suspend (CoroutineScope) -> Result<Boolean> {

    override suspend fun invoke(scope: CoroutineScope): Result<Boolean> {
        if (!repository.userSession.isUserLoggedIn()) {
            AppLogger.debug("RegisterFcmTokenUseCase: user is not logged in")
            return Result.failure(Exception("User is not logged in"))
        }

        // A failed token task is logged and turned into null, so it is reported the same way as a
        // missing token.
        val token = try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            AppLogger.error(e, "RegisterFcmTokenUseCase: failed to get push token")
            null
        }

        if (token.isNullOrEmpty()) {
            AppLogger.debug("RegisterFcmTokenUseCase: push token is null or empty")
            return Result.failure(Exception("Push token is null or empty"))
        }

        // Logs only the token's length, never its value.
        AppLogger.debug("RegisterFcmTokenUseCase: [${token.length}]")

        // On success, a PushSettingsEdit is written to the push settings store; a failure is only
        // logged and is still returned.
        return safeApiCall(RepositoryCall(repository, token, null, 14))
            .map { it.success }
            .onSuccess { repository.pushSettings.dataStore.updatePreferences(PushSettingsEdit(2, null)) }
            .onFailure { AppLogger.warn("RegisterFcmTokenUseCase failed: $it") }
    }
}
