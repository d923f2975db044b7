package unnamed

import ai.brarazo.mobile.R
import ai.brarazo.mobile.core.network.dto.PreviewFramesResponse
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

// The create flow's logic under the names its coroutine bodies use (LoadSettingsContinuation,
// StoreAudioUriCoroutine, ApiRequestContinuation, the settings coroutines).

// ---- Describe idea: loading the idea (IdeaViewModel.loadSettings)

/** Flow operators in their compiled call form. */
object FlowOps {
    suspend fun <T> firstOrNull(flow: Flow<T>): T? = flow.firstOrNull()

    fun <T, R> transform(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> = flow.transform(transform)
}

/** The typed idea. */
val IdeaViewModel.description: MutableStateFlow<String> get() = descriptionInput

/** The stored video settings (the draft) the idea falls back to. */
val IdeaViewModel.settingsStore: GetGeneratedVideoSettingsUseCase get() = getGeneratedVideoSettingsUseCase

fun DataStoreRepository.load(): Flow<StoredVideoSettings?> = observeSettings()

/** The picked suggestion's id, restored from the draft's used suggestion. */
val IdeaViewModel.ideaSuggestionHandler: MutableStateFlow<String?> get() = selectedIdeaId

fun MutableStateFlow<String?>.onSuggestion(suggestionId: String?) {
    value = suggestionId
}

/** The idea's changes as they come: kind 0 passes each one on. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DescriptionTransform(kind: Int): suspend FlowCollector<String>.(String) -> Unit = { emit(it) }

/** What the view model does with each change of the idea: kind 3 keeps it in the saved state. */
class ViewModelCollector(private val kind: Int, private val viewModel: IdeaViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (kind == 3) viewModel.savedState["describe_idea_arg"] = value
    }
}

/** A count the collector keeps (kotlin.jvm.internal.Ref.IntRef). */
class Counter(@JvmField var element: Int)

/** Counts the values it hands on to [downstream]. */
class CountingCollector<T>(private val counter: Counter, private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        counter.element++
        downstream.emit(value)
    }
}

// ---- The user's own audio (storeAudioUri)

/** The store-audio use case holds the create preferences as its first part. */
val DownloadPictureToCacheUseCase.preferencesRepository: CreatePreferencesRepo? get() = preferences

/** Its fourth part, the helper the component builds, as the audio check reads it. */
val DownloadPictureToCacheUseCase.mediaConfig: MediaConfig get() = httpFetcher

typealias MediaConfig = DownloadHelper

/** The longest own audio a video takes. */
val DownloadHelper.value: Duration get() = 10.minutes

/** The picked audio's length check, as the store-audio body calls it: refuses a file longer than [maxDuration]. */
fun MediaUtils.saveThumbnail(context: Context, mediaUri: Uri, maxDuration: Duration) = checkMaxDuration(context, mediaUri, maxDuration)

suspend fun CreatePreferencesRepo.storeVideoSettings(settings: StoredVideoSettings?) = saveSettings(settings)

// ---- Changes of the draft that take a number (MemoryPreviewViewModel)

/**
 * The draft changed by one number: kind 3 the transform version (the preview frames are made per
 * version, so the cached ones go after it), kind 4 the video's length in seconds.
 */
@Suppress("FunctionName")
fun StoredVideoSettingsUpdate(value: Int, kind: Int): (StoredVideoSettings) -> StoredVideoSettings = { settings ->
    when (kind) {
        3 -> settings.copy(transformVersion = value)
        else -> settings.copy(videoDuration = value)
    }
}

@Suppress("FunctionName")
fun SettingsUpdateLambda(value: Int, kind: Int) = StoredVideoSettingsUpdate(value, kind)

// ---- A new draft stored (saveVideoSettings, on the motion use case the component builds as UserMetadata)

/** Where the new draft comes from: the use case itself, with the create flow's defaults. */
val StartGenerationUseCase.settingsSource: StoredVideoSettingsSource get() = this

val StartGenerationUseCase.preferencesRepo: CreatePreferencesRepo get() = createPreferences

typealias StoredVideoSettingsSource = StartGenerationUseCase

fun StartGenerationUseCase.read(): StoredVideoSettings = newDraft()

fun StartGenerationUseCase.load(): StoredVideoSettings = read()

// The same store under the names settingsSaveCoroutine and SaveVideoSettingsSuspendLambda use.
typealias SettingsHolder = StartGenerationUseCase
typealias VideoSettingsSync = StartGenerationUseCase

val StartGenerationUseCase.settingsStore: StartGenerationUseCase get() = this

suspend fun StartGenerationUseCase.save(settings: StoredVideoSettings) = createPreferences.saveSettings(settings)

// ---- The draft's start: processImageUri's chain on the parts the component gives UserMetadata (provider 17)

