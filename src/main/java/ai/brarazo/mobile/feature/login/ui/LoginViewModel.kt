/*
 * Holds login screen state. The email and password live in the saved-state handle under
 * LOGIN_EMAIL and LOGIN_PASSWORD and are combined with taskState by LoginStateCombiner. The result
 * is shared as loginState, starting from LoginUiState.DEFAULT. Field errors are kept separately,
 * and failures are reported to analytics through trackLoginError.
 */
package ai.brarazo.mobile.feature.login.ui

import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.CredentialsLoginUseCase
import unnamed.FlowOperators
import unnamed.FlowSharing
import unnamed.LoginFailedEvent
import unnamed.LoginStateCombiner
import unnamed.LoginUiState
import unnamed.MutableStates
import unnamed.StateHandle
import unnamed.UserPreferencesStore
import unnamed.ViewModelScopes
import unnamed.stateFlow

class LoginViewModel(
    val savedStateHandle: StateHandle,
    val credentialsLoginUseCase: CredentialsLoginUseCase,
    val analyticsTracker: AnalyticsTracker,
    val preferences: UserPreferencesStore,
) : BaseViewModel() {
    /**
     * Starts as null.
     */
    val taskState = MutableStates.create(null)

    /** The email and password fields' errors; typing clears them. */
    val emailError = MutableStates.of(null)
    val passwordError = MutableStates.of(null)
    /**
     * The email defaults to null while the password defaults to an empty string, so the combiner
     * sees different empty values for the two fields.
     */
    val loginState = FlowSharing.stateIn(
        FlowOperators.combineThree(
            savedStateHandle.stateFlow(null, LOGIN_EMAIL),
            savedStateHandle.stateFlow("", LOGIN_PASSWORD),
            taskState,
            LoginStateCombiner(2, null)
        ),
        ViewModelScopes.scopeOf(this),
        LoginUiState.DEFAULT,
        0L,
        12
    )

    /**
     * A null message is replaced with placeholder text, so every LoginFailedEvent carries a
     * non-null message.
     */
    fun trackLoginError(message: String?) {
        analyticsTracker.track(LoginFailedEvent(message ?: "Error message was null"))
    }
}

/**
 * These keys are internal, so other code in the module can read and write the same saved-state
 * entries.
 */
internal const val LOGIN_EMAIL = "login_email_input"
internal const val LOGIN_PASSWORD = "login_password_input"
