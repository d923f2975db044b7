/*
 * Suspending callable that triggers load on the wrapped holder.
 */
package unnamed

class SourceCollector(private val source: LoadingStateHolder) {
    suspend operator fun invoke() {
        source.load()
    }
}
