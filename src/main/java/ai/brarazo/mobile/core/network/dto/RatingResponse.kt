/*
 * Holds an optional rating time string and an optional integer score.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class RatingResponse(
    @Json(name = "rating_time") val ratingTime: String?,
    @Json(name = "score") val score: Int?
)
