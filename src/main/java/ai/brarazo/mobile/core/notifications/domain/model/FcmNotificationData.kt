package ai.brarazo.mobile.core.notifications.domain.model

import unnamed.Json
import unnamed.JsonClass

/**
 * Deserialized form of the JSON payload that FCM delivers in the `data` bundle.
 */
@JsonClass(generateAdapter = true)
data class FcmNotificationData(
    @Json(name = "type") val type: String,
    @Json(name = "status") val status: String?,
    @Json(name = "memoryId") val memoryId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "body") val body: String,
    @Json(name = "imageUrl") val imageUrl: String?,
)
