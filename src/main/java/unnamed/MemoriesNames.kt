package unnamed

import ai.brarazo.mobile.core.network.dto.MemoryBodyResponse
import ai.brarazo.mobile.core.network.dto.MemoryResponse
import ai.brarazo.mobile.core.network.dto.UserVideoResponse
import ai.brarazo.mobile.core.preferences.model.StoredUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The memories list: its status poller, its state and the blocks its view model launches.

typealias MemoriesStatusPoller = MemoriesPollingManager

/** What the memories poller last saw: nothing yet, or the memories still generating and those just done. */
sealed class MemoriesState {
    object Idle : MemoriesState()

    data class Polled(val inProgress: List<String>, val completedMemgen: List<String>) : MemoriesState()
}

/** The memories screen: the user's plan and credits, whether a draft is in progress, the pages. */
data class MemoriesUiState(
    val subscription: Any?,
    val credits: Int,
    val isCreationFlowInProgress: Boolean,
    val pages: Any?,
    val isRefreshing: Boolean,
) {
    companion object {
        @JvmField
        val DEFAULT = MemoriesUiState(null, 0, false, null, false)
    }
}

/** The same state with the user, as the other memories view model shows it. */
data class MemoryState(
    val subscription: Any?,
    val credits: Int,
    val user: StoredUser?,
    val isCreationFlowInProgress: Boolean,
    val pages: Any?,
    val isRefreshing: Boolean,
) {
    companion object {
        @JvmField
        val Initial = MemoryState(null, 0, null, false, null, false)
    }
}

@Suppress("UNUSED_PARAMETER")
fun MemoriesStateCombiner(completion: Any?): suspend (Any?, Any?, Any?, Any?, Any?) -> MemoriesUiState =
    { subscription, credits, isCreationFlowInProgress, pages, isRefreshing ->
        MemoriesUiState(subscription, credits as Int, isCreationFlowInProgress as Boolean, pages, isRefreshing as Boolean)
    }

/** [upstream] mapped by [kind]: 13 tells whether stored video settings (a draft) exist. */
class IndexedMappedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> by upstream.map({ value ->
    when (kind) {
        1 -> InsufficientCreditsState(value)
        13 -> value != null
        else -> value
    }
})

/** Refreshes the user each time the poller reports. */
@Suppress("UNUSED_PARAMETER")
fun MemoriesStatusPollingBlock(
    viewModel: ai.brarazo.mobile.feature.memories.ui.MemoriesViewModel,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.memoriesStatusPoller.updates.collect {
        viewModel.refreshUserUseCase()
    }
}

/** Mirrors the repository's refreshing flag into the view model's. */
@Suppress("UNUSED_PARAMETER")
fun RefreshingCollectorBlock(
    viewModel: ai.brarazo.mobile.feature.memories.ui.MemoriesViewModel,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.memoriesRepository.refreshing.collect { refreshing ->
        viewModel.isRefreshing.value = refreshing
    }
}

/**
 * Observes one memory from the repository. The component also builds it empty with only the API
 * set, for the password screen.
 */
class ObserveMemoryUseCase() {
    var repository: Any? = null
    var api: ApiService? = null

    constructor(repository: MemoryRepository) : this() {
        this.repository = repository
    }

    val memoryRepository: MemoryRepository get() = repository as MemoryRepository
}

// The memories repository's paging, lookups and polling.

/** One page of the user's memories (1-based), mapped. */
suspend fun MemoriesRepository.fetchPage(page: Int): Result<ResultPage> = withContext(dispatchers.dispatcher) {
    api.getUserVideos(page, MemoriesRepository.PAGE_SIZE, "").toResult().mapCatching { response ->
        ResultPage(response.currentPage, response.totalPages, response.items.mapNotNull { it.toMemoryModel() })
    }
}

/** Reloads every page, with the refreshing flag up meanwhile. */
suspend fun MemoriesRepository.refreshAll(): List<ResultPage> {
    refreshingState.value = true
    try {
        return PagedRefreshCoroutine(this)()
    } finally {
        refreshingState.value = false
    }
}

/** The memory with [memoryId]: from the pages, else the cache, else the API. */
fun MemoriesRepository.observeMemory(memoryId: String): Flow<CachedMemory?> = flow {
    combine(pagesState, cachedMemories) { pages, _ -> pages.flatMap { it.items } }
        .collect(CachedMemoryLookup(this, this@observeMemory, memoryId))
}.distinctUntilChanged()

fun MemoriesRepository.getMemory(memoryId: String): Flow<CachedMemory?> = observeMemory(memoryId)

/**
 * Reloads the pages while the job lives, each [AppProperties.networkPoolRatePeriod], and reports
 * the memories still generating and those that finished since the last poll.
 */
