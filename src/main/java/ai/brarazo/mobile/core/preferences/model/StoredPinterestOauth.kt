/*
 * Holds a stored OAuth token response and maps snake_case JSON keys to camelCase properties. Every
 * property has a default, so any missing key falls back to an empty string or zero.
 */
package ai.brarazo.mobile.core.preferences.model

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class StoredPinterestOauth(
  @param:JsonName(name = "access_token") val accessToken: String = "",
  @param:JsonName(name = "refresh_token") val refreshToken: String = "",
  @param:JsonName(name = "response_type") val responseType: String = "",
  @param:JsonName(name = "token_type") val tokenType: String = "",
  @param:JsonName(name = "expires_in") val expiresIn: Long = 0,
  @param:JsonName(name = "refresh_token_expires_in") val refreshTokenExpiresIn: Long = 0,
  @param:JsonName(name = "scope") val scope: String = "",
)
