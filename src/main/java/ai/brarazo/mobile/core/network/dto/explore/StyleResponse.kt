/*
 * Models a style as a name and an image address, both required and keyed in JSON by the same
 * names.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class StyleResponse(
    @Json(name = "name") val name: String,
    @Json(name = "imageUrl") val imageUrl: String,
)
