package unnamed

/** The registration form's starting state under the name its view model uses. */
val RegistrationState.Companion.initial: RegistrationState get() = EMPTY
