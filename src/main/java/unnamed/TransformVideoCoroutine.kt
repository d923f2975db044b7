/*
 * Starts a remote video transform from the stored settings and returns the memory id on success.
 * Missing settings or non-transform settings fail before any request is made, and API errors are
 * mapped through errorParser.
 */
package unnamed

internal suspend fun VideoTransformRepository.transformVideoCoroutine(): Result<String> {
    AppLogger.log("TransformVideoUseCaseImpl - execute")

    val settings = preferences.getSettings()
    if (settings == null) return ErrorFactory.failureOf("StoredVideoSettings is null")
    if (!settings.isTransform) {
        return Result.failure(IllegalArgumentException("config was not StoredVideoSettingsNext.Transform"))
    }

    return RequestExecutor.execute {
        createVideoTransformRequestRemoteCoroutine(settings)
    }.mapCatching { it.memoryId!! }.mapApiError(errorParser)
}
