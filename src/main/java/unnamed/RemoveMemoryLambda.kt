/*
 * Deletes a memory by id by reading its first emitted value and failing with AppErrorException
 * when that value is null. Otherwise it sends the delete through executePostRequest and, on
 * success, drops items with that id from every group in memoryGroups. A failed delete leaves the
 * groups unchanged, and groups left empty are kept.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class RemoveMemoryLambda(
    private val repository: VideoRepository,
    private val memoryId: String,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        val memory = repository.memoryRepository.observeMemory(memoryId).first()
            ?: return Result.failure(AppErrorException("Memory not found"))

        return executePostRequest {
            repository.deleteMemory(memory)
        }.onSuccess {
            repository.memoryRepository.memoryGroups.update { groups ->
                groups.map { group ->
                    group.copy(items = group.items.filterNot { it.id == memoryId })
                }
            }
        }
    }
}
