/*
 * Request body carrying a push token and its source, which defaults to "google" when it is
 * omitted.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenRequest(
    @Json(name = "pushToken") val pushToken: String,
    @Json(name = "source") val source: String = "google"
)
