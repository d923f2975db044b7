/*
 * Helpers for handling media behind content URIs: testing and deleting URIs, reading duration and
 * video size through MediaMetadataRetriever, creating cache files shared via the app's
 * FileProvider, saving thumbnails, and enforcing duration and file-size limits. Each retriever is
 * released in a finally block, so native resources are freed even when reading fails. The blocking
 * helpers call a main-thread check first, so callers must run them off the UI thread.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.util.Size
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object MediaUtils {
  fun canOpenUri(contentResolver: ContentResolver, uri: Uri): Boolean {
    XmpMotionPhotoParser.checkNotMainThread()
    return try {
      // The stream is opened only to test that it can be read; a null stream still counts as true,
      // and only FileNotFoundException is caught.
      contentResolver.openInputStream(uri)?.close()
      true
    } catch (e: FileNotFoundException) {
      Logging.logger.logThrowable(e)
      false
    }
  }

  fun deleteProviderUri(contentResolver: ContentResolver, uri: Uri) {
    // Deletes only URIs under this fixed authority; any other URI is left untouched.
    if (uri.authority == "ai.brarazo.mobile.provider") {
      contentResolver.delete(uri, null, null)
    }
  }

  fun getMediaDuration(context: Context, mediaUri: Uri): Duration {
    val mediaMetadataRetriever = MediaMetadataRetriever()

    try {
      mediaMetadataRetriever.setDataSource(context, mediaUri)
      // The duration comes back as a millisecond string, so a missing or non-numeric value ends in
      // IllegalArgumentException.
      val duration =
        mediaMetadataRetriever.extractMetadata(
          MediaMetadataRetriever.METADATA_KEY_DURATION
        )?.toLongOrNull()?.toDuration(DurationUnit.MILLISECONDS) ?:
        throw IllegalArgumentException("Could not determine duration for media file")
      return duration
    } finally {
      mediaMetadataRetriever.release()
    }
  }

  fun computeThumbnailSize(aspectRatio: AspectRatio): Size {
    var width = 720
    var height = 720

    // Keeps one side at 720 and scales the other by the ratio, so 1.5 gives 720x1080 and 0.5 gives
    // 360x720; a ratio of exactly 1 takes the else branch and stays 720x720.
    if (aspectRatio.ratio() > 1) {
      height = (width * aspectRatio.ratio()).toInt()
    } else {
      width = (height * aspectRatio.ratio()).toInt()
    }

    return Size(width, height)
  }

  fun getVideoSize(context: Context, uri: Uri): Size? {
    XmpMotionPhotoParser.checkNotMainThread()
    try {
      val retriever = MediaMetadataRetriever()
      val size = try {
        // The lookup is delegated to SwitchFunction1, and its result is cast to a nullable Size;
        // an IOException is logged and turned into null.
        SwitchFunction1(context, 7, uri).invoke(retriever) as Size?
      } finally {
        retriever.release()
      }
      return size
    } catch (e: IOException) {
      Logging.logger.logThrowable(e)
      return null
    }
  }

  fun createMediaFileUri(appContext: Context, mediaType: MediaType): Uri {
    val directory: String = when (mediaType) {
      MediaType.Image -> Environment.DIRECTORY_PICTURES
      else -> Environment.DIRECTORY_MOVIES
    }

    // The directory is created on demand under the cache dir, with pictures for images and movies
    // for every other type.
    val mediaDir = File(appContext.cacheDir, directory).apply { if (!exists()) mkdirs() }

    val fileExtension = when (mediaType) {
      MediaType.Image -> ".jpg"
      else -> ".mp4"
    }
    // createTempFile adds a unique part to the "media" prefix, so repeated picks never overwrite
    // each other.
    val createTempFile = File.createTempFile("media", fileExtension, mediaDir)
    Logging.logger.logMessage("new file from picker ${createTempFile.absolutePath}")
    // The authority must match a provider declared as packageName plus ".provider", or
    // getUriForFile throws.
    val createdUri =
      FileProvider.getUriForFile(
        appContext,
        "${appContext.packageName}.provider",
        createTempFile
      )
    Logging.logger.logMessage("new uri from picker $createdUri")
    return createdUri
  }

  fun saveThumbnail(bitmap: Bitmap, context: Context): Uri? {
    val thumbnailDir = File(context.cacheDir, "thumbnails").apply { if (!exists()) mkdirs() }
    // The file name is fixed, so each call overwrites the previous thumbnail at the same URI.
    val file = File(thumbnailDir, "thumbnail.jpg")

    return try {
        FileOutputStream(file).use {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        FileProvider.getUriForFile(
          context,
          "${context.packageName}.provider",
          file
        )
    } catch (e: Exception) {
      // Any failure while writing or building the URI is logged and reported as null.
      Logging.logger.logError(e.localizedMessage)
      null
    }
  }

  fun checkMaxDuration(context: Context, mediaUri: Uri, maxDuration: Duration) {
    if (getMediaDuration(context, mediaUri) > maxDuration) {
      // toLong truncates, so a 90-second limit is reported as 1 minute.
      throw UnsupportedOperationException("Maximum duration is ${maxDuration.toLong(DurationUnit.MINUTES)} minutes")
    }
  }

  fun checkMaxFileSize(maxSize: Long, contentResolver: ContentResolver, mediaUri: Uri) {
    // use closes the descriptor after the check; a null descriptor becomes an IOException.
    contentResolver.openAssetFileDescriptor(mediaUri, "r").use { fileDescriptor ->
      if (fileDescriptor != null) {
        val fileSize = fileDescriptor.length
        if (fileSize > maxSize) {
          // The limit is shown in whole megabytes by integer division, so 10485760 bytes reads as
          // 10MB.
          throw UnsupportedOperationException("Max file size is ${maxSize / 1024 / 1024}MB")
        }
      } else {
        throw IOException("Could not process the file")
      }
    }
  }
}
