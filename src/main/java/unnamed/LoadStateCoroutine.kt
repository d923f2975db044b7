/*
 * Submits the login form. It shows the loading state, reads the email, password and a stored flag,
 * runs LoginCall on the repository's dispatcher and maps the result to the final UI state. It
 * suspends at two points: label 1 while the flag is read and label 2 while the login runs. The
 * spilled fields carry the repository, email and password across the first suspension.
 */
package unnamed

/**
 * Coroutine that submits the login form of [viewModel] and publishes the resulting UI state.
 */
class LoginCoroutine(
    @JvmField val viewModel: LoginViewModel,
    completion: b81?
) : vj7(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * These hold the values needed after the flag read resumes; they are set before that
     * suspension and cleared right after it.
     */
    @JvmField
    var spilledRepository: LoginRepository? = null

    @JvmField
    var spilledEmail: String? = null

    @JvmField
    var spilledPassword: String? = null

    @JvmField
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (p(o1 as b81, o) as LoginCoroutine).t(Unit)
    }

    override fun p(b: b81?, o: Any?): b81 {
        return LoginCoroutine(viewModel, b)
    }

    override fun t(o: Any?): Any? {
        val suspended = ga1.COROUTINE_SUSPENDED
        val state = label
        var result = o
        when (state) {
            0, 1 -> {
                val repository: LoginRepository?
                val email: String?
                val password: String?
                if (state == 0) {
                    kh6.b(result)
                    // Loading is published first, before either suspension point.
                    viewModel.uiState.k(null, LoginLoading.INSTANCE)
                    val form = viewModel.form
                    email = ((form.state as kotlinx.coroutines.flow.StateFlow<*>).value as LoginFormState).email
                    password = ((form.state as kotlinx.coroutines.flow.StateFlow<*>).value as LoginFormState).password
                    // The flag defaults to false when the preference is absent, and i58.A yields
                    // its value, possibly after suspending.
                    val flag = PreferenceFlows.read(viewModel.preferences.dataStore, PreferenceKeys.loginFlag, false)
                    repository = viewModel.repository
                    spilledRepository = repository
                    spilledEmail = email
                    spilledPassword = password
                    label = 1
                    result = i58.A(flag, this)
                    if (result === suspended) {
                        return suspended
                    }
                } else {
                    repository = spilledRepository
                    email = spilledEmail
                    password = spilledPassword
                    kh6.b(result)
                }
                val flagValue = result as Boolean
                // Cleared once read, so the coroutine no longer keeps the credentials while the
                // login call runs.
                spilledRepository = null
                spilledEmail = null
                spilledPassword = null
                label = 2
                result = py8.F(
                    (repository!!.dispatchers as DispatcherProvider).dispatcher,
                    LoginCall(repository, email, password, flagValue, null),
                    this
                )
                if (result === suspended) {
                    return suspended
                }
            }
            2 -> kh6.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val loginResult = result as LoginResult
        // Only LoginSuccess becomes LoginSucceeded; every other result must be one of the two
        // error types below, or NoWhenBranchMatchedException is thrown.
        val newState = if (loginResult == LoginSuccess.INSTANCE) {
            LoginSucceeded.INSTANCE
        } else {
            val fallbackMessage = "Error message was null"
            val analytics = viewModel.analytics
            // A LoginError shows a generic message, while analytics gets the exception message or
            // the fallback text when it is null. Field errors are shown as given and tracked
            // joined with the default comma-and-space separator.
            when (loginResult) {
                is LoginError -> {
                    val message = loginResult.error.message
                    analytics.track(LoginErrorEvent(message ?: fallbackMessage))
                    LoginFailed(listOf("Something went wrong"))
                }
                is LoginFieldErrors -> {
                    analytics.track(LoginErrorEvent(loginResult.messages.joinToString()))
                    LoginFailed(loginResult.messages)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        viewModel.uiState.k(null, newState)
        return Unit
    }
}
