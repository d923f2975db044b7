/*
 * View model for the memories library. It merges subscription, credits, user, pending video
 * settings, pages and refresh status into one MemoryState flow. From init, two collectors run for
 * the life of the scope: one reacts to poller updates, the other mirrors the repository's
 * refreshing flag.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.stateIn

class MemoryViewModel(
  observeCreditsUseCase: ObserveCreditsUseCase,
  getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
  observeSubscriptionUseCase: ObserveSubscriptionUseCase,
  observeUserUseCase: ObserveUserUseCase,
  private val memoriesRepository: MemoryRepository,
  private val memoriesStatusPoller: MemoriesPollingManager,
  @Suppress("unused") private val requeueMemoryUseCase: SuspendUseCase,
  private val refreshUserUseCase: SuspendUseCase,
  private val analyticsTracker: AnalyticsTracker2,
  private val preferences: UserPreferencesStore,
) : CloseableStore() {

  /**
   * Local copy of the repository's refreshing flag, written only by collectRefreshing and read as
   * isRefreshing in state.
   */
  private val refreshingFlow = MutableStateFlow(false)

  // Six sources are combined as two triples of flows
  val state = combine(
    combine(
      observeSubscriptionUseCase.observe(),
      observeCreditsUseCase.observe(),
      observeUserUseCase.observe(),
      ::Triple
    ),
    combine(
      getGeneratedVideoSettingsUseCase.observe()
        .map { pendingVideoSettings -> pendingVideoSettings != null },
      memoriesRepository.pages,
      refreshingFlow,
      ::Triple
    )
  ) { (subscription, credits, user), (isCreationFlowInProgress, pages, isRefreshing) ->
    MemoryState(
      subscription = subscription,
      credits = credits,
      user = user,
      isCreationFlowInProgress = isCreationFlowInProgress,
      pages = pages,
      isRefreshing = isRefreshing
    )
  }.stateIn(viewModelScope, MemoryState.Initial)

  init {
    startCollectors()
  }

  /**
   * Each collect suspends for as long as its flow stays active, so each one needs its own launch
   * to keep one from blocking the other. Calling this again would start a second pair.
   */
  fun startCollectors() {
    viewModelScope.launch {
      collectMemoryUpdates()
    }

    viewModelScope.launch {
      collectRefreshing()
    }
  }

  private suspend fun collectMemoryUpdates() {
    // The analytics event is sent for every completed memgen id, and only while the initial-title
    // preference is still false.
    memoriesStatusPoller.updates.collect { poll ->
      for (id in poll.completedMemgen) {
        if (!preferences.getBoolean("memory_initial_title_edit_done")) {
          analyticsTracker.track(
            AnalyticsEvent.EditMemoryTitle(
              memoryId = id,
              isInitialTitle = false,
              isNewMemory = true,
              hasEditedTitle = false
            )
          )
        }
      }

      // The user is refreshed once for each poll emission, even when no ids completed.
      refreshUserUseCase.invoke()
    }
  }

  private suspend fun collectRefreshing() {
    memoriesRepository.refreshing.collect { isRefreshing ->
      refreshingFlow.value = isRefreshing
    }
  }


  /** The library's pull to refresh: every page is loaded again. */
  fun refresh() {
    viewModelScope.launch { memoriesRepository.refreshAll() }
  }

  /** A memory picked in the library: the pick is tracked. */
  @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
  suspend fun selectMemory(id: String) {
    // The id is ignored, so every pick sends the same shared event instance.
    analyticsTracker.track(MemorySelectedEvent.instance)
  }
}
