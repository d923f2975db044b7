/*
 * Wraps a single required email string, serialized under the JSON key "email".
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
  @Json(name = "email") val email: String,
)
