/*
 * Data class holding one MemoryMarker, printed as Content(memory=...).
 */
package unnamed

data class MemoryContent(
    val memory: MemoryMarker
) : ContentBase() {
    override fun toString(): String = "Content(memory=$memory)"
}
