/*
 * Holds an optional job id and memory id read from the JSON keys job_id and memory_id.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpscaleVideoResponse(
    @Json(name = "job_id") val jobId: String?,
    @Json(name = "memory_id") val memoryId: String?,
)
