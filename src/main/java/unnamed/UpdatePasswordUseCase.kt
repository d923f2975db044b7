package unnamed

import ai.brarazo.mobile.core.network.dto.UpdatePasswordRequest

/** Replaces the signed-in account's password; the component builds it empty with only the API set. */
typealias UpdatePasswordUseCase = ObserveMemoryUseCase

/** The new password is sent twice as its confirmation. */
suspend operator fun UpdatePasswordUseCase.invoke(currentPassword: String, newPassword: String) =
    api!!.updatePassword(UpdatePasswordRequest(currentPassword, newPassword, newPassword))
