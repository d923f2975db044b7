/*
 * Carries the status, job id, workflow id and progress of a processing job, each of which may be
 * absent.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessingInfoDTO(
    @Json(name = "status") val status: String?,
    @Json(name = "jobId") val jobId: String?,
    @Json(name = "workflowId") val workflowId: String?,
    @Json(name = "progress") val progress: Float?
)
