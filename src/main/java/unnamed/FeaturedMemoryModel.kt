package unnamed

/** A featured memory as the tutorial shows it: its image, author and aspect ratio. */
data class FeaturedMemoryModel(val image: Int, val author: FeaturedMemoryAuthor, val aspectRatio: Float)

data class FeaturedMemoryAuthor(val name: String, val avatar: Int)

/** Where a featured memory sits: centred at full width, or at the start or end at 70%. */
enum class MemoryGravity { Center, Start, End }

typealias FeaturedMemoryGravity = MemoryGravity
