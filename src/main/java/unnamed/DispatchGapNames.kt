package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredPinterestOauth
import ai.brarazo.mobile.core.preferences.model.StoredSong
import ai.brarazo.mobile.core.preferences.model.StoredUser
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The dispatchers' names (CollectorAdapter, ActionReference, ActionWrapper, ActionCallbackAdapter,
// MultiCaseCallback) joined to what the app holds.

// ---- CollectorAdapter ----

/** A picked song as the settings mapping and the song callbacks hand it on (its url is the audio's). */
typealias UploadResult = StoredSong

fun StoredSong.toUploadResult(): UploadResult = this

// The draft's fields under the names the settings mapping (CollectorAdapter's last variant) reads,
// in the order GeneratedVideoSettingsState takes them.
val StoredVideoSettings.durationSeconds: Int? get() = videoDuration
val StoredVideoSettings.styleStrength: Int get() = audioReactivity
val StoredVideoSettings.hasModifiedDurationSeconds: Boolean get() = showInitialImage
val StoredVideoSettings.includeComplexCameraMovements: Boolean? get() = retainInitialImage
val StoredVideoSettings.hasModifiedCameraMovements: Boolean get() = boomerang
val StoredVideoSettings.prompt: String? get() = selectedPreviewFrame
val StoredVideoSettings.song: StoredSong? get() = selectedSong
val StoredVideoSettings.fallbackSong: StoredSong? get() = userOwnSong
val StoredVideoSettings.waveform: Uri? get() = mediaUri
val StoredVideoSettings.isMusicGenContent: Boolean get() = isMotion
val StoredVideoSettings.isMusicGenLyricsContext: Boolean get() = isFlipBook
val StoredVideoSettings.isMusicGenVocalVolumeOn: Boolean get() = isTransform
val StoredVideoSettings.musicGenTone: Int get() = videoEvolve
val StoredVideoSettings.musicGenVocalVolume: Int get() = motionMagnitude
val StoredVideoSettings.musicGenInstrumentalVolume: Int get() = motionVersion
val StoredVideoSettings.musicGenLyrics: String? get() = stableDiffusionCheckpoint
val StoredVideoSettings.musicGenDurationSeconds: Int get() = transformVersion

/** The draft's picture for the preview placeholder: a video's thumbnail, else the picked media. */
val StoredVideoSettings.imageUri: Uri? get() = thumbnailUri ?: mediaUri

/** The stored Pinterest token as the boards read it (variant 5); the stored token keeps no user id. */
data class InputSource(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val scope: String,
    val expiresAt: Long,
    val refreshTokenExpiresAt: Long,
    val userId: String?,
)

val StoredPinterestOauth.expiresAt: Long get() = expiresIn
val StoredPinterestOauth.refreshTokenExpiresAt: Long get() = refreshTokenExpiresIn
val StoredPinterestOauth.userId: String? get() = null

/** A subscription status (variants 7 and 8): free while no subscription is active. */
typealias AbstractFile = UserSubscription

fun UserSubscription.isFree(): Boolean = !isActive

/** A run of image-lab session ids (variants 13 and 14) from start to end; value is the one a settings state reads. */
class SessionIdBox(@JvmField val value: Int, val start: Int, val end: Int, val sessionIds: List<Int>)

/** A text value (variant 17), beside StringValue (16). */
class TextValue(val value: String)

// The stored user as the profile reads it (variant 15), the same way toProfile maps it.
val StoredUser.id: String get() = distinctId
val StoredUser.hasModifiedUsername: Boolean get() = username != null
val StoredUser.profileImageUrl: String? get() = profilePicture
val StoredUser.addedAt: String? get() = null
val StoredUser.createdAt: String? get() = null
val StoredUser.updatedAt: String? get() = null
val ai.brarazo.mobile.core.preferences.model.LinksResponse.tidal: String? get() = twitter
val ai.brarazo.mobile.core.preferences.model.LinksResponse.soundcloud: String? get() = youtube

// ---- ActionReference ----

/** The featured memories' pages (1): loading more asks for the next page. */
typealias PagedListViewModel = ProfileViewModel

