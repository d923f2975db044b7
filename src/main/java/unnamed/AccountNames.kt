package unnamed

import ai.brarazo.mobile.core.network.dto.AuthResultTokenResponse
import ai.brarazo.mobile.core.network.dto.LoginGoogleRequest
import ai.brarazo.mobile.core.network.dto.UpdateUsernameRequest
import ai.brarazo.mobile.core.network.dto.UserResponse
import ai.brarazo.mobile.core.network.dto.VerifyEmailRequest
import ai.brarazo.mobile.core.preferences.model.StoredUser
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Sign-in, registration, email verification, password and settings: the names their view models,
// use cases and coroutines call.

/** The settings screen's subscription: the stored subscription as the screens see it. */
typealias SubscriptionInfo = UserSubscription

/**
 * Reads the backend's error body ({"errors": [{"code", "message"}], "message"}) of a failed call:
 * its codes and its messages.
 */
class ApiErrorParser(private val moshi: JsonParser) {
    private val adapter = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    private fun errorEntries(error: Throwable?): List<Map<*, *>> = bodyEntries((error as? ApiException)?.errorBody)

    private fun bodyEntries(body: String?): List<Map<*, *>> {
        val json = try {
            adapter.fromJson(body ?: return emptyList())
        } catch (e: Exception) {
            null
        } ?: return emptyList()
        return (json["errors"] as? List<*>)?.filterIsInstance<Map<*, *>>() ?: emptyList()
    }

    /** The error codes of the reply, empty when it has none. */
    fun errorCodes(error: Throwable?): List<String> = bodyErrorCodes((error as? ApiException)?.errorBody)

    /** The error codes of an error body. */
    fun bodyErrorCodes(body: String?): List<String> = bodyEntries(body).mapNotNull { it["code"] as? String }

    /** The messages to show, one per error; the exception's own message when the body has none. */
    fun mapErrors(error: Throwable?): List<String> =
        errorEntries(error).mapNotNull { it["message"] as? String }.ifEmpty { listOfNotNull(error?.message) }

    /** The message of an error body: its "message" field, else the body itself. */
    fun message(errorBody: String?): String =
        errorBody?.let { runCatching { adapter.fromJson(it) }.getOrNull() }?.get("message") as? String ?: errorBody ?: "Unknown error"

    fun parse(error: ApiException): ApiExceptionWrapper = ApiExceptionWrapper(mapErrors(error))

    fun parseErrorResponse(error: Throwable?): Throwable =
        if (error is ApiException) ApiExceptionWrapper(mapErrors(error)) else error ?: IllegalStateException("Missing exception")

    fun parseException(error: Throwable): Throwable = parseErrorResponse(error)
}

/** The messages of a rejected call, as an exception. */
class ApiExceptionWrapper(val errors: List<String>) : Exception(errors.joinToString("\n"))

typealias ApiRequestException = ApiException

/** A use case's outcome: success, the backend's messages, or another failure. */
sealed class UseCaseResult<out T, out E> {
    object Success : UseCaseResult<Nothing, Nothing>()

    data class ApiErrors<E>(val errors: E) : UseCaseResult<Nothing, E>()

    data class Failure(val error: Throwable) : UseCaseResult<Nothing, Nothing>()
}

/** runCatching for a suspending block. */
suspend fun <T> suspendRunCatching(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}

/** One API call as a Result. */
suspend fun <T> safeApiCall(block: suspend () -> ResultWrapper<T>): Result<T> = RequestExecutor.execute(block)

/** Names the signed-in user to analytics. The component builds it with the app's analytics pieces. */
class SearchUseCase(
    val timeSource: Any?,
    val pollingManager: Any?,
    val retrofitBuilder: Any?,
    val viewModelFactory: Any?,
    val dispatchers: Any?,
    val analyticsTracker: AnalyticsTracker2,
    val attribution: Any?,
    val networkMonitor: Any?,
) {
    fun identify(distinctId: String?) = analyticsTracker.client.identify(distinctId)

    fun setUser(distinctId: String?) = identify(distinctId)

    fun updateUser(user: UserResponse) = identify(user.distinctId)
}

typealias UserTracker = SearchUseCase

// Google sign-in: the auth code exchanged for the app's tokens.

sealed class GoogleAuthResult

object GoogleAuthSuccess : GoogleAuthResult()

