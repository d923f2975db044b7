package unnamed

// The remove-cached-previews use case is the SubscriptionApi the component builds over the create
// preferences; the removal itself is RemovePreviewsAction's.

typealias RemoveCachedPreviewsUseCase = SubscriptionApi
typealias RemoveCachedPreviewsUseCaseImpl = SubscriptionApi

suspend operator fun SubscriptionApi.invoke(): Result<Unit> = RemovePreviewsAction(settingsStore).removePreviews()

suspend fun SubscriptionApi.execute(): Result<Unit> = RemovePreviewsAction(settingsStore).removePreviews()
