/*
 * Describes a flow by its model type, a list of element strings, its form values and a name, all
 * of them required.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlowDto(
  @Json(name = "modelType") val modelType: String,
  @Json(name = "elements") val elements: List<String>,
  @Json(name = "formValues") val formValues: FormValuesDto,
  @Json(name = "name") val name: String,
)
