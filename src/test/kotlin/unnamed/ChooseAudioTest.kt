package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAudioTrack
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A flip book's audio, which the video settings offer to a subscriber only: the user's own audio
 * file picked on the song screen, previewed (play, pause), stored in the draft and sent with the
 * generation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChooseAudioTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /** Two seconds of a 440 Hz tone as 8-bit mono PCM in a WAV file. */
    private fun tone(): File {
        val rate = 4000
        val pcm = ByteArray(rate * 2) { (128 + 60 * Math.sin(2 * Math.PI * 440 * it / rate)).toInt().toByte() }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + pcm.size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(pcm.size)
        return File(File(System.getProperty("java.io.tmpdir")), "my-song.wav").apply { writeBytes(header.array() + pcm) }
    }

    @Test
    fun aSubscribersOwnAudioIsPreviewedStoredAndSentWithTheFlipBook() {
        // A test's own call: the backend holds an active subscription for this account, as after a verified purchase.
        StartBackend.backend.accounts["sue"] = BackendStandIn.Account("sue", "sue@example.test", "secret11", verified = true, subscription = "brarazo_pro_monthly")
        StartBackend.backend.memories.clear()
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=sue@example.test", "tap:Continue",
            "type:Password=secret11", "tap:Sign in", "wait:1000",
            "tap:Create", "tap:FlipBook", "tap:Choose from gallery", "pick:$photo", "wait:2000", "type:idea=Paper boats", "tap:Continue",
            "wait:1000", "type:style=Pencil", "tap:Continue", "tap:1:1", "tap:Continue", "wait:3000",
            "tap:Choose audio", "wait:500", "tap:Use my own audio", "pick:${tone()}", "wait:1500",
            "tap:Paused", "wait:1000", "tap:Continue", "wait:1500", "tap:Frame 1", "tap:Generate", "wait:2000",
        )
        // What the player hands the audio output: Robolectric's audio track takes it all at once, so a preview plays to its end within a step.
        var played = 0
        val output = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played += data.size }
        ShadowAudioTrack.addAudioDataListener(output)
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        ShadowAudioTrack.removeAudioDataListener(output)
        fun after(step: String) = shown[steps.indexOf(step) + 1]
        // The video settings of a subscriber's flip book offer the audio; none is chosen yet.
        assertTrue(after("wait:3000").toString(), after("wait:3000").containsAll(listOf("Choose audio", "None")))
        assertTrue(after("tap:Choose audio").toString(), "Use my own audio" in after("tap:Choose audio"))
        assertTrue(after("wait:1500").toString(), after("wait:1500").containsAll(listOf("my-song.wav", "Paused", "Remove")))
        // Play previews the song through the player: the whole tone (as 16-bit samples) reaches the audio output, and
        // once it has ended the song shows paused again.
        assertTrue("$played", played >= 2 * 4000 * 2)
        assertTrue(shown[steps.indexOf("tap:Paused") + 2].toString(), "Paused" in shown[steps.indexOf("tap:Paused") + 2])
        // Continue stores the song in the draft: the video settings read it back.
        val settings = shown[steps.lastIndexOf("tap:Continue") + 1]
        assertTrue(settings.toString(), settings.containsAll(listOf("Choose audio", "my-song.wav")))
        // The generation request uploads the chosen file.
        val memory = StartBackend.backend.memories.values.single()
        assertEquals("flipbook" to "userProvidedAudioFile", memory.videoType to memory.audio)
    }
}
