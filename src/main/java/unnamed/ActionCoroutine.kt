/*
 * Runs the given scoped action with this receiver and the input.
 */
package unnamed

suspend fun fa1.actionCoroutine(
  action: ScopedAction,
  input: ActionInput,
) {
  action.invoke(this, input)
}
