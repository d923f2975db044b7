/*
 * Holds a preview-frame poll reply mapped from JSON keys such as _id, H, W and s3_images, where
 * only id and previewFrames are non-null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PollForPreviewFramesResponse(
    @Json(name = "_id") val id: String,
    @Json(name = "memory_id") val memoryId: String?,
    @Json(name = "H") val height: Int?,
    @Json(name = "W") val width: Int?,
    @Json(name = "fps") val fps: Double?,
    @Json(name = "s3_images") val previewFrames: Map<String, String>,
    @Json(name = "type") val type: String?,
)
