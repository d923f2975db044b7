/*
 * Runs the cached-preview removal use case and returns its Result unchanged.
 */
package unnamed

suspend fun StyleDescribeViewModel.unitSuspendCoroutine(): Result<Unit> {
    return removeCachedPreviewsUseCase.execute()
}
