/*
 * Holds a required memory id and an integer scale multiplier, written to JSON as memory_id and
 * scale_multiplier.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpscaleVideoRequest(
    @Json(name = "memory_id") val memoryId: String,
    @Json(name = "scale_multiplier") val scaleMultiplier: Int,
)
