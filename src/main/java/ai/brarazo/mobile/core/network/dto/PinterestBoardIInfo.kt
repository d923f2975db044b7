/*
 * Holds one pin record decoded from JSON, with each @Json name mapping a snake_case key to a
 * property. generateAdapter = true makes Moshi codegen build the adapter, so properties with
 * defaults may be absent from the input while the others are required.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PinterestBoardIInfo(
  @Json(name = "board_section_id") val boardSectionId: String? = null,
  @Json(name = "description") val description: String,
  @Json(name = "media") val media: PinMedia,
  @Json(name = "pin_metrics") val pinMetrics: Any? = null,
  @Json(name = "board_owner") val boardOwner: BoardOwner,
  @Json(name = "created_at") val createdAt: String,
  @Json(name = "alt_text") val altText: String? = null,
  @Json(name = "is_standard") val isStandard: Boolean,
  @Json(name = "parent_pin_id") val parentPinId: String,
  @Json(name = "has_been_promoted") val hasBeenPromoted: Boolean,
  @Json(name = "link") val link: String? = null,
  @Json(name = "is_owner") val isOwner: Boolean,
  @Json(name = "product_tags") val productTags: List<String>,
  @Json(name = "title") val title: String,
  @Json(name = "dominant_color") val dominantColor: String,
  @Json(name = "creative_type") val creativeType: String,
  @Json(name = "id") val id: String,
  @Json(name = "note") val note: String,
  @Json(name = "board_id") val boardId: String
)
