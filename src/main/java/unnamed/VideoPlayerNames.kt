package unnamed

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The video player: its state over ExoPlayer, the view it shows in, and VideoPlayerActivity's content.

/** How the video fills the player: whole (FIT) or cropped to cover it (FILL). */
enum class VideoScaleType { FIT, FILL }

typealias ResizeMode = VideoScaleType

typealias VideoPlayer = ExoPlayer

/**
 * A video's player: ExoPlayer over the resource's uri, started at once when [autoPlay], looping
 * when [loop]; its position is published each frame while [scope] lives.
 */
class VideoPlayerState(
    @JvmField val resource: VideoPlayerResource,
    @JvmField val mode: VideoScaleType,
    context: Context,
    scope: CoroutineScope,
    autoPlay: Boolean,
    loop: Boolean,
    @JvmField val useMask: Boolean,
) {
    val player: VideoPlayer = ExoPlayer.Builder(context).build().apply {
        resource.parsedUri?.let { setMediaItem(MediaItem.fromUri(it)) }
        repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        playWhenReady = autoPlay
        prepare()
    }

    /** The playback position in milliseconds, and in whole seconds. */
    val position = MutableStateFlow(0L)
    val seconds = MutableStateFlow(0)

    init {
        scope.launch(block = PollingLoopCoroutine(this))
    }

    fun release() = player.release()
}

typealias PlaybackProgress = VideoPlayerState
typealias ResizeModeHolder = VideoPlayerState

fun VideoPlayer.currentPosition(): Long = currentPosition

fun MutableStateFlow<Long>.updateLong(value: Long) {
    this.value = value
}

fun MutableStateFlow<Int>.updateInt(value: Int) {
    this.value = value
}

/** The player's view, with or without its controls; the player is released when it leaves the screen. */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerView(state: VideoPlayerState, useController: Boolean, modifier: Modifier = Modifier) {
    AndroidView(factory = PlayerViewFactory({ PlayerView(it) }, useController, state, state.player), modifier = modifier)
    DisposableEffect(state) {
        onDispose { state.release() }
    }
}

/** VideoPlayerActivity's content: the video on black with the player's controls, playing at once; kind 1 puts it in the app's theme. */
class VideoPlayerContentLambda(
    @JvmField val videoUri: Uri,
    @JvmField val activity: ai.brarazo.mobile.ui.videoplayer.VideoPlayerActivity,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val screen: @Composable () -> Unit = {
            val state = rememberVideoPlayer(VideoPlayerResource(videoUri.toString()), VideoScaleType.FIT, autoPlay = true, loop = false)
            VideoPlayerView(state, useController = true, modifier = Modifier.fillMaxSize().background(Color.Black))
        }
        val content: @Composable () -> Unit = if (kind == 0) screen else ({ AppTheme(screen) })
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 1)
        return Unit
    }
}
