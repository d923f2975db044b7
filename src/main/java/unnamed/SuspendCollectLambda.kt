/*
 * Collects the flow through a collect lambda that wraps a host callback built with code 19.
 */
package unnamed

class SuspendCollectLambda(private val host: CollectHost) {
    suspend fun collect(flow: ck7) {
        val callback = HostCallback(19, host)
        ss1.i(flow, CollectLambda(callback, null))
    }
}
