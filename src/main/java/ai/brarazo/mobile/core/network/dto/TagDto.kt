/*
 * Holds one JSON tag: required ns and name strings plus a selected flag that may be null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class TagDto(
    @JsonName(name = "ns") val ns: String,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "selected") val selected: Boolean?
)
