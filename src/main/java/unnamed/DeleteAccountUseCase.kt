package unnamed

import ai.brarazo.mobile.core.network.dto.DeleteAccountRequest

/** Deletes the signed-in account; the password confirms it. */
class DeleteAccountUseCase(private val api: ApiService) {
    suspend operator fun invoke(password: String) = api.deleteAccount(DeleteAccountRequest(password))
}

/** The delete-account screen's state under the name its view model uses. */
typealias DeleteAccountUiState = DeleteAccountState

fun DeleteAccountUiState(password: String): DeleteAccountState = DeleteAccountState(password, null)

val DeleteAccountState.Companion.Initial: DeleteAccountState get() = EMPTY
