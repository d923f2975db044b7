/*
 * A Compose helper that builds a VideoPlayerState and keeps it across recompositions. It is
 * rebuilt only when the context, the coroutine scope, the parsed URI or a player option changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlin.time.Duration.Companion.seconds

/**
 * One frame at 30 frames per second, about 33.3 ms.
 */
val FRAME_DURATION = (1.seconds / 30) // frames per second


@Composable
fun rememberVideoPlayer(
    videoPlayerResource: VideoPlayerResource,
    scaleType: VideoScaleType =  VideoScaleType.FIT,
    autoPlay: Boolean =  false,
    loop: Boolean =  true,
    useMask: Boolean =  false,
): VideoPlayerState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val parsedUri = videoPlayerResource.parsedUri
    // Keyed on parsedUri rather than the resource object, so a new resource with the same URI
    // keeps the existing state.
    return remember(context, scope, parsedUri, scaleType, autoPlay, loop, useMask) {
        VideoPlayerState(videoPlayerResource, scaleType, context, scope, autoPlay, loop, useMask)
    }
}
