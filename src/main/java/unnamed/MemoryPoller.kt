/*
 * Polls a memory by id until it is neither pending nor in progress, isJobActive turns false, or a
 * fetch fails, waiting the configured period between fetches. The active flag rejects a second
 * concurrent poll with an error result, and the finally block clears it.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

class MemoryPoller(
    private val getMemoryUseCase: MemoryFetcher,
    private val appProperties: AppProperties
) {
    private var active = false

    suspend fun pollMemory(memoryId: String): Result<MemoryModel?>? {
        if (active) return ResultOf.error("memory polling already started")

        AppLogger.info("memory polling start: $memoryId")

        active = true
        var result: Result<MemoryModel?>? = null

        var probe = true
        try {
        while (active && coroutineContext.isJobActive && probe) {
            AppLogger.info("memory polling step ${System.currentTimeMillis()}")
            result = getMemoryUseCase.fetchMemory(memoryId)
            if (result.isFailure) {
                result.onFailure { AppLogger.error(it) }
                active = false
                AppLogger.info("memory polling end: $memoryId")
                // A failed fetch ends polling at once, without a delay.
                return result
            } else {
                val memory = result.getOrNull()
                // A null memory also stops the loop, but the last result is returned only after
                // one more delay.
                probe = memory != null
                        && (memory.status == MemoryStatus.PENDING || memory.progress is InProgress)
                delay(appProperties.networkPoolRatePeriod)
            }
        }
        } finally {
            active = false
        }

        AppLogger.info("memory polling end: $memoryId")

        return result
    }
}
