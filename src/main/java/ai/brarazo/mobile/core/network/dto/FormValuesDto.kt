/*
 * Holds three optional strings read from and written to JSON under their own names; any of them
 * may be null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class FormValuesDto(
    @Json(name = "subject") val subject: String?,
    @Json(name = "style") val style: String?,
    @Json(name = "curatedStyle") val curatedStyle: String?,
)