object GoogleAuthFailure : GoogleAuthResult()

object GoogleUserLoadFailure : GoogleAuthResult()

class GoogleAuthErrors(val errors: List<String>) : GoogleAuthResult()

suspend fun CredentialsLoginUseCase.exchangeAuthCode(authCode: String): ResultWrapper<AuthResultTokenResponse> =
    api.loginGoogle(LoginGoogleRequest(authCode, false))

val CredentialsLoginUseCase.userSession: SearchUseCase get() = sessionStore

val AuthResultTokenResponse.accessToken: String get() = token

/** The current user call answers the user itself; its id is the distinct id. */
val UserResponse.user: UserResponse get() = this
val UserResponse.id: String get() = distinctId

// Email verification.

/** Whether a user is signed in: an authentication token is stored. */
interface IsUserLoggedInUseCase {
    suspend fun isLoggedIn(): Boolean
}

suspend operator fun IsUserLoggedInUseCase.invoke(): Boolean = isLoggedIn()

typealias VerificationViewModel = VerifyEmailViewModel
typealias ResendEmailVerificationUseCase = EmailRepository
typealias VerifyEmailUseCase = NetworkClient

val VerifyEmailViewModel.account: VerifyEmailArgs get() = args
val VerifyEmailArgs.id: String get() = token
val VerifyEmailViewModel.verificationRepository: EmailRepository get() = resendEmailVerificationUseCase

/** Resends the verification email for [token] on the repository's io dispatcher; the notice to show. */
@Suppress("UNUSED_PARAMETER")
fun VerificationRequest(repository: EmailRepository, token: String, completion: Any?): suspend CoroutineScope.() -> String? = {
    val result = repository.api.resendVerifyEmail(VerifyEmailRequest(token)).toResult()
    if (result.isSuccess) "Verification email sent" else result.exceptionOrNull()?.message
}

/** Verifies the link's token once the view model is created; a failure shows its message. */
@Suppress("UNUSED_PARAMETER")
fun VerifyEmailInitCoroutine(viewModel: VerifyEmailViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    when (val result = viewModel.verifyEmailUseCase(viewModel.args.token)) {
        is VerificationFailed -> viewModel.verifyError.value = result.error.message
        VerificationTokenExpired -> viewModel.verifyError.value = "The verification link is invalid or has expired"
        EmailVerified -> Unit
    }
    viewModel.isVerifyingState.value = false
}

/** setValue and the state update (expected value first) of a MutableStateFlow under their short names. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.i(value: Any?) {
    this.value = value as T
}

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.k(expected: Any?, value: Any?) {
    this.value = value as T
}

// Preferences edits.

suspend fun updatePreferences(store: PreferenceStore, transform: suspend (MutablePreferences) -> Unit): Preferences = store.edit(transform)

suspend fun runSuspending(store: PreferenceStore, transform: suspend (MutablePreferences) -> Unit): Preferences = store.edit(transform)

/** Clears every preference of the store. */
@Suppress("UNUSED_PARAMETER")
fun ClearPreferencesCoroutine(arity: Int, completion: Any?): suspend (MutablePreferences) -> Unit = { it.clear() }

/** Sets the boolean [key] to true. */
@Suppress("UNUSED_PARAMETER")
fun MarkPermissionAskedLambda(key: Preferences.Key<Boolean>, completion: Any?): suspend (MutablePreferences) -> Unit = { it[key] = true }

// Logout: the stored session and preferences go, and the draft is removed.

class LogoutUseCase(
    val userPreferencesStore: UserPreferencesStore,
    val imageLabSettingsUseCase: DataStoreRepository,
) {
    suspend operator fun invoke() = clearCache(this)
}

suspend fun DataStoreRepository.initialize() = performUpdate()

// Notifications permission.

typealias NotificationPermissionViewModel = ai.brarazo.mobile.feature.notifications.ui.NotificationsPermissionViewModel
typealias NotificationPermissionStore = NotificationsPreferences

val ai.brarazo.mobile.feature.notifications.ui.NotificationsPermissionViewModel.permissionStore: NotificationsPreferences
    get() = notificationsPreferences

val NotificationsPreferences.Companion.PERMISSION_ASKED: Preferences.Key<Boolean> get() = promptShownKey

// Settings.

