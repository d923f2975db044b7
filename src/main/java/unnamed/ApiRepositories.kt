package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// The holders the API calls run on (runApiRequest, ApiCallCoroutine): each keeps the service and
// what the component hands it, in the constructor shapes the component uses.

/** Image-lab generation and the Pinterest board import, over the create store. */
class ImageLabRepository(
    @JvmField val preferences: CreatePreferencesRepo,
    @JvmField val api: ApiService,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val kind: Int,
)

/** The memories held in memory, over the service. */
class MemoriesRepository(
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val api: ApiService,
    @JvmField val sessionStateProvider: Any?,
    @JvmField val apiCallHandler: Any?,
) {
    /** The memories fetched one at a time, one per id. */
    val cachedMemories = kotlinx.coroutines.flow.MutableStateFlow<List<CachedMemory>>(emptyList())

    /** Keeps [memory] in place of any cached memory with its id. */
    fun save(memory: CachedMemory) =
        cachedMemories.update { cached -> cached.filterNot { it.memoryId == memory.memoryId } + memory }

    fun cacheMemory(memory: CachedMemory) = save(memory)

    /** The user's memories, page by page, first page first. */
    val pagesState = MutableStateFlow<List<ResultPage>>(emptyList())
    /** The same pages, untyped, as the compiled page refresh swaps them. */
    @Suppress("UNCHECKED_CAST")
    val pages: MutableStateFlow<Any?> get() = pagesState as MutableStateFlow<Any?>
    val memoryGroups: MutableStateFlow<List<ResultPage>> get() = pagesState

    /** Up while the pages reload. */
    val refreshingState = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> get() = refreshingState

    fun reportError(error: Throwable, action: String) = AppLogger.e(error, "MemoriesRepository.$action")

    /** Replaces the memory with [memoryId] by [transform] of it, in the pages and in the cache. */
    fun updateMemory(memoryId: String, transform: (CachedMemory) -> CachedMemory) {
        pagesState.update { pages ->
            pages.map { page -> page.copy(items = page.items.map { if (it.id == memoryId) transform(it) else it }) }
        }
        cachedMemories.update { cached -> cached.map { if (it.id == memoryId) transform(it) else it } }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

typealias MemoryRepositoryImpl = MemoriesRepository

/** One page of the user's memories: its number (from 1), the last page's number, its memories. */
data class ResultPage(val page: Int, val lastPage: Int, val items: List<CachedMemory>)

/** A memory's video calls (get, upscale, feedback), beside the memories it refreshes. */
class VideoRepository {
    @JvmField val api: ApiService
    @JvmField val dispatchers: CoroutineDispatchers?
    private val memories: MemoriesRepository?
    val memoryRepository: MemoriesRepository get() = memories!!
    @JvmField val apiCallHandler: Any?
    @JvmField val kind: Int

    constructor(api: ApiService, apiCallHandler: Any?) {
        this.api = api
        this.dispatchers = null
        this.memories = null
        this.apiCallHandler = apiCallHandler
        this.kind = 0
    }

    constructor(api: ApiService, dispatchers: CoroutineDispatchers, memoryRepository: MemoriesRepository) :
        this(dispatchers, api, memoryRepository, 0)

    constructor(dispatchers: CoroutineDispatchers, api: ApiService, memoryRepository: MemoriesRepository, kind: Int) {
        this.api = api
        this.dispatchers = dispatchers
        this.memories = memoryRepository
        this.apiCallHandler = null
        this.kind = kind
    }

    /** The curated idea suggestions (the featured subjects), null until loaded. */
    val ideaSuggestions = kotlinx.coroutines.flow.MutableStateFlow<Suggestions?>(null)

    /** The curated style suggestions (featured, then general styles), null until loaded. */
    val suggestions = kotlinx.coroutines.flow.MutableStateFlow<Suggestions?>(null)

    /** Loads the curated prompts of [videoType] into both suggestion lists. */
    suspend fun loadCuratedSuggestions(videoType: String): Result<Unit> =
        api.getCuratedPrompts(videoType).toResult().map { prompts ->
            ideaSuggestions.value = Suggestions(prompts.featuredSubjects.map { Suggestion(it.name, it.subjectPrompt) })
            suggestions.value = Suggestions(
                prompts.featuredStyles.map { Suggestion(it.name, it.stylePrompt, it.imageUrl) } +
                    prompts.generalStyles.map { Suggestion(it.name, it.stylePrompt, it.imageUrl) }
            )
        }
}

/**
 * The flipbook generation: its request (ApiCallCoroutine 3) reads the service (i), the context (d)
 * and the tracker its uri errors go to (t). The component builds it as DiskCache.
 */
class dl7(
    @JvmField val preferences: CreatePreferencesRepo,
    @JvmField val i: ApiService,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val d: Context,
    @JvmField val errorParser: Any?,
    @JvmField val t: Any?,
)

typealias GenerateFlipbookUseCase = dl7
typealias DiskCache = dl7

/** The Pinterest boards, with the stored Pinterest sign-in. */
class PinterestRepository(
    @JvmField val api: SecondaryApiService,
    @JvmField val userPreferences: UserPreferencesStore,
    @JvmField val dispatchers: CoroutineDispatchers,
) {
    constructor(userPreferences: UserPreferencesStore, api: SecondaryApiService, dispatchers: CoroutineDispatchers) :
        this(api, userPreferences, dispatchers)
}

/** The credits' purchase holder; the component sets its parts after building it. */
class TokenRepository(@JvmField val kind: Int) {
    lateinit var api: ApiService
    var billingConnection: Any? = null
    var dispatchers: CoroutineDispatchers? = null
    var revenueCat: Any? = null
    var appProperties: Any? = null
    var analyticsTracker: Any? = null
}

/** The push token's store call. */
class PushTokenRepository(
    @JvmField val api: ApiService,
    @JvmField val preferencesRepository: Any?,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val statsTracker: Any?,
)

/** The email verification calls. */
class EmailRepository {
    private val service: ApiService?
    val api: ApiService get() = service!!
    @JvmField val dispatchers: CoroutineDispatchers?
    @JvmField val sharedStore: Any?
    @JvmField val preferences: CreatePreferencesRepo?

    constructor(api: ApiService, dispatchers: CoroutineDispatchers) {
        this.service = api
        this.dispatchers = dispatchers
        this.sharedStore = null
        this.preferences = null
    }

    constructor(sharedStore: Any?, preferences: CreatePreferencesRepo) {
        this.service = null
        this.dispatchers = null
        this.sharedStore = sharedStore
        this.preferences = preferences
    }
}

/** The profile links' call. */
class ProfileLinksRepository(@JvmField val api: ApiService)

/** The links of a profile, first to sixth. */
data class ProfileLinks(
    val firstLink: String? = null,
    val secondLink: String? = null,
    val thirdLink: String? = null,
    val fourthLink: String? = null,
    val fifthLink: String? = null,
    val sixthLink: String? = null,
)


/** The image lab's media upload (save_media). */
class BioRepository(@JvmField val api: ApiService)

/** The profile's bio. */
class ProfileRepository(@JvmField val api: ApiService)

/** A video's requeue and the profile picture upload. */
class VideoRemoteSource(@JvmField val api: ApiService) {
    val userApi: ApiService get() = api
}

// The same holders under the names the compiled calls cast their receivers to.
typealias BackendApi = ApiService
typealias FeedbackDataSource = VideoRepository
typealias AuthDataSource = AuthRepository
typealias AccountDataSource = AuthRepository
typealias PinterestAuthDataSource = PinterestRepository
typealias PinterestMediaSource = PinterestRepository
