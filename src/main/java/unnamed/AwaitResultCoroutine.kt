/*
 * Suspends until the view model's cached-preview removal use case returns its Result.
 */
package unnamed

suspend fun awaitResult(owner: PreviewsViewModel): Result<Any?> {
    val res = owner.removeCachedPreviewsUseCase()
    return res
}
