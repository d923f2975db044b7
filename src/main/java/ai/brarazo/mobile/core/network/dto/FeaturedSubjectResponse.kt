/*
 * Holds a featured subject's name and subject prompt, both required, non-null JSON strings.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedSubjectResponse(
  @Json(name = "name") val name: String,
  @Json(name = "subjectPrompt") val subjectPrompt: String,
)
