package unnamed

import ai.brarazo.mobile.core.network.dto.MemoryResponse

class MemoryFetcher(
    val api: ApiService,
    val repository: MemoryRepository
) {
    // Loads the memory, maps it and stores a successful result in the repository.
    suspend fun fetchMemory(id: String): Result<CachedMemory?> {
        // Mapping errors become failures. Only a non-null mapped memory is saved, and failures are
        // logged and returned unchanged.
        val response = RequestExecutor.execute(ApiRequestContinuation(this, id, null, 9))
        val result = response.mapCatching { MemoryMapper.toMemoryModel(it as MemoryResponse) }
        result.onSuccess { memory ->
            if (memory != null) {
                repository.save(memory)
            }
        }
        result.exceptionOrNull()?.let { ts7.a.d(it) }
        return result
    }
}
