package unnamed

/**
 * Emits a release or cancel event for the pending press held in [pressState], then clears it.
 */
class ClearStateLambda(
    @JvmField val pressState: MutableHolder,
    @JvmField val released: Boolean,
    @JvmField val interactionSource: InteractionSink?
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val state = pressState
        val press = state.getValue() as PressEvent?
        if (press != null) {
            val interaction: InteractionEvent = if (released) ReleaseEvent(press) else CancelEvent(press)
            val source = interactionSource
            if (source != null) {
                source.emit(interaction)
            }
            // Cleared even with no interaction source, so a repeated call emits nothing for the
            // same press.
            state.setValue(null)
        }
    }
}
