/*
 * Downloads an image URL into the app's cache directory and returns a content URI for the file,
 * reusing an existing non-empty file of the same name. The file name comes from the URL path or,
 * if URL parsing throws, from a SHA-256 hex digest. The holder supplies the context, the HTTP
 * fetcher and the file-to-URI provider.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest

class ImageCacheDownloader(
    val url: String,
    val contextHolder: DownloadPictureToCacheUseCase,
) {

    suspend fun download(): Result<Uri> {
        Logger3.debug("DownloadPictureToCacheUseCase - url: $url")
        val context = contextHolder.context as Context
        val cacheDir =
            context.externalCacheDir ?: context.cacheDir
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        // name the file after the URL path, or after a SHA-256 hash of the URL if that fails
        val filename = try {
            val uri = URL(url)
            val path = uri.path
            path.substringAfterLast('/').let {
                // A name under 100 characters is kept whole; a 120-character name is cut to its
                // first 80.
                if (it.length < 100) it else it.take(80)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val bytes = url.toByteArray()
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(bytes)
            val hex = digest.joinToString("") { "%02x".format(it) }
            // SHA-256 gives 32 bytes, so 64 hex characters plus ".png" makes a 68-character name.
            hex + ".png".take(80)
        }

        val downloadFile = File(cacheDir, filename)
        Logger3.debug("DownloadPictureToCacheUseCase - downloadFile: $downloadFile")
        // A zero-length file counts as uncached, so an earlier empty write gets downloaded again.
        if (downloadFile.exists() && downloadFile.length() > 0) {
            Logger3.debug("DownloadVideoToCacheUseCase - already cached, skipping download")
            return Result.success((contextHolder.uriProvider as FileUriProvider).uriFor(downloadFile))
        } else {
            // Any exception from the request, copy or URI lookup deletes the partial file and
            // comes back as a failed Result.
            return runCatching {
                ((contextHolder.httpFetcher as HttpFetcher).request(url).execute().body as DownloadBody?)
                    ?.source()?.inputStream()?.use { input ->
                        FileOutputStream(downloadFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                // A null body or source leaves the file missing or empty. This return exits
                // download directly and skips onFailure, so the file is not deleted here. The
                // length check above treats it as uncached next time.
                if (downloadFile.length() == 0L) {
                    return Result.failure(Exception("Downloaded file is empty"))
                }
                (contextHolder.uriProvider as FileUriProvider).uriFor(downloadFile)
            }.onFailure { downloadFile.delete() }
        }
    }
}
