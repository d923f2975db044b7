package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUser
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

// The main activity's state and the transform its view model combines it with.

/** What the create entry offers: text, video and image together. */
enum class ContentMode {
    TextVideoImage,
}

/**
 * The main screen: whether a user is stored, how many memories are generating, the login and
 * loading flags, the content mode and whether something is pending.
 */
data class MainState(
    val hasUser: Boolean,
    val generatingCount: Int,
    val isLoggedIn: Boolean,
    val isLoading: Boolean,
    val contentMode: ContentMode,
    val hasPending: Boolean,
)

/** User, poller status, login and loading flags, feature flags, subscription and pending flag to a MainState. */
@Suppress("UNUSED_PARAMETER")
fun MainStateTransform(completion: Any?): suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> MainState =
    { user, status, isLoggedIn, isLoading, _, _, hasPending ->
        MainState(
            hasUser = (user as StoredUser?) != null,
            generatingCount = (status as? MemoriesState.Polled)?.inProgress?.size ?: 0,
            isLoggedIn = isLoggedIn as Boolean,
            isLoading = isLoading as Boolean,
            contentMode = ContentMode.TextVideoImage,
            hasPending = hasPending as Boolean,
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
