package unnamed

import android.util.Patterns

/** The registration form's starting state under the name its view model uses. */
val RegistrationState.Companion.initial: RegistrationState get() = EMPTY

/**
 * The registration form from the saved email and password and the submit task, by the login form's
 * rules: a valid email matches the email pattern, a valid password has at least 8 characters, and
 * a failed submit shows its errors one per line.
 */
@Suppress("UNUSED_PARAMETER")
fun RegistrationStateMapper(presenter: Any?, completion: Any?, kind: Int): suspend (Any?, Any?, Any?) -> RegistrationState =
    { email, password, task ->
        email as String
        password as String
        RegistrationState(
            emailInput = email,
            emailValid = email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches(),
            passwordInput = password,
            passwordValid = password.isNotBlank() && password.length >= 8,
            errors = (task as? SubmitFailed)?.errors?.joinToString("\n"),
            isProgress = task is SubmitLoading,
            isSuccess = task is SubmitSucceeded,
        )
    }
