/*
 * Passes a transition on to the sink only while this instance is the holder's active emitter, and
 * drops it otherwise.
 */
package unnamed

class GuardedEmitter(
    val holder: EmitterHolder,
    val sink: TransitionSink,
) {
    fun dispatch(
        from: TransitionState,
        to: TransitionState,
    ) {
        if (holder.activeEmitter.get() == this) {
            sink.onTransition(from, to)
        }
    }
}
