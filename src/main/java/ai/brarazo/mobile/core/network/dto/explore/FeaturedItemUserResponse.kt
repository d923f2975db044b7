/*
 * Author data on a featured item. Kotlin thumbnailUrl reads JSON thumbnailImageUrl, and only
 * bannerImageUrl may be null.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class FeaturedItemUserResponse constructor(
  @JsonName(name = "id") val id: String,
  @JsonName(name = "name") val name: String,
  @JsonName(name = "thumbnailImageUrl") val thumbnailUrl: String,
  @JsonName(name = "bannerImageUrl") val bannerImageUrl: String?
)
