/*
 * Asks the use case to requeue the memory and logs any failure.
 */
package unnamed

internal class SuspendErrorReporter(
    private val viewModel: MemoryDetailViewModel
) {
    suspend fun run() {
        viewModel.requeueMemoryUseCase.requeue(viewModel.memoryId)
            .onFailure { AppLogger.d(it) }
    }
}
