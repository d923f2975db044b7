/*
 * Suspending extension that just calls the holder's loader from a coroutine.
 */
package unnamed

suspend fun LoadingStateHolder.runSuspending() {
    loader()
}