/** The settings screen's state: the account's email, subscription and user. */
typealias SettingsState = ProfileState2
typealias SettingsUiState = ProfileState2

/**
 * The settings state from the subscription and the stored user: the password can be changed when
 * the account has one, credits can be bought while signed in.
 */
@Suppress("UNUSED_PARAMETER")
fun SettingsStateTransform(arity: Int, completion: Any?): suspend (Any?, Any?) -> ProfileState2 = { subscription, user ->
    user as StoredUser?
    ProfileState2(
        email = user?.email,
        subscription = subscription as UserSubscription?,
        canChangePassword = user?.hasPassword == true,
        canPurchaseCredits = user != null,
        user = user?.toProfile(),
        taskState = null,
    )
}

@Suppress("UNUSED_PARAMETER")
fun SettingsStateCombiner(arity: Int, kind: Int, completion: Any?): suspend (Any?, Any?) -> ProfileState2 =
    SettingsStateTransform(arity, completion)

/** The stored user as the profile the screens read. */
fun StoredUser.toProfile(): ImageLabScope = ImageLabScope(
    distinctId, email, username, credits, username != null, profilePicture, null, bio,
    links?.let { ProfileLinks(it.instagram, it.spotify, it.tiktok, it.website, it.twitter, it.youtube) }, null, null,
)

/** Reloads the user once the settings open. */
@Suppress("UNUSED_PARAMETER")
fun RefreshSettings(viewModel: ai.brarazo.mobile.feature.settings.ui.SettingsViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.refreshUserUseCase()
}

// Feature flags.

/** Collects [flow] in [scope], handing each value to [action]. */
fun collectIn(flow: Flow<Any?>, scope: CoroutineScope, action: suspend (Any?) -> Unit) = scope.launch { flow.collect { action(it) } }

/** Logs the feature flags as they change. */
object FeatureFlagsHandler : suspend (Any?) -> Unit {
    override suspend fun invoke(flags: Any?) {
        AppLogger.debug("featureFlags: $flags")
    }
}

// Profile edits.

typealias UpdateProfileLinksUseCase = ProfileLinksRepository

/** Updates the username; the answer's user is stored. */
class UpdateProfileUsernameUseCase(
    val api: ApiService,
    val userPreferencesStore: UserPreferencesStore,
    val dispatchers: CoroutineDispatchers,
    val apiErrorParser: ApiErrorParser,
) {
    val editUserEndpointManager: UpdateProfileUsernameUseCase get() = this

    suspend operator fun invoke(userId: String, username: String, oldUsername: String) =
        updateProfileUsername(this, userId, username, oldUsername)
}

@Suppress("UNUSED_PARAMETER")
suspend fun UpdateProfileUsernameUseCase.updateUsername(userId: String, username: String, oldUsername: String) =
    withContext((dispatchers as DefaultCoroutineDispatchers).io) {
        api.updateUsername(UpdateUsernameRequest(null, null, username)).getOrThrow()
    }

/** The edit-link screen: the user and the typed link. */
data class LinkUiState(val user: StoredUser?, val linkText: String) {
    companion object {
        val EMPTY = LinkUiState(null, "")
    }
}

fun StoredUser.toUserUiState(): StoredUser = this

/** A value the edit screens load: idle or loaded. */
typealias Resource<T> = ViewState<T>

/** Updates the bio through its repository, which the component assigns after building it. */
class UpdateProfileBioUseCase {
    var repository: Any? = null
}

/** The reset email request in its compiled call form: its Result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun RecoverPasswordUseCase.requestVerification(email: String, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { invoke(email).toResult() } as (kotlin.coroutines.Continuation<Any?>) -> Any?)(continuation)

// Login: the form's submit as the login coroutines run it on the login view model.

typealias LoginRepository = CredentialsLoginUseCase
typealias LoginForm = LoginFormState

val LoginViewModel.uiState: kotlinx.coroutines.flow.MutableStateFlow<Any?> get() = taskState
val LoginViewModel.profileState: kotlinx.coroutines.flow.MutableStateFlow<Any?> get() = taskState
val LoginViewModel.form: LoginViewModel get() = this
val LoginViewModel.state: kotlinx.coroutines.flow.StateFlow<Any?> get() = loginState
val LoginViewModel.repository: CredentialsLoginUseCase get() = credentialsLoginUseCase
val LoginViewModel.analytics: AnalyticsTracker get() = analyticsTracker
val LoginViewModel.eventBus: AnalyticsTracker get() = analyticsTracker

fun LoginViewModel.showError(message: String?) = trackLoginError(message)

/** The screens' button events, tracked by name. */
enum class UiEvent(val eventName: String) {
    PRIMARY("primary_clicked"),
    SUBMIT("login_submitted"),
}

