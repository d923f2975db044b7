package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredSong
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import ai.brarazo.mobile.core.network.dto.AutofillFromImageResponse
import ai.brarazo.mobile.core.network.dto.GeneratedMotionResponse
import ai.brarazo.mobile.core.network.dto.GeneratedVideoResponse
import ai.brarazo.mobile.core.network.dto.PreviewFramesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

// The create flow's use cases, states and events under the names their callers use. The draft is
// the stored video settings, read and written through CreatePreferencesRepo.

// The stored song under the names the song screens, the song store and the requests use.
val StoredSong.title: String get() = name
val StoredSong.url: String get() = audioUrl
val StoredSong.songName: String get() = name
val StoredSong.songId: String get() = id

/** The create preferences as the song store reaches them. */
val CreatePreferencesRepo.store: CreatePreferencesRepo get() = this

/** The draft with a new idea; the suggestion the idea came from (none when empty) is kept with it. */
fun StoredVideoSettings.copy(ideaDescription: String, transformValue: String): StoredVideoSettings =
    copy(ideaDescription = ideaDescription, usedIdeaSuggestion = transformValue.ifEmpty { null })

/** The draft with a new style prompt. */
fun StoredVideoSettings.copy(prompt: String): StoredVideoSettings = copy(styleDescription = prompt)

/** The draft without its starting media; the draft keeps no mime type or metadata of its own. */
@Suppress("UNUSED_PARAMETER")
fun StoredVideoSettings.copy(
    mediaUri: Uri?,
    mimeType: String?,
    thumbnailUri: Uri?,
    parsedMimeType: String?,
    mediaMetadata: Any?,
): StoredVideoSettings = copy(mediaUri = mediaUri, thumbnailUri = thumbnailUri)

fun ContentResolver.deleteProviderUri(uri: Uri) = MediaUtils.deleteProviderUri(this, uri)

fun String.isBlankText(): Boolean = isBlank()

// The describe-style screen's state parts.
typealias RequestState = RecoverTaskState
typealias StyleSuggestions = Suggestions
typealias GenerationState = Suggestions
typealias MediaPickerType = MediaType

/** No store has run yet. */
val RequestIdle: RecoverTaskState get() = RecoverTaskSent

/** A store that has finished. */
data class RequestDone<out T>(val value: T) : RecoverTaskState()

/** The outcomes a store sets on the describe-style screen. */
object IntegrationStatus {
    fun SuccessResult(value: Any?): RecoverTaskState = RequestDone(value)

    fun ErrorResult4(throwable: Throwable): RecoverTaskState = unnamed.ErrorResult4(throwable)
}

/** One row of a media list: the item, its time text, its cost, its task and its style. */
data class MediaItemState(
    val item: ResultItem,
    val timeText: String,
    val creditCost: Int?,
    val taskState: RecoverTaskState,
    val styleName: ResultItem,
)

// The video settings screen's preview (the preview frames, or none needed; pending until they arrive).
typealias gv5 = Any

object cv5 {
    @JvmField
    val a: gv5 = PreviewFramesPending
}

// The preview screen's view model under the name its coroutines take it by.
typealias PreviewsViewModel = MemoryPreviewViewModel

/** A generation was requested: its id, its type and what it was made from. */
class GenerationEvent(
    generationId: Int,
    generationType: String,
    ideaDescription: String,
    styleDescription: String,
    songName: String?,
    transformVersion: Int,
) : AnalyticsEvent(
    "generation",
    mapOf(
        "generation_id" to generationId,
        "generation_type" to generationType,
        "idea_description" to ideaDescription,
        "style_description" to styleDescription,
        "song_name" to songName,
        "transform_version" to transformVersion,
    ),
)

/** Generating the video failed, with the failure's message. */
class GenerateVideoFailed(errorMessage: String) :
    AnalyticsEvent("generate_video_failed", mapOf("error_message" to errorMessage))

/**
 * The flipbook generation as VideoGenerator calls it: the stored draft sent with its memory id
 * (the request is ApiCallCoroutine 3); the answer is the generated memory's id, as for motion and transform.
 */
suspend operator fun GenerateFlipbookUseCase.invoke(): Result<Any?> {
    val settings = preferences.loadSettings() ?: return ErrorFactory2.failure("StoredVideoSettings is null")
    val memoryId = settings.memoryId ?: return ErrorFactory2.failure("memoryId is null")
    return RequestExecutor.execute(ApiCallCoroutine(this, settings, memoryId, null, 3))
        .map { (it as GeneratedVideoResponse).memoryId }
}

// ---- Camera movements

