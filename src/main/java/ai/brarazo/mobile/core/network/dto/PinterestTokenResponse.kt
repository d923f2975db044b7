/*
 * Holds a token response: seven non-null fields with no defaults, each paired with a snake_case
 * key through its JsonName annotation while the properties use camel case.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(
  generateAdapter = true
)
data class PinterestTokenResponse(
  @param:JsonName(name = "access_token") val accessToken: String,
  @param:JsonName(name = "refresh_token") val refreshToken: String,
  @param:JsonName(name = "response_type") val responseType: String,
  @param:JsonName(name = "token_type") val tokenType: String,
  @param:JsonName(name = "expires_in") val expiresIn: Long,
  @param:JsonName(name = "refresh_token_expires_in") val refreshTokenExpiresIn: Long,
  @param:JsonName(name = "scope") val scope: String,
)
