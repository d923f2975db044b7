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
import java.io.File

/**
 * The video settings of a motion, reached signed in from the Create tab as tools/start plays it: the
 * upload worker's preview frames, then generate with enough credits.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoSettingsScreenTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /** Signs ann in with [credits], creates a motion from a picked image up to its video settings and taps Generate. */
    private fun generate(credits: Int): StartDriver {
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret1", verified = true, credits = credits)
        StartBackend.backend.memories.clear()
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=ann@example.test", "tap:Continue",
            "type:Password=secret1", "tap:Sign in", "wait:1000", "tap:Create", "tap:Motion", "tap:Choose from gallery", "pick:$photo", "wait:2000",
            "type:idea=A fox running through snow", "tap:Continue", "wait:1000", "type:style=Watercolour", "tap:Continue", "tap:1:1", "tap:Continue",
            "wait:3000", "tap:Frame 1", "tap:Generate", "wait:2000",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        return StartDriver().apply { run() }
    }

    @Test
    fun enoughCreditsSendTheGenerationAndGoOnToTheNotificationsPrompt() {
        val shown = generate(credits = 100).shown
        // Motion v3 costs five credits a second, six seconds by default; the frames come from the upload worker.
        assertTrue(shown[shown.size - 3].toString(), shown[shown.size - 3].containsAll(listOf("Frame 1", "100 credits", "Costs 30 credits")))
        assertEquals("motion", StartBackend.backend.memories.values.single().videoType)
        assertTrue(shown.last().toString(), "Turn on notifications" in shown.last())
    }
}
