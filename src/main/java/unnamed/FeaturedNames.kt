package unnamed

import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse
import ai.brarazo.mobile.core.network.dto.explore.FeaturedUserResponse
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import ai.brarazo.mobile.feature.featured.artist.ui.featuredArtist.FeaturedArtistViewModel
import ai.brarazo.mobile.core.network.dto.explore.`FeaturedItemResponse$FeaturedMemoryResponse`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import java.util.concurrent.ConcurrentHashMap

// The explore feed and the featured screens: the feed's pages as they load, the featured memories
// of those pages by id, and the use cases and states the view models take.

/** A featured audio of the explore feed. */
typealias FeaturedAudio = FeaturedItemResponse.FeaturedAudioResponse

/** One loaded page of the explore feed: its number (from 1) and its items. */
data class Page(val index: Int, val items: List<ExploreItem>)

/**
 * The explore feed's pages, the state of the last page load, whether the last page is loaded, and
 * the featured memories (with their related memories) of the loaded pages by id. The feed's items are
 * memories and blogs only, so nothing fills the audio and artist maps that the featured audio and
 * artist view models read.
 */
class FeaturedRepository(val api: ApiService, val dispatchers: CoroutineDispatchers) {
    val pages: MutableStateFlow<List<Page>> = MutableStateFlow(emptyList())
    val status: MutableStateFlow<PageState> = MutableStateFlow(TaskState.Loading)
    val isLastPage: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val memories: MutableMap<String, Any> = ConcurrentHashMap()
    val audios: MutableMap<String, Any> = ConcurrentHashMap()
    val users: MutableMap<String, FeaturedUserResponse> = ConcurrentHashMap()

    /** Loads page [index] and adds it after the pages held; a failure leaves the pages as they are. */
    suspend fun loadPage(index: Int) {
        status.value = TaskState.Loading
        when (val result = api.explore(index, EXPLORE_PAGE_SIZE)) {
            is ResultWrapper.Success -> {
                val page = result.value
                for (item in page.items) {
                    when (item) {
                        is `FeaturedItemResponse$FeaturedMemoryResponse` -> {
                            memories[item.body.id] = item
                            item.relatedMemories?.forEach { memories[it.body.id] = it }
                        }
                        else -> {}
                    }
                }
                pages.update { it + Page(index, page.items) }
                isLastPage.value = page.currentPage >= page.totalPages
                status.value = TaskState.Success
            }
            is ResultWrapper.Failure -> status.value = TaskState.Error(result.exception.message)
        }
    }
}

const val EXPLORE_PAGE_SIZE = 20

typealias PageRepository = FeaturedRepository

/** Loads page [index] into [repository]. */
@Suppress("UNUSED_PARAMETER")
fun LoadPageBlock(repository: FeaturedRepository, index: Int, completion: Any?): suspend CoroutineScope.() -> Unit = {
    repository.loadPage(index)
}

/** Loads the explore feed's next page (IndexRefreshCoroutine is its body). */
class LoadExplorePageUseCase(val repository: FeaturedRepository) {
    val pager: LoadExplorePageUseCase get() = this
    val feedStore: FeaturedRepository get() = repository

    suspend operator fun invoke() {
        invokeCompiled(IndexRefreshCoroutine(this, null), Unit)
    }
}

typealias PageLoaderViewModel = LoadExplorePageUseCase

/** Whether the explore feed's last page is loaded, with the state of the latest page load. */
class ObserveUseCase(val repository: FeaturedRepository) {
    operator fun invoke(): Flow<FeedPagination> =
        combine(repository.isLastPage, repository.status) { isLastPage, status -> FeedPagination(isLastPage, status) }
}

/** The explore feed: its pages, what the audio player plays, and the latest page load. */
data class ExploreFeedUiState(
    val pages: List<Page>,
    val audioPlayerState: Any?,
    val latestFeedPaged: FeedPagination?,
) {
    companion object {
        val Initial = ExploreFeedUiState(emptyList(), null, null)
    }
}

/** What the audio player plays, as the feed shows it. */
val AudioPlaybackController.playerState: StateFlow<Any?> get() = state

/** Stops what the shared audio player plays; the player itself outlives the screen. */
fun AudioPlaybackController.release() = stopPlayback()

/** The song playing, with its length, as the featured audio screen reads it. */
val AudioPlaybackController.duration: StateFlow<Any?> get() = state

/** The featured audio screen: hidden until its audio is found, then the audio and what plays. */
abstract class FeaturedAudioState

object FeaturedAudioNotVisible : FeaturedAudioState()

