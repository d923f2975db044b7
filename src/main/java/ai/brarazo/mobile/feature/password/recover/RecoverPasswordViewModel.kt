/*
 * Exposes recover-password state by combining the email kept in saved state with the current task,
 * starting from RecoverState.Initial until both sources have emitted.
 */
package ai.brarazo.mobile.feature.password.recover

import unnamed.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.RecoverPasswordTask
import unnamed.RecoverPasswordUseCase
import unnamed.RecoverState
import unnamed.Initial
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.combine
import unnamed.toStateFlow
import androidx.lifecycle.viewModelScope

class RecoverPasswordViewModel(
    val savedStateHandle: SavedStateHandle,
    val recoverPasswordUseCase: RecoverPasswordUseCase,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    val taskFlow: MutableStateFlow<RecoverPasswordTask?>
    val state: StateFlow<RecoverState>

    init {
        // Held in SavedStateHandle so the email outlives process death; it reads as empty until
        // recover_email_key is written.
        val emailFlow = savedStateHandle.getStateFlow("recover_email_key", "")
        // Starts as null; each value set here reaches state together with the latest email.
        taskFlow = MutableStateFlow(null)

        state = combine(
            emailFlow,
            taskFlow,
        ) { email, task ->
            RecoverState(task = task, email = email)
        }.toStateFlow(viewModelScope, RecoverState.Initial)
    }

}
