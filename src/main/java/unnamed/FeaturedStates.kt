package unnamed

/** The featured-memory screen: loading, the memory found by its id, or none under that id. */
abstract class FeaturedMemoryState

object FeaturedMemoryLoading : FeaturedMemoryState()

class FeaturedMemoryFound(val memory: FeaturedMemory) : FeaturedMemoryState()

object FeaturedMemoryNotFound : FeaturedMemoryState()
