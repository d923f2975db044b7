/*
 * Request body naming the memory to requeue, sent under the JSON key memory_id.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class RequeueVideoRequest(
    @param:JsonName(name = "memory_id") val memoryId: String
)
