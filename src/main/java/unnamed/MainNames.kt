package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUser
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

// The main activity's state and the transform its view model combines it with.

/** What the create entry offers: text, video and image together. */
enum class ContentMode {
    TextVideoImage,
}

/**
 * The main screen: whether a user is stored, how many memories are generating, whether the
 * installed version is still supported, the loading flag, the content mode and whether a new create
 * flow was asked for (its sheets are reset).
 */
data class MainState(
    val hasUser: Boolean,
    val generatingCount: Int,
    val isUpToDate: Boolean,
    val isLoading: Boolean,
    val contentMode: ContentMode,
    val resetCreateFlow: Boolean,
)

typealias MainUiState = MainState

/** User, poller status, supported and loading flags, feature flags, subscription and create-flow flag to a MainState. */
@Suppress("UNUSED_PARAMETER")
fun MainStateTransform(completion: Any?): suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> MainState =
    { user, status, isUpToDate, isLoading, _, _, resetCreateFlow ->
        MainState(
            hasUser = (user as StoredUser?) != null,
            generatingCount = (status as? MemoriesState.Polled)?.inProgress?.size ?: 0,
            isUpToDate = isUpToDate as Boolean,
            isLoading = isLoading as Boolean,
            contentMode = ContentMode.TextVideoImage,
            resetCreateFlow = resetCreateFlow as Boolean,
        )
    }

/**
 * The create entry: whether the last generation start succeeded or failed, and the stored draft
 * settings; a stored draft means a creation flow is in progress.
 */
data class MainActivityCreateState(
    val isStarted: Boolean,
    val isFailed: Boolean,
    val settings: StoredVideoSettings?,
) {
    val creationFlowInProgress: Boolean get() = settings != null

    val creationFlowInProgressHasAudio: Boolean get() = settings?.audioUri != null || settings?.selectedSong != null
}

typealias MediaDetailState = MainActivityCreateState

/** Tells the main view model that an email was verified; one bus for the app. */
class VerifyEmailSuccessEvent {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

typealias SharedEventBus = VerifyEmailSuccessEvent
typealias VerificationEvents = VerifyEmailSuccessEvent

fun <T> MutableSharedFlow<T>.publish(value: T): Boolean = tryEmit(value)

/** The user is reloaded after each verified email. */
@Suppress("UNUSED_PARAMETER")
fun HandleVerifyEmailSuccess(
    viewModel: ai.brarazo.mobile.ui.main.MainActivityViewModel,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.verifyEmailSuccessEvent.events.collect {
        viewModel.refreshUserUseCase()
    }
}

/** Whether a user is signed in: an authentication token is stored (the session store's kind 1). */
suspend fun StatsTracker.isUserLoggedIn(): Boolean = sessionManager.authenticationTokenFlow().first() != null

/**
 * The app-supported check the component builds from the app's properties and the remote config
 * (TaggedHolder kind 5, provider 18).
 */
typealias CheckAppSupportedUseCase = TaggedHolder

/** The remote config key of the lowest version code the backend still supports. */
const val MIN_SUPPORTED_VERSION_KEY = "min_supported_version_code"

/** Whether [versionCode] is at least the lowest one the remote config still supports. */
fun CheckAppSupportedUseCase.isSupported(versionCode: Long): Boolean =
    versionCode >= (secondary as com.google.firebase.remoteconfig.FirebaseRemoteConfig).getLong(MIN_SUPPORTED_VERSION_KEY)

/** The main view model's draft store (the component's createDiskCache). */
typealias PurchasesChecker = DataStoreRepository

/** The user is reloaded at start when one is signed in, so credits and subscription bought elsewhere show. */
@Suppress("UNUSED_PARAMETER")
fun CheckPurchases(
    viewModel: ai.brarazo.mobile.ui.main.MainActivityViewModel,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (viewModel.statsTracker.isUserLoggedIn()) {
        viewModel.refreshUserUseCase()
    }
}

/**
 * Once the remote config is set up, compares the installed version with its lowest supported one;
 * the screen asks to update otherwise.
 */
@Suppress("UNUSED_PARAMETER")
fun CheckAppSupported(
    viewModel: ai.brarazo.mobile.ui.main.MainActivityViewModel,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.events.await()
    val context = viewModel.context
    val versionCode = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
        context.packageManager.getPackageInfo(context.packageName, 0),
    )
    viewModel.isLoggedInFlow.value = viewModel.checkAppSupportedUseCase.isSupported(versionCode)
}

/** The chosen backend address; empty while none is stored. */
fun BaseUrlStore.read(): String = getBaseUrl() ?: ""
