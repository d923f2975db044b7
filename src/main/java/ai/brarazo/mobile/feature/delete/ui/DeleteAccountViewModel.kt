/*
 * Publishes the account-deletion password held in saved state as the screen's UI state.
 */
package ai.brarazo.mobile.feature.delete.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import unnamed.DeleteAccountUiState
import unnamed.Initial
import unnamed.DeleteAccountUseCase
import unnamed.toStateFlow

internal class DeleteAccountViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : ViewModel() {
    val passwordFlow = MutableStateFlow<String?>(null)

    /**
     * The password comes only from the saved-state key, and an empty string is used until that key
     * is set. passwordFlow's value is discarded; its changes only make the state rebuild with the
     * saved password.
     */
    val uiState = combine(
        savedStateHandle.getStateFlow(key = "delete_account_password", initialValue = ""),
        passwordFlow,
    ) { password, _ ->
        DeleteAccountUiState(
            password = password,
        )
    }.toStateFlow(viewModelScope, DeleteAccountUiState.Initial)
}
