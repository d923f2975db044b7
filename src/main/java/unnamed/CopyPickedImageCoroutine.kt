/*
 * Copies a picked image into the app cache and hands the cached URI to the picker callback; if
 * copying fails, it grants persistable permission on the original URI and delivers that URI
 * instead.
 */
package unnamed

import android.content.Context
import android.net.Uri

class CopyPickedImageCoroutine(
    private val imageRepository: ImageRepository,
    private val imagePickedUri: Uri,
    private val imagePickerHandler: UriCallback,
    private val mediaType: MediaType,
    private val finishPicking: () -> Unit,
    private val context: Context
) {
    suspend fun run() {
        imageRepository.copyToCache(
            uri = imagePickedUri,
        ).onSuccess { cachedImageUri ->
            imagePickerHandler.deliverResult(mediaType, cachedImageUri)
            finishPicking()
        }.onFailure {
            AppLogger.debug("copyPickedImageToAppCache::onFailure")
            grantPersistableUriPermission(context, imagePickedUri)
            imagePickerHandler.deliverResult(mediaType, imagePickedUri)
            // Picking is finished on both paths, and only after the result has been delivered.
            finishPicking()
        }
    }
}
