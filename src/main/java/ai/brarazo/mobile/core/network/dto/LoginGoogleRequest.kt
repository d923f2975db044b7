/*
 * Pairs a required token string with a required newsletter boolean for JSON transfer.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class LoginGoogleRequest(
    @Json(name = "token") val token: String,
    @Json(name = "newsletter") val newsletter: Boolean
)
