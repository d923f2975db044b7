package unnamed

/** What a Google sign-in attempt tells its listener. */
sealed class SignInOutcome

class TokenReceived(val idToken: String) : SignInOutcome()

object MissingToken : SignInOutcome()

object NetworkFailure : SignInOutcome()

class SignInFailure(val error: Throwable) : SignInOutcome()

/** A sign-in failure recorded as a non-fatal error. */
class ReportedError(message: String, flags: Int) : Exception(message)

// The sign-in screen's names for the same outcomes.
typealias GoogleLoginStatus = SignInOutcome
typealias GoogleLoginSignedIn = TokenReceived
typealias GoogleLoginError = SignInFailure
typealias GoogleLoginUnavailable = NetworkFailure

val TokenReceived.account: String get() = idToken
