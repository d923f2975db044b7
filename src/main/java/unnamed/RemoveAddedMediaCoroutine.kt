/*
 * Releases the stored media URI and one kind of reference image URI for the given mode, then saves
 * the settings with those fields and the matching asset key cleared.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings

suspend fun removeAddedMedia(
    getStoredImageLabSettingsUseCase: DataStoreRepository,
    storedImageLabSettingsRepository: String
): Result<Unit> {
    AppLogger.instance.log("RemoveAddedMediaUseCase: execute")
    val resolver = getStoredImageLabSettingsUseCase.appContext.contentResolver
    // Missing settings end the call with a failure result before any URI is released.
    val settings: StoredImageLabSettings =
        getStoredImageLabSettingsUseCase.settingsStore.getStoredImageLabSettingsUseCase()
            ?: return ErrorFactory2.failureResult("StoredImageLabSettings is null")

    with(settings) {
        // Each mode is compared against settings read once, so at most one branch runs; an
        // unrecognized mode changes nothing yet still returns success.
        if (storedImageLabSettingsRepository == "style") {
            // For example, mode style releases the style reference and media URIs, then stores a
            // copy with both URIs and styleAssetKey set to null.
            styleReferenceImageUri?.let { MediaUriCleaner.releaseUri(resolver, it) }
            mediaUri?.let { MediaUriCleaner.releaseUri(resolver, it) }
            getStoredImageLabSettingsUseCase.settingsStore.createPreferences(
                settings.copy(mediaUri = null, styleReferenceImageUri = null, styleAssetKey = null)
            )
        }
        
        if (storedImageLabSettingsRepository == "composition") {
            compositionReferenceImageUri?.let { MediaUriCleaner.releaseUri(resolver, it) }
            mediaUri?.let { MediaUriCleaner.releaseUri(resolver, it) }
            getStoredImageLabSettingsUseCase.settingsStore.createPreferences(
                settings.copy(mediaUri = null, compositionReferenceImageUri = null, compositionAssetKey = null)
            )
        }
        
        if (storedImageLabSettingsRepository == "controlnet") {
            controlnetReferenceImageUri?.let { MediaUriCleaner.releaseUri(resolver, it) }
            mediaUri?.let { MediaUriCleaner.releaseUri(resolver, it) }
            getStoredImageLabSettingsUseCase.settingsStore.createPreferences(
                settings.copy(mediaUri = null, controlnetReferenceImageUri = null, controlnetAssetKey = null)
            )
        }
    }
    
    return Result.success(Unit)
}
