package unnamed

// The glue dispatchers (one function reference or lambda serving many app callbacks, picked by
// kind) under the base their constructors name.

/** kotlin.jvm.internal function reference: arity, flags, owner, receiver, name, signature. */
typealias FunctionReferenceBase2 = FunctionReferenceBase
typealias gw2 = FunctionReferenceBase

/** The API request [widx] on [u] with [v] (runApiRequest), as a call RequestExecutor runs. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ApiRequestContinuation(u: Any?, v: Any?, completion: Any?, widx: Int): suspend () -> ResultWrapper<Any?> =
    { runApiRequest(widx, u, v) as ResultWrapper<Any?> }

// Google sign-in as the sign-in kind of MultiCaseCallback names it.
typealias SignInClientHandle = com.google.android.gms.auth.api.identity.SignInClient
typealias SignInResult = com.google.android.gms.auth.api.identity.SignInCredential
typealias ResolvableError = com.google.android.gms.common.api.ResolvableApiException
typealias ApiError = com.google.android.gms.common.api.ApiException
typealias LauncherResult = androidx.activity.result.ActivityResult

fun SignInClientHandle.credentialFromIntent(data: android.content.Intent?): SignInResult = getSignInCredentialFromIntent(data)
val SignInResult.idToken: String? get() = googleIdToken

/** Crash reporting: a non-fatal error goes to the reporter's core. */
typealias ErrorReporter = CrashReporter
typealias ErrorRecorder = CrashReporter

fun CrashReporter.record(error: Throwable) = DeferredTask(core, 0, error).run()
fun CrashReporter.report(error: Throwable) = record(error)

object Preconds {
    fun checkPresent(value: Any?): Any = checkNotNull(value)
}

// Storage checks under the names the save callbacks use.
typealias SdkChecks = LibraryComposables
typealias PermissionChecks = AppUtils

fun LibraryComposables.Companion.hasScopedStorage(): Boolean = isAndroidQOrLater()
fun AppUtils.isGranted(context: android.content.Context, permission: String): Boolean = hasPermission(context, permission)

/** A Boolean flag the dispatchers set. */
typealias FlagState = androidx.compose.runtime.MutableState<Boolean>

fun FlagState.set(flag: Boolean) {
    value = flag
}

// Callbacks the dispatchers run.
typealias PlainAction = Function0<Any?>
typealias BoundAction = Function0<Any?>
typealias ItemHandler = Function1<Any?, Any?>
