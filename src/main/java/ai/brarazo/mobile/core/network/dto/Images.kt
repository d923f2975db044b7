/*
 * Holds four required ImageSize values, each read from the JSON key that names one image size.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
    @Json(name = "150x150") val size150x150: ImageSize,
    @Json(name = "400x300") val size400x300: ImageSize,
    @Json(name = "600x") val size600x: ImageSize,
    @Json(name = "1200x") val size1200x: ImageSize
)
