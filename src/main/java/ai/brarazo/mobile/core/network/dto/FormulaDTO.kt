/*
 * Carries a model type, a scene list and processing details from JSON; each is null when absent.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class FormulaDTO(
    @Json(name = "modelType") val modelType: String?,
    @Json(name = "scenes") val scenes: List<SceneDTO>?,
    @Json(name = "processingInfo") val processingInfo: ProcessingInfoDTO?,
)
