/*
 * Holds one video record with each property mapped to its JSON key through @Json. The id, auth0
 * user id, settingsUsed and creation time are required, and every other field may be null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

/**
 * memoryId falls back to an empty string only when its key is absent. An explicit JSON null still
 * yields null.
 */
@JsonClass(generateAdapter = true)
data class UserVideoResponse(
    @Json(name = "_id") val videoId: String,
    @Json(name = "memory_id") val memoryId: String? = "",
    @Json(name = "auth0_user_id") val authUserId: String,
    @Json(name = "status") val status: String?,
    @Json(name = "upscale_status") val upscaleStatus: String?,
    @Json(name = "progress") val progress: Float?,
    @Json(name = "W") val width: Float?,
    @Json(name = "H") val height: Float?,
    @Json(name = "aspectRatio") val aspectRatio: String?,
    @Json(name = "settingsUsed") val settingsUsed: SettingsUsedResponse,
    @Json(name = "url") val url: String?,
    @Json(name = "watermarkedMediaUrl") val watermarkedMediaUrl: String?,
    @Json(name = "versions") val versions: List<VideoVersionResponse>?,
    @Json(name = "initImageUrl") val initImageUrl: String?,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "rating") val rating: RatingResponse?
)
