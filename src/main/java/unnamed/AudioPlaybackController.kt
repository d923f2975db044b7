/*
 * Holds the audio player, a UI state flow that is null when nothing plays, and a listener that is
 * registered once; stopPlayback clears that state and pauses the player.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Manages [audioExoPlayer].
 */
class AudioPlaybackController(
    val audioExoPlayer: PlayerProvider,
    val cacheFactory: CacheFactory
) {
    val stateFlow: MutableStateFlow<AudioPlaybackUiState?> = MutableStateFlow(null)
    val state: StateFlow<AudioPlaybackUiState?> = stateFlow.asStateFlow()

    val listener = AudioPlaybackListener(this)

    var active = false

    /** Set once the player listener is registered, so it is added only once. */
    var listenerAdded = false

    fun stopPlayback() {
        // While inactive the call does nothing, and the state is left as it is.
        if (!active) return
        // The state is cleared first, so observers drop the playback UI even though the player is
        // paused afterwards.
        stateFlow.update { null }
        val player = audioExoPlayer.get() as ExoPlayer
        (player as PlaybackEngine).setPlaying(false)
    }
}
