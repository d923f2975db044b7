/*
 * Holds the image lab's persisted settings as one immutable record that a generated JSON adapter
 * reads and writes, with each JSON key set explicitly so renaming a property keeps stored data
 * readable. Every property has a default, so new records start from those defaults. The Kotlin
 * property ideaDescription is stored under the key "subject". Counts such as batchSize and evolve,
 * as well as isPreview, are kept as strings. Reference images appear as URI and asset-key pairs.
 * The companion turns an aspect-ratio label into pixel dimensions for generation.
 */
package ai.brarazo.mobile.core.preferences.model

import android.net.Uri
import unnamed.AspectRatio
import unnamed.ImageHeight
import unnamed.ImageWidth
import unnamed.JsonClassAnnotation
import unnamed.JsonName

/**
 * Image lab specific settings.
 */
@JsonClassAnnotation(generateAdapter = true)
data class StoredImageLabSettings(
    @JsonName("modelType") val modelType: String? = "ImageLab",
    @JsonName("mediaUri") val mediaUri: Uri? = null,
    @JsonName("controlnetReferenceImageUri") val controlnetReferenceImageUri: Uri? = null,
    @JsonName("controlnetReferenceAssetKey") val controlnetReferenceAssetKey: String? = null,
    @JsonName("styleReferenceImageUri") val styleReferenceImageUri: Uri? = null,
    @JsonName("styleAssetKey") val styleAssetKey: String? = null,
    @JsonName("compositionReferenceImageUri") val compositionReferenceImageUri: Uri? = null,
    @JsonName("compositionAssetKey") val compositionAssetKey: String? = null,
    @JsonName("controlnetAssetKey") val controlnetAssetKey: String? = null,
    @JsonName("pinterestBoardThumbnailUri") val pinterestBoardThumbnailUri: Uri? = null,
    @JsonName("pinterestBoardId") val pinterestBoardId: String? = null,
    @JsonName("selectableAspectRatio") val selectableAspectRatio: AspectRatio? = null,
    @JsonName("retainInitialImage")     val retainInitialImage    : Boolean? = false,
    @JsonName("batchSize") val batchSize: String = "1",
    @JsonName("evolve") val evolve: String = "4",
    @JsonName("subject") val ideaDescription: String = "",
    @JsonName("styleDescription") val styleDescription: String = "",
    @JsonName("curatedStyle") val curatedStyle: String? = null,
    @JsonName("isPreview")              val isPreview             : String? = "false",
    @JsonName("stableDiffusionCheckpoint") val stableDiffusionCheckpoint: String? = "realistic",
    @JsonName("seed")                   val seed                  : String? = "",
    @JsonName("selectedFlow")           val selectedFlow          : String? = "",
) {
    // The dimension lookup takes a raw label and matches it exactly, so a variant such as "16 : 9"
    // falls back to 1344x768. Portrait entries swap their landscape counterparts, for example 9:16
    // gives 768x1344. Every size stays near one megapixel: 1344x768 is 1,032,192 pixels, 1152x864
    // is 995,328, and 1024x1024 is 1,048,576.
    companion object {
        /** Maps an aspect ratio label to its width and height in pixels; unknown labels fall back to 16:9. */
        fun resolveDimensions(selectableAspectRatio: String): Pair<ImageWidth, ImageHeight> = when (selectableAspectRatio) {
            "16:9" -> ImageWidth(1344) to ImageHeight(768)
            "4:3"  -> ImageWidth(1152) to ImageHeight(864)
            "1:1"  -> ImageWidth(1024) to ImageHeight(1024)
            "9:16" -> ImageWidth(768)  to ImageHeight(1344)
            "3:4"  -> ImageWidth(864)  to ImageHeight(1152)
            else   -> ImageWidth(1344) to ImageHeight(768)
        }
    }
}
