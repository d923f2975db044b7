/*
 * Forwards collect and data calls to the wrapped flow and passes each emitted value unchanged to
 * the collector.
 */
package unnamed

class DelegatingFlow(private val delegate: CollectableFlow) : CollectableFlow {
    override suspend fun collect(collector: suspend (Any?) -> Any?): Any? = delegate.collect {
        collector(it)
    }

    override fun data(): DataFlow = delegate.data()
}
