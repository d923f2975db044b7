package unnamed

/** Deletes the signed-in account; the password confirms it (the component's account calls, kind 0). */
typealias DeleteAccountUseCase = AuthRepository

/** The delete-account screen's state under the name its view model uses. */
typealias DeleteAccountUiState = DeleteAccountState

fun DeleteAccountUiState(password: String): DeleteAccountState = DeleteAccountState(password, null)

val DeleteAccountState.Companion.Initial: DeleteAccountState get() = EMPTY
