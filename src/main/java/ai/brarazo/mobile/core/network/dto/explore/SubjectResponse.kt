/*
 * Models a subject as a name and a prompt, where the JSON key subject_prompt fills the prompt
 * property; both are required.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectResponse(
    @Json(name = "name") val name: String,
    @Json(name = "subject_prompt") val prompt: String,
)
