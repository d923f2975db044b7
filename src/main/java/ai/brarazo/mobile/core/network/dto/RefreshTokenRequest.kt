/*
 * Request body holding one refresh token, sent under the JSON key refreshToken.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class RefreshTokenRequest(
    @param:JsonName(name = "refreshToken") val refreshToken: String
)
