/*
 * Describes one page of results: the items of type T, plus the current and total page numbers.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PageResponse<T>(
  @Json(name = "items") val items: List<T>,
  @Json(name = "currentPage") val currentPage: Int,
  @Json(name = "totalPages") val totalPages: Int,
)
