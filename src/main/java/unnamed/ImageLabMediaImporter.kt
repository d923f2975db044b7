/*
 * Imports a picked image as the reference for one of three modes, "style", "composition" or
 * "controlnet", and records its uri and a matching aspect ratio in the image lab settings. The run
 * method loads the settings, releases the read grants on that mode's old reference uri and on
 * mediaUri, and saves the settings with both cleared. It then checks the source's MIME type. For
 * JPEG, WebP or PNG it reads only the image bounds to pick the closest AspectRatio, takes a
 * lasting read grant on the new uri and saves it with that ratio. The private helpers log a
 * SecurityException rather than letting it end run.
 */
package unnamed

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.util.Size
import java.io.IOException
import kotlin.math.abs

/**
 * The mode string picks which reference slot is replaced; any value other than the three handled
 * ones skips every clear and save step, yet an accepted image still returns success.
 */
class ImageLabMediaImporter(
    private val dependencies: DataStoreRepository,
    private val mode: String,
    private val sourceUri: Uri,
) {
    suspend fun run(): Result<Unit> {
        val context = dependencies.appContext
        // Missing settings fail at once, before any grant is released or any setting is changed.
        val settings = dependencies.createPreferences.getImageLabSettings()
            ?: return Result.failure(Exception("StoredImageLabSettings is null"))
        val contentResolver = context.contentResolver

        // Clearing comes before the format check, so a rejected file still leaves the old
        // reference released and removed from the settings.
        if (mode == "style") {
            settings.styleReferenceImageUri?.let {
                releasePersistableUri(contentResolver, it)
            }
            settings.mediaUri?.let {
                releasePersistableUri(contentResolver, it)
            }

            dependencies.createPreferences.saveSettings(
                settings.copy(mediaUri = null, styleReferenceImageUri = null)
            )
        }


        if (mode == "composition") {
            settings.compositionReferenceImageUri?.let {
                releasePersistableUri(contentResolver, it)
            }
            settings.mediaUri?.let {
                releasePersistableUri(contentResolver, it)
            }

            dependencies.createPreferences.saveSettings(
                settings.copy(
                    mediaUri = null,
                    compositionReferenceImageUri = null
                )
            )
        }

        if (mode == "controlnet") {
            settings.controlnetReferenceImageUri?.let {
                releasePersistableUri(contentResolver, it)
            }
            settings.mediaUri?.let {
                releasePersistableUri(contentResolver, it)
            }

            dependencies.createPreferences.saveSettings(
                settings.copy(mediaUri = null, controlnetReferenceImageUri = null)
            )
        }

        // A null type, as from a uri the resolver cannot describe, falls through to the failure
        // branch below.
        val contentType = contentResolver.getType(sourceUri)

        val allowedImageTypes = listOf(
            "image/jpeg",
            "image/webp",
            "image/png"
        )

        return if (contentType != null && allowedImageTypes.contains(contentType)) {
            AppLogger.info("store media type: image")
            // Extract width and height
            val resolution = try {
                context.contentResolver.openInputStream(sourceUri)?.use { inputStream ->
                    val options = android.graphics.BitmapFactory.Options().apply {
                        // With this flag, decodeStream reads only the header and fills outWidth
                        // and outHeight, allocating no pixels and returning null.
                        inJustDecodeBounds = true
                    }
                    android.graphics.BitmapFactory.decodeStream(inputStream, null, options)
                    val width = options.outWidth
                    val height = options.outHeight
                    // Both sizes stay -1 when the header could not be decoded, and a null
                    // resolution makes the ratio fall back to Square.
                    if (width != -1 && height != -1) {
                        Size(width, height)
                    } else null
                }
            } catch (e: IOException) {
                AppLogger.error(e)
                null
            }
            val aspectRatio = if (resolution != null) {
                val width = resolution.width
                val height = resolution.height
                // For example, a 1920 by 1080 image gives 1.777…, so the candidate whose ratio is
                // nearest to that value wins.
                val logicalAspectRatio = width.toDouble() / height.toDouble()

                val aspectRatios = AspectRatio.getAll()
                // Assigned only inside the loop, so this relies on getAll returning at least one
                // entry; with none, reading it below throws.
                lateinit var closestSelectableAspectRatio: AspectRatio
                var smallestDifference = Double.MAX_VALUE
                for (candidate in aspectRatios) {
                    val difference = abs(logicalAspectRatio - candidate.ratio)
                    // The strict comparison keeps the earlier candidate when two are equally
                    // close.
                    if (difference < smallestDifference) {
                        smallestDifference = difference
                        closestSelectableAspectRatio = candidate
                    }
                }
                AppLogger.debug("closestSelectableAspectRatio: " + closestSelectableAspectRatio.label)
                closestSelectableAspectRatio
            } else {
                AspectRatio.Square
            }
            // Based on the settings as loaded, not on the copies saved above
            when (mode) {
                "style" -> {
                    // The grant is taken before the uri is saved, so the stored reference can
                    // still be opened after the app restarts; a failure here is only logged and
                    // the uri is saved regardless.
                    takePersistableUri(contentResolver, sourceUri)
                    dependencies.createPreferences.saveSettings(
                        settings.copy(
                            styleReferenceImageUri = sourceUri,
                            selectableAspectRatio = aspectRatio
                        )
                    )
                }

                "composition" -> {
                    takePersistableUri(contentResolver, sourceUri)
                    dependencies.createPreferences.saveSettings(
                        settings.copy(
                            compositionReferenceImageUri = sourceUri,
                            selectableAspectRatio = aspectRatio
                        )
                    )
                }

                "controlnet" -> {
                    takePersistableUri(contentResolver, sourceUri)
                    dependencies.createPreferences.saveSettings(
                        settings.copy(
                            controlnetReferenceImageUri = sourceUri,
                            selectableAspectRatio = aspectRatio
                        )
                    )
                }
            }


            Result.success(Unit)
        } else {
            AppLogger.error(Exception("Unsupported format ${contentType}"))

            // The message carries the reported type, which reads as "null" when the resolver gave
            // none.
            Result.failure(Exception("Unsupported file format: ${contentType}"))
        }
    }
}

// Keeps read access to a stored reference uri; one that cannot be persisted is logged and left.
private fun takePersistableUri(contentResolver: ContentResolver, uri: Uri) {
    try {
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } catch (e: SecurityException) {
        AppLogger.logException(e)
    }
}

// Gives up read access to a uri that is no longer stored; one without a persisted grant is logged and left.
private fun releasePersistableUri(contentResolver: ContentResolver, uri: Uri) {
    try {
        contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } catch (e: SecurityException) {
        AppLogger.logException(e)
    }
}
