/*
 * Pairs a user with a memory body; the JSON key memory fills the body property, and both parts are
 * required.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedMemoryResponse(
    @Json(name = "user") val user: FeaturedItemUserResponse,
    @Json(name = "memory") val body: FeaturedMemoryBodyResponse,
)
