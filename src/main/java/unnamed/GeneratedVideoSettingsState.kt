/*
 * Settings for generating a video, all as val fields with defaults, so a no-argument instance is a
 * complete default state and new values come from copy.
 */
package unnamed

data class GeneratedVideoSettingsState(
    val cameraMovement: CameraMovementsWrapper = CameraMovementsWrapper(setOf("None")),
    @JvmField
    val videoDuration: Int = 6,
    val audioReactivity: Int = 0,
    val showInitialImage: Boolean = true,
    val retainInitialImage: Boolean = true,
    val boomerang: Boolean = false,
    val selectedPreviewFrame: String? = null,
    val selectableAspectRatio: AspectRatio = AspectRatio.Square,
    @JvmField
    val selectedSong: ResultItem? = null,
    @JvmField
    val isMotion: Boolean = false,
    @JvmField
    val isFlipBook: Boolean = false,
    @JvmField
    val isTransform: Boolean = false,
    val videoEvolve: Int = 6,
    val motionMagnitude: Int = 4,
    @JvmField
    val motionVersion: Int = 3,
    val modelSelection: String? = "Animated",
    @JvmField
    val transformVersion: Int = 2,
    @JvmField
    val hasMedia: Boolean = false

)
