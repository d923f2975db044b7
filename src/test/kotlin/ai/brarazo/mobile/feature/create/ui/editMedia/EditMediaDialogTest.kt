/*
 * Plays a scripted journey through StartDriver: one step per line, handed over in the start.steps
 * system property before the driver is built. After the run, shown holds the texts of each screen,
 * indexed one past the step that led to it. The script signs in with a funded account and starts a
 * flip book from a temporary picture. Through idea, style and ratio it reaches the video settings,
 * then opens Change media twice, cancelling once and picking once. The assertions check that the
 * dialog opened, that both cancel and pick close it, and the preview-frame requests.
 */
package ai.brarazo.mobile.feature.create.ui.editMedia

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The create flow's Change media (the EditMedia dialog), reached from a flipbook's video settings as tools/start plays it:
 * cancel closes it; a picked picture closes it too and the video settings ask for its preview frames.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditMediaDialogTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun changeMediaOpensTheEditMediaDialogThatCancelOrAPickCloses() {
        // The account is verified and has 100 credits.
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret11", verified = true, credits = 100)
        // A temporary file of 2048 patterned bytes. Its path goes into both pick steps.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=ann@example.test", "tap:Continue",
            "type:Password=secret11", "tap:Sign in", "wait:1000", "tap:Create", "tap:FlipBook", "tap:Choose from gallery", "pick:$photo", "wait:2000",
            "type:idea=A fox running through snow", "tap:Continue", "wait:1000", "type:style=Watercolour", "tap:Continue", "tap:1:1", "tap:Continue",
            "wait:2000", "tap:Change media", "tap:Cancel", "tap:Change media", "tap:Choose a photo or video", "pick:$photo", "wait:3000",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        // indexOf finds the first Change media, so this is the screen with the dialog open.
        val dialog = shown[steps.indexOf("tap:Change media") + 1]
        assertTrue(dialog.toString(), dialog.containsAll(listOf("Video settings", "Choose a photo or video", "Cancel")))
        // lastIndexOf skips the first Cancel, which dismisses the start dialog, and takes the
        // dialog's cancel. The final screen is the one after the pick and wait.
        for (closed in listOf(shown[steps.lastIndexOf("tap:Cancel") + 1], shown.last())) {
            assertTrue(closed.toString(), "Change media" in closed)
            assertFalse(closed.toString(), "Choose a photo or video" in closed)
        }
        assertTrue(shown.last().toString(), "Frame 1" in shown.last())
        // The count covers the whole run, not only the requests made after the re-pick.
        assertEquals(2, StartBackend.backend.requests.count { it.startsWith("POST /api/get_preview_frames") })
    }
}
