package ai.brarazo.mobile.core.preferences.model

import unnamed.Json
import unnamed.JsonClass

/**
 * Social-media links. Every link defaults to an empty string when it is absent
 * from the JSON.
 *
 * @property twitter X handle; its JSON key is `x`.
 */
@JsonClass(generateAdapter = true)
data class LinksResponse(
    @Json(name = "instagram") val instagram: String? = "",
    @Json(name = "spotify") val spotify: String? = "",
    @Json(name = "tiktok") val tiktok: String? = "",
    @Json(name = "website") val website: String? = "",
    @Json(name = "x") val twitter: String? = "",
    @Json(name = "youtube") val youtube: String? = "",
)
