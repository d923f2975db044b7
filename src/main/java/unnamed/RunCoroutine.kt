/*
 * Suspend function that ignores its fa1 argument and returns owner.uploader.upload(input).
 */
package unnamed

class RunCoroutine(
    private val owner: MediaUploadUseCase,
    private val input: MediaUploadParams
) : suspend (fa1) -> Any? {

    override suspend fun invoke(scope: fa1): Any? {

        return owner.uploader.upload(input)
    }

}
