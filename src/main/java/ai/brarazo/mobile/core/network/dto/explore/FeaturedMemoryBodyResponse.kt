/*
 * Describes one memory as received over the network; the JSON keys url and initImageUrl fill
 * videoUrl and imageUrl, and every field is required.
 */
package ai.brarazo.mobile.core.network.dto.explore

import ai.brarazo.mobile.core.network.dto.SettingsUsedResponse
import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedMemoryBodyResponse(
    @Json(name = "id") val id: String,
    @Json(name = "url") val videoUrl: String,
    @Json(name = "initImageUrl") val imageUrl: String,
    @Json(name = "settingsUsed") val settingsUsed: SettingsUsedResponse,
)
