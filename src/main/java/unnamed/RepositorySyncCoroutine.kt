/*
 * Returns what FlowTerminals.firstValue yields from the upstream that
 * ComposeUiHelpers.consumeLocal builds for source and request.
 */
package unnamed

suspend fun RepositorySyncCoroutine(source: SyncSource, request: SyncRequest): Any? {
    val upstream = ComposeUiHelpers.consumeLocal(source, request)
    return FlowTerminals.firstValue(upstream)
}
