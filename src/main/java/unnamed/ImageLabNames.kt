package unnamed

import ai.brarazo.mobile.core.network.dto.Owner
import ai.brarazo.mobile.core.network.dto.PinterestBoardsResponse
import ai.brarazo.mobile.core.network.dto.PinterestTokenResponse
import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import ai.brarazo.mobile.core.preferences.model.StoredPinterestOauth
import ai.brarazo.mobile.core.preferences.model.StoredPinterestOauthJsonAdapter
import ai.brarazo.mobile.core.preferences.model.StoredUser
import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The image lab's view models, its Pinterest boards and its generation results, under the names
// their files use.

/** The image lab screens' state: the user, the credits, the stored settings, the picked media and the generation. */
data class ImageLabState(
    val isLoggedIn: Boolean = false,
    val credits: Int? = null,
    val isFirstGeneration: Boolean = true,
    val storeMediaUri: Uri? = null,
    val isRefreshing: Boolean = false,
    val isDoneButtonEnabled: Boolean = false,
    val generatingState: Any? = null,
    val storedSettings: StoredImageLabSettings? = null,
    val isPinterestConnected: Boolean = false,
    val boards: List<PinterestModel> = emptyList(),
) {
    companion object {
        @JvmField
        val Initial = ImageLabState()
    }
}

/** The generation's state as the generating screens read it. */
typealias GeneratingUiState = ImageLabState

val ImageLabState.state: Any? get() = generatingState

/** The image lab view model's state: the stored settings, the user and the generation. */
data class ImageLabUiState(val storedSettings: StoredImageLabSettings?, val user: ImageLabOptions, val generatingState: UsageStats) {
    companion object {
        @JvmField
        val INITIAL = ImageLabUiState(null, null, null)
    }
}

typealias ImageLabOptions = StoredUser?
typealias UsageStats = Any?

/** The image lab settings' state: the stored settings and the user. */
data class ImageLabSettingsUiState(val storedSettings: Any?, val user: StoredUser?) {
    companion object {
        @JvmField
        val Initial = ImageLabSettingsUiState(null, null)
    }
}

/** The combine transforms of the image lab's view models, by kind: 1 builds the settings' state. */
@Suppress("UNUSED_PARAMETER")
fun SettingsUserCombiner(arity: Int, kind: Int, completion: Any?): suspend (Any?, StoredUser?) -> ImageLabSettingsUiState =
    { settings, user -> ImageLabSettingsUiState(settings, user) }

fun DataStoreRepository.settingsFlow(): Flow<StoredImageLabSettings?> = createPreferences.imageLabSettingsFlow()

// The image lab settings' screens (seed, model checkpoint, Pinterest) are the settings view model.
typealias SeedSelectionViewModel = ImageLabSettingsViewModel
typealias ModelCheckpointViewModel = ImageLabSettingsViewModel
typealias GenerateViewModel = ImageLabViewModel

val ImageLabViewModel.generatingStateFlow: MutableStateFlow<Any?> get() = _generatingState

/** The stored-settings use cases over the create store (store seed, model checkpoint, Pinterest board). */
typealias StoreModelCheckpointUseCase = PreferencesRepository
typealias StorePinterestSelectedBoardUseCase = PreferencesRepository
typealias MediaRepository = PreferencesRepository

/** Changes the stored image lab settings (default settings when none are stored). */
suspend fun PreferencesRepository.updateImageLabSettings(change: (StoredImageLabSettings) -> StoredImageLabSettings): Result<Unit> =
    withContext(dispatchers.io) {
        runCatching { createPreferences.saveSettings(change(createPreferences.getImageLabSettings() ?: StoredImageLabSettings())) }
    }

/** Stores the model checkpoint. */
suspend fun PreferencesRepository.execute(checkpoint: String): Result<Unit> =
    updateImageLabSettings { it.copy(stableDiffusionCheckpoint = checkpoint) }