fun AnalyticsTracker.post(event: UiEvent) = track(AnalyticsEvent(event.eventName))

suspend fun CredentialsLoginUseCase.login(email: String, password: String): LoginResult = invoke(email, password) as LoginResult

// The login outcomes under the names the profile fetch reads them by.
typealias FetchSuccess = LoginSuccess
typealias FetchException = LoginError
typealias FetchFailure = UserLoadError
typealias FetchErrors = LoginFieldErrors
typealias ProfileLoading = SubmitLoading
typealias ProfileLoaded = SubmitSucceeded
typealias ProfileError = SubmitFailed

val UserLoadError.cause: Throwable? get() = error
val LoginFieldErrors.errors: List<String> get() = messages

/** The stored preferences' boolean flags. */
object PreferenceFlows {
    fun read(store: PreferenceStore, key: Preferences.Key<Boolean>, default: Boolean): Flow<Any?> =
        PreferenceReads.observe(store, key, default)
}

object PreferenceKeys {
    /** Whether the user subscribed to the newsletter emails. */
    val loginFlag = androidx.datastore.preferences.core.booleanPreferencesKey("subscribe_to_emails")
}

/** The email login on the use case's dispatcher; the newsletter flag goes with a Google sign-in only. */
@Suppress("UNUSED_PARAMETER")
fun LoginCall(useCase: CredentialsLoginUseCase, email: String?, password: String?, newsletter: Boolean, completion: Any?): suspend CoroutineScope.() -> Any =
    { useCase(email ?: "", password ?: "") }

// Update password: the screen's task state and its snackbar.

typealias PasswordUpdateState = UpdatePasswordUIState
typealias PasswordRepository = androidx.compose.material3.SnackbarHostState

val UpdatePasswordUIState.result: Any? get() = taskState

/** showSnackbar in its compiled call form (message, action label, dismiss action, duration, continuation, mask). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun androidx.compose.material3.SnackbarHostState.reportError(
    message: String, actionLabel: String?, withDismissAction: Int, continuation: kotlin.coroutines.Continuation<Any?>, mask: Int,
): Any? = (suspend { showSnackbar(message, actionLabel, withDismissAction != 0) } as (kotlin.coroutines.Continuation<Any?>) -> Any?)(continuation)

val PasswordInputViewModel.prefill: kotlinx.coroutines.flow.MutableStateFlow<UpdatePasswordTaskState?> get() = taskStateFlow
val PasswordInputViewModel.passwordRepository: UpdatePasswordUseCase get() = updatePasswordUseCase

/** The update as a Result. */
suspend fun UpdatePasswordUseCase.submitPassword(currentPassword: String, newPassword: String): Result<Unit> =
    invoke(currentPassword, newPassword).toResult()

/** The view model whose stored-preference flag the subscription check reads. */
typealias PreferencesConsumer = MainActivityViewModel

object FlowTerminals {
    /** first in its compiled call form. */
    fun first(flow: Flow<Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? = i58.A(flow, continuation)
}

// Registration.

/** The registration form's rules; the state mapper applies them to the typed email and password. */
class RegistrationPresenter(@JvmField val apiVideoAsset: ApiVideoAsset, @JvmField val videoAsset: VideoAsset)

/** Registers an account with the email and password; the backend then sends the verification email. */
class RegisterAccountUseCase(
    val api: ApiService,
    val dispatchers: CoroutineDispatchers,
    val errorParser: ApiErrorParser,
) {
    suspend operator fun invoke(email: String, password: String): Result<Unit> = withContext(dispatchers.io) {
        api.register(ai.brarazo.mobile.core.network.dto.RegisterRequest(email, password, password)).toResult()
    }
}

/** The screens' snackbar host, under the name the screen content and the landing view model hold it by. */
typealias Repository = o57

// Google One Tap sign-in.

/** Preconditions under its short name: a non-empty string. */
object zd5 {
    fun Z(value: String?): String = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value)
}