/** The selection with no camera movement. */
val String.Companion.None: Set<CameraMovement> get() = setOf("None")

/** The camera-movements screen: the stored movements and the one just picked (null until one is). */
data class CameraMovementsUiState(
    val selectedCameraMovement: ViewState<Set<CameraMovement>>,
    val selectedMovement: CameraMovement?,
) {
    companion object {
        @JvmField
        val Initial = CameraMovementsUiState(ViewState.Idle, null)
    }
}

// The draft's stored parts the component builds over the create preferences (as MediaRepository
// and ConfigRepository, both the preferences repository): removing the audio, storing the camera
// movements, reading the stored preview frames, storing the chosen song.
typealias RemoveAudioUseCase = PreferencesRepository
typealias StoreCameraMovementUseCase = PreferencesRepository
typealias ConfigRepository = PreferencesRepository
typealias GetStoredPreviewFramesUseCase = PreferencesRepository
typealias StoreSongUseCase = PreferencesRepository

// ---- Picked media

/**
 * Checks a picked media (it opens, an image within the size limit, a video within the duration
 * limit) and stores it as the draft's starting media.
 */
class ValidateAndStoreMediaUriUseCase(private val repository: DataStoreRepository) {
    suspend fun execute(uri: Uri): Result<Uri> = withContext(repository.dispatchers.io) {
        runCatching { check(repository.context, uri) }
    }

    suspend fun storeValidatedMediaUri(uri: Uri): Result<Unit> = withContext(repository.dispatchers.io) {
        he7(repository, uri, null)(this)
    }

    /** The picked media's status: the stored uri, or the failure. */
    suspend operator fun invoke(uri: Uri): Status =
        execute(uri).mapCatching { storeValidatedMediaUri(it).getOrThrow(); it }
            .fold({ SuccessResult(it) }, { ErrorResult(it) })

    companion object {
        // The limits MediaUtils' checks give as their examples: 5 MiB, 90 seconds.
        const val MAX_IMAGE_FILE_SIZE = 5L * 1024 * 1024
        val MAX_VIDEO_DURATION = 90.seconds

        /** [uri] when it opens and keeps within the limits of its type; else the check's error is thrown. */
        fun check(context: Context, uri: Uri): Uri {
            val contentResolver = context.contentResolver
            if (!MediaUtils.canOpenUri(contentResolver, uri)) {
                throw java.io.FileNotFoundException("Could not open $uri")
            }
            if (contentResolver.getType(uri)?.startsWith("video/") == true) {
                MediaUtils.checkMaxDuration(context, uri, MAX_VIDEO_DURATION)
            } else {
                MediaUtils.checkMaxFileSize(MAX_IMAGE_FILE_SIZE, contentResolver, uri)
            }
            return uri
        }
    }
}

typealias ValidateAndStoreMediaUriUseCaseImpl = ValidateAndStoreMediaUriUseCase

/** Stores the validated media through the view model's use case. */
suspend fun StyleDescribeViewModel.storeValidatedMediaUri(uri: Uri): Result<Unit> =
    validateAndStoreMediaUriUseCase.storeValidatedMediaUri(uri)

/** Checks and stores the style screen's picked media, setting its store state. */
suspend fun StyleDescribeViewModel.storeStyleMediaUri(uri: Uri) = uriLoadCoroutine(uri)

/** flatMap of a result with a suspending step. */
suspend fun <T, R> Result<T>.flatMapSuspend(block: suspend (T) -> Result<R>): Result<R> =
    fold({ block(it) }, { Result.failure(it) })

// ---- Songs and the audio preview player

/** A song: the stored song (id, name, audio url, length in seconds), as the song screens and the player take it. */
typealias Song = StoredSong

/** The song under the name the music player's view model gives it. */
typealias User = StoredSong

val StoredSong.uri: String get() = audioUrl

/** An artist of the song picker, with the songs it offers. */
data class Artist(val id: String, val name: String, val songs: List<Song>)

/** What the audio preview player plays: the song, or null while nothing plays. */
typealias AudioPlaybackUiState = StoredSong

typealias PlaybackEngine = ExoPlayer

fun ExoPlayer.setPlaying(playing: Boolean) {
    playWhenReady = playing
}

/** Marks the player as used once it plays, and clears the playing song when its playback ends. */
class AudioPlaybackListener(private val controller: AudioPlaybackController) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            controller.active = true
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            controller.stateFlow.value = null
        }
    }
}

