/*
 * Holds a required list of pin thumbnail URL strings and a required cover image URL.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    @Json(name = "pin_thumbnail_urls") val pinThumbnailUrls: List<String>,
    @Json(name = "image_cover_url") val imageCoverUrl: String
)
