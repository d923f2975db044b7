/*
 * Downloads a video into one fixed file in the app cache and returns a shareable URI for it,
 * wrapped in a Result. The use case's cachedKey records which label the file holds, so a repeat
 * call with the same label and a non-empty file skips the network. A different label overwrites
 * the same file, and errors come back as failures instead of being thrown.
 */
package unnamed

import android.net.Uri
import java.io.File

class DownloadVideoToCacheCoroutine(
    private val label: String,
    private val url: String,
    private val useCase: DownloadVideoToCacheUseCase,
) {

    suspend fun invoke(): Result<Uri> {
        AppLogger.instance.log("DownloadVideoToCacheUseCase - cacheKey: $label, url: $url")
        // External cache is preferred; the internal cache is the fallback when it is unavailable.
        val cacheDir = useCase.context.externalCacheDir ?: useCase.context.cacheDir
        val dir = cacheDir.resolve("shareable")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val downloadFile = File(dir, "exported_memory.mp4")
        AppLogger.instance.log("DownloadVideoToCacheUseCase - downloadFile: $downloadFile")
        // If already cached for this key, return existing file
        if (useCase.cachedKey == label && downloadFile.exists() && downloadFile.length() > 0) {
            AppLogger.instance.log("DownloadVideoToCacheUseCase - already cached, skipping download")
            val uri = useCase.fileUriProvider.getUri(downloadFile)
            return Result.success(uri)
        }
        return try {
            val body = useCase.api.download(url).execute().body
            if (body != null) {
                body.source().inputStream().use { input ->
                    downloadFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
            if (downloadFile.length() == 0L) {
                return Result.failure(Exception("Downloaded file is empty"))
            }
            // The key is recorded only after a non-empty file was written.
            useCase.cachedKey = label
            val uri = useCase.fileUriProvider.getUri(downloadFile)
            Result.success(uri)
        } catch (ex: Throwable) {
            // Any throwable, including one during a partial write, deletes the file before it is
            // returned as a failure.
            downloadFile.delete()
            Result.failure(ex)
        }
    }

}
