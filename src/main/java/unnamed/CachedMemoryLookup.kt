/*
 * Forwards to the next collector, for each emitted list, the memory with the given id, looking
 * first in that list, then in the repository cache, then on the network, and null if all three
 * miss.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.MemoryResponse
import kotlinx.coroutines.flow.FlowCollector

class CachedMemoryLookup(
    val next: FlowCollector<CachedMemory?>,
    val repository: MemoryRepository,
    val memoryId: String,
) : FlowCollector<List<CachedMemory>> {
    override suspend fun emit(arg: List<CachedMemory>) {
        // Only entries that pass the displayable predicate are matched here, so a hidden match in
        // the list still falls through to the unfiltered cache lookup.
        var memory = arg.asSequence().filter(MemoryPredicates.isDisplayable).firstOrNull { it.id == memoryId }
        if (memory == null) {
            memory = repository.cachedMemories.value.find { it.id == memoryId }
        }
        if (memory == null) {
            val memoryResponse: MemoryResponse? = repository.api.getMemory(memoryId).data
            memory = memoryResponse?.let { MemoryMapper.toMemoryModel(it) }
            if (memory != null) {
                // Only a memory actually returned by the network is cached.
                repository.cacheMemory(memory)
            }
        }
        next.emit(memory)
    }
}