// The audio player's parts under the names the song screens use.
@Suppress("UNCHECKED_CAST")
val AudioPlaybackController.player: dagger.Lazy<ExoPlayer> get() = audioExoPlayer as dagger.Lazy<ExoPlayer>
val AudioPlaybackController.dataSourceFactory: DataSource.Factory get() = cacheFactory.cacheDataSourceFactory
val AudioPlaybackController.mutableState: MutableStateFlow<AudioPlaybackUiState?> get() = stateFlow
val AudioPlaybackController.currentSong: StateFlow<Song?> get() = state

/** Plays [song] from its url, replacing what played before. */
fun AudioPlaybackController.play(song: Song) {
    if (!listenerAdded) {
        player.get().addListener(listener)
        listenerAdded = true
    }
    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(song.uri))
    player.get().setMediaSource(mediaSource)
    player.get().prepare()
    player.get().play()
    active = true
    stateFlow.value = song
}

fun AudioPlaybackController.pause() = stopPlayback()

/** The music screen's state: the picked song, the playing one, the artist shown, the store status and the user's own song. */
data class Result_(
    val selectedSong: Song?,
    val songBeingPlayed: Song?,
    val visibleArtistIndex: Int?,
    val storeAudioStatus: Any,
    val userOwnSong: Song?,
)

/** stateIn, shared while collected, holding null until the first value. */
fun <T> Flow<T>.stateInNothing(scope: CoroutineScope): StateFlow<T?> =
    stateIn(scope, SharingStarted.WhileSubscribed(5000), null)

/** The music screen's analytics events: a song picked from an artist, or a song changed. */
object SelectMusicScreenEvents {
    object ChooseAudio {
        fun FromArtistEvent(songName: String, artistName: String): AnalyticsEvent = ChooseSongEvent(songName, artistName)

        fun SongEvent(songName: String): AnalyticsEvent = ChangeSongEvent(songName)
    }
}

// ---- Curated suggestions

/** The style suggestions' repository: the suggestions repository the component hands on. */
typealias SuggestionRepository = AccountRepository

/** Loads the curated suggestions (those of motion videos, the create flow's default type). */
suspend operator fun RepositoryHolder.invoke(): Result<Unit> =
    repository.loadCuratedSuggestions(VideoType.Motion.name.lowercase())

// ---- Generation requests and their errors

/** The frame rate sent for a transform whose source video's rate is not known. */
internal const val DEFAULT_FPS = 30.0

/** A reply that was not the expected one, with the API's message and error codes read from its body. */
class ApiResponseException private constructor(parser: ApiErrorParser, body: String?) : Exception(parser.message(body)) {
    constructor(parser: ApiErrorParser, errorBody: ResponseBody?) : this(parser, errorBody?.string())

    /** The API's error codes, such as NOT_ENOUGH_CREDITS. */
    val codes: List<String> = parser.bodyErrorCodes(body)
}

/** The outcomes a call can end in besides its value. */
object ResultResponse {
    object ErrorWrapper {
        /** The call answered nothing. */
        object UnknownWithNoEntity : Exception("Unknown error with no entity")
    }
}

/** [this] with an API failure replaced by the exception the parser reads from it. */
fun <T> Result<T>.mapApiError(parser: ApiErrorParser): Result<T> =
    fold({ Result.success(it) }, { Result.failure(parser.parseErrorResponse(it)) })

fun <T> MediaUiKt.mapApiError(result: Result<T>, parser: ApiErrorParser): Result<T> = result.mapApiError(parser)

/** A call's value, null when it failed. */
fun <T> ResultWrapper<T>.body(): T? = (this as? ResultWrapper.Success)?.value

// The transform requests.
typealias VideoApi = ApiService
typealias GetTransformVideo = AutofillFromImageResponse
typealias Media = GeneratedVideoResponse

val CoroutineDispatchers.IO: CoroutineDispatcher get() = io

val VideoTransformRepository.preferences: CreatePreferencesRepo get() = createPreferences
val VideoTransformRepository.errorParser: ApiErrorParser get() = apiErrorParser
val VideoTransformRepository.context: Context get() = appContext

suspend fun CreatePreferencesRepo.getSettings(): StoredVideoSettings? = loadSettings()

/** The draft's memory id ("" before the draft has one). */
suspend fun CreatePreferencesRepo.profileId(): String = loadSettings()?.memoryId ?: ""

/** The draft's uploaded video (its storage key), null before the upload. */
suspend fun CreatePreferencesRepo.imageId(): String? = loadSettings()?.userProvidedVideoFileS3Key

/** The transform of the draft (the v2 transform endpoint); its fields are read off the main thread (the video's size). */
suspend fun VideoTransformRepository.createVideoTransformRequestRemoteCoroutine(settings: StoredVideoSettings): ResultWrapper<GeneratedVideoResponse> =
    api.generateTransformVideoV2(
        emptyMap(),
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            VideoTransformRepository.getTransformParams(settings, appContext, settings.memoryId ?: "", settings.fps ?: DEFAULT_FPS)
        },
    )

