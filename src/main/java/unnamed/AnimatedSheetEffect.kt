/*
 * Drives a sheet pop animation: it zeroes the scroll value, prepares the top two back-stack
 * entries, and feeds the event stream to a progress collector that shares the animating flag and
 * scroll state. When the stream ends, it clears the flag and pops the top entry.
 */
package unnamed

import java.util.concurrent.CancellationException

class AnimatedSheetEffect(
    val controller: NavigatorState,
    val scrollState: FloatValueState,
    val backStack: MutableValueState,
    val isAnimating: MutableValueState,
) {
    suspend fun invoke(channel: EventStream) {
        scrollState.setFloat(0f)
        val targetScreen = (CollectionUtils.lastOrNull(backStack.value as List<*>) as NavEntry?)!!
        controller.prepareForTransition(targetScreen)
        // Index size - 2 is the entry beneath the top, so the back stack needs at least two
        // entries here.
        controller.prepareForTransition(
            (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as NavEntry
        )

        try {
            channel.collect(ProgressCollectors(isAnimating, 10, scrollState))
            isAnimating.value = false
            controller.pop(targetScreen, false)
        } catch (e: CancellationException) {
            // A cancelled gesture only clears the animating flag.
            isAnimating.value = false
        }
    }
}
