/*
 * Holds the delete-account screen state. The typed password lives in the saved state handle, so it
 * survives process recreation. The outcome of the last delete attempt lives in its own flow. Both
 * are combined into one ui state that the screen observes.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    val savedStateHandle: SavedStateHandle,
    val deleteAccountUseCase: DeleteAccountUseCase,
) : ViewModel() {
    /**
     * Null until a delete attempt finishes, then RecoverTaskSent or an error carrying the
     * exception.
     */
    val inputPassword: MutableStateFlow<RecoverTaskState?>

    val uiState: StateFlow<DeleteAccountState>

    init {
        val passwordFlow: StateFlow<String> =
            savedStateHandle.getStateFlow("delete_account_password", "")
        inputPassword = MutableStateFlow(null)
        // Until the combined flow produces its first pair, observers see DeleteAccountState.EMPTY.
        uiState =
            combine(passwordFlow, inputPassword) { password, input ->
                DeleteAccountState(password, input)
            }.stateInScope(
                scope = viewModelScope,
                initialValue = DeleteAccountState.EMPTY,
            )
    }

    /** Stores the typed password in saved state. */
    fun updateInput(input: String) {
        savedStateHandle["delete_account_password"] = input
    }

    /** Deletes the account with the typed password: RecoverTaskSent once deleted, ErrorResult4 on failure. */
    fun tryDelete() {
        viewModelScope.launch {
            // The password is read from uiState, so it is whatever the combined state held when
            // the coroutine ran.
            inputPassword.value = when (val result = deleteAccountUseCase(uiState.value.passwordInput)) {
                is ResultWrapper.Success -> RecoverTaskSent
                is ResultWrapper.Failure -> ErrorResult4(result.exception)
            }
        }
    }
}
