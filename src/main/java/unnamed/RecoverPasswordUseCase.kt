package unnamed

import ai.brarazo.mobile.core.network.dto.ForgotPasswordRequest

/** Asks the backend to send a password-reset email to the given address. */
class RecoverPasswordUseCase(private val api: ApiService) {
    suspend operator fun invoke(email: String) = api.forgotPassword(ForgotPasswordRequest(email))
}

/** The recover screen's task: sent, or failed. */
typealias RecoverPasswordTask = RecoverTaskState

/** The recover screen's state under the name its view model uses. */
typealias RecoverState = RecoverPasswordState

fun RecoverState(task: RecoverTaskState?, email: String): RecoverPasswordState = RecoverPasswordState(email, task)

val RecoverPasswordState.Companion.Initial: RecoverPasswordState get() = EMPTY
