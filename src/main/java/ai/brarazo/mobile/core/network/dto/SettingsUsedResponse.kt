/*
 * Holds settings read from JSON: prompt subject and art style, a Float duration, aspect ratio,
 * video type, and a map of SceneData keyed by string, all nullable.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class SettingsUsedResponse(
    @JsonName(name = "promptSubject")
    val promptSubject: String?,
    @JsonName(name = "promptArtStyle")
    val promptArtStyle: String?,
    @JsonName(name = "duration")
    val duration: Float?,
    @JsonName(name = "scenes")
    val scenes: Map<String, SceneData?>?,
    @JsonName(name = "aspectRatio")
    val aspectRatio: String?,
    @JsonName(name = "videoType")
    val videoType: String?
)
