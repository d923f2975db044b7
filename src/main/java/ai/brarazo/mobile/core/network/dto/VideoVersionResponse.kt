/*
 * Holds a required integer scale_multiplier and a nullable mediaUrl string, keyed as in JSON.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class VideoVersionResponse constructor(
  @JsonName(name = "scale_multiplier") val scaleMultiplier: Int,
  @JsonName(name = "mediaUrl") val mediaUrl: String?
)