/** The picked media's check: the createPreferencesStore part (the io dispatcher and the context). */
typealias UriProcessor = PreferencesStore

val StartGenerationUseCase.uriProcessor: Any? get() = preferencesStore

/** The picked media's store: the createSyncClient part. */
val StartGenerationUseCase.repository: Any? get() = sessionSyncClient

/** The curated style's store: the provideUserSettings part. */
val StartGenerationUseCase.r: Any? get() = userSettings

/** The idea's store: the provideProfileStore part, the describe-idea screen's StoreIdeaDescriptionUseCase. */
val StartGenerationUseCase.tokenService: Any? get() = profileStore

suspend fun PreferencesStore.process(uri: Uri): Result<Uri> =
    withContext(dispatchers!!.io) { runCatching { ValidateAndStoreMediaUriUseCase.check(context!!, uri) } }

/** saveUri in its compiled call form: its boxed result, or the suspension marker. */
fun DataStoreRepository.fetch(uri: Uri, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { ResultBox<Any?>(saveUri(uri)) }).startCoroutineUninterceptedOrReturn(continuation)

suspend fun StoreIdeaDescriptionUseCaseImpl.submitToken(ideaDescription: String, transformValue: String?): Result<Unit> =
    storeIdeaDescription(ideaDescription, this, transformValue.orEmpty())

/** The chain's steps that are plain suspend functions, as steps. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun VideoSettingsSaveCoroutine(scope: CoroutineScope, metadata: UserMetadata, completion: Any?): suspend (Any?) -> Result<Unit> =
    { saveVideoSettings(scope, metadata) }

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TokenFetchCoroutine(token: String?, user: UserMetadata, completion: Any?): suspend (Any?) -> Result<Unit> =
    { TokenFetchCoroutine(token, user).run() }

/** Runs [step] (a suspend lambda, compiled or not) on this result's value; a failure passes on without it. */
@Suppress("UNCHECKED_CAST")
suspend fun Result<*>.thenSuspend(step: Any): Result<Any?> {
    var outcome: Any? = getOrElse { return Result.failure(it) }
    outcome = (step as suspend (Any?) -> Any?)(outcome)
    // A step answers a result, boxed once more where it finished without suspending.
    while (outcome is Result<*>) outcome = outcome.getOrElse { return Result.failure(it) }
    return Result.success(outcome)
}

// ---- runApiRequest's create requests

/** Kind 6: the motion request runs on the motion use case (its service, context and picture part). */
typealias VideoGenerationUseCase = GenerateMotionUseCase

/** A failure the motion request reports goes to the analytics tracker as an error event. */
fun AnalyticsTracker.report(event: ErrorEvent) = track(event)

/** Kind 1: the picked media's upload with its settings (RunCoroutine, on the io dispatcher). */
class MediaUploadUseCase(@JvmField val uploader: ApiService, @JvmField val dispatchers: CoroutineDispatchers) {
    suspend fun uploadMedia(params: MediaUploadParams): Any? = withContext(dispatchers.io) { RunCoroutine(this@MediaUploadUseCase, params)(this) }
}

/** The upload is answered with the preview frames. */
suspend fun ApiService.upload(params: MediaUploadParams): ResultWrapper<PreviewFramesResponse> =
    getPreviewFrames(params.media, params.previewSettings)

data class MediaUploadParams(val media: MediaPart?, val previewSettings: Map<String, RequestBody>)

// ---- The editor's settings screen (EditorScreen, EditorContent)

/** The editor's state as its view model holds it: the draft and the last start's outcome (MediaDetailState). */
typealias EditorState = Any?

/** The screen's container: the content inside the scaffold's padding. */
@Composable
operator fun ScreenScaffold.invoke(content: @Composable () -> Unit) = Scaffold { padding ->
    Box(Modifier.padding(padding)) { content() }
}

/** A back button over three setting rows: the AI checkpoint and the aspect ratio of the draft, and the seed. */
@Composable
fun EditorSettingsPanel(
    state: EditorState,
    onBackClick: () -> Unit,
    onAiCheckPointClick: () -> Unit,
    onAspectRatioClick: () -> Unit,
    onSeedsClick: () -> Unit,
) {
    val settings = (state as? MediaDetailState)?.settings
    Column(Modifier.fillMaxWidth()) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
        }
        EditorSettingRow(stringResource(R.string.editor_checkpoint_title), settings?.stableDiffusionCheckpoint, onAiCheckPointClick)
        EditorSettingRow(stringResource(R.string.aspect_ratio_title), settings?.selectableAspectRatio?.label, onAspectRatioClick)
        EditorSettingRow(stringResource(R.string.settings_seed), null, onSeedsClick)
    }
}

