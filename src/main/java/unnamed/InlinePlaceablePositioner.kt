/*
 * A placement lambda for the items in a half-open index range [firstPlaceableIndex,
 * endPlaceableIndex). Each item gets the alignment from its layout data, or the policy default
 * when it has none. The free cross-axis space, contentWidthPx minus the item's measured size, is
 * aligned to get an offset. The item is then placed at its precomputed x and at baseY plus that
 * offset.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places the items from [firstPlaceableIndex] up to [endPlaceableIndex], each offset by its
 * cross-axis alignment.
 */
internal class InlinePlaceablePositioner(
    private val rowHeightCache: IntArray?,
    private val startPlaceableIndex: Int,
    private val firstPlaceableIndex: Int,
    private val endPlaceableIndex: Int,
    private val inlinePlaceables: Array<PlaceableNode?>,
    private val textStyle: AlignmentPolicy,
    private val contentWidthPx: Int,
    private val layoutDirection: MeasuringScope,
    private val inlineActualWidthPx: IntArray,
) : Lambda<Unit>(1),
    Function1<PlaceScope, Unit> {
    override fun invoke(scope: PlaceScope) {
        // The row offset comes from the cache entry at startPlaceableIndex, or 0 when there is no
        // cache.
        val baseY = rowHeightCache?.get(startPlaceableIndex) ?: 0
        var marginPlaceableIndex = firstPlaceableIndex
        while (marginPlaceableIndex < endPlaceableIndex) {
            // The !! throws NullPointerException if a slot in the range is empty.
            val inlinePlaceable = inlinePlaceables[marginPlaceableIndex]!!
            val margin = inlinePlaceable.layoutData() as? AlignmentData
            layoutDirection.layoutDirection
            val marginValues = margin?.alignment ?: textStyle.defaultAlignment
            // For example, contentWidthPx 100 and a measured size of 60 pass 40px of free space to
            // align.
            val alignOffsetPx = marginValues.align(
                contentWidthPx - inlinePlaceable.measuredSize(),
                Direction.Ltr,
            )
            PlaceScope.place(
                scope,
                inlinePlaceable,
                inlineActualWidthPx[marginPlaceableIndex - firstPlaceableIndex],
                baseY + alignOffsetPx,
            )
            marginPlaceableIndex++
        }
    }
}
