package unnamed

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies the image behind the given uri into the cache and returns a FileProvider uri for the copy.
 * Videos and uris that can't be copied are returned unchanged, after their permission is granted.
 */
suspend fun resolveImageUri(
    context: Context,
    uri: Uri
): Result<Uri> {
    // videos are used as they are
    if (context.contentResolver.getType(uri)?.startsWith("video/") == true) {
        AppUtils.grantPersistableUriPermission(context, uri)
        return Result.success(uri)
    }
    // before Android Q, copying to the cache needs WRITE_EXTERNAL_STORAGE
    val cachedUri = if(LibraryComposables.isAndroidQOrLater() || AppUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        // FileNotFoundException is a subclass of IOException, so it must be caught first to log
        // the deleted-or-moved case separately.
        try {
            // A null stream leaves cachedUri null, so the original uri is granted and returned
            // below.
            context.contentResolver.openInputStream(uri)?.use { input ->
                // Copy the stream to the cache file
                val cacheFile = File(context.cacheDir, File(uri.lastPathSegment + ".jpg").name)
                // Opening the stream truncates any earlier copy with the same name, so repeated
                // calls overwrite it.
                FileOutputStream(cacheFile).use { output ->
                    input.copyTo(output)
                }

                // Update the uri
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    cacheFile
                )
            }
        } catch (e: FileNotFoundException) {
            AppLogger.log("URI ${uri} is no longer valid or accessible. User has deleted the image or the image has been relocated on the device storage")
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
    if (cachedUri != null) {
        return Result.success(cachedUri)
    } else {
        // failed to copy, grant permission
        AppUtils.grantPersistableUriPermission(context, uri)
        // Every path returns success; a failed copy shows only as getting back the original uri.
        return Result.success(uri)
    }
}
