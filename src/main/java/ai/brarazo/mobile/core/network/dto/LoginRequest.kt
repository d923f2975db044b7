/*
 * Pairs a required email string and a required password string for JSON transfer.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
  @Json(name = "email") val email: String,
  @Json(name = "password") val password: String
)
