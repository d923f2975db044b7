/*
 * Featured item variant that carries only a required blog url, and toString prints the short name
 * FeaturedBlogResponse.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class `FeaturedItemResponse$FeaturedBlogResponse` constructor(
  @JsonName(name = "url") val url: String
) : FeaturedItemResponse() {
  override fun toString(): String = "FeaturedBlogResponse(url=$url)"
}
