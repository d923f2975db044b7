/*
 * Reads the snake_case keys job_id and memory_id into two nullable strings.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class GeneratedMotionResponse(
    @Json(name = "job_id") val jobId: String?,
    @Json(name = "memory_id") val memoryId: String?,
)