/** The prompt read from an image of the draft; the image is the one stored on the server for the job or video. */
@Suppress("UNUSED_PARAMETER")
suspend fun ApiService.promptFromImage(jobId: String?, videoId: String?, prompt: String): Result<GetTransformVideo> =
    autofillFromImage(null, MediaPart.createFormData("subject", prompt)).toResult()

suspend fun ApiService.transformVideo(params: Map<String, RequestBody>): Result<Media> =
    generateTransformVideoV2(emptyMap(), params).toResult()

fun AspectRatio.toApiString(): String = apiValue()

fun String?.toRequestValue(): String = toCheckpointValue()

// The motion request.
typealias UserMediaFile = MediaPart

/** The draft's starting image as the motion request's image part. */
fun ContentResolver.loadUserMediaFile(uri: Uri): UserMediaFile = ContentParts.imagePart(this, uri)

/** The motion job's request (the v3 motion endpoint), answered as the HTTP reply it got. */
suspend fun ApiService.submitJobRequest(params: Map<String, RequestBody>, image: UserMediaFile?): Response<GeneratedMotionResponse> =
    when (val result = generateMotionVideoV3(emptyMap(), params, image, null)) {
        is ResultWrapper.Success -> Response.success(201, result.value)
        is ResultWrapper.Failure -> {
            val error = result.exception as? ApiException ?: throw result.exception
            Response.error(error.code, (error.errorBody ?: "").toResponseBody())
        }
    }

val GeneratedMotionResponse.id: String? get() = memoryId

/** kotlin.random under its short names: the default generator and its next Int (the motion seed). */
object u56 {
    val d: kotlin.random.Random get() = kotlin.random.Random.Default
}

fun kotlin.random.Random.b(): Int = nextInt()

// ---- The video settings screen (MemoryPreviewViewModel)

typealias GenerateScreenState = VideoSettingsState

/** The preview frames offered for the draft: frame id to image url, none until they are fetched. */
data class PreviewFrames(val frames: Map<String, String>) {
    companion object {
        @JvmField
        val EMPTY = PreviewFrames(emptyMap())
    }
}

// The component's holders under the names the screen takes them by (provider 45).
typealias DownloadPreviewImageUseCase = TaggedHolder
typealias UpdateStoredVideoSettingsUseCase = EmailRepository
typealias FlagStatePollingUseCase = LazyHolder

/** Stores the picked preview frame as the draft's starting frame. */
class StoreSelectedPreviewImageUseCase(
    @JvmField val createPreferences: CreatePreferencesRepo,
    @JvmField val dispatchers: CoroutineDispatchers,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    suspend operator fun invoke(previewFrameId: String): Result<Unit> = withContext(dispatchers.io) {
        val settings = createPreferences.loadSettings() ?: return@withContext ErrorFactory2.failure<Unit>("StoredVideoSettings is null")
        createPreferences.saveSettings(settings.copy(selectedPreviewFrame = previewFrameId))
        Result.success(Unit)
    }
}

/** Downloads the preview image [target] into the cache (the holder's download role). */
suspend operator fun TaggedHolder.invoke(target: String) = runDownload(target)

/** Changes the stored draft with [update]; nothing is stored while there is no draft. */
suspend fun EmailRepository.update(update: (StoredVideoSettings) -> StoredVideoSettings) {
    val createPreferences = preferences ?: return
    createPreferences.loadSettings()?.let { createPreferences.saveSettings(update(it)) }
}

/** The preview frames' placeholder while the frames load: the draft's picture in its aspect ratio. */
class LazyHolder(@JvmField val createPreferences: CreatePreferencesRepo) {
    val source: Any = PlaceholderStateHolder(createPreferences)

    companion object
}

class PlaceholderStateHolder(createPreferences: CreatePreferencesRepo) {
    val state: Flow<Any?> = SettingsFlowMapper(createPreferences.videoSettingsFlow(), 6)
}

/**
 * [flow] with each value mapped by the collector adapter of [variant] (4: the draft when there is
 * one, 6: the placeholder); 5, the screen's settings, is the adapter's settings mapping (its last
 * branch), since its own variant 5 maps a Pinterest token.
 */
class SettingsFlowMapper(private val flow: Flow<Any?>, private val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(CollectorAdapter(collector, if (variant == 5) -1 else variant))
}