data class FeaturedAudioVisible(val audio: FeaturedAudio, val playing: Any?) : FeaturedAudioState()

/** Pairs the selected audio with what plays (kind 9); null while no audio is selected. */
@Suppress("UNUSED_PARAMETER")
fun CombineFlowsLambda(kind: Int, completion: Any?): suspend (Any?, Any?) -> Any? = { audio, playing ->
    (audio as FeaturedAudio?)?.let { FeaturedAudioVisible(it, playing) }
}

/** The screen's state from the pair (kind 1): hidden while there is none. */
@Suppress("UNUSED_PARAMETER")
fun MapFlowLambda(kind: Int, completion: Any?): suspend (Any?) -> Any? = { visible ->
    visible ?: FeaturedAudioNotVisible
}

/** A featured artist of the explore feed by id; null when no loaded page lists it. */
class GetFeaturedUserUseCase(val repository: FeaturedRepository) {
    operator fun invoke(id: String): FeaturedUserResponse? = repository.users[id]
}

/** The featured artist screen's artist: loading, found, or not among the loaded pages. */
abstract class FeaturedUserState

object FeaturedUserLoading : FeaturedUserState()

data class FeaturedUserLoaded(val user: FeaturedUserResponse) : FeaturedUserState()

object FeaturedUserNotFound : FeaturedUserState()

/** The idea suggestions the featured artist screen offers; none at first. */
data class IdeaSuggestionState(val suggestions: Suggestions)

object IdeaSuggestionDefaults {
    val EMPTY = Suggestions(emptyList())
}

typealias IdeaSuggestionObserver = ObserveIdeaSuggestionUseCase

/** The featured artist screen: the typed idea, the stored settings, the suggestions, the artist, the idea store and the subscription. */
data class FeaturedArtistUiState(
    val ideaDescription: String,
    val generatedVideoSettings: StoredVideoSettings?,
    val ideaSuggestion: IdeaSuggestionState,
    val usedSuggestion: Any?,
    val featuredUser: FeaturedUserState,
    val storeIdeaDescriptionState: Any?,
    val subscription: Any?,
)

val FeaturedArtistInitialState = FeaturedArtistUiState("", null, IdeaSuggestionState(IdeaSuggestionDefaults.EMPTY), null, FeaturedUserLoading, null, null)

/** The screen's state from its seven sources (kind 2). */
@Suppress("UNUSED_PARAMETER")
fun FeaturedArtistStateCombiner(
    kind: Int,
    completion: Any?,
): suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any? = { idea, settings, suggestion, usedSuggestion, user, storeState, subscription ->
    FeaturedArtistUiState(
        idea as String,
        settings as StoredVideoSettings?,
        suggestion as IdeaSuggestionState,
        usedSuggestion,
        user as FeaturedUserState,
        storeState,
        subscription,
    )
}

/** Finds the screen's artist, then starts the flip book and marks the artist as used. */
@Suppress("UNUSED_PARAMETER")
fun FeaturedArtistStartBlock(viewModel: FeaturedArtistViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.featuredUserFlow.value =
        viewModel.getFeaturedUserUseCase(viewModel.featuredArtistId)?.let { FeaturedUserLoaded(it) } ?: FeaturedUserNotFound
    viewModel.loadFeaturedArtist()
}

/** Stores the featured artist the next video uses, over the create preferences. */
class SetUsedFeaturedArtistUseCase(val preferences: CreatePreferencesRepo, val dispatchers: CoroutineDispatchers) {
    /** Nothing is stored while no settings are. */
    suspend fun setUsedFeaturedArtist(id: String) {
        preferences.loadSettings()?.let { preferences.saveSettings(it.copy(usedFeaturedArtistId = id)) }
    }
}

@Suppress("UNUSED_PARAMETER")
fun SetUsedFeaturedArtistBlock(id: String, useCase: SetUsedFeaturedArtistUseCase, completion: Any?): suspend CoroutineScope.() -> Unit = {
    useCase.setUsedFeaturedArtist(id)
}

/** Whether the stored settings are a flip book's. */
val StoredVideoSettings.flipBookStarted: Boolean get() = isFlipBook

// The create flow's use cases the featured artist screen takes, under their names there: the flip
// book start (StartGenerationUseCase's kind 0), the idea and style store and the song store (the
// create preferences' use cases).
typealias StartFlipBookUseCase = StartGenerationUseCase
typealias StoreIdeaAndStyleUseCase = PreferencesRepository
typealias SongStore = StoreSongUseCase
