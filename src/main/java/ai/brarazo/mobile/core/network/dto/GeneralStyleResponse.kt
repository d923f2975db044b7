/*
 * Holds a style's name, prompt text and image URL from JSON; all three are non-null strings.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralStyleResponse(
    @Json(name = "name") val name: String,
    @Json(name = "stylePrompt") val stylePrompt: String,
    @Json(name = "imageUrl") val imageUrl: String,
)