// The settings' log sharing (AppSettingsViewModel): the app's log exported to a file the chooser shares.

typealias EventEmitter = AppSettingsViewModel
typealias ViewModelBase = AppSettingsViewModel
typealias JobLauncher = CoroutineBuilders
typealias LogConfig = AppProperties

object ViewModelScope {
    fun of(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModelScopeOf(viewModel)
}

val AppSettingsViewModel.eventHandler: AnalyticsTracker get() = analyticsTracker
val AppSettingsViewModel.logConfig: AppProperties get() = appProperties
val AppSettingsViewModel.logFiles: FileHelper get() = fileHelper
val AppSettingsViewModel.logFileSource: FileHelper get() = fileHelper

fun AnalyticsTracker.onEvent(event: UiEvent) = post(event)

/** Logs are exported in debug builds only. */
val AppProperties.isEnabled: Boolean get() = isDebug

/** The app's log (this process's logcat buffer) written to a file in the cache; empty where logcat can't be read. */
fun FileHelper.getLogFile(): java.io.File {
    val file = java.io.File(context.cacheDir, "brarazo.log")
    runCatching {
        ProcessBuilder("logcat", "-d", "--pid=" + android.os.Process.myPid()).redirectErrorStream(true).redirectOutput(file).start().waitFor()
    }.onFailure { file.writeText("") }
    return file
}

@Suppress("UNUSED_PARAMETER")
fun ExportLogFileTask(files: FileHelper, completion: Any?): suspend CoroutineScope.() -> java.io.File = { files.getLogFile() }

suspend fun withDispatcher(context: kotlin.coroutines.CoroutineContext, block: Any): Any? = CoroutineBuilders.withContext(context, block)

@Suppress("UNUSED_PARAMETER")
fun ShareLogFileCoroutine(viewModel: AppSettingsViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = { shareLogFileCoroutine(viewModel) }

// Registration's submit: the account is registered with the typed email and password.

/** The registration screens' analytics events. */
val RegistrationViewModel.events: AnalyticsTracker get() = analyticsTracker

fun AnalyticsTracker.send(event: AnalyticsEvent) = track(event)

object SkipSubmitEvent : AnalyticsEvent("registration_submitted")

object SkipVerificationEvent : AnalyticsEvent("registration_verification_skipped")

/** Registers the account; the task state shows it running, then done or the backend's messages. */
@Suppress("UNUSED_PARAMETER")
fun RegistrationNextTask(viewModel: RegistrationViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.taskStateFlow.value = SubmitLoading
    val email = viewModel.savedState.get<String>("registration_email_input") ?: ""
    val password = viewModel.savedState.get<String>("registration_password_input") ?: ""
    val result = viewModel.registerAccountUseCase(email, password)
    viewModel.taskStateFlow.value = if (result.isSuccess) {
        SubmitSucceeded
    } else {
        SubmitFailed(viewModel.registerAccountUseCase.errorParser.mapErrors(result.exceptionOrNull()))
    }
}

/** The verify-email screen's resend action. */
@Suppress("UNUSED_PARAMETER")
fun ResendVerificationTask(viewModel: VerifyEmailViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = { viewModel.syncFlag() }

/** The update-password screen's submit: the current and the new password. */
@Suppress("UNUSED_PARAMETER")
fun UpdatePasswordTask(viewModel: PasswordInputViewModel, currentPassword: String, newPassword: String, completion: Any?): suspend CoroutineScope.() -> Unit =
    { SaveRequestLambda(viewModel, currentPassword, newPassword).save() }

/** A saved text field of the update-password screen, read as a State. */
class PasswordField(private val flow: kotlinx.coroutines.flow.StateFlow<String>) {
    val state: androidx.compose.runtime.State<Any?> = object : androidx.compose.runtime.State<Any?> {
        override val value: Any? get() = flow.value
    }
}

/** The current password, and the new one. */
val PasswordInputViewModel.passwordField: PasswordField get() = PasswordField(currentPasswordFlow)
val PasswordInputViewModel.repeatPasswordField: PasswordField get() = PasswordField(updatedPasswordFlow)
val PasswordInputViewModel.submitState: kotlinx.coroutines.flow.MutableStateFlow<UpdatePasswordTaskState?> get() = taskStateFlow
