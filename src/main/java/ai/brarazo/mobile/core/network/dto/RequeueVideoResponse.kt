/*
 * Response to a requeue: a required requeue job id and a memory id that may be null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class RequeueVideoResponse(
    @param:JsonName(name = "requeue_job_id") val requeueJobId: String,
    @param:JsonName(name = "memory_id") val memoryId: String?
)
