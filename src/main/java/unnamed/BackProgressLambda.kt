package unnamed

import android.window.BackEvent

/**
 * Snaps [collector] to the eased progress of the back [event].
 */
class BackProgressLambda(
    private val collector: AnimatableState,
    private val event: BackEvent
) {
    suspend operator fun invoke() {
        // Back event progress runs from 0 to 1 and is eased before the state jumps to it.
        val fraction = PredictiveBackEasing.transform(event.getProgress())
        collector.snapTo(fraction)
    }
}
