package unnamed

/** Outcome of an email/password login. */
sealed class LoginResult

object LoginSuccess : LoginResult() {
    val INSTANCE: LoginSuccess get() = this
}

/** The login call failed with [error]. */
class LoginError(val error: Throwable) : LoginResult()

/** The backend rejected the form; [messages] say why, per field. */
class LoginFieldErrors(val messages: List<String>) : LoginResult()

/** Signed in, but the current user could not be loaded. */
class UserLoadError(val error: Throwable?) : LoginResult()
