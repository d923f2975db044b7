/*
 * Wraps the list of media items found under the JSON key medias.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class ImageLabMediaResponse(@param:JsonName(name = "medias") val medias: List<ImageLabMediaObject>)
