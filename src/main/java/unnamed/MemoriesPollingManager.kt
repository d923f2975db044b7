/*
 * Keeps at most one polling job started through startPolling on the app scope, and in that job the
 * repository writes results into memoriesState. memories, statusFlow and updates all expose that
 * one state. stopPolling cancels the job, clears it so polling can start again, and resets the
 * state to Idle.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MemoriesPollingManager(
    private val repository: MemoryRepository,
    private val appProperties: AppProperties,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val appScope: AppScope,
) {
    private val memoriesState = MutableStateFlow<MemoriesState>(MemoriesState.Idle)
    val memories: StateFlow<MemoriesState> = memoriesState

    private var pollingJob: Job? = null

    fun startPolling() {
        // A second start while a job exists only logs a warning, and poll() goes through this same
        // check.
        if (pollingJob != null) {
            AppLogger.warn("memories polling already running")
            return
        }

        pollingJob = appScope.launch(coroutineDispatchers.dispatcher) {
            repository.pollMemories(appProperties, memoriesState)
        }
    }

    /** The poller's state, and its polled reports only. */
    val statusFlow: StateFlow<MemoriesState> get() = memories
    val updates: Flow<MemoriesState.Polled> get() = memories.filterIsInstance()

    fun poll() = startPolling()

    /** The poll itself, as the polling job runs it. */
    suspend fun runPolling() = repository.pollMemories(appProperties, memoriesState)

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
        // The state is reset after cancelling so collectors see Idle rather than the last polled
        // report.
        memoriesState.update { MemoriesState.Idle }
    }
}
