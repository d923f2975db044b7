/*
 * Describes one board in a JSON response for the generated-adapter path, with each property bound
 * to its snake_case key and every field required and non-null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

/**
 * generateAdapter = true asks the codegen to produce a dedicated adapter for this class.
 */
@JsonClassAnnotation(generateAdapter = true)
data class PinterestBoardItem(
  @JsonName(name = "media") val media: Media,
  @JsonName(name = "privacy") val privacy: String,
  @JsonName(name = "pin_count") val pinCount: Int,
  @JsonName(name = "follower_count") val followerCount: Int,
  @JsonName(name = "name") val name: String,
  @JsonName(name = "collaborator_count") val collaboratorCount: Int,
  @JsonName(name = "owner") val owner: Owner,
  @JsonName(name = "board_pins_modified_at") val boardPinsModifiedAt: String,
  @JsonName(name = "description") val description: String,
  @JsonName(name = "id") val id: String,
  @JsonName(name = "created_at") val createdAt: String
)