/** The placeholder's flow as the screen reads it. */
@Suppress("UNUSED_PARAMETER")
fun PlaceholderFlowMapper(flow: Flow<Any?>, kind: Int): Flow<Any?> = flow

/** The nine sources of the screen's state, combined by [flowsAndCombiner]'s last element. */
@Suppress("UNCHECKED_CAST")
fun combineFlows(vararg flowsAndCombiner: Any): Flow<GenerateScreenState> {
    val combiner = flowsAndCombiner.last() as PreviewStateCombiner
    val flows = flowsAndCombiner.dropLast(1) as List<Flow<Any?>>
    return combine(flows) { combiner.combine(it) }
}

/**
 * The video settings screen's state from its sources: the draft's settings, the preview frames, the
 * credits, the generation and upload states, the placeholder, the subscription, the feature flags
 * and the media store's outcome, built by ConfigBuilderCoroutine (the options each
 * video type shows, the longest duration, the credits cost); the preview is the frames once they are
 * there, for every type: a transform's request too sends the frame picked (VideoTransformRepository).
 */
class PreviewStateCombiner(@Suppress("UNUSED_PARAMETER") completion: Any?) {
    fun combine(values: Array<Any?>): GenerateScreenState {
        val settings = values[0] as GeneratedVideoSettingsState?
        val frames = values[1] as PreviewFrames
        val storeMedia = values[8] as Boolean?
        val preview = when {
            settings == null -> cv5.a
            frames.frames.isEmpty() -> PreviewFramesPending
            else -> PreviewFramesShown(frames.frames, frames.frames[settings.selectedPreviewFrame])
        }
        return ConfigBuilderCoroutine(null).invoke(
            settings, preview, CreditsCost(values[2] as Int), values[3], values[4],
            values[5] ?: VideoSettingsState.DEFAULT.previewFramesPlaceholder, values[6], values[7],
            storeMedia?.let { if (it) Result.success(Unit) else Result.failure(IllegalStateException("Storing the media failed")) },
            null,
        ) as GenerateScreenState
    }
}

/** [flow] with [action] run on each value. */
@Suppress("FunctionName")
fun FlowWithAction(flow: Flow<Any?>, action: suspend (Any?) -> Unit): Flow<Any?> = flow.onEach(action)

/** [this] without values [comparator] finds equal to the one before. */
fun Flow<Any?>.distinctUntilChangedWith(comparator: (Any?, Any?) -> Boolean): Flow<Any?> = distinctUntilChanged(comparator)

/** [this] mapped to the flow [mapper] makes of its latest value. */
@OptIn(ExperimentalCoroutinesApi::class)
fun Flow<Any?>.switchMap(mapper: suspend (Any?) -> Flow<Any?>): Flow<Any?> = flatMapLatest(mapper)

fun Flow<Any?>.toSharedStateFlow(scope: CoroutineScope, initialValue: Any?, started: SharingStarted?, stopTimeoutMillis: Long): StateFlow<Any?> =
    toStateFlow(scope, initialValue, started, stopTimeoutMillis)

/** Two drafts count as equal for the upload when they hold the same media for the same video type. */
class SettingsComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean {
        val a = old as StoredVideoSettings
        val b = new as StoredVideoSettings
        return a.mediaUri == b.mediaUri && a.isTransform == b.isTransform
    }
}

/**
 * Starts the upload of the draft's picked media that has no preview frames yet (the worker asks for
 * them with the media, a transform's video downscaled first); the flow is the upload's state.
 */
class UploadWorkMapper(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val viewModel: MemoryPreviewViewModel,
) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(value: Any?): Flow<Any?> {
        val settings = value as StoredVideoSettings
        if (settings.mediaUri != null && settings.previewFrames.isNullOrEmpty()) {
            viewModel.startUploadWorkUseCase.startUpload()
        }
        return viewModel.uploadState.flow
    }
}

/** Records the upload's outcome as the media store's result. */
class UploadStatusCollector(
    private val viewModel: MemoryPreviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(status: Any?) {
        when (status) {
            is SuccessResult<*> -> viewModel.storeMediaResultFlow.value = true
            is ErrorResult -> viewModel.storeMediaResultFlow.value = false
        }
    }
}

/** The preference [key]'s value as it changes, [default] while it is not set. */
fun <T> PreferenceStore.readFlow(key: androidx.datastore.preferences.core.Preferences.Key<T>, default: T): Flow<T> =
    data.map { it[key] ?: default }

// ---- The style description

// ---- Starting a generation from the editor

/**
 * Starts a new draft of one video type from a picked media, a model and an idea: kind 0 a flip
 * book, 1 a transform, 2 a motion video (the component builds the motion one as UserMetadata,
 * without a kind). The draft takes the create flow's defaults for everything else.
 */