/** The same in its compiled call form: the caller's continuation last; the boxed result or the suspension marker. */
@Suppress("UNCHECKED_CAST")
fun PreferencesRepository.execute(checkpoint: String, continuation: Any?): Any? =
    (suspend { execute(checkpoint) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Stores the seed. */
suspend operator fun PreferencesRepository.invoke(seed: String): Result<Unit> = updateImageLabSettings { it.copy(seed = seed) }

// The Pinterest boards.

/** A Pinterest board as the boards screen lists it. */
data class PinterestModel(
    val coverUrl: String,
    val pinCount: Int,
    val description: String,
    val owner: Owner,
    val id: String,
    val name: String,
    val privacy: String,
)

data class BoardListState(val boards: List<PinterestModel>)

/** The boards screen's picked image. */
typealias UiImageModel = Uri

/** The session store's observations (credits, Pinterest sign-in) as the boards screen names them. */
typealias FlowUseCase = StatsTracker
typealias StatsRepository = StatsTracker

val StatsTracker.repository: SessionManager get() = sessionManager

fun UserPreferencesStoreImpl.observe(): Flow<Preferences> = dataStore.data

/** The stored Pinterest sign-in (its JSON) from the store's preferences. */
@Suppress("UNUSED_PARAMETER")
fun SelectorFlow(kind: Int, upstream: Flow<Preferences>): Flow<String?> =
    upstream.map { preferences -> preferences[UserPreferences.PINTEREST_OAUTH_KEY] }

fun <T> CatchFlow(upstream: Flow<T>, handler: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = upstream.catch(handler)

/** Logs a failed flow, which then ends. */
@Suppress("UNUSED_PARAMETER")
fun <T> FlowErrorHandler(arity: Int, kind: Int, completion: Any?): suspend FlowCollector<T>.(Throwable) -> Unit = { AppLogger.e(it) }

/** The boards screen's state from its sources. */
@Suppress("UNUSED_PARAMETER")
fun InitialStateBuilder(
    user: StoredUser?,
    credits: Any?,
    settings: ai.brarazo.mobile.core.preferences.model.StoredVideoSettings?,
    image: UiImageModel?,
    pinterestOauth: String?,
    isRefreshing: Boolean,
    isDoneButtonEnabled: Boolean,
    boardList: BoardListState,
): ImageLabState = ImageLabState(
    isLoggedIn = user != null,
    credits = credits as Int?,
    storeMediaUri = image,
    isRefreshing = isRefreshing,
    isDoneButtonEnabled = isDoneButtonEnabled,
    isPinterestConnected = pinterestOauth != null,
    boards = boardList.boards,
)

/** combine of eight flows. */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>,
    flow5: Flow<T5>, flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8) { values: Array<Any?> ->
    transform(
        values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4,
        values[4] as T5, values[5] as T6, values[6] as T7, values[7] as T8,
    )
}

val PinterestRepository.oauthStorage: UserPreferencesStore get() = userPreferences

/** The stored Pinterest sign-in, once there is one. */
fun UserPreferencesStoreImpl.oauthFlow(): Flow<StoredPinterestOauth> =
    pinterestFlow().filterNotNull().map { json -> StoredPinterestOauthJsonAdapter(moshi).fromJson(json)!! }

val UserPreferencesStoreImpl.json: Moshi get() = moshi

suspend fun <T> Flow<T>.awaitFirst(): T = first()

/** The user's boards, with the stored sign-in. */
suspend fun PinterestRepository.loadBoards(oauth: StoredPinterestOauth): ResultWrapper<PinterestBoardsResponse> =
    api.getBoards("Bearer " + oauth.accessToken)

suspend fun PinterestRepository.getBoards(): Result<List<PinterestModel>> = PinterestBoardsMapper(this)()

// The Pinterest sign-in, over the session the component fills (service, user store, properties, dispatchers).
val RefreshUserUseCase.appProperties: AppProperties get() = third as AppProperties
val RefreshUserUseCase.preferences: UserPreferencesStoreImpl get() = second as UserPreferencesStoreImpl

/** Exchanges the sign-in's authorization code; [authorization] is the app's base64 "id:secret". */
suspend fun RefreshUserUseCase.getPinterestAccessToken(authorization: String, authorizationCode: String): ResultWrapper<PinterestTokenResponse> =
    (first as SecondaryApiService).exchangeAuthorizationCode(
        "Basic $authorization", "authorization_code", authorizationCode, PINTEREST_REDIRECT_URI,
    )

fun JsonStrings.concat(vararg parts: String): String = parts.joinToString("")

fun StringUtils.concat(vararg parts: String): String = parts.joinToString("")

/** Moshi adapters by class. */
object JsonAdapters {
    fun <T : Any> forClass(moshi: Moshi, type: kotlin.reflect.KClass<T>) = moshi.adapter(type.java)
}

/**
 * The upload of a picked image, launched by the image lab view model: the default settings when none
 * are stored, then the picture kept as the reference of the view model's image type (ImageLabMediaImporter),
 * then uploaded, the backend's key stored as that reference's asset (uploadImageLabMedia).
 */
@Suppress("UNUSED_PARAMETER")
fun UploadImageAction(viewModel: ImageLabViewModel, uri: Uri, completion: Any?): suspend CoroutineScope.() -> Unit = {
    SaveDefaultImageLabSettings(viewModel)()
    // saveUriAndName answers with the raw result: a failure handed back after it suspended resumes this block as thrown.
    val stored = runCatching { viewModel.validateAndStoreImageLabMediaUriUseCase.repository.saveUriAndName(uri, viewModel.imageType) }
    val failure = (stored.exceptionOrNull() ?: Result.a(stored.getOrNull()))
        ?: viewModel.uploadImageLabMedia.uploadImageLabMedia(uri, viewModel.imageType).exceptionOrNull()
    viewModel._uploadState.value = if (failure == null) SuccessResult(uri) else ErrorResult(failure)
}

/**
 * Uploads a picked picture (runApiRequest 17, save_media) and stores the asset key the backend
 * answers as the reference of [imageType] in the image-lab settings, which the generations send.
 */
suspend fun RefreshUserUseCase.uploadImageLabMedia(uri: Uri, imageType: String): Result<Unit> = withContext(dispatchers.io) {
    val resolver = context!!.contentResolver
    val type = (resolver.getType(uri) ?: "image/jpeg").toMediaType()
    val part = okhttp3.MultipartBody.Part.createFormData("imageSettings", uri.lastPathSegment ?: "picture", UriRequestBody(type, resolver, uri))
    RequestExecutor.execute(ApiRequestContinuation(BioRepository(api), part, null, 17)).mapCatching { response ->
        val key = (response as ai.brarazo.mobile.core.network.dto.SaveImageLabMediaResponse).media.assetKey
        val settings = createPreferences!!.getImageLabSettings() ?: throw IllegalStateException("StoredImageLabSettings is null")
        createPreferences!!.saveSettings(
            when (imageType) {
                "style" -> settings.copy(styleAssetKey = key)
                "composition" -> settings.copy(compositionAssetKey = key)
                else -> settings.copy(controlnetAssetKey = key)
            }
        )
    }
}

/** The image lab's picked media: its store, and the image-lab settings that keep it by image type (provideDataSyncManager). */
class DataSyncManager(
    @JvmField val store: Any?,
    @JvmField val repository: DataStoreRepository,
)

typealias ValidateAndStoreImageLabMediaUriUseCase = DataSyncManager

// The generation result's handlers: the image lab view model holds the pending result.
typealias GeneratingStateHolder = ImageLabViewModel
// The generation's view model, whose state holds the stored settings (SettingsGuardAction, mediaSourceShareCoroutine).
typealias ImageLabViewModel2 = ImageTransformViewModel
typealias LoadingResult = Loading

val ImageLabViewModel.pendingState: MutableStateFlow<Any?> get() = _generatingState
val ImageLabViewModel2.resultSlot: MutableStateFlow<Any?> get() = generatingState

fun <T> MutableStateFlow<T>.set(value: T) {
    this.value = value
}

/** A message for the user, recorded as a non-fatal error. */
fun ErrorReporter.reportError(message: String) = record(AppErrorException(message))

fun ErrorReporter.show(message: String) = reportError(message)

suspend fun CreatePreferencesRepo.loadImageSettings(): StoredImageLabSettings? = getImageLabSettings()

/** An image the image lab made: its id, its image and thumbnail links, its size. */
data class ImageLabDraft(
    val mediaId: String,
    val source: String,
    val thumbnailSource: String?,
    val width: Int,
    val height: Int,
)

object ColorConvertersKt {
    fun toImageLabDraft(media: ai.brarazo.mobile.core.network.dto.ImageLabMediaObject): ImageLabDraft =
        ImageLabDraft(media.mediaId, media.source, media.thumbnailSource, media.width, media.height)
}

/** The image lab's default settings, as the restyle screen makes them. */
typealias ImageLabSettingsFactory = VideoAsset // the component builds it as VideoAsset(15)

/** A view model that uploads a picked media and shows the image lab's state. */
@Suppress("UNUSED_PARAMETER")
abstract class MediaUploaderViewModel(
    analyticsTracker: AnalyticsTracker,
    userPreferences: UserPreferencesStore,
) : androidx.lifecycle.ViewModel() {
    abstract val uiState: kotlinx.coroutines.flow.StateFlow<ImageLabState>

    /** Logs each state the screen gets, while [scope] lives. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun observeStateChanges(scope: androidx.lifecycle.ViewModel) {
        uiState.collect { AppLogger.d("image lab state: $it") }
    }
}

// Disconnecting Pinterest: the boards screen's repository clears the stored sign-in.
typealias PinterestSettingsViewModel = PinterestBoardsViewModel

val PinterestBoardsViewModel.pinterestRepository: PinterestRepository get() = getPinterestBoardsUseCase

val PinterestRepository.storage: androidx.datastore.core.DataStore<Preferences> get() = userPreferences.dataStore

object PinterestAuthRepository {
    val oauthTokenKey: Preferences.Key<String> get() = UserPreferences.PINTEREST_OAUTH_KEY
}

/** Sets [key] to [value] in the preferences, or removes it for null. */
@Suppress("UNCHECKED_CAST")
fun ClearOauthTransform(key: Preferences.Key<String>, value: String?): suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit =
    { preferences -> if (value == null) preferences.remove(key) else preferences[key] = value }

object StorageOps {
    /** DataStore's edit in its compiled call form: the caller's continuation last. */
    @Suppress("UNCHECKED_CAST")
    fun update(
        storage: androidx.datastore.core.DataStore<Preferences>,
        transform: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit,
        continuation: Any?,
    ): Any? = (suspend { storage.edit(transform) })
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** An error for the user, shown in the screen's snackbar host. */
suspend fun Repository.showErrorMessage(message: String) {
    showSnackbar(message)
}

/**
 * The selfie restyle's request (runApiRequest 8) over the stored image lab settings, as the Pinterest
 * workflow runs its own (7): the first generated media's source.
 */
suspend fun ImageLabRepository.generateRestyleSelfie(): Result<DataHolder?> {
    val settings = preferences.loadImageSettings() ?: return ErrorFactory2.failure("Stored Image lab settings are null")
    return RequestExecutor.execute(ApiRequestContinuation(this, settings, null, 8))
        .map { (it as ai.brarazo.mobile.core.network.dto.ImageLabMediaResponse).medias.firstOrNull()?.let { media -> DataHolder(media.source) } }
}

/** Reloads the signed-in user into [sessionManager] after a generation the backend charged, so the credits shown follow. */
suspend fun ImageLabRepository.refreshUser(sessionManager: SessionManager) =
    RefreshUserUseCase().also { it.api = api; it.sessionManager = sessionManager }.refresh()

/** The image lab's generation (runApiRequest 5) over the stored settings: the generated image's source. */
suspend fun ImageLabRepository.generateImage(): Result<String> {
    val settings = preferences.loadImageSettings() ?: return ErrorFactory2.failure("Stored Image lab settings are null")
    return RequestExecutor.execute(ApiRequestContinuation(this, settings, null, 5))
        .mapCatching { (it as ai.brarazo.mobile.core.network.dto.ImageLabMediaResponse).medias.first().source }
}