@Composable
private fun EditorSettingRow(title: String, value: String?, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f))
        if (value != null) Text(value)
    }
}

/** The create flow's preview screen view model, as the preview download (ContentSyncCoroutine) takes it. */
typealias CreateViewModel = MemoryPreviewViewModel

// ---- The edit-media sheet's remove (refresh)

/** The sheet's view model; its remove use case is the draft's store (DataStoreRepository), its own local source. */
typealias RefreshController = ai.brarazo.mobile.feature.create.ui.editMedia.EditMediaSheetViewModel

val RefreshController.repository: DataStoreRepository get() = removeStartingVisualMedia

typealias LocalDataSource = DataStoreRepository

val DataStoreRepository.dataSource: LocalDataSource get() = this

/** The store's tasks by kind: 1 removes the starting media, any other clears the draft. */
@Suppress("FunctionName")
fun DataSourceTask(dataSource: LocalDataSource, kind: Int, completion: Any?): suspend CoroutineScope.() -> Any? =
    if (kind == 1) td6(dataSource, completion) else qd6(dataSource, completion)

// ---- Describe idea: the idea read from the draft's picture (AutofillFromImageAction)

/** The picture-to-idea request on the video draft's picture (false) or the image lab's (true). */
val IdeaViewModel.autofillFromImageUseCase: GetPromptFromImageUseCase get() = getPromptFromImageUseCase

suspend fun VideoTransformRepository.execute(fromImageLab: Boolean, prompt: String): Result<Any?> =
    PromptFromImageCoroutine(fromImageLab, this, prompt).run()

/** The typed idea: the request takes it and the read idea replaces it. */
val IdeaViewModel.imageUrl: MutableStateFlow<String> get() = descriptionInput

/** The used suggestion's id: "autofill_from_image" once the idea came from the picture. */
val IdeaViewModel.imageSource: MutableStateFlow<String?> get() = selectedIdeaId

/** The upload state as the action sets it: loading, success and error become uploading, idle and failed. */
val IdeaViewModel.uploadState: UploadStateSetter get() = UploadStateSetter(uploadMediaState)

class UploadStateSetter(private val state: MutableStateFlow<MediaUploadState>) {
    @Suppress("UNUSED_PARAMETER")
    fun k(expected: Any?, value: Status) {
        state.value = when (value) {
            is ErrorResult -> MediaUploadState.Failed(value.exception)
            is SuccessResult<*> -> MediaUploadState.Idle
            else -> MediaUploadState.Uploading
        }
    }
}

// ---- Describe style: a picked suggestion (preferenceUpdateCoroutine)

/** The picked style suggestion: its prompt (token) and its name (productId). */
typealias Purchase = StyleSuggestion

val Suggestion.token: String? get() = text

val Suggestion.productId: String get() = id

/** The curated-style store of the style screen. */
val StyleDescribeViewModel.subscriptionApi: SubscriptionApi get() = storeCuratedStyleUseCase

/** Stores [suggestion]'s name as the draft's curated style; null clears it. Nothing is stored while there is no draft. */
suspend fun SubscriptionApi.update(suggestion: StyleSuggestion?) {
    settingsStore.loadSettings()?.let { settingsStore.saveSettings(it.copy(curatedStyle = suggestion?.id)) }
}

// ---- Describe idea: the curated suggestions (tokenRefreshCoroutine)

/** The curated suggestions' use case and the type whose suggestions it loads (the create flow's default, motion). */
val IdeaViewModel.ideaUseCase: GetCuratedSuggestionsUseCase get() = getCuratedSuggestionsUseCase

val IdeaViewModel.ideaId: String get() = VideoType.Motion.name.lowercase()

suspend fun SuggestionsRepository.process(videoType: String): Result<Unit> = loadCuratedSuggestions(videoType)

// ---- The preview screen's body while its frames load (PreviewImagesContent2)

/** [count] grey frames in the draft's aspect ratio side by side; a tap on one runs [onClick]. */
@Composable
fun PreviewImagesBody(aspectRatio: AspectRatio, count: Int, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(count) {
            Box(Modifier.weight(1f).aspectRatio(aspectRatio.ratio()).background(Color.Gray).clickable(onClick = onClick))
        }
    }
}

// ---- The profile picture picked (EventSink.persistUriPermission)

/** The picked picture copied into the app's cache. */
suspend fun EventSink.resolve(uri: Uri): Result<Uri> = copyImageToAppCache(uri)

val EventSink.dispatcherHolder: CoroutineDispatchers get() = dispatchers

/** Uploads the cached picture as the profile picture, then reloads the user that holds its link. */
suspend fun persistUriBlock(eventSink: EventSink, uri: Uri) {
    eventSink.saveProfilePictureUseCase.execute(uri).onSuccess { eventSink.refreshUserUseCase.refresh() }
}
