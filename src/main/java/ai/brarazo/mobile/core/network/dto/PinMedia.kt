/*
 * Pairs a required media type string, read from "media_type", with the required images object.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PinMedia(@Json(name = "media_type") val mediaType: String,
                    @Json(name = "images") val images: Images)