@Suppress("UNUSED_PARAMETER")
fun LoadMoreTask(viewModel: ProfileViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = { viewModel.loadNextPage() }

/** The memories list's error (6): tried again, every page is loaded again. */
typealias ErrorRetryViewModel = ai.brarazo.mobile.feature.memories.ui.MemoriesViewModel

val ai.brarazo.mobile.feature.memories.ui.MemoriesViewModel.events: AnalyticsTracker get() = analyticsTracker

object TryAgainEvent : AnalyticsEvent("try_again_clicked")

@Suppress("UNUSED_PARAMETER")
fun ErrorRetryTask(viewModel: ai.brarazo.mobile.feature.memories.ui.MemoriesViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.memoriesRepository.refreshAll() }

/** A video shown full screen (8, 9): closing it restores the inline playback; an error closes it too. */
class FullscreenVideoViewModel : androidx.lifecycle.ViewModel() {
    val isFullscreen = MutableStateFlow(false)
    val isPlaying = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    fun closeFullscreenVideo() {
        isFullscreen.value = false
    }

    fun restorePlayback() {
        isPlaying.value = true
    }

    fun onFullscreenVideoError() {
        error.value = "The video could not be played"
        isPlaying.value = false
        isFullscreen.value = false
    }
}

/** The trial (11): the selected plan is bought (its trial offer first) through the billing requests. */
@Suppress("UNUSED_PARAMETER")
fun ClaimTrialTask(viewModel: SubscriptionViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.subscribe()
}

/** The e-mail verification again (16), with the link's token. */
fun RestartSignInTask(viewModel: VerifyEmailViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    VerifyEmailInitCoroutine(viewModel, completion)

// The video settings' preview actions (23 to 25): the cached frames dropped so they are fetched
// again, the cancel tracked, and the frames listed as text.
class PreviewLoader(private val viewModel: MemoryPreviewViewModel) {
    fun reload() {
        viewModelScopeOf(viewModel).launch { viewModel.removeCachedPreviewsUseCase() }
    }
}

val MemoryPreviewViewModel.previewLoader: PreviewLoader get() = PreviewLoader(this)

val MemoryPreviewViewModel.events: AnalyticsTracker get() = analyticsTracker

object PreviewCancelEvent : AnalyticsEvent("preview_cancel_clicked")

class SerializedImagesEvent(text: String) : AnalyticsEvent("preview_images_serialized", mapOf("images" to text))

/** The screen's state as the preview actions read it. */
class PreviewUiState(private val viewModel: MemoryPreviewViewModel) {
    val state: androidx.compose.runtime.State<Any?>
        get() = androidx.compose.runtime.mutableStateOf(MemoryPreviewState(viewModel.previewStateFlow.value))
}

val MemoryPreviewViewModel.uiState: PreviewUiState get() = PreviewUiState(this)

/** The preview images of the screen's state: loaded when it lists any. */
class MemoryPreviewState(state: Any?) {
    val images: Any? = ((state as? VideoSettingsState)?.previewImages as? PreviewFramesShown)?.let { LoadedImages(it.frames.values.toList()) }
}

class LoadedImages(val items: List<*>)

fun joinItems(items: List<*>, separator: String, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
    items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

/** An item as text, cut to [maxLength] characters. */
class ItemFormatter(private val maxLength: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = item.toString().take(maxLength)
}

// ---- ActionWrapper ----

/** The profile's picked image (2): the image lab's picked media, stored in the background. */
class FetchParams(private val viewModel: HomeViewModel, private val uri: Uri) {
    suspend fun handleImageSelected() {
        viewModel.imageLabSettings.saveUri(uri)
    }
}

/** The settings' state asked for again: its next value is awaited. */
suspend fun SettingsViewModel.retryLoadPrice() {
    storedImageLabSettings.first()
}

// The app settings' log sharing (9 to 12): tracked closing, opening and refreshing, and the exported
// log removed.
val AppSettingsViewModel.events: AnalyticsTracker get() = analyticsTracker

object ClosingEvent : AnalyticsEvent("app_settings_closed")

object OpenEvent : AnalyticsEvent("app_settings_opened")

object RefreshEvent : AnalyticsEvent("app_settings_refreshed")

fun AppSettingsViewModel.clearState() {
    fileHelper.getLogFile().delete()
}

suspend fun AppSettingsViewModel.deletePlaces() = withContext(Dispatchers.IO) {
    context.cacheDir.listFiles { file -> file.name.endsWith(".log") }?.forEach { it.delete() }
}

/** A callback a state holds (14); none when the state holds something else. */
class HeldCallback(val callback: (() -> Any?)?)

@Suppress("UNCHECKED_CAST")
val androidx.compose.runtime.State<Any?>.options: HeldCallback get() = HeldCallback(value as? () -> Any?)

/** The screens that track their closing and dismissal (23, 24): the settings'. */
typealias EventLoggingViewModel = SettingsViewModel

object ClosedEvent : AnalyticsEvent("screen_closed")

object DismissEvent : AnalyticsEvent("screen_dismissed")

// ---- ActionCallbackAdapter ----

private val pinterestJsonKey = stringPreferencesKey("pinterestJson")

/** The Pinterest sign-out (0): the stored token is removed. */
@Suppress("UNUSED_PARAMETER")
fun ClearOauthDataTask(viewModel: OauthViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.userPreferences.dataStore.edit { it.remove(pinterestJsonKey) }
}

/** After the Pinterest sign-in (1): the user is loaded again. */
@Suppress("UNUSED_PARAMETER")
fun OauthFollowUpTask(viewModel: OauthViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.refreshUserUseCase()
}

/** Effects the current activity runs (an (Activity) -> Any? each), as the view models send them. */
class ActivityEffects(private val provider: CurrentActivityProvider) {
    @Suppress("UNCHECKED_CAST")
    fun send(effect: Any) {
        provider.withActivity { (effect as (Any?) -> Any?).invoke(it) }
    }
}

val MainActivityViewModel.effects: ActivityEffects get() = ActivityEffects(currentActivityProvider)
val MemoryDetailViewModel.effects: ActivityEffects get() = ActivityEffects(currentActivityProvider)

/** The main screen's effects (2): 25 opens the app's store page. */
typealias EffectLambda = LambdaSwitch2

/** The memory screen's effects: 1 offers the memory's share link to any app. */
class MemoryDetailEffect(private val viewModel: MemoryDetailViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(activity: Any?): Any? {
        val sharer = viewModel.linkSharer
        val link = (sharer.appProperties as AppPropertiesImpl).webBaseUrl + "/share/" + viewModel.memoryId
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        (activity as android.app.Activity).startActivity(Intent.createChooser(send, null))
        return Unit
    }
}

/** requeueMemory (20): the memory goes back in the generation queue, then is loaded again (generating). */
@Suppress("UNUSED_PARAMETER")
fun SearchRelatedMemoriesTask(viewModel: MemoryDetailViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    SuspendErrorReporter(viewModel).run()
    viewModel.getMemoryUseCase.fetchMemory(viewModel.memoryId)
}

/** deleteMemory (21): the memory is deleted; the sheet hides once it is gone, a failure shows its message. */
@Suppress("UNUSED_PARAMETER")
fun TriggerMemeTask(viewModel: MemoryDetailViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    RemoveMemoryLambda(viewModel.deleteVideoUseCase, viewModel.memoryId).invoke(this)
        .onSuccess { viewModel.shouldHideSheet.value = true }
        .onFailure { viewModel.errorState.value = DownloadError(it.message) }
}

/** A sheet closed by reference (27, 28). */
typealias xc5 = DraftState

fun DraftState.e() = hide()

/** The library's work (29): its media loaded again. */
typealias BackgroundTaskViewModel = MediaFilterViewModel

@Suppress("UNUSED_PARAMETER")
fun BackgroundTask(viewModel: MediaFilterViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.applyFilter()
}

// ---- MultiCaseCallback ----

/** The memory's video written to the picked file (0). */
typealias WriteUriOwner = MemoryDetailViewModel

@Suppress("UNUSED_PARAMETER")
fun WriteUriJob(owner: MemoryDetailViewModel, uri: Uri, completion: Any?): suspend CoroutineScope.() -> Unit = {
    (owner.downloadWatermarkedVideo() as? Uri)?.let { copyUri(owner.context, it, uri) }
}

/** The same video written to the picked file (1). */
typealias SaveUriOwner = MemoryDetailViewModel

fun SaveUriJob(owner: MemoryDetailViewModel, uri: Uri, completion: Any?): suspend CoroutineScope.() -> Unit =
    WriteUriJob(owner, uri, completion)

/** The memory's video written to the picked file through the given context (10). */
typealias StoreUriOwner = MemoryDetailViewModel

@Suppress("UNUSED_PARAMETER")
fun StoreUriJob(owner: MemoryDetailViewModel, uri: Uri, context: Context, completion: Any?): suspend CoroutineScope.() -> Unit = {
    (owner.downloadWatermarkedVideo() as? Uri)?.let { copyUri(context, it, uri) }
}

/** Copies what [from] holds into [to]. */
suspend fun copyUri(context: Context, from: Uri, to: Uri) = withContext(Dispatchers.IO) {
    val resolver = context.contentResolver
    resolver.openInputStream(from)?.use { input -> resolver.openOutputStream(to)?.use { input.copyTo(it) } }
}

// The video types (2) in the order the callback's fields hold their actions; no fourth type exists.
val ContextVideoType: VideoType = VideoType.FlipBook
val CallbackVideoType: VideoType = VideoType.Motion
val OwnerVideoType: VideoType = VideoType.Transform
val ExtraVideoType: VideoType? = null

// An item passes the user's checks (3 to 5, 9) or a notice is shown: a subscription, credits left,
// a signed-in user.
typealias SelectedItem = Any
typealias AccessRepository = UserPreferencesStoreImpl
typealias AccessStore = UserPreferencesStoreImpl
typealias NoticeHost = androidx.compose.material3.SnackbarHostState

@Suppress("UNUSED_PARAMETER")
fun AccessCheck(repository: UserPreferencesStoreImpl, completion: Any?): suspend CoroutineScope.() -> Boolean =
    { repository.subscriptionFlow().first()?.isActive == true }

@Suppress("UNUSED_PARAMETER")
fun AccessCheckAlt(repository: UserPreferencesStoreImpl, completion: Any?): suspend CoroutineScope.() -> Boolean =
    { (repository.userFlow().first()?.credits ?: 0) > 0 }

@Suppress("UNUSED_PARAMETER")
fun AccessCheckExtra(repository: UserPreferencesStoreImpl, completion: Any?): suspend CoroutineScope.() -> Boolean =
    { repository.userFlow().first() != null }

@Suppress("UNUSED_PARAMETER")
fun DeniedNotice(host: NoticeHost, completion: Any?): suspend CoroutineScope.() -> Unit =
    { host.showMessage("A subscription is needed for this.") }

@Suppress("UNUSED_PARAMETER")
fun DeniedNoticeAlt(host: NoticeHost, completion: Any?): suspend CoroutineScope.() -> Unit =
    { host.showMessage("You have no credits left.") }

@Suppress("UNUSED_PARAMETER")
fun DeniedNoticeExtra(host: NoticeHost, completion: Any?): suspend CoroutineScope.() -> Unit =
    { host.showMessage("Sign in to continue.") }

fun DeniedPrompt(host: NoticeHost, completion: Any?): suspend CoroutineScope.() -> Unit = DeniedNotice(host, completion)

/** Runs [action] as a job (6). */
@Suppress("UNUSED_PARAMETER")
fun RunActionJob(action: Function0<*>, completion: Any?): suspend CoroutineScope.() -> Unit = { action.invoke() }

/** Whether a featured memory may be opened (7); otherwise the subscription screen opens. */
class AccessFlags(val allowed: Boolean)

typealias RouteController = androidx.navigation.NavController
typealias HostContext = Context

object RouteActions {
    fun redirect(navController: androidx.navigation.NavController) = SubscriptionRouteTarget.navigateToSubscription(navController)
}

/** A featured memory's action (7), for the screen's handler. */
class MemoryAction(val context: Context, val kind: Int, val memory: FeaturedMemory)

/** Opens a uri (11) in the app of the given package. */
typealias UriTarget = String

object UriOpeners {
    @Suppress("UNUSED_PARAMETER")
    fun open(context: Context, target: String, uri: Uri, newTask: Boolean, mask: Int) {
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(target)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** The debug build's server picker (else): the picked base URL is stored, then [FinishPickJob] runs its callback. */
typealias UrlPickerViewModel = MainActivityViewModel

@Suppress("UNUSED_PARAMETER")
fun SelectUrlJob(viewModel: MainActivityViewModel, url: String, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.baseUrlStore.setBaseUrl(url) }

@Suppress("UNUSED_PARAMETER")
fun FinishPickJob(viewModel: MainActivityViewModel, action: Function0<*>, completion: Any?): suspend CoroutineScope.() -> Unit =
    { action.invoke() }

// ---- ActionHandler: an item's create action, handed on while no creation flow runs ----

/** Told that a creation flow already runs, and whether it has audio. */
fun interface BusyNotifier {
    fun notifyBusy(hasAudio: Boolean)
}

typealias ItemDetails = Any

/** A create action for the launcher: the item's name and details, its video type, and where it goes. */
class ActionRequest(
    val name: String?,
    val details: ItemDetails?,
    val type: VideoType,
    val starter: UriCallback,
    val navController: AppNavController,
    val variant: Int,
)

// ---- SettingsGuardAction ----

/** The upload state before any upload. */
val DefaultActionHandler: ActionHandler2 = ActionHandler2.NoOpHandler

// ---- SeedRefreshAction: a new seed stored in the draft, and the cached previews dropped ----

// CreateViewModel is the video settings' view model (MemoryPreviewViewModel, CreateLogicNames.kt).

/** The draft, changed by a settings callback (an ActionHandler3 of kind 3). */
class DraftSettingsStore(private val repository: EmailRepository) {
    suspend fun update(transform: Function1<Any?, Any?>) = repository.update { transform(it) as StoredVideoSettings }
}

val MemoryPreviewViewModel.stateStore: DraftSettingsStore get() = DraftSettingsStore(updateStoredVideoSettingsUseCase)

val MemoryPreviewViewModel.subscriptionApi: SubscriptionApi get() = removeCachedPreviewsUseCase

/** The cached previews removed, so they are made again for the new settings. */
suspend fun SubscriptionApi.refresh(): Result<Unit> = invoke()

/** Runs a compiled suspend block to its end on the calling thread. */
object CoroutineRunner {
    fun run(block: Any): Any? = CoroutineBuilders.runBlocking(kotlin.coroutines.EmptyCoroutineContext, block)
}

/** Before a generation starts, the image lab's last generation state is cleared. */
@Suppress("UNUSED_PARAMETER")
fun ImageLabViewModelTask(viewModel: ImageLabViewModel2, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.resultSlot.value = null
}

/**
 * The confirmation a first generation needs: it is accepted once a picture is stored for it. Later
 * generations need none.
 */
class GenerationConfirmation(private val accepted: Boolean) {
    fun isAccepted(): Boolean = accepted
}

val ImageLabState.confirmation: GenerationConfirmation?
    get() = if (isFirstGeneration) GenerationConfirmation(storeMediaUri != null) else null

/** The image lab's state as the guard reads it: its stored settings. */
typealias StateValueFlow = kotlinx.coroutines.flow.StateFlow<Any?>

class ImageLabStateStore(private val viewModel: ImageLabViewModel2) {
    val flow: StateValueFlow
        get() = viewModel.uiState
}

val ImageLabViewModel2.stateStore: ImageLabStateStore get() = ImageLabStateStore(this)

val ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings.imageUri: Uri? get() = mediaUri

// ---- RestyleSelfieFlow: the selfie restyle's run, its state and its analytics ----

/**
 * The restyle's generation: [generate] run in the caller's compiled suspend body, which takes the
 * raw result when it returns at once and the boxed Result when it resumes.
 */
class RestyleSelfieRun(private val generate: suspend () -> Result<DataHolder?>) {
    @Suppress("UNCHECKED_CAST")
    fun run(continuation: Any?): Any? {
        val outcome = (suspend { generate() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
        return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) outcome else (outcome as Result<*>).d
    }
}

/** The restyle screen's presenter: its analytics, its generation state and its run. */
class RestyleSelfiePresenter(
    val analyticsTracker: AnalyticsTracker,
    val state: MutableStateFlow<Any?>,
    val flow: RestyleSelfieRun,
)

/** The generated picture's source. */
class DataHolder(val value: String?)

/** A message the user was shown. */
class ShowMessage(message: String) : AnalyticsEvent("show_message", mapOf("message" to message))
