/*
 * Runs as a no-argument function: it reads the provider's current state and switches the draft
 * state off when that state equals ModeStates, whatever value the mode field holds.
 */
package unnamed

class ModeCheckAction(
    val stateProvider: StateProvider,
    val draftState: DraftState,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // This local mode hides the constructor field, so the comparison uses the
                // provider's current state, not the branch selector.
                val mode = stateProvider.current()
                if (mode == ModeStates) {
                    draftState.setEnabled(false)
                }
            }
            else -> {
                val mode = stateProvider.current()
                if (mode == ModeStates) {
                    draftState.setEnabled(false)
                }
            }
        }
    }
}
