/*
 * Builds password-update UI state from both password fields, kept in saved state, and the task
 * state, starting from UpdatePasswordUIState.Initial.
 */
package ai.brarazo.mobile.feature.password.update.ui

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.SavedStateHandle
import unnamed.UpdatePasswordTaskState
import unnamed.UpdatePasswordUIState
import unnamed.UpdatePasswordUseCase
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.combine
import unnamed.toStateFlow
import androidx.lifecycle.viewModelScope

class UpdatePasswordViewModel(
    val savedStateHandle: SavedStateHandle,
    val updatePasswordUseCase: UpdatePasswordUseCase
) : ViewModel() {

    val currentPasswordFlow = savedStateHandle.getStateFlow("update_password_current", "")
    val updatedPasswordFlow = savedStateHandle.getStateFlow("update_password_updated", "")
    val taskStateFlow = MutableStateFlow<UpdatePasswordTaskState?>(null)

    /**
     * The constructor reference receives arguments by position as current password, updated
     * password, then task state, so swapping the two string flows would silently swap the fields.
     */
    val uiState = combine(
        currentPasswordFlow,
        updatedPasswordFlow,
        taskStateFlow,
        ::UpdatePasswordUIState
    ).toStateFlow(viewModelScope, UpdatePasswordUIState.Initial)

}
