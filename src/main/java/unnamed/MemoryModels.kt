package unnamed

import ai.brarazo.mobile.core.network.dto.MemoryResponse
import ai.brarazo.mobile.core.network.dto.RatingResponse
import kotlin.time.Duration

// A memory (a generated video) as the app keeps it, and its small parts.

/** The resolutions a memory's video is offered in. */
enum class VideoResolution {
    HD,
    FULL_HD,
    QUAD_HD,
}

typealias MediaUrl = VideoResolution
typealias Resolution = VideoResolution

/** The memory's download links: the base video, full HD and quad HD, each absent until made. */
data class DownloadLinks(
    val lowQuality: DownloadLink?,
    val hd: DownloadLink?,
    val fhd: DownloadLink?,
) {
    val fullHd: DownloadLink? get() = hd
    val quadHd: DownloadLink? get() = fhd

    /** The best link: quad HD, then full HD. */
    val primary: DownloadLink? get() = fhd ?: hd
    val secondary: DownloadLink? get() = hd
}

/** The user's rating of a memory. */
data class Rating(val comment: String?, val score: Int?) {
    constructor(response: RatingResponse?) : this(null, response?.score)
}

/** The upscale (or processing) status of a memory. */
enum class MemoryStatus {
    DONE,
    PENDING,
}

typealias ProcessingStatus = MemoryStatus

/** How far the memory's generation is. */
sealed class MemoryProgress

data class InProgress(val progress: Float) : MemoryProgress()

object ProgressDone : MemoryProgress()

object ProgressFailed : MemoryProgress()

/** The generation progress from the backend's progress and status ("done", "failed", else running). */
fun createProgress(progress: Float, memoryStatus: String): MemoryProgress = when (memoryStatus) {
    "done" -> ProgressDone
    "failed", "error" -> ProgressFailed
    else -> InProgress(progress)
}

object ProgressFactory {
    fun create(progress: Float, memoryStatus: String): MemoryProgress = createProgress(progress, memoryStatus)
}

/** A memory: its prompt and style, its video (duration, aspect, links), progress, status and rating. */
data class MemoryModel(
    val memoryId: String,
    val videoId: String?,
    val authUserId: String?,
    val promptSubject: String,
    val promptArtStyle: String,
    val duration: Duration,
    val aspectRatio: Float,
    val downloadLinks: DownloadLinks,
    val progress: MemoryProgress,
    val status: MemoryStatus?,
    val referenceUrl: String?,
    val previewUrl: String?,
    val type: VideoType,
    val rating: Rating,
) {
    val id: String get() = memoryId
    val prompt: String get() = promptSubject
    val previewImageUrl: String? get() = previewUrl
}

typealias CachedMemory = MemoryModel

object MemoryMapper {
    fun toMemoryModel(response: MemoryResponse): MemoryModel? = response.toMemoryModel()
}

object MemoryPredicates {
    /** A memory can be shown once it has an id. */
    val isDisplayable: (MemoryModel) -> Boolean = { it.memoryId.isNotBlank() }
}
