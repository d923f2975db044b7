/*
 * Places children one after another with a fixed gap, clamped so no child ends past totalSize. An
 * optional alignment function of the leftover space then shifts the whole group.
 */
package unnamed

class SpacedArrangement(
    val space: Dp,
    val reverseOrder: Boolean,
    val alignment: ((Int, LayoutDirection) -> Int)?
) : Arrangement.HorizontalOrVertical {

    override val spacing: Dp = space

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outputPositions: IntArray
    ) {
        if (sizes.isEmpty()) return
        val spacingPx = space.roundToPx()
        var occupied = 0
        var lastSpace = 0

        // Each child starts at the running offset but no later than totalSize minus its size, and
        // the gap after it shrinks to the room that remains.
        fun placeLeftOrTop(index: Int, size: Int) {
            outputPositions[index] = minOf(occupied, totalSize - size)
            lastSpace = minOf(spacingPx, totalSize - outputPositions[index] - size)
            occupied = outputPositions[index] + size + lastSpace
        }

        // Children are visited in reverse only when reverseOrder is set and the layout is
        // right-to-left.
        if (reverseOrder && layoutDirection == LayoutDirection.Rtl) {
            for (index in sizes.indices.reversed()) placeLeftOrTop(index, sizes[index])
        } else {
            for (index in sizes.indices) placeLeftOrTop(index, sizes[index])
        }

        // Dropping the trailing gap gives the span actually used: sizes 10 and 20 with a 5px gap
        // in 100 give positions 0 and 15 and a span of 35, so alignment receives 65.
        val consumedSize = occupied - lastSpace
        alignment?.let { align ->
            if (consumedSize < totalSize) {
                val beforeSize = align(totalSize - consumedSize, layoutDirection)
                for (index in outputPositions.indices) outputPositions[index] = outputPositions[index] + beforeSize
            }
        }
    }

    /**
     * Without a direction, layout is treated as left-to-right.
     */
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outputPositions: IntArray
    ) = arrange(totalSize, sizes, LayoutDirection.Ltr, outputPositions)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacedArrangement) return false
        if (space != other.space) return false
        if (reverseOrder != other.reverseOrder) return false
        if (alignment != other.alignment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = space.hashCode()
        result = 31 * result + reverseOrder.hashCode()
        result = 31 * result + (alignment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "${if (reverseOrder) "" else "Absolute"}Arrangement#" +
            "spacedAligned(${space}, $alignment)"
}
