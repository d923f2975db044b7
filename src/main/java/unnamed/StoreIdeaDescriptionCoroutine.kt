/*
 * Checks an idea description and saves it into the stored video settings. It returns a failure
 * Result on empty input, on missing settings, or for a transform without an uploaded video.
 */
package unnamed

suspend fun storeIdeaDescription(
    ideaDescription: String,
    useCase: StoreIdeaDescriptionUseCaseImpl,
    transformValue: String
): Result<Unit> {
    Logger3.logger.log("StoreIdeaDescriptionUseCaseImpl: $ideaDescription")
    
    if (ideaDescription.isEmpty()) {
        return failureResult("Idea description is empty")
    }

    val storedSettings = useCase.createPreferences.readSettings() 
        ?: return failureResult("StoredVideoSettings is null")

    if (storedSettings.isTransform && storedSettings.mediaUri == null) {
        return failureResult("Transform requires an uploaded video")
    }

    // copy changes only the description and transform value and keeps every other stored field.
    val updated = storedSettings.copy(
        ideaDescription = ideaDescription,
        transformValue = transformValue
    )

    useCase.createPreferences.saveSettings(updated)
    return Result.success(Unit)
}
