package unnamed

// The remove-cached-previews use case is RemovePreviewsAction, called as its callers call it.

typealias RemoveCachedPreviewsUseCase = RemovePreviewsAction
typealias RemoveCachedPreviewsUseCaseImpl = RemovePreviewsAction

suspend operator fun RemovePreviewsAction.invoke(): Result<Unit> = removePreviews()

suspend fun RemovePreviewsAction.execute(): Result<Unit> = removePreviews()
