/*
 * Takes the memory's first observed value and polls its status only if that memory is pending or
 * its processing state is an ErrorInfo2.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull

suspend fun MemoryDetailViewModel.memoryReleaseCoroutine() {
    val useCase = observeMemoryUseCase
    // The cast throws if the repository is any other type.
    val memoryFlow = (useCase.repository as MemoryRepositoryImpl).observeMemory(memoryId)
    val memory = memoryFlow.firstOrNull()
    if (memory != null) {
        if (memory.status == MemoryStatus.PENDING || memory.processingState is ErrorInfo2) {
            memoryStatusPoller.poll(memoryId)
        }
    }
}
