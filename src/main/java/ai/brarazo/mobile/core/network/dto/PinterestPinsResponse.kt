/*
 * One page of pins: a required item list and an optional bookmark, null when absent.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(
  generateAdapter = true
)
data class PinterestPinsResponse(
  @param:JsonName(name = "items") val items: List<PinterestBoardIInfo>,
  @param:JsonName(name = "bookmark") val bookmark: String? = null,
)
