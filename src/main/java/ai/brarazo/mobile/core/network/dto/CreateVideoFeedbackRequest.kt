/*
 * Request body for feedback, with an optional score and optional selected negative options, both
 * defaulting to null.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateVideoFeedbackRequest(
    @Json(name = "score") val score: Int? = null,
    @Json(name = "selectedOptions") val selectedOptions: NegativeOptionsFeedback? = null,
)
