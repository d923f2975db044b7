/*
 * Suspends while calling b() on the refresher, then returns.
 */
package unnamed

internal suspend fun refreshCoroutine2(
    refresher: h17,
) {
    refresher.b()
}
