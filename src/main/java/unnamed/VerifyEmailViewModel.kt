/*
 * Holds verify-email screen state as four mutable flows combined into one UI state, and launches
 * VerifyEmailInitCoroutine in viewModelScope on creation, using the token from saved state.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class VerifyEmailViewModel(
    savedStateHandle: SavedStateHandle,
    val verifyEmailUseCase: NetworkClient,
    val resendEmailVerificationUseCase: EmailRepository,
    val isUserLoggedInUseCase: IsUserLoggedInUseCase
) : ViewModel() {

    /**
     * Construction fails with IllegalArgumentException when the saved state has no token.
     */
    val args: VerifyEmailArgs = VerifyEmailArgs(
        savedStateHandle.get<String>("token")
            ?: throw IllegalArgumentException("token must be provided to args")
    )

    val isVerifyingState = MutableStateFlow(true)
    val resendStatus = MutableStateFlow<String?>(null)
    val verifyError = MutableStateFlow<String?>(null)
    val isLoadingState = MutableStateFlow(false)
    val uiState = combine(
        isVerifyingState,
        resendStatus,
        verifyError,
        isLoadingState,
        VerifyEmailStateCombiner(5, null)
    ).toStateFlow(viewModelScope, VerifyEmailUiState.Initial)

    /**
     * Runs after all fields above are initialized, so the launched coroutine can read args and the
     * flows.
     */
    init {
        viewModelScope.launch(block = VerifyEmailInitCoroutine(this, null))
    }
}