suspend fun MemoriesRepository.pollMemories(appProperties: AppProperties, state: MutableStateFlow<MemoriesState>) {
    var generating = emptyList<String>()
    while (currentCoroutineContext().isActive) {
        val memories = refreshAll().flatMap { it.items }
        val inProgress = memories.filter { it.progress is InProgress }.map { it.id }
        val completed = memories.filter { it.id in generating && it.progress == ProgressDone }.map { it.id }
        generating = inProgress
        state.value = MemoriesState.Polled(inProgress, completed)
        delay(appProperties.networkPoolRatePeriod)
    }
}

/** A memory of the user's list, through the memory mapper. */
fun UserVideoResponse.toMemoryModel(): MemoryModel? {
    val body = MemoryBodyResponse(
        videoId, memoryId, authUserId, status, upscaleStatus, progress, settingsUsed, url,
        watermarkedMediaUrl, versions, initImageUrl, createdAt, rating,
    )
    val memory = MemoryResponse(body, null).toMemoryModel() ?: return null
    val w = width
    val h = height
    return if (w != null && h != null && h != 0f) memory.copy(aspectRatio = w / h) else memory
}

/** The body of a call that succeeded, else null. */
val <T> ResultWrapper<T>.data: T? get() = (this as? ResultWrapper.Success<T>)?.value

/** An error of the app's own, with its message. */
class AppErrorException(message: String) : Exception(message)

object ResultFactory {
    fun <T> failure(message: String): Result<T> = Result.failure(AppErrorException(message))
}

/** Runs a call of the API as a Result. */
suspend fun <T> executePostRequest(block: suspend () -> ResultWrapper<T>): Result<T> = RequestExecutor.execute(block)

/** Deletes the memory's video. */
suspend fun VideoRepository.deleteMemory(memory: CachedMemory): ResultWrapper<Unit> = api.deleteVideo(memory.videoId ?: memory.id)

/** Puts [transform] of the memory with [memoryKey] in its place in the repository. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun MemoryRepositoryCoroutine(
    repository: MemoriesRepository,
    memoryKey: String,
    transform: (Any?) -> Any?,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    repository.updateMemory(memoryKey) { transform(it) as CachedMemory }
}

/**
 * A memory click or change handed on, by kind: 3 passes the featured memory's id to [target]
 * (navigateToFeaturedMemory); 12 sets the user's score ([target]) on a memory.
 */
class FeaturedMemoryNavigator(val kind: Int, val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> (target as Function1<Any?, Any?>).invoke(p1)
        12 -> (p1 as CachedMemory).let { it.copy(rating = Rating(it.rating.comment, target as Int?)) }
        else -> throw IllegalStateException("No memory action for kind $kind")
    }
}

/** A memory's id, in its typed wrapper. */
@JvmInline
value class GenerationId(val value: String)

typealias ContentId = GenerationId

/** The memory detail's states (generating, failed, content): what they all show. */
abstract class MediaItemBase {
    abstract val prompt: String
    abstract val style: String
    abstract val type: Enum<*>
    abstract val createAnotherVisible: Boolean
    open val isCreateAnotherVisible: Boolean get() = createAnotherVisible
}

typealias FailedBase = MediaItemBase
typealias MediaTypeEntity = VideoType

/** An item of the memories list, keyed by its label. */
abstract class MemoryVideo {
    abstract val label: String

    fun key(): String = label
}

typealias GeneratingBase = MemoryVideo
typealias GeneratingState = Generating

/** The resolutions a memory may still be upscaled to. */
data class UpscaleResolutions(val options: List<VideoResolution>)

typealias PollingOwner = MemoriesPollingManager
typealias RequeueMemoryUseCase = RefreshUserUseCase
typealias SuspendUseCase = RefreshUserUseCase
typealias CloseableStore = androidx.lifecycle.ViewModel

/** The memory detail's states: loading, and the memory once it is there. */
abstract class ContentBase

typealias MemoryMarker = CachedMemory

/** A memory's generation progress, under the name the memory detail checks. */
typealias ErrorInfo2 = InProgress

val MemoryModel.processingState: MemoryProgress get() = progress

suspend fun MemoryPoller.poll(memoryId: String) = pollMemory(memoryId)

/**
 * The session store's observations, by kind: 2 the user's credits (observe, as the memory detail's
 * presenter and the credit views read it), 1 whether a user is signed in.
 */
class StatsTracker(@JvmField val sessionManager: SessionManager, @JvmField val kind: Int) :
    ObserveCreditsUseCase(ObserveUserUseCase(sessionManager)), IsUserLoggedInUseCase {
    override suspend fun isLoggedIn(): Boolean = isUserLoggedIn()
}

// The memory detail presenter's sources: the credits, the user, the subscription.
typealias StateSource = StatsTracker
typealias SettingsSource = ObserveUserUseCase
typealias SettingsSourceImpl = ObserveUserUseCase
typealias StatusSource = ObserveSubscriptionUseCase

fun ObserveSubscriptionUseCase.observeStatus(): Flow<Any?> = invoke()

