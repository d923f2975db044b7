/*
 * Holds feedback flags that are sent as JSON, each mapped from a snake_case key. Every property is
 * nullable and defaults to null, so an empty object or any subset of the keys fits.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class NegativeOptionsFeedback(
  @Json(name = "other") val other: String? = null,
  @Json(name = "artistic_quality") val artisticQuality: Boolean? = null,
  @Json(name = "didnt_match_prompt") val didntMatchPrompt: Boolean? = null,
  @Json(name = "human_animal_anatomy") val humanAnimalAnatomy: Boolean? = null,
  @Json(name = "didnt_match_preview") val didntMatchPreview: Boolean? = null,
  @Json(name = "lack_of_movement") val lackOfMovement: Boolean? = null,
  @Json(name = "objects_transform_too_much") val objectsTransformTooMuch: Boolean? = null,
)
