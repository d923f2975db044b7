package unnamed

/** The login form: inputs, their validity, the submit's error text, and whether it runs or succeeded. */
data class LoginFormState(
    val email: String,
    val isEmailValid: Boolean,
    val password: String,
    val isPasswordValid: Boolean,
    val errorMessage: String?,
    val isLoading: Boolean,
    val isSuccess: Boolean,
) {
    companion object {
        val DEFAULT = LoginFormState("", false, "", false, null, false, false)
    }
}

typealias LoginUiState = LoginFormState

/** Outcome of submitting the login form. */
abstract class SubmitResult

object SubmitLoading : SubmitResult() {
    val INSTANCE: SubmitLoading get() = this
}

object SubmitSucceeded : SubmitResult() {
    val INSTANCE: SubmitSucceeded get() = this
}

/** The submit failed; [errors] are the messages to show, one per line. */
class SubmitFailed(val errors: List<String>?) : SubmitResult()

typealias LoginLoading = SubmitLoading
typealias LoginSucceeded = SubmitSucceeded
typealias LoginFailed = SubmitFailed

/** A failed login, with the error message. */
class LoginFailedEvent(val message: String) : AnalyticsEvent("login_failed", mapOf("error" to message))

typealias LoginErrorEvent = LoginFailedEvent
