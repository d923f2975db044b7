package unnamed

/** The featured-memory screen: loading, the explore feed's memory found by its id, or none under that id. */
abstract class FeaturedMemoryState

object FeaturedMemoryLoading : FeaturedMemoryState()

class FeaturedMemoryFound(val memory: ai.brarazo.mobile.core.network.dto.explore.`FeaturedItemResponse$FeaturedMemoryResponse`) : FeaturedMemoryState()

object FeaturedMemoryNotFound : FeaturedMemoryState()