class StartGenerationUseCase(
    @JvmField val createPreferences: CreatePreferencesRepo,
    @JvmField val syncClient: Any?,
    @JvmField val preferencesStore: Any?,
    @JvmField val userSettings: Any?,
    @JvmField val profileStore: Any?,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val sessionSyncClient: Any?,
    @JvmField val kind: Int,
) {
    constructor(
        createPreferences: CreatePreferencesRepo,
        syncClient: Any?,
        preferencesStore: Any?,
        userSettings: Any?,
        profileStore: Any?,
        dispatchers: CoroutineDispatchers,
        sessionSyncClient: Any?,
    ) : this(createPreferences, syncClient, preferencesStore, userSettings, profileStore, dispatchers, sessionSyncClient, 2)

    /** Starts the draft with the picked media, the curated style and the idea (processImageUri's chain). */
    suspend fun start(inputMediaUri: Uri?, modelType: ModelType?, promptText: String?): Result<Unit> = withContext(dispatchers.io) {
        processImageUri(inputMediaUri, promptText, modelType, this@StartGenerationUseCase).map { }
    }

    /** A new draft of this use case's video type, with the create flow's defaults; its aspect ratio is picked in the flow. */
    fun newDraft(): StoredVideoSettings {
        val defaults = StoredVideoSettingsDefaults()
        val transform = kind == 1
        return StoredVideoSettings(
            cameraMovement = defaults.cameraMovement,
            videoDuration = defaults.initialVideoDurationDiscovery.inWholeSeconds.toInt(),
            videoEvolve = if (transform) defaults.videoEvolveTransformV2 else defaults.videoEvolve,
            showInitialImage = defaults.showInitialImage,
            retainInitialImage = defaults.retainInitialImage,
            boomerang = defaults.boomerang,
            audioReactivity = defaults.audioReactivity,
            isMotion = kind == 2,
            isFlipBook = kind == 0,
            isTransform = transform,
            motionMagnitude = defaults.motionMagnitude,
            motionVersion = defaults.motionVersion,
            transformVersion = defaults.transformVersion,
        )
    }
}

typealias UserMetadata = StartGenerationUseCase
typealias StartMotionUseCase = StartGenerationUseCase

// ---- The upload worker

/** The upload's notification channel and manager. */
class NotificationHelper(@JvmField val context: Context) {
    val notificationManager: android.app.NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
}

/** What shows the upload's notification. */
interface UploadNotificationProvider

class UploadNotificationProviderImpl(@JvmField val notificationHelper: NotificationHelper) : UploadNotificationProvider

/** The uploading media's states. */
val UploadingState: Status get() = Loading
val UploadSuccessState: Status get() = SuccessResult(Unit)

/** The picked video's upload format. */
object UploadDataSourceConstants {
    const val videoFormat = "video/mp4"
}

fun String.toMimeType(): okhttp3.MediaType = toMediaType()

/** A picked media as the preview request's "media" part. */
fun createFilePart(contentResolver: ContentResolver, uri: Uri): MediaPart = UriUtils.toMediaPart(contentResolver, uri)

fun toFullPrompt(ideaDescription: String, styleDescription: String): String = buildStyledPrompt(ideaDescription, styleDescription)

fun AspectRatio.toRatioString(): String = apiValue()

fun toCheckpointName(checkpoint: String?): String = checkpoint.toCheckpointValue()

fun toTextRequestBody(value: String?): RequestBody = textPart(value)

/** The transform preview frames of an uploaded video (the v2 endpoint). */
suspend fun ApiService.getTransformV2PreviewFrames(file: MediaPart, settings: Map<String, RequestBody>): ResultWrapper<PreviewFramesResponse> =
    getTransformPreviewFrames(file, settings)

// A call's outcome read as an HTTP reply.
val ResultWrapper<*>.isSuccessful: Boolean get() = this is ResultWrapper.Success

fun ResultWrapper<*>.errorBody(): ResponseBody? =
    ((this as? ResultWrapper.Failure)?.exception as? ApiException)?.errorBody?.toResponseBody()

/** The draft with the preview frames the upload answered and the memory they belong to. */
fun StoredVideoSettings.copy(previewFrames: Map<String, String>?, identifier: String): StoredVideoSettings =
    copy(previewFrames = previewFrames, memoryId = identifier)

// ---- The describe-style screen (StyleDescribeViewModel)

typealias LaunchedJob = kotlinx.coroutines.Job
typealias StateHolder2 = StateFlow<Any?>

