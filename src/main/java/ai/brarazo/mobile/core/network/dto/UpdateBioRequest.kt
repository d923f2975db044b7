/*
 * Request body carrying one optional bio string under the bio key.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class UpdateBioRequest(
    @JsonName(name = "bio") val bio: String?
)
