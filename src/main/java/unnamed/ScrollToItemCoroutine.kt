/*
 * Brings the item at index into view. It first reports the step through onStep, then jumps near
 * the target when the item lies outside the visible range and at least three items from the first
 * visible one. Finally it animates the remaining distance.
 */
package unnamed

import kotlin.math.abs

internal suspend fun ListScrollScope.scrollToItemCoroutine(
    onStep: ScrollCallback,
    index: Int,
    listState: ListScrollState,
    offset: Float,
    animationSpec: AnimationSpec2
) {
    onStep(this, index)

    val layoutInfo = listState.layoutInfo
    val scrollToBottom = index > layoutInfo.firstVisibleItemIndex
    // This is the visible item count; for example, with first 10 and last 14 it is 5.
    val deltaBetweenFirst = listState.lastVisibleItemIndex() - layoutInfo.firstVisibleItemIndex + 1
    if ((if (scrollToBottom) index > listState.lastVisibleItemIndex()
        else index < layoutInfo.firstVisibleItemIndex) &&
        abs(index - layoutInfo.firstVisibleItemIndex) >= 3) {
        // Targets outside the visible range jump close first, only the rest is animated
        val requested = if (scrollToBottom) {
            (index - deltaBetweenFirst).coerceAtLeast(layoutInfo.firstVisibleItemIndex)
        } else {
            (index + deltaBetweenFirst).coerceAtMost(layoutInfo.firstVisibleItemIndex)
        }
        // Example: index 30 jumps to item 25, leaving about one screen to animate. Going up, index
        // 2 jumps to item 7.
        listState.scrollToItem(requested, 0)
    }

    // The offset is measured after any jump, so the animation covers only the rest.
    val targetOffset = listState.offsetOfItem(index) + offset
    var from = 0f
    ProtoAndComposeUtils.animateFloat(
        0f, targetOffset, animationSpec
    ) { value, _ ->
        from += scrollBy(value - from)
    }
}
