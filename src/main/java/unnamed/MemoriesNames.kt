package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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
