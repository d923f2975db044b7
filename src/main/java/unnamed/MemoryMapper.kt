/*
 * Turns a MemoryResponse into a MemoryModel, returning null when no memory is present and throwing
 * when its id is missing. Missing text fields become empty strings and a missing duration becomes
 * zero.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.MemoryResponse
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

fun MemoryResponse.toMemoryModel(): MemoryModel? {
    val mem = memory ?: return null
    val mediaId = requireNotNull(mem.memoryId) { "memoryId must not be null" }
    val prompt = mem.settingsUsed.promptSubject ?: ""
    val artStyle = mem.settingsUsed.promptArtStyle ?: ""
    val duration = mem.settingsUsed.duration?.asInt()?.seconds ?: Duration.ZERO
    // Prefers width over height, then canvas width over canvas height, else 1; for example, width
    // 1080 and height 1920 give 0.5625. A missing runSettings also yields 1.
    val aspectRatio = runSettings?.run {
        when {
            width != null && height != null -> width!!.toFloat() / height!!.toFloat()
            canvasWidth != null && canvasHeight != null -> canvasWidth!!.toFloat() / canvasHeight!!.toFloat()
            else -> 1f
        }
    } ?: 1f
    // A scale multiplier of 2 becomes the FULL_HD link and 4 becomes QUAD_HD, while the base
    // mediaUrl becomes the HD link; only the first matching version counts.
    val hdUrl =
        mem.versions?.firstOrNull { it.scaleMultiplier == 2 }?.mediaUrl
            ?.let { DownloadLink(MediaUrl.FULL_HD, it) }
    val fhdUrl =
        mem.versions?.firstOrNull { it.scaleMultiplier == 4 }?.mediaUrl
            ?.let { DownloadLink(MediaUrl.QUAD_HD, it) }
    val lowQuality = mem.mediaUrl?.let { DownloadLink(MediaUrl.HD, it) }
    val downloadLinks = DownloadLinks(lowQuality = lowQuality, hd = hdUrl, fhd = fhdUrl)
    val rating = Rating(mem.rating)
    val progress = createProgress(
        progress = mem.progress ?: 0f,
        memoryStatus = mem.status ?: "pending"
    )
    val status = when (mem.upscaleStatus) {
        "done" -> MemoryStatus.DONE
        "pending" -> MemoryStatus.PENDING
        else -> null
    }
    // Falls back from initImageUrl to the run image under initImageKey, then to the first run
    // image, then to the first scene's first preview frame.
    val referenceUrl = mem.initImageUrl
        ?: runSettings?.run {
            initImageKey?.let { images?.get(it) } ?: images?.toList()?.firstOrNull()?.second
        }
        ?: mem.settingsUsed.scenes?.toList()?.firstOrNull()?.second?.previewFrames?.toList()?.firstOrNull()?.second

    // Any other or missing video type defaults to FlipBook.
    val mediaType = when (mem.settingsUsed.videoType) {
        "motion" -> VideoType.Motion
        "transform" -> VideoType.Transform
        else -> VideoType.FlipBook
    }

    return MemoryModel(
        memoryId = mediaId,
        videoId = mem.videoId,
        authUserId = mem.authUserId,
        promptSubject = prompt,
        promptArtStyle = artStyle,
        duration = duration,
        aspectRatio = aspectRatio,
        downloadLinks = downloadLinks,
        progress = progress,
        status = status,
        referenceUrl = referenceUrl,
        previewUrl = mem.watermarkedMediaUrl,
        type = mediaType,
        rating = rating
    )
}
