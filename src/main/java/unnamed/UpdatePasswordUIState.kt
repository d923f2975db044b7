package unnamed

import ai.brarazo.mobile.core.network.dto.UpdatePasswordRequest

/** The update-password screen: current and new password as typed, and the update task. */
data class UpdatePasswordUIState(
    val currentPassword: String,
    val updatedPassword: String,
    val taskState: RecoverTaskState?,
) {
    companion object {
        val Initial = UpdatePasswordUIState("", "", null)
    }
}

typealias UpdatePasswordTaskState = RecoverTaskState

/** Replaces the signed-in account's password; the new one is sent twice as its confirmation. */
class UpdatePasswordUseCase(private val api: ApiService) {
    suspend operator fun invoke(currentPassword: String, newPassword: String) =
        api.updatePassword(UpdatePasswordRequest(currentPassword, newPassword, newPassword))
}
