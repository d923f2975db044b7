package unnamed

/**
 * Defaults describe a fresh setup: duration 6, square aspect, camera movement "None", and no song,
 * frame or media chosen.
 */
data class GeneratedVideoSettingsState(
    val cameraMovement: CameraMovementsWrapper = CameraMovementsWrapper(setOf("None")),
    val videoDuration: Int = 6,
    val audioReactivity: Int = 0,
    val showInitialImage: Boolean = true,
    val retainInitialImage: Boolean = true,
    val boomerang: Boolean = false,
    val selectedPreviewFrame: String? = null,
    val selectableAspectRatio: AspectRatio = AspectRatio.Square,
    val selectedSong: ResultItem? = null,
    val isMotion: Boolean = false,
    val isFlipBook: Boolean = false,
    val isTransform: Boolean = false,
    val videoEvolve: Int = 6,
    val motionMagnitude: Int = 4,
    val motionVersion: Int = 3,
    val modelSelection: String? = "Animated",
    val transformVersion: Int = 2,
    val hasMedia: Boolean = false

)
