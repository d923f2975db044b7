/*
 * Reply to a push token call: a required success flag and an optional message.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "message") val message: String?
)