object MutableStateFlowFactory {
    fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

/** The style suggestions' observer: the repository the component assigns to it. */
val UpdateProfileBioUseCase.delegate: Any? get() = repository

/** launch in its compiled call form, as the style screen starts its tasks. */
fun RuntimeHelpers.launchJob(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: Any?, block: Any, mask: Int): kotlinx.coroutines.Job =
    CoroutineBuilders.launch(scope, context, start, block, mask)

/** The style screen's state from its five flows: the input, the draft, the two store states and the suggestions. */
class DescribeStateCombiner(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(values: Any?, continuation: Any?): Any? {
        val flows = values as Array<*>
        return MediaItemBuilder.describeStyle(
            flows[0] as String,
            flows[1] as StoredVideoSettings?,
            flows[2] as RecoverTaskState,
            // The media's store state comes as the store's result (uriLoadCoroutine): a done or failed request here.
            when (val stored = flows[3]) {
                is SuccessResult<*> -> RequestDone(stored.value)
                is ErrorResult -> ErrorResult4(stored.exception)
                else -> stored as RecoverTaskState?
            },
            flows[4] as Suggestions?,
        )
    }
}

/** Loads the curated suggestions when the style screen opens; an empty input takes the draft's style, as the idea screen takes its idea. */
@Suppress("UNUSED_PARAMETER")
fun LoadSuggestionsTask(viewModel: StyleDescribeViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    if ((viewModel.describeIdeaInput.value as String?).isNullOrEmpty()) {
        viewModel.getGeneratedVideoSettingsUseCase.createPreferences.loadSettings()?.let { viewModel.savedStateHandle["describe_idea_input"] = it.styleDescription }
    }
    viewModel.getCuratedSuggestionsUseCase()
}

/** Stores the newly typed style and sets the store's state. */
@Suppress("UNUSED_PARAMETER")
fun InputChangedTask(viewModel: StyleDescribeViewModel, input: String, completion: Any?): suspend CoroutineScope.() -> Unit = {
    StoreStyleDescription.StoreStyleDescription(viewModel, input).run()
}

// ---- Generating the video from the settings screen

/** The screen's generation state as the generate action sets it. */
val MemoryPreviewViewModel._generatingStateFlow: MutableStateFlow<RecoverTaskState?> get() = generatingStateFlow

/** A generation's outcome: the id of the video it made. */
data class GenerateVideoResult(val value: Any?)

/** The generation states the generate action moves through. */
object GeneratingResult {
    val RecoverTaskSent: RecoverTaskState get() = unnamed.RecoverTaskSent

    fun Success(result: GenerateVideoResult): RecoverTaskState = RequestDone(result)

    fun Error(error: Throwable): RecoverTaskState = ErrorResult4(error)
}

/** The draft's starting frame, as the generate event names it. */
data class InitialImage(val id: String)

// The screen's settings under the names the generate event reads them by.
val GeneratedVideoSettingsState.modelVersion: String? get() = modelSelection
val GeneratedVideoSettingsState.selectedSongDuration: Int get() = selectedSong?.duration ?: 0
val GeneratedVideoSettingsState.initialImage: InitialImage? get() = selectedPreviewFrame?.let { InitialImage(it) }

/** Generates the draft's video; the cost is the generation's number in the generation event. */
suspend operator fun VideoGenerator.invoke(creditsCost: CreditsCost) = generateVideo(creditsCost.amount)

/** The creation flow's analytics actions. */
object CreationFlowAction {
    /** The generate action, as the generate event records it (the model selected is also its model version). */
    @Suppress("UNUSED_PARAMETER")
    fun Generate(
        creditsCost: CreditsCost,
        videoType: String,
        modelVersion: String?,
        videoDuration: Int,
        audioReactivity: Int,
        showInitialImage: Boolean,
        retainInitialImage: Boolean,
        aspectRatio: AspectRatio,
        songDuration: String,
        initialImageId: Any,
        videoEvolve: Int,
        motionMagnitude: Int,
        motionVersion: Int,
        modelSelected: String?,
        transformVersion: Any,
        hasMedia: Boolean,
    ): AnalyticsEvent = CreationFlowActionGenerate(
        creditsCost.amount,
        videoType,
        motionVersion,
        videoDuration,
        audioReactivity,
        showInitialImage,
        retainInitialImage,
        false,
        aspectRatio.label,
        songDuration.toIntOrNull() ?: 0,
        videoEvolve,
        motionMagnitude,
        motionVersion,
        transformVersion as? Int ?: 0,
        modelSelected ?: "",
        hasMedia,
    )
}

// ---- The media picker

/** The picked image's copy into the app's cache. */
typealias ImageRepository = CopyImageToAppCacheUseCaseImpl

suspend fun CopyImageToAppCacheUseCaseImpl.copyToCache(uri: Uri): Result<Uri> = invoke(uri)

fun grantPersistableUriPermission(context: Context, uri: Uri) = AppUtils.grantPersistableUriPermission(context, uri)

/** The aspect-ratio screen's view model, as the ratio store reaches it. */
typealias Store = ai.brarazo.mobile.feature.create.ui.selectRatio.SelectAspectRatioViewModel

// ---- The user's own audio

/** The picked audio's title: its display name, null when the provider gives none. */
fun getAudioTitle(contentResolver: ContentResolver, uri: Uri): String? =
    contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    }

