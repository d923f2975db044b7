/*
 * Memory variant of a featured item, with a required user and memory body plus an optional list of
 * further memories of this same type.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class `FeaturedItemResponse$FeaturedMemoryResponse` constructor(
  @JsonName(name = "user") val user: FeaturedItemUserResponse,
  @JsonName(name = "memory") val body: FeaturedMemoryBodyResponse,
  @JsonName(name = "relatedMemories") val relatedMemories: List<`FeaturedItemResponse$FeaturedMemoryResponse`>?
) : FeaturedItemResponse() {
  /**
   * Uses the short name FeaturedMemoryResponse in its output.
   */
  override fun toString(): String =
      "FeaturedMemoryResponse(user=$user, body=$body, relatedMemories=$relatedMemories)"
}
