package unnamed

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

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
typealias VoidCallback = Function0<Unit>
typealias NavCallbackIndexed = Function0<Any?>
typealias PopBackStackCallbackReference = Function0<Any?>

// Coil's image size under its short names: h37 the size (c its ORIGINAL), bx1 a pixel dimension,
// cx1.u the undefined dimension.
typealias h37 = coil.size.Size
typealias bx1 = coil.size.Dimension.Pixels

val coil.size.Size.Companion.c: coil.size.Size get() = coil.size.Size.ORIGINAL

object cx1 {
    @JvmField
    val u: coil.size.Dimension = coil.size.Dimension.Undefined
}

// A navigation argument's builder as the argument lambdas name it: the type set through setType,
// the nullable/default flags through argument.
typealias NavArgumentSpec = androidx.navigation.NavArgumentBuilder
typealias NavArgTypes<T> = androidx.navigation.NavType<T>

fun NavArgumentSpec.setType(navType: androidx.navigation.NavType<*>) {
    type = navType
}

val NavArgumentSpec.argument: NavArgumentSpec get() = this

/** Set together with defaultValue, which already marks the argument as having a default. */
var NavArgumentSpec.hasDefaultValue: Boolean
    get() = defaultValue != null
    set(@Suppress("UNUSED_PARAMETER") flag) {}

val androidx.navigation.NavType.Companion.stringType: androidx.navigation.NavType<String?> get() = androidx.navigation.NavType.StringType
val androidx.navigation.NavType.Companion.boolType: androidx.navigation.NavType<Boolean> get() = androidx.navigation.NavType.BoolType

/** The scope a DisposableEffect's body runs in. */
typealias EffectReceiver = androidx.compose.runtime.DisposableEffectScope

fun LifecycleHost.currentLifecycle(): androidx.lifecycle.Lifecycle = lifecycle

// The input callbacks store typed text in the view model's saved state: value first, then key.
fun androidx.lifecycle.SavedStateHandle.updateInput(value: Any?, key: String) = set(key, value)

val ai.brarazo.mobile.feature.login.ui.LoginViewModel.savedState: androidx.lifecycle.SavedStateHandle get() = savedStateHandle
val ai.brarazo.mobile.feature.registration.ui.RegistrationViewModel.savedState: androidx.lifecycle.SavedStateHandle get() = savedStateHandle
val ai.brarazo.mobile.feature.password.update.ui.UpdatePasswordViewModel.savedState: androidx.lifecycle.SavedStateHandle get() = savedStateHandle
val ai.brarazo.mobile.feature.password.recover.RecoverPasswordViewModel.savedState: androidx.lifecycle.SavedStateHandle get() = savedStateHandle
val DeleteAccountViewModel.savedState: androidx.lifecycle.SavedStateHandle get() = savedStateHandle

/** The effects' dispose result (DisposeHandle, by kind) and what it removes. */
typealias DisposeAction = DisposeHandle
typealias DestinationTracker = androidx.navigation.NavController
typealias NavDestinationListener = androidx.navigation.NavController.OnDestinationChangedListener

fun IntStateHolder.get(): Int = intValue

fun IntStateHolder.set(count: Int) {
    intValue = count
}

// drawWithContent in compiled form: the content scope, its draw context and transform.
typealias DrawContentScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
typealias DrawTransformer = androidx.compose.ui.graphics.drawscope.DrawTransform
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The semantics setters (SemanticsPropertiesKt) as the compiled callbacks call them; the role by its value. */
object SemanticsProperties {
    @JvmStatic fun setContentDescription(receiver: SemanticsReceiver, value: String?) {
        // The library's parameter is non-null: a null value fails as it does there.
        receiver.contentDescription = value!!
    }

    @JvmStatic fun setRole(receiver: SemanticsReceiver, role: Int) {
        receiver.role = androidx.compose.ui.semantics.Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList) }[role]
    }
}

fun DrawContentScope.drawContext(): androidx.compose.ui.graphics.drawscope.DrawContext = drawContext
fun androidx.compose.ui.graphics.drawscope.DrawContext.currentSize(): androidx.compose.ui.geometry.Size = size
fun androidx.compose.ui.graphics.drawscope.DrawContext.canvas(): androidx.compose.ui.graphics.Canvas = canvas

/** clipRect with the clip op by its value: 0 difference, 1 intersect. */
fun DrawTransformer.clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) androidx.compose.ui.graphics.ClipOp.Difference else androidx.compose.ui.graphics.ClipOp.Intersect)

object DrawHelpers {
    /** Restores the canvas saved before the draw and the size read then. */
    fun restoreCanvas(drawContext: androidx.compose.ui.graphics.drawscope.DrawContext, previousSize: androidx.compose.ui.geometry.Size) {
        drawContext.canvas.restore()
        drawContext.size = previousSize
    }
}

object MapUtils {
    fun <K, V> toPairList(map: Map<out K, V>): List<Pair<K, V>> = map.toList()
}

object ListUtils {
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
}

/** Kotlin's string checks (StringsKt) as the memory filter calls them. */
object StringMatchKt {
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

// WorkManager as the upload use case (a TaggedHolder kind) enqueues its unique work.
typealias WorkBuilder = androidx.work.OneTimeWorkRequest.Builder
typealias ExistingPolicy = androidx.work.ExistingWorkPolicy
typealias WorkScheduler = androidx.work.WorkManager
typealias WorkSchedulerImpl = androidx.work.impl.WorkManagerImpl
typealias UniqueWorkChain = androidx.work.impl.WorkContinuationImpl

/** The builder's tags as a set: adding one tags the request. */
val WorkBuilder.tags: MutableSet<String> get() = RequestTags(this)

class RequestTags(val builder: WorkBuilder) : AbstractMutableSet<String>() {
    private val added = LinkedHashSet<String>()

    override val size: Int get() = added.size

    override fun add(element: String): Boolean {
        builder.addTag(element)
        return added.add(element)
    }

    override fun iterator(): MutableIterator<String> = added.iterator()
}

object SingletonLists {
    fun <T> of(item: T): List<T> = java.util.Collections.singletonList(item)
}

/** The logger as the use cases name it. */
val timber.log.Timber.Forest.forest: timber.log.Timber.Forest get() = this

fun <T> kotlinx.coroutines.flow.StateFlow<T>.getValue(): T = value

/** The Pinterest sign-in web view's client, built from the redirect callback as the view factory holds it. */
@Suppress("FunctionName")
fun RedirectWebViewClient(onRedirect: (Any?) -> Any?): OAuthRedirectWebViewClient = OAuthRedirectWebViewClient { onRedirect(it) }

/** A result launcher the screens start pickers, settings and sign-in with. */
typealias MediaCallback = androidx.activity.result.ActivityResultLauncher<Any?>

fun MediaCallback.handle(input: Any?) = launch(input)

/** withContext in its compiled call form, as the download use case switches to its io dispatcher. */
suspend fun switchContext(context: kotlin.coroutines.CoroutineContext, block: Any): Any? = CoroutineBuilders.withContext(context, block)
