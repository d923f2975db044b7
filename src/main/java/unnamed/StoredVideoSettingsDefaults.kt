/*
 * Gives default stored video settings: camera movement "None", a vertical wide-angle aspect ratio,
 * initial image shown and kept, boomerang off, and initial durations of 6 seconds for discovery
 * and 8 for subscribed.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Every property has a default, so a call with no arguments builds the full default set.
 */
internal data class StoredVideoSettingsDefaults(
    val cameraMovement: Set<String> = setOf("None"),
    val selectableAspectRatio: AspectRatio? = AspectRatio.VerticalWideAngle,
    val videoEvolve: Int = 7,
    val videoEvolveTransformV2: Int = 4,
    val showInitialImage: Boolean = true,
    val retainInitialImage: Boolean = true,
    val boomerang: Boolean = false,
    val audioReactivity: Int = 6,
    val motionMagnitude: Int = 5,
    val transformVersion: Int = 2,
    val motionVersion: Int = 3,
    val initialVideoDurationDiscovery: Duration = 6.seconds,
    val initialVideoDurationSubscribed: Duration = 8.seconds,
)
