package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredSong
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import ai.brarazo.mobile.core.network.dto.AutofillFromImageResponse
import ai.brarazo.mobile.core.network.dto.GeneratedMotionResponse
import ai.brarazo.mobile.core.network.dto.GeneratedVideoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes

// The create flow's use cases, states and events under the names their callers use. The draft is
// the stored video settings, read and written through CreatePreferencesRepo.

// The stored song under the names the song screens, the song store and the requests use.
val StoredSong.title: String get() = name
val StoredSong.url: String get() = audioUrl
val StoredSong.songName: String get() = name
val StoredSong.songId: String get() = id

/** The create preferences as the song store reaches them. */
val CreatePreferencesRepo.store: CreatePreferencesRepo get() = this

/** The draft with a new idea; the value the idea came with is kept as its used suggestion. */
fun StoredVideoSettings.copy(ideaDescription: String, transformValue: String): StoredVideoSettings =
    copy(ideaDescription = ideaDescription, usedIdeaSuggestion = transformValue)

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

// The video settings screen's preview images (none until the previews arrive).
typealias gv5 = List<Any?>

object cv5 {
    @JvmField
    val a: gv5 = emptyList()
}

/** The upload work's state, as the preview screen resets it. */
data class UploadWorkState(val status: Status) {
    companion object {
        @JvmField
        val DEFAULT = UploadWorkState(NoOpHandler)
    }
}

// The preview screen's view model under the names its coroutines take it by.
typealias PreviewsViewModel = MemoryPreviewViewModel
typealias CreateViewModel = MemoryPreviewViewModel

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
 * (the request is ApiCallCoroutine 3).
 */
suspend operator fun GenerateFlipbookUseCase.invoke(): Result<Any?> {
    val settings = preferences.loadSettings() ?: return ErrorFactory2.failure("StoredVideoSettings is null")
    return RequestExecutor.execute(ApiCallCoroutine(this, settings, settings.memoryId, null, 3))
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

/**
 * The draft's media use cases the component builds over the create preferences, by kind: 0 removes
 * the audio, 1 stores the camera movements.
 */
class MediaRepository(
    @JvmField val createPreferences: CreatePreferencesRepo,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val kind: Int,
)

typealias RemoveAudioUseCase = MediaRepository
typealias StoreCameraMovementUseCase = MediaRepository

/**
 * The draft's stored parts the component builds over the create preferences, by kind: 0 reads the
 * stored preview frames, 2 stores the chosen song.
 */
class ConfigRepository(
    @JvmField val createPreferences: CreatePreferencesRepo,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val kind: Int,
)

typealias GetStoredPreviewFramesUseCase = ConfigRepository
typealias StoreSongUseCase = ConfigRepository

// ---- Picked media

/**
 * Checks a picked media (it opens, images and videos within the size limit, videos within the
 * duration limit) and stores it as the draft's starting media.
 */
class ValidateAndStoreMediaUriUseCase(private val repository: DataStoreRepository) {
    suspend fun execute(uri: Uri): Result<Uri> = withContext(repository.dispatchers.io) {
        runCatching {
            val context = repository.context
            val contentResolver = context.contentResolver
            if (!MediaUtils.canOpenUri(contentResolver, uri)) {
                throw java.io.FileNotFoundException("Could not open $uri")
            }
            MediaUtils.checkMaxFileSize(MAX_MEDIA_FILE_SIZE, contentResolver, uri)
            if (contentResolver.getType(uri)?.startsWith("video/") == true) {
                MediaUtils.checkMaxDuration(context, uri, MAX_VIDEO_DURATION)
            }
            uri
        }
    }

    suspend fun storeValidatedMediaUri(uri: Uri): Result<Unit> = repository.saveUri(uri) as Result<Unit>

    /** The picked media's status: the stored uri, or the failure. */
    suspend operator fun invoke(uri: Uri): Status =
        execute(uri).mapCatching { storeValidatedMediaUri(it).getOrThrow(); it }
            .fold({ SuccessResult(it) }, { ErrorResult(it) })

    companion object {
        const val MAX_MEDIA_FILE_SIZE = 50L * 1024 * 1024
        val MAX_VIDEO_DURATION = 1.minutes
    }
}

typealias ValidateAndStoreMediaUriUseCaseImpl = ValidateAndStoreMediaUriUseCase

/** Stores the validated media through the view model's use case. */
suspend fun StyleDescribeViewModel.storeValidatedMediaUri(uri: Uri): Result<Unit> =
    validateAndStoreMediaUriUseCase.storeValidatedMediaUri(uri)

/** flatMap of a result with a suspending step. */
suspend fun <T, R> Result<T>.flatMapSuspend(block: suspend (T) -> Result<R>): Result<R> =
    fold({ block(it) }, { Result.failure(it) })

// ---- Songs and the audio preview player

/** A song an artist offers: its id, title, audio url and length in seconds. */
data class Song(val id: String, val title: String, val uri: String, val duration: Int)

/** The song under the name the music player's view model gives it. */
typealias User = Song

val Song.name: String get() = title

/** An artist of the song picker, with the songs it offers. */
data class Artist(val id: String, val name: String, val songs: List<Song>)

/** What the audio preview player plays: the song, or null while nothing plays. */
typealias AudioPlaybackUiState = Song

typealias PlaybackEngine = ExoPlayer

fun ExoPlayer.setPlaying(playing: Boolean) {
    playWhenReady = playing
}

/** Clears the playing song when its playback ends. */
class AudioPlaybackListener(private val controller: AudioPlaybackController) : Player.Listener {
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

/** Reads the API's error bodies (a JSON object with a message) into exceptions. */
class ApiErrorParser(private val moshi: JsonParser) {
    /** The message of an error body: its "message" (or "error") field, else the body itself. */
    fun message(errorBody: String?): String {
        val fields = runCatching { moshi.adapter(Map::class.java).fromJson(errorBody ?: "") }.getOrNull()
        return (fields?.get("message") ?: fields?.get("error"))?.toString() ?: errorBody ?: "Unknown error"
    }

    /** A failed call's exception, with the API's message when the reply carried one. */
    fun parseErrorResponse(error: Throwable?): Throwable = when (error) {
        null -> ResultResponse.ErrorWrapper.UnknownWithNoEntity
        is ApiException -> ApiErrorException(error.code, message(error.errorBody))
        else -> error
    }

    fun parseException(error: Throwable): Throwable = parseErrorResponse(error)
}

/** An API error with the message the API sent. */
class ApiErrorException(val code: Int, message: String) : Exception(message)

/** A reply that was not the expected one, with the API's message read from its body. */
class ApiResponseException(parser: ApiErrorParser, errorBody: ResponseBody?) : Exception(parser.message(errorBody?.string()))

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

suspend fun CreatePreferencesRepo.loadImageSettings() = getImageLabSettings()

/** The draft's memory id ("" before the draft has one). */
suspend fun CreatePreferencesRepo.profileId(): String = loadSettings()?.memoryId ?: ""

/** The draft's uploaded video (its storage key), null before the upload. */
suspend fun CreatePreferencesRepo.imageId(): String? = loadSettings()?.userProvidedVideoFileS3Key

/** The transform of the draft (the v2 transform endpoint). */
suspend fun VideoTransformRepository.createVideoTransformRequestRemoteCoroutine(settings: StoredVideoSettings): ResultWrapper<GeneratedVideoResponse> =
    api.generateTransformVideoV2(
        emptyMap(),
        VideoTransformRepository.getTransformParams(settings, appContext, settings.memoryId ?: "", settings.fps ?: DEFAULT_FPS),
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
