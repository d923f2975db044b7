package unnamed

/**
 * Suspends until the action's execute call finishes.
 */
suspend fun suspendInvoke(action: SuspendAction) {
    action.execute()
}
