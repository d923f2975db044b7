/*
 * Holds one media item's generation prompt and style, playback and download details, credit and
 * upscale state, visibility flags, share link and rating as an immutable value, filling in the
 * prompt, style, type and create-another members required by MediaItemBase.
 */
package unnamed

import kotlin.time.Duration

/**
 * Only constructor properties take part in generated equals, hashCode and copy; downloadSource is
 * computed at construction, so copy with new downloadLinks recomputes it.
 */
data class GeneratedMedia(
    val id: ContentId,
    override val prompt: String,
    override val style: String,
    override val type: MediaType,
    val videoDuration: Duration,
    val aspectRatio: AspectRatio,
    val downloadLinks: DownloadLinks,
    val videoPlayerResource: VideoPlayerResource?,
    val availableCredits: CreditsCost,
    val canUpscale: Boolean,
    val availableUpscaleResolutions: UpscaleResolutions,
    val isUpscaleInProgress: Boolean,
    override val createAnotherVisible: Boolean,
    val videoOptionsVisible: Boolean,
    val canDelete: Boolean,
    val shareMediaUrl: String?,
    val rating: Rating?
) : MediaItemBase() {
    // Prefers the primary link and falls back to the secondary one.
    val downloadSource: MediaUrl? = (downloadLinks.primary ?: downloadLinks.secondary)?.resolution

    /**
     * Mirrors the createAnotherVisible constructor flag under the base class's property name.
     */
    override val isCreateAnotherVisible: Boolean
        get() = createAnotherVisible

    /**
     * Lists all constructor properties in declaration order under the label Content, leaving out
     * downloadSource.
     */
    override fun toString(): String =
        "Content(id=$id, prompt=$prompt, style=$style, type=$type, videoDuration=$videoDuration, " +
            "aspectRatio=$aspectRatio, downloadLinks=$downloadLinks, videoPlayerResource=$videoPlayerResource, " +
            "availableCredits=$availableCredits, canUpscale=$canUpscale, " +
            "availableUpscaleResolutions=$availableUpscaleResolutions, isUpscaleInProgress=$isUpscaleInProgress, " +
            "createAnotherVisible=$createAnotherVisible, videoOptionsVisible=$videoOptionsVisible, " +
            "canDelete=$canDelete, shareMediaUrl=$shareMediaUrl, rating=$rating)"
}
