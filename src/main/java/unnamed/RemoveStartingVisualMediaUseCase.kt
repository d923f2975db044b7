/*
 * Clears the starting media from the stored video settings. It releases the read grant on the
 * media URI, saves the settings with every media field set to null, then deletes the media and
 * thumbnail through the content resolver. Missing settings are the only failure; errors from the
 * release or the deletes are logged and the result is still success.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

import android.content.Intent

import kotlin.Result

class RemoveStartingVisualMediaUseCase(
    private val dependencies: DataStoreRepository,
) {
    suspend fun removeStartingVisualMedia(): Result<Unit> {
        AppLog.logger.info("RemoveStartingVisualMediaUseCase: execute")
        val contentResolver = dependencies.appContext.contentResolver
        val settings: StoredVideoSettings = dependencies.createPreferences.load()
            ?: return Result.failure(Exception("StoredVideoSettings is null"))
        // Both URIs are read before the copy clears them, because the deletes below still need
        // them.
        val mediaUri = settings.mediaUri
        val thumbnailUri = settings.thumbnailUri

        if (mediaUri != null) {
            // runCatching keeps a failed release from stopping the rest; the settings are still
            // reset.
            runCatching {
                contentResolver.releasePersistableUriPermission(
                    mediaUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            }.onFailure { AppLog.logger.error("Failed to release persistable uri permission") }
        }

        val updatedPreferences =
            settings.copy(
                mediaUri = null,
                mimeType = null,
                thumbnailUri = null,
                parsedMimeType = null,
                mediaMetadata = null,
            )

        // The settings are saved before the deletes, so a delete error does not leave the stored
        // settings pointing at the media.
        dependencies.createPreferences.save(updatedPreferences)

        try {
            if (mediaUri != null) {
                contentResolver.deleteProviderUri(mediaUri)
            }
            if (thumbnailUri != null) {
                contentResolver.deleteProviderUri(thumbnailUri)
            }
        } catch (e: Exception) {
            AppLog.logger.exception(e)
        }

        return Result.success(Unit)
    }
}