/** Stores a picked audio file as the draft's audio and the user's own song (storeAudioUri), on the io dispatcher. */
suspend fun storeUserAudio(uri: Uri, useCase: DownloadPictureToCacheUseCase): Result<StoredSong> =
    withContext(useCase.dispatchers.io) { storeAudioUri(uri, useCase) }

// ---- The song picker with artists (ChooseAudioViewModel)

/** The song picker: the artist used, the artists, the picked and the playing song, the artist shown, the store and the user's own song. */
data class ChooseAudioUiState(
    val usedFeaturedArtistId: String?,
    val artists: ViewState<List<Artist>>,
    val selectedSong: Song?,
    val songBeingPlayed: String?,
    val visibleArtistIndex: Int?,
    val storeAudioState: ViewState<Unit>,
    val userOwnSong: Song?,
) {
    companion object {
        @JvmField
        val Initial = ChooseAudioUiState(null, ViewState.Idle, null, null, null, ViewState.Idle, null)
    }
}

/** The featured artists of the explore pages loaded so far, with their songs. */
class GetAudioArtistUseCase(val repository: FeaturedRepository) {
    operator fun invoke(): List<Artist> = repository.users.values.map { user ->
        Artist(
            user.id,
            user.name,
            user.audio.orEmpty().map { StoredSong(it.id, it.name ?: "", it.audioUrl, it.duration) },
        )
    }
}

/** The picked audio's store (the picture and audio cache use case, as the song screens take it). */
typealias StoreAudioUriUseCase = DownloadPictureToCacheUseCase

// The draft's song parts under the names the song picker reads.
val StoredVideoSettings.featuredArtistId: String? get() = usedFeaturedArtistId
val StoredVideoSettings.audioId: String? get() = selectedSong?.id

// ---- The video settings screen's actions (DispatchFunctionRef)

/** The typed prompt becomes the draft's idea. */
fun MemoryPreviewViewModel.onPromptChanged(prompt: String) {
    viewModelScope.launch { updateStoredVideoSettingsUseCase.update { it.copy(ideaDescription = prompt) } }
}

/** Checks and stores a media picked on the settings screen; the outcome is the media store's result. */
@Suppress("UNUSED_PARAMETER")
fun PickedMediaTask(viewModel: MemoryPreviewViewModel, uri: Uri, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.storeMediaResultFlow.value = viewModel.validateAndStoreMediaUriUseCase(uri) is SuccessResult<*>
}

// ---- Camera movements (the screen's movements)

/**
 * A camera movement of the generated video, stored in the draft by its name. A movement and its
 * opposite are never picked together, and None stands alone.
 */
enum class FocusMovement {
    None,
    ZoomIn,
    ZoomOut,
    PanLeft,
    PanRight,
    TiltUp,
    TiltDown,
    RotateLeft,
    RotateRight;

    fun opposite(): FocusMovement? = when (this) {
        None -> null
        ZoomIn -> ZoomOut
        ZoomOut -> ZoomIn
        PanLeft -> PanRight
        PanRight -> PanLeft
        TiltUp -> TiltDown
        TiltDown -> TiltUp
        RotateLeft -> RotateRight
        RotateRight -> RotateLeft
    }

    companion object {
        val entryList: List<FocusMovement> get() = entries
    }
}

/** The stored movement names as movements; names no movement has are left out, and none is None. */
fun Set<CameraMovement>.toFocusMovements(): Set<FocusMovement> =
    mapNotNull { name -> FocusMovement.entries.firstOrNull { it.name == name } }.toSet().ifEmpty { setOf(FocusMovement.None) }

/** Stores the picked camera movements in the draft by name; nothing is stored while there is no draft. */
suspend fun PreferencesRepository.storeCameraMovements(movements: Set<FocusMovement>) {
    val settings = createPreferences.loadSettings() ?: return
    createPreferences.saveSettings(settings.copy(cameraMovement = movements.map { it.name }.toSet()))
}
