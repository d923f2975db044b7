/*
 * Request body wrapping an optional LinksResponse under the links key.
 */
package ai.brarazo.mobile.core.network.dto

import ai.brarazo.mobile.core.preferences.model.LinksResponse
import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class UpdateProfileLinksRequest(
    @JsonName(name = "links") val links: LinksResponse?
)
