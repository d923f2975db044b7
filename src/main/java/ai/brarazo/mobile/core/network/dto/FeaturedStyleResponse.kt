/*
 * Holds a featured style's name, image URL and style prompt, each a required, non-null JSON
 * string.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedStyleResponse(
  @Json(name = "name") val name: String,
  @Json(name = "imageUrl") val imageUrl: String,
  @Json(name = "stylePrompt") val stylePrompt: String,
)
