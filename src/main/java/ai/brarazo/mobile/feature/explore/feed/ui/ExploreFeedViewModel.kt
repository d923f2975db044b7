/*
 * Builds the explore feed UI state from featured items, the loaded feed pages and the audio player
 * state, and starts loading a page once on creation.
 */
package ai.brarazo.mobile.feature.explore.feed.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.AppLogger
import unnamed.AudioPlayer
import unnamed.CoroutineDispatchers
import unnamed.ExploreFeedUiState
import unnamed.LoadExplorePageUseCase
import unnamed.ObserveUseCase
import unnamed.UserPreferences
import unnamed.toStateFlow
import unnamed.log
import unnamed.playerState

internal class ExploreFeedViewModel(
    observeFeaturedItemsUseCase: ObserveUseCase,
    observeFeedPagesUseCase: LoadExplorePageUseCase,
    private val loadExplorePageUseCase: LoadExplorePageUseCase,
    private val audioPlayer: AudioPlayer,
    private val analyticsTracker: AnalyticsTracker,
    private val userPreferences: UserPreferences,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {
    /**
     * The inner combine drops the status value and passes pages through, so a status change alone
     * re-emits the current pages. Each pages value is copied into a List first, and the state
     * stays Initial until all three sources have emitted.
     */
    val uiState = combine(
        observeFeaturedItemsUseCase(),
        combine(
            observeFeedPagesUseCase.feedStore.pages.map { it.toList() },
            observeFeedPagesUseCase.feedStore.status,
        ) { pages, _ -> pages },
        audioPlayer.playerState,
    ) { featuredItems, pages, playerState ->
        ExploreFeedUiState(
            pages = pages,
            audioPlayerState = playerState,
            latestFeedPaged = featuredItems,
        )
    }.toStateFlow(viewModelScope, ExploreFeedUiState.Initial)

    init {
        AppLogger.log("ExploreFeedViewModel - init")

        // Pages are read from observeFeedPagesUseCase's feedStore, while the load here goes
        // through loadExplorePageUseCase.
        viewModelScope.launch {
            loadExplorePageUseCase()
        }
    }
}
