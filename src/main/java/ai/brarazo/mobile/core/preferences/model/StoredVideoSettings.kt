/*
 * Holds one saved set of video-generation choices as an immutable data class marked for a
 * generated JSON adapter, with each property tied to an explicit JSON key through its name
 * annotation. Changes are made by building a new instance, for example with copy, rather than by
 * mutating fields.
 */
package ai.brarazo.mobile.core.preferences.model

import android.net.Uri
import unnamed.AspectRatio
import unnamed.JsonClassAnnotation
import unnamed.JsonName

/**
 * Eleven non-null properties have no default, including cameraMovement, videoEvolve and the mode
 * flags, so every constructor call must supply them. Some nullable properties default to a
 * non-null value rather than null: videoDuration to 0, retainInitialImage to false,
 * userProvidedVideoFileS3Key to an empty string, and stableDiffusionCheckpoint to "Animated".
 * Because of this, omitting one of these arguments gives a different value from passing null.
 */
@JsonClassAnnotation(generateAdapter = true)
data class StoredVideoSettings(
    @JsonName(name = "audioUri") val audioUri: Uri? = null,
    @JsonName(name = "selectedSong") val selectedSong: StoredSong? = null,
    @JsonName(name = "userOwnSong") val userOwnSong: StoredSong? = null,
    @JsonName(name = "mediaUri") val mediaUri: Uri? = null,
    @JsonName(name = "thumbnailUri") val thumbnailUri: Uri? = null,
    @JsonName(name = "selectedPreviewFrame") val selectedPreviewFrame: String? = null,
    @JsonName(name = "previewsAspectRatio") val previewsAspectRatio: Float? = null,
    @JsonName(name = "previewFrames") val previewFrames: Map<String, String>? = null,
    @JsonName(name = "cameraMovement") val cameraMovement: Set<String>,
    @JsonName(name = "selectableAspectRatio") val selectableAspectRatio: AspectRatio? = null,
    @JsonName(name = "videoDuration") val videoDuration: Int? = 0,
    @JsonName(name = "videoEvolve") val videoEvolve: Int,
    @JsonName(name = "showInitialImage") val showInitialImage: Boolean,
    @JsonName(name = "retainInitialImage") val retainInitialImage: Boolean? = false,
    @JsonName(name = "fps") val fps: Double? = null,
    @JsonName(name = "boomerang") val boomerang: Boolean,
    @JsonName(name = "ideaDescription") val ideaDescription: String = "",
    @JsonName(name = "styleDescription") val styleDescription: String = "",
    @JsonName(name = "curatedStyle") val curatedStyle: String? = null,
    @JsonName(name = "memoryId") val memoryId: String? = null,
    @JsonName(name = "audioReactivity") val audioReactivity: Int,
    @JsonName(name = "userProvidedVideoFileS3Key") val userProvidedVideoFileS3Key: String? = "",
    @JsonName(name = "usedIdeaSuggestion") val usedIdeaSuggestion: String? = null,
    @JsonName(name = "usedFeaturedArtistId") val usedFeaturedArtistId: String? = null,
    @JsonName(name = "isMotion") val isMotion: Boolean,
    @JsonName(name = "isFlipBook") val isFlipBook: Boolean,
    @JsonName(name = "isTransform") val isTransform: Boolean,
    @JsonName(name = "motionMagnitude") val motionMagnitude: Int,
    @JsonName(name = "motionVersion") val motionVersion: Int,
    @JsonName(name = "transformVersion") val transformVersion: Int,
    @JsonName(name = "stableDiffusionCheckpoint") val stableDiffusionCheckpoint: String? = "Animated",
) {
    // This empty companion object lets extension functions be declared on
    // StoredVideoSettings.Companion and called as StoredVideoSettings.name(...).
    companion object
}
