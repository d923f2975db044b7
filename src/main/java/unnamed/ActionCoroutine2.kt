/*
 * Extension that runs a SuspendAction by awaiting its execute call.
 */
package unnamed

suspend fun SuspendAction.actionCoroutine() {
  execute()
}
