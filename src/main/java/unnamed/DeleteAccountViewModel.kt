package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class DeleteAccountViewModel(
    val savedStateHandle: SavedStateHandle,
    val deleteAccountUseCase: DeleteAccountUseCase,
) : ViewModel() {
    val inputPassword: MutableStateFlow<RecoverTaskState?>

    val uiState: StateFlow<DeleteAccountState>

    init {
        // The stored password lives in SavedStateHandle and survives process recreation.
        // inputPassword is held only in memory and starts as null.
        val passwordFlow: StateFlow<String> =
            savedStateHandle.getStateFlow("delete_account_password", "")
        inputPassword = MutableStateFlow(null)
        // Any change to either the saved password or the typed input produces a new state.
        uiState =
            combine(passwordFlow, inputPassword) { password, input ->
                DeleteAccountState(password, input)
            }.stateInScope(
                scope = viewModelScope,
                initialValue = DeleteAccountState.EMPTY,
            )
    }
}
