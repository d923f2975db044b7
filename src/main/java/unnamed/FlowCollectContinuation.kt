/*
 * Each invoke calls the holder's loader once from a coroutine.
 */
package unnamed

class RunLoaderBlock(private val holder: LoadingStateHolder) {
    suspend fun invoke() {
        holder.loader()
    }
}
