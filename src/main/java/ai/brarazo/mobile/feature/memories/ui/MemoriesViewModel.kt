/*
 * Builds the memories screen state by combining five sources: subscription, credits,
 * generated-video settings mapped through IndexedMappedFlow, the repository's pages and the
 * isRefreshing flag. The combined value is shared as memoriesState, starting at
 * MemoriesUiState.DEFAULT. On creation, two coroutines are launched in the view model scope: one
 * for status polling and one for collecting refresh work. Both receive this view model.
 */
package ai.brarazo.mobile.feature.memories.ui

import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.CoroutineBuilders
import unnamed.FlowOperators
import unnamed.FlowSharing
import unnamed.GetGeneratedVideoSettingsUseCase
import unnamed.IndexedMappedFlow
import unnamed.MemoriesRepository
import unnamed.MemoriesStateCombiner
import unnamed.MemoriesStatusPoller
import unnamed.MemoriesStatusPollingBlock
import unnamed.MemoriesUiState
import unnamed.MutableStates
import unnamed.ObserveCreditsUseCase
import unnamed.ObserveSubscriptionUseCase
import unnamed.RefreshUserUseCase
import unnamed.RefreshingCollectorBlock
import unnamed.RequeueMemoryUseCase
import unnamed.ViewModelScopes

class MemoriesViewModel(
    observeCreditsUseCase: ObserveCreditsUseCase,
    getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
    observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    val memoriesRepository: MemoriesRepository,
    val memoriesStatusPoller: MemoriesStatusPoller,
    val requeueMemoryUseCase: RequeueMemoryUseCase,
    val refreshUserUseCase: RefreshUserUseCase,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Starts false and feeds the last combined slot, so the state reflects refreshing only once
     * something sets this flag to true.
     */
    val isRefreshing = MutableStates.create(false)

    /**
     * The combiner receives the sources in this order, so reordering them changes which value
     * reaches each of its parameters.
     */
    val memoriesState = FlowSharing.stateIn(
        FlowOperators
            .combineFive(
                observeSubscriptionUseCase.observe(),
                observeCreditsUseCase.observe(),
                IndexedMappedFlow(getGeneratedVideoSettingsUseCase.observeSettings(), 13),
                memoriesRepository.pages,
                isRefreshing,
                MemoriesStateCombiner(null),
            ),
        ViewModelScopes.scopeOf(this),
        MemoriesUiState.DEFAULT,
        0L,
        12
    )

    init {
        // init follows the field initializers, so both launched blocks see memoriesState and
        // isRefreshing already assigned.
        launchCollectors()
    }

    /**
     * Each call launches a new pair of coroutines. Calling it again outside init would run a
     * second poller and collector alongside the first.
     */
    fun launchCollectors() {
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(this), null, 0, MemoriesStatusPollingBlock(this, null), 3)
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(this), null, 0, RefreshingCollectorBlock(this, null), 3)
    }
}
