/*
 * Runs the store's pending action, which must be a non-null SuspendAction.
 */
package unnamed

suspend fun suspendCallLambda(store: SessionStore) {
    val action = store.pendingAction as SuspendAction
    action.run()
}
