/*
 * Wraps a settings collector and checks each stored settings value before passing it on. If the
 * media file no longer opens, mediaUri is cleared and saved. If the URI belongs to another
 * authority and has no persisted permission, it is also cleared, and its content is deleted. In
 * every other case, including null settings or a null URI, the value passes through unchanged.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.FlowCollector

class StoredImageCleaner(
    val delegate: FlowCollector<StoredImageLabSettings?>,
    val settingsUseCase: DataStoreRepository
) : FlowCollector<StoredImageLabSettings?> {
    override suspend fun emit(settings: StoredImageLabSettings?) {
        val uri = settings?.mediaUri
        val updatedSettings = if (settings != null && uri != null) {
            val contentResolver = settingsUseCase.appContext.contentResolver
            // openInputStream is blocking I/O, so this check must run off the main thread.
            checkNotMainThread()
            val fileExists = try {
                // The stream is opened and closed only to probe the file. A null stream still
                // counts as existing.
                contentResolver.openInputStream(uri)?.close()
                true
            } catch (e: FileNotFoundException) {
                AppLogger.d(e)
                false
            }

            // Only this exact authority counts as the app's own provider.
            val isAppProviderUri = uri.authority == "ai.brarazo.mobile.provider"

            if (!fileExists || !isAppProviderUri) {
                // Drop the media URI when the file is gone, or when it comes from another app without a persisted permission
                if (fileExists && !isAppProviderUri) {
                    val isPersisted = settingsUseCase.appContext.contentResolver
                        .persistedUriPermissions.any { it.uri == uri }
                    if (isPersisted) {
                        settings
                    } else {
                        val updatedStoredImageLabSettings = settings.copy(mediaUri = null)
                        settingsUseCase.createPreferences.saveSettings(updatedStoredImageLabSettings)
                        settingsUseCase.appContext.contentResolver.run {
                            // The media content and any controlnet reference content are deleted
                            // through the same resolver.
                            deleteUriContent(this, uri)
                            settings.controlnetReferenceImageUri?.let { deleteUriContent(this, it) }
                        }
                        updatedStoredImageLabSettings
                    }
                } else {
                    // This branch is reached when the file is missing, whatever the authority. It
                    // only clears and saves the URI and deletes nothing.
                    settings.copy(mediaUri = null).apply {
                        settingsUseCase.createPreferences.saveSettings(this)
                    }
                }
            } else {
                settings
            }
        } else {
            settings
        }
        delegate.emit(updatedSettings)
    }
}
