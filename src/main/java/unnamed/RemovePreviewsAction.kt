/*
 * Clears audio, preview aspect ratio and preview frames from the saved settings, returning any
 * thrown exception as a failed Result.
 */
package unnamed

class RemovePreviewsAction(private val createPreferences: CreatePreferencesRepo) {
    suspend fun removePreviews(): Result<Unit> = runCatching {
        createPreferences.loadSettings()?.let { settings ->
            if (settings.memoryId != null) {
                AppLogger.logger.info("Removing previews")
                settings.copy(
                    audioUri = null,
                    previewsAspectRatio = null,
                    previewFrames = null
                ).apply { createPreferences.saveSettings(this) }
            }
        }
    }
}
