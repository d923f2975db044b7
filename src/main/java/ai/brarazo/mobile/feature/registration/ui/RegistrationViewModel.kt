/*
 * Holds the registration screen's state. The email and password text are read from the saved-state
 * store, each under its own key, and combined with a task state through RegistrationStateMapper.
 * The result is one state flow shared in the view model's scope, starting from
 * RegistrationState.initial. The two error holders sit beside it and are not part of that
 * combination.
 */
package ai.brarazo.mobile.feature.registration.ui

import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.FlowCombine
import unnamed.MutableStates
import unnamed.RegisterAccountUseCase
import unnamed.RegistrationPresenter
import unnamed.RegistrationState
import unnamed.initial
import unnamed.stateFlow
import unnamed.RegistrationStateMapper
import unnamed.SavedStateStore
import unnamed.StateSharing
import unnamed.UserPreferencesStore
import unnamed.ViewModelScopes

class RegistrationViewModel(
    registrationPresenter: RegistrationPresenter,
    val savedStateHandle: SavedStateStore,
    val registerAccountUseCase: RegisterAccountUseCase,
    val analyticsTracker: AnalyticsTracker,
    val userPreferences: unnamed.UserPreferencesStore,
) : BaseViewModel() {

    /**
     * Starts as null and is the third input to the combined state, so whatever is set here reaches
     * the mapper together with the current email and password.
     */
    val taskStateFlow = MutableStates.of(null)

    /** The email and password fields' errors; typing clears them. */
    val emailError = MutableStates.of(null)
    val passwordError = MutableStates.of(null)

    val state = StateSharing.stateIn(
        FlowCombine.combine(
            savedStateHandle.stateFlow("", "registration_email_input"),
            savedStateHandle.stateFlow("", "registration_password_input"),
            taskStateFlow,
            RegistrationStateMapper(registrationPresenter, null, 2)
        ),
        ViewModelScopes.scopeOf(this),
        RegistrationState.initial,
        0L,
        12,
    )
}
