/*
 * Describes an image by width, height and url, all three required and non-null in JSON.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class ImageSize(
    @param:JsonName(name = "width") val width: Int,
    @param:JsonName(name = "height") val height: Int,
    @param:JsonName(name = "url") val url: String,
)
