/*
 * Builds VideoPlayerActivity with a video_uri extra pointing at a media path on the backend,
 * advances the paused looper, and finds the one PlayerView in its views. The test checks that the
 * player's current item carries the given uri. It then checks that building the activity without
 * the extra throws IllegalArgumentException during setup.
 */
package ai.brarazo.mobile.ui.videoplayer

import ai.brarazo.mobile.driver.StartBackend
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Full-screen play: the activity the memory sheet starts with the video's uri. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoPlayerActivityTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * Depth-first search for PlayerView instances; single() below fails if there are none or more
     * than one.
     */
    private fun View.players(): List<PlayerView> =
        (if (this is PlayerView) listOf(this) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).players() } else emptyList())

    @Test
    fun playsTheVideoOfItsUriAndNeedsOne() {
        StartBackend.grantInstallPermissions()
        val context = RuntimeEnvironment.getApplication()
        val video = Uri.parse(StartBackend.backend.baseUrl + "media/m-1.mp4")
        val intent = Intent(context, VideoPlayerActivity::class.java).putExtra("video_uri", video)
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // Ten steps of 50 ms let the activity attach and prepare its player before the view tree
        // is searched.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val player = activity.window.decorView.players().single().player!!
        // The uri is read from the current media item's local configuration, so it must equal the
        // Uri passed in.
        assertEquals(video, player.currentMediaItem?.localConfiguration?.uri)

        // An intent with no video_uri extra is expected to make setup throw.
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent(context, VideoPlayerActivity::class.java)).setup()
        }
    }
}
