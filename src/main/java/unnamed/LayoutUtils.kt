package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Helpers for a [LayoutPolicy] built from a vertical arrangement and a horizontal alignment,
 * and for packing measurement constraints.
 */
object LayoutUtils {
    /**
     * Shared policy for the default arrangement and alignment.
     */
    val defaultValue = LayoutPolicy(Arrangements.defaultVertical, CommonFactories.defaultHorizontal)

    /**
     * Returns [defaultValue] for the default arrangement and alignment, otherwise a remembered
     * [LayoutPolicy] keyed on both arguments.
     *
     * @param first The vertical arrangement of child elements.
     * @param second The horizontal alignment of child elements.
     * @return A [LayoutPolicy] instance with the specified configuration.
     */
    @Composable
    fun rememberValue(
        first: VerticalArrangement,
        second: HorizontalAlignment,
    ): LayoutPolicy =
        if (first == Arrangements.defaultVertical && second == CommonFactories.defaultHorizontal) {
            // The shared instance skips remember for the default pair, so every caller with the
            // defaults gets the same policy object.
            defaultValue
        } else {
            // Keyed on both arguments, so a change to either builds a new policy and otherwise the
            // remembered one is reused.
            remember(first, second) { LayoutPolicy(first, second) }
        }

    /**
     * Packs constraints from the given sizes. When [fixed] is set, the sizes are capped at 262142
     * and the lower bound is limited by [StringResources.maxSizeFor].
     *
     * @return Computed constraints packed as a Long.
     */
    fun computeConstraints(
        maxWidth: Int,
        maxHeight: Int,
        minWidth: Int,
        fixed: Boolean,
    ): Long =
        if (!fixed) {
            StringResources.packConstraints(0, minWidth, maxWidth, maxHeight)
        } else {
            var targetSize = maxWidth
            // Caps the width, e.g. 300000 becomes 262142.
            targetSize = minOf(targetSize, 262142)

            val maximumVerticalSize =
                if (maxHeight == Integer.MAX_VALUE) {
                    // Integer.MAX_VALUE marks an unbounded height and is passed on as is rather
                    // than capped.
                    maxHeight
                } else {
                    minOf(maxHeight, 262142)
                }

            // An unbounded height falls back to the capped width, e.g. maxWidth 500 with an
            // unbounded height gives 500.
            val targetSize1 = if (maximumVerticalSize == Integer.MAX_VALUE) targetSize else maximumVerticalSize

            val maxMainAxis = StringResources.maxSizeFor(targetSize1)

            val minimumHorizontalPosition =
                if (minWidth == Integer.MAX_VALUE) {
                    minWidth
                } else {
                    minOf(maxMainAxis, minWidth)
                }

            val minimumVerticalPosition = 0

            StringResources.packConstraints(
                minOf(maxMainAxis, minimumVerticalPosition),
                minimumHorizontalPosition,
                targetSize,
                maximumVerticalSize,
            )
        }
}
