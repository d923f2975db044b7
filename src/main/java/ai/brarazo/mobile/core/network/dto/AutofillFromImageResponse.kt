/*
 * Carries one generated idea, read from the JSON key "subject" into the property idea.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutofillFromImageResponse(
    @Json(name = "subject") val idea: String,
)
