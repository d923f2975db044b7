/*
 * Holds the token and refresh token of an auth result, read from JSON keys of the same names.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResultTokenResponse(
    @Json(name = "token") val token: String,
    @Json(name = "refreshToken") val refreshToken: String,
)
