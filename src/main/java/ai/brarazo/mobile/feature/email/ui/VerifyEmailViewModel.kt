/*
 * Runs email verification once on creation and exposes its progress and messages as one UI state
 * combined from four mutable flows.
 */
package ai.brarazo.mobile.feature.email.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.IsUserLoggedInUseCase
import unnamed.ResendEmailVerificationUseCase
import unnamed.SavedStateStore
import unnamed.VerifyEmailUiState
import unnamed.VerifyEmailUseCase
import unnamed.toStateFlow

internal class VerifyEmailViewModel(
    savedStateHandle: SavedStateHandle,
    private val verifyEmailUseCase: VerifyEmailUseCase,
    private val resendEmailVerificationUseCase: ResendEmailVerificationUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
) : ViewModel() {
    private val savedStateStore = SavedStateStore(savedStateHandle)
    /**
     * Starts true so the screen shows verification in progress before the launched call finishes.
     */
    val isVerifying = MutableStateFlow(true)
    val errorMessage = MutableStateFlow<String?>(null)
    val infoMessage = MutableStateFlow<String?>(null)
    val isSending = MutableStateFlow(false)

    val uiState = combine(
        isVerifying,
        errorMessage,
        infoMessage,
        isSending,
    ) { isVerifying, errorMessage, infoMessage, isSending ->
        VerifyEmailUiState(
            isVerifying = isVerifying,
            errorMessage = errorMessage,
            infoMessage = infoMessage,
            isSending = isSending,
        )
    }.toStateFlow(
        viewModelScope,
        VerifyEmailUiState.Initial,
    )

    init {
        viewModelScope.launch {
            try {
                verifyEmailUseCase()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure with a null message leaves errorMessage null.
                errorMessage.value = e.message
            } finally {
                // Runs on success, failure and cancellation alike, so the verifying flag is always
                // cleared.
                isVerifying.value = false
            }
        }
    }
}
