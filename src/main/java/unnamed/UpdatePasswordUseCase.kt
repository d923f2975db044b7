package unnamed

import ai.brarazo.mobile.core.network.dto.UpdatePasswordRequest

/** Replaces the signed-in account's password; the new one is sent twice as its confirmation. */
class UpdatePasswordUseCase(private val api: ApiService) {
    suspend operator fun invoke(currentPassword: String, newPassword: String) =
        api.updatePassword(UpdatePasswordRequest(currentPassword, newPassword, newPassword))
}
