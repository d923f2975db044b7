/*
 * Keeps a mutable flow that starts at NoOpHandler and exposes it read-only as stateStore; setState
 * replaces its value.
 */
package unnamed

class StateHolder3 {
    @JvmField
    val stateFlow: MutableValueFlow = ValueFlows.create(ActionHandler2.NoOpHandler)

    @JvmField
    val stateStore: ReadOnlyValueFlow = ReadOnlyValueFlow(stateFlow)

    fun setState(state: ActionHandler2) {
        stateFlow.updateState(null, state)
    }
}
