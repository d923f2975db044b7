/*
 * Holds the settings for a video scene as a JSON object whose keys match the property names. The
 * number and boolean fields have defaults, so JSON that omits them still produces values, while
 * the string, set, map and settings fields fall back to null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

/**
 * generateAdapter = true pairs this class with GenerateVideoSceneDataJsonAdapter, which looks up a
 * constructor by reflection and depends on this exact parameter order and on these defaults.
 */
@JsonClass(generateAdapter = true)
data class GenerateVideoSceneData(
    @Json(name = "prompt") val prompt: String? = null,
    @Json(name = "subject") val subject: String? = null,
    @Json(name = "style") val style: String? = null,
    @Json(name = "length") val length: Int = 8,
    @Json(name = "evolve") val evolve: Int = 6,
    @Json(name = "motionMagnitude") val motionMagnitude: Int = 5,
    @Json(name = "retainInitialImage") val retainInitialImage: Boolean = false,
    @Json(name = "aspectRatio") val aspectRatio: String? = null,
    @Json(name = "curatedStyle") val curatedStyle: String? = null,
    @Json(name = "cameraMovementNames") val cameraMovementNames: Set<String>? = null,
    @Json(name = "audioReactivity") val audioReactivity: Int = 6,
    @Json(name = "timestamp") val timestamp: Int = 0,
    @Json(name = "previewFrames") val previewFrames: Map<String, String>? = null,
    @Json(name = "animationKeyFrames") val animationKeyFrames: Map<String, String>? = null,
    @Json(name = "previewFramesSettings") val previewFramesSettings: SceneDataPreviewFrameSettings? = null,
    @Json(name = "selectedFrame") val selectedFrame: String? = null,
)
