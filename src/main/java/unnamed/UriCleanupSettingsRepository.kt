/*
 * Wraps another FlowCollector and checks the mediaUri of each emitted settings value before
 * passing it on. A value with no URI passes through unchanged. An unopenable URI is cleared, saved
 * through createPreferences and emitted. A URI from the app's own authority passes as is. Any
 * other URI passes only if a persisted permission matches it exactly; otherwise the cleared
 * settings are saved, the media and thumbnail URIs are handed to deleteProviderUri, and the
 * cleared value is emitted.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class UriCleanupSettingsRepository(
    private val delegate: FlowCollector<StoredVideoSettings?>,
    private val resolver: DataStoreRepository
) : FlowCollector<StoredVideoSettings?> {

    override suspend fun emit(settings: StoredVideoSettings?) {
        // Null settings and settings without a mediaUri both take this early exit, so every check
        // below works on a non-null uri.
        val uri: Uri = settings?.mediaUri ?: run {
            delegate.emit(settings)
            return
        }

        val contentResolver = resolver.appContext.contentResolver

        val canOpen: Boolean = MediaUtils.canOpenUri(
            contentResolver = contentResolver,
            uri = uri
        )

        val isOurProvider: Boolean = uri.authority == "ai.brarazo.mobile.provider"

        val repository = resolver.createPreferences

        // A stored media URI that can no longer be opened, or whose persisted
        // permission is gone, is dropped from the saved settings.
        when {
            !canOpen -> {
                repository.save(
                    settings = settings?.copy(mediaUri = null)
                )

                delegate.emit(
                    settings?.copy(mediaUri = null)
                )
            }

            // This is checked only after canOpen, so an unopenable URI from this authority is
            // still cleared rather than passed through.
            isOurProvider -> {
                delegate.emit(settings)
            }

            else -> {
                val hasPermission = resolver.appContext
                    .contentResolver
                    .persistedUriPermissions
                    .any {
                        it.uri == uri
                    }

                if (hasPermission) {
                    delegate.emit(settings)
                } else {
                    val cleaned = settings
                        ?.copy(mediaUri = null)

                    repository.save(
                        settings = cleaned
                    )

                    MediaUtils.deleteProviderUri(
                        contentResolver = resolver.appContext.contentResolver,
                        uri = uri
                    )

                    settings?.thumbnailUri?.let {

                        MediaUtils.deleteProviderUri(
                            contentResolver = resolver.appContext.contentResolver,
                            uri = it
                        )
                    }

                    delegate.emit(cleaned)
                }
            }
        }
    }
}
