/*
 * Loads the stored image lab settings, sends a request built from them through the request
 * executor, and turns the first media item in the response into a draft. Missing settings or a
 * failed request come back as a failed Result rather than a thrown exception.
 */
package unnamed

class PinterestWorkflowCoroutine(
    val useCase: ImageLabRepository
) {
    suspend fun run(): Result<ImageLabDraft?> {
        val settings = useCase.preferences.loadImageSettings()
            ?: return ErrorFactory2.failure("Stored Image lab settings are null")
        val result = RequestExecutor.execute(ApiRequestContinuation(useCase, settings, null, 7))
        if (result.isFailure) {
            // Uses a generic exception when the failure carries none, so the caller still gets a
            // failed Result with a cause.
            val throwable = result.exceptionOrNull() ?: Exception("Error generating pinterest workflow")
            return Result.failure(throwable)
        }
        val media = (result.getOrThrow() as ai.brarazo.mobile.core.network.dto.ImageLabMediaResponse).medias
        // An empty media list gives a successful Result holding null, not a failure.
        return Result.success(media.firstOrNull()?.let { ColorConvertersKt.toImageLabDraft(it) })
    }
}
