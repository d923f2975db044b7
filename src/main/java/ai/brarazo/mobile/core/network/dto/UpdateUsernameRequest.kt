/*
 * Username update body with nullable firstName, lastName and username strings, each under its own
 * JSON key.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class UpdateUsernameRequest(
    @JsonName(name = "firstName") val firstName: String?,
    @JsonName(name = "lastName") val lastName: String?,
    @JsonName(name = "username") val username: String?
)
