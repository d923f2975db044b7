/*
 * Preview frame reply with a required identifier and an optional image map defaulting to null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewFramesResponse(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "images_from_fast_preview_server") val previewImages: Map<String, String>? = null,
)
