/*
 * Resolves a featured memory once, at construction, from the repository's memories by the
 * "featured_id" argument. memoryState starts as FeaturedMemoryLoading and is then set in the same
 * init. It becomes FeaturedMemoryFound wrapping the entry, or FeaturedMemoryNotFound when no entry
 * exists for the id.
 */
package ai.brarazo.mobile.feature.featured.memory.ui

import unnamed.BaseViewModel
import ai.brarazo.mobile.core.network.dto.explore.`FeaturedItemResponse$FeaturedMemoryResponse` as FeaturedMemory
import unnamed.FeaturedMemoryFound
import unnamed.FeaturedMemoryLoading
import unnamed.FeaturedMemoryNotFound
import unnamed.FeaturedRepository
import unnamed.MutableStates
import unnamed.MutableValueFlow
import unnamed.setValue
import unnamed.StateHandle

class FeaturedMemoryViewModel(
    savedStateHandle: StateHandle,
    repository: FeaturedRepository,
) : BaseViewModel() {

    val memoryState: MutableValueFlow

    init {
        // A missing id throws here, before memoryState is assigned.
        val memoryId: String = requireNotNull(savedStateHandle.get("featured_id")) {
            "featured_id must be provided to args"
        } as String
        memoryState = MutableStates.create(FeaturedMemoryLoading)
        memoryState.setValue(
            (repository.memories[memoryId] as FeaturedMemory?)?.let { FeaturedMemoryFound(it) }
                ?: FeaturedMemoryNotFound
        )
    }
}
