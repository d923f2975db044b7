/*
 * Holds one memory record from the server and maps JSON keys such as _id, auth0_user_id and url
 * onto differently named properties. Only videoId, authUserId, settingsUsed and createdAt are
 * non-null, and MemoryBodyResponseJsonAdapter throws when any of them is null or absent.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MemoryBodyResponse(
    @Json(name = "_id")
    val videoId: String,
    @Json(name = "memory_id")
    val memoryId: String?,
    @Json(name = "auth0_user_id")
    val authUserId: String,
    @Json(name = "status")
    val status: String?,
    @Json(name = "upscale_status")
    val upscaleStatus: String?,
    @Json(name = "progress")
    val progress: Float?,
    @Json(name = "settingsUsed")
    val settingsUsed: SettingsUsedResponse,
    @Json(name = "url")
    val mediaUrl: String?,
    @Json(name = "watermarkedMediaUrl")
    val watermarkedMediaUrl: String?,
    @Json(name = "versions")
    val versions: List<VideoVersionResponse>?,
    @Json(name = "initImageUrl")
    val initImageUrl: String?,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "rating")
    val rating: RatingResponse?,
)
