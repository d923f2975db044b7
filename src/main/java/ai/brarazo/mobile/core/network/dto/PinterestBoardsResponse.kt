/*
 * One page of boards: a required item list and an optional bookmark, null when absent.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(
  generateAdapter = true
)
data class PinterestBoardsResponse(
  @param:JsonName(name = "items") val items: List<PinterestBoardItem>,
  @param:JsonName(name = "bookmark") val bookmark: String? = null,
)
