/*
 * Holds a single nullable memory_id string read from a JSON object.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class GeneratedVideoResponse(
    @Json(name = "memory_id") val memoryId: String?,
)
