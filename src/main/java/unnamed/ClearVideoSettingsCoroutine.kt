/*
 * Removes a stored draft by releasing read permissions held on the media and audio URIs, deleting
 * the thumbnail and media through the content resolver, then clearing the cached and persisted
 * video settings. With no stored settings it only logs a warning and returns.
 */
package unnamed

import android.content.Intent

import androidx.datastore.preferences.core.edit

/**
 * Удаляет черновик: освобождает URI-разрешения, удаляет файлы по URI и очищает сохранённые настройки видео.
 */
suspend fun clearVideoSettings(repository: DataStoreRepository) {
    AppLogger.info("RemoveDraftUseCaseImpl")
    val contentResolver = repository.appContext.contentResolver
    val storedSettings = repository.createPreferences.getStoredVideoSettings()
        ?: run {
            AppLogger.warn("StoredVideoSettings is null")
            return
        }

    val mediaUri = storedSettings.mediaUri
    try {
        mediaUri?.let {
            try {
                // Each release has its own try, so a SecurityException on the media URI still lets
                // the audio release and the deletions run.
                contentResolver.releasePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: SecurityException) {
                AppLogger.error(e, "Error releasing URI permission for $it")
            }
        }
        storedSettings.audioUri?.let {
            try {
                contentResolver.releasePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: SecurityException) {
                AppLogger.error(e, "Error releasing URI permission for $it")
            }
        }
        storedSettings.thumbnailUri?.let { MediaUtils.deleteProviderUri(contentResolver, it) }
        mediaUri?.let { MediaUtils.deleteProviderUri(contentResolver, it) }
    } catch (e: SecurityException) {
        AppLogger.error(e, "Failed to release persistable uri permission")
    }

    val preferences = repository.createPreferences
    AppLogger.info("clearVideoSettings")
    preferences.videoSettingsCache.set(null)
    preferences.dataStore.edit(ClearVideoSettingsTransform(2, null))
}