/** The memory detail before its memory is there: the sheet shows its actions over an empty memory meanwhile. */
class LoadingMemoryState : MediaItemBase() {
    override val prompt: String get() = ""
    override val style: String get() = ""
    override val type: Enum<*> get() = VideoType.FlipBook
    override val createAnotherVisible: Boolean get() = false

    override fun toString(): String = "Loading"
}

/**
 * The memory detail's state from the memory, the credits, the user and the subscription: loading
 * until the memory is there, then generating, failed, or its content.
 */
@Suppress("UNUSED_PARAMETER")
fun MemoryStateCombiner(presenter: RefreshUserUseCase, completion: Any?): suspend (Array<Any?>) -> Any? = { values ->
    val memory = values[0] as CachedMemory?
    val credits = values[1] as Int? ?: 0
    val subscription = values[3]
    when (val progress = memory?.progress) {
        null -> LoadingMemoryState()
        is InProgress -> GeneratingItem(
            GenerationId(memory.id), memory.promptSubject, memory.promptArtStyle, memory.type,
            progress.progress, memory.previewImageUrl, true,
        )
        ProgressPending -> GeneratingItem(
            GenerationId(memory.id), memory.promptSubject, memory.promptArtStyle, memory.type, 0f, memory.previewImageUrl, true,
        )
        ProgressFailed -> FailedToGenerate(memory.id, memory.promptSubject, memory.promptArtStyle, memory.type, true, true, true)
        ProgressDone -> {
            val links = memory.downloadLinks
            val resolutions = listOfNotNull(
                VideoResolution.FULL_HD.takeIf { links.fullHd == null },
                VideoResolution.QUAD_HD.takeIf { links.quadHd == null },
            )
            GeneratedMedia(
                GenerationId(memory.id), memory.promptSubject, memory.promptArtStyle, MediaType.Video,
                memory.duration, AspectRatio.entries.minBy { kotlin.math.abs(it.ratio() - memory.aspectRatio) },
                links, links.lowQuality?.let { VideoPlayerResource(it.url) }, CreditsCost(credits),
                memory.status != MemoryStatus.PENDING && resolutions.isNotEmpty(), UpscaleResolutions(resolutions),
                memory.status == MemoryStatus.PENDING, true, true, true, memory.previewUrl, memory.rating,
            )
        }
    }
}

/**
 * Loads the memory once, so the detail has it even when no list holds it, and reloads the user: a
 * generation that opens its memory here was charged, and the stored credits follow.
 */
@Suppress("UNUSED_PARAMETER")
fun MemoryLoadTask(viewModel: MemoryDetailViewModel, memoryId: String, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.getMemoryUseCase.fetchMemory(memoryId)
    viewModel.refreshUserUseCase()
}

object UriFiles {
    fun nameOf(uri: android.net.Uri): String? = uri.lastPathSegment
}

/** The video a player shows, by its link. */
class VideoPlayerResource(@JvmField val source: Any?) {
    val parsedUri: android.net.Uri? get() = (source as? String)?.let { android.net.Uri.parse(it) }
}

/** The memory detail's upscale pricing; the component builds it with its kind. */
class UpscaleCalculator(@JvmField val kind: Int)

/** Copies a memory's link; the component builds it over the context and the app's properties. */
class CopyMemoryLinkToClipboard(@JvmField val context: android.content.Context, @JvmField val appProperties: AppProperties)

/** stateIn shared while subscribed, from [initialValue]. */
fun <T> Flow<T>.stateIn(scope: CoroutineScope, initialValue: T): kotlinx.coroutines.flow.StateFlow<T> = toStateFlow(scope, initialValue)

/** A flag the user's store keeps; false until set. */
suspend fun UserPreferencesStoreImpl.getBoolean(key: String): Boolean =
    dataStore.data.first()[androidx.datastore.preferences.core.booleanPreferencesKey(key)] ?: false

// The page refresh in compiled form (RefreshPageTask) over the memories repository.
typealias PagesViewModel = MemoriesRepository
typealias ImagePage = ResultPage

/** fetchPage in its compiled call form: the caller's continuation last; the raw result or the suspension marker. */
@Suppress("UNCHECKED_CAST")
fun MemoriesRepository.Companion.fetchPage(repository: MemoriesRepository, page: Int, continuation: Any?): Any? {
    val outcome = (suspend { repository.fetchPage(page) })
        .startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    return if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) outcome else (outcome as Result<*>).value
}

fun MemoriesRepository.Companion.reportError(repository: MemoriesRepository, error: Throwable, action: String) =
    repository.reportError(error, action)

/** The exception of a raw result, or null for a value. */
fun Result.Companion.exceptionOrNull(raw: Any?): Throwable? = ResultRaw.exceptionOf(raw)

object CollectionHelpers {
    fun <T> toMutableList(list: List<T>): MutableList<T> = list.toMutableList()
}
