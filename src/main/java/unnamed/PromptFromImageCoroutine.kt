/*
 * Builds an optional media part from a stored URI, sends it with the given prompt as an API
 * request, and keeps only the idea text from the response. Errors from the API are mapped through
 * the repository's error parser. If the chosen settings object is missing, the method returns a
 * failure before any request is made.
 */
package unnamed

class PromptFromImageCoroutine(
    // true reads the image lab settings, false the video settings
    val fromVideo: Boolean,
    val useCase: VideoTransformRepository,
    val prompt: String
) {
    suspend fun run(): Result<Any?> {
        AppLogger.logger.log("GetPromptFromImageUseCaseImpl.execute()")
        val media: MediaPart?
        if (fromVideo) {
            val settings = useCase.preferences.loadImageSettings()
                ?: return ErrorFactory2.failure("StoredImageLabSettings is null")
            // A null mediaUri leaves media null, and the request is still sent with the prompt
            // alone.
            media = settings.mediaUri?.let { uri ->
                UriUtils.toMediaPart(useCase.context.contentResolver, uri)
            }
        } else {
            val settings = useCase.preferences.videoSettings()
                ?: return ErrorFactory2.failure("StoredVideoSettings is null")
            media = settings.thumbnailUri?.let { uri ->
                UriUtils.toMediaPart(useCase.context.contentResolver, uri)
            }
        }
        val result = RequestExecutor.execute(ApiCallCoroutine(useCase, media, prompt, null, 5))
        // A successful value is cast to AutofillFromImageResponse and reduced to its idea field,
        // while a failure passes through unchanged.
        val response = result.map { (it as ai.brarazo.mobile.core.network.dto.AutofillFromImageResponse).idea }
        return MediaUiKt.mapApiError(response, useCase.errorParser)
    }
}
