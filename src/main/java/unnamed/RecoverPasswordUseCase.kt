package unnamed

/** Asks the backend to send a password-reset email to the given address (the component's account calls, kind 2). */
typealias RecoverPasswordUseCase = AuthRepository

/** The recover screen's task: sent, or failed. */
typealias RecoverPasswordTask = RecoverTaskState

/** The recover screen's state under the name its view model uses. */
typealias RecoverState = RecoverPasswordState

fun RecoverState(task: RecoverTaskState?, email: String): RecoverPasswordState = RecoverPasswordState(email, task)

val RecoverPasswordState.Companion.Initial: RecoverPasswordState get() = EMPTY
