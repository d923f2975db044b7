package ai.brarazo.mobile.feature.create.ui.editMedia

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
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

/** The create flow's Change media (the EditMedia dialog), reached from a flipbook's video settings as tools/start plays it. */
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
    fun changeMediaOpensTheEditMediaDialogThatCancelCloses() {
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret11", verified = true, credits = 100)
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=ann@example.test", "tap:Continue",
            "type:Password=secret11", "tap:Sign in", "wait:1000", "tap:Create", "tap:FlipBook", "tap:Choose from gallery", "pick:$photo", "wait:2000",
            "type:idea=A fox running through snow", "tap:Continue", "wait:1000", "type:style=Watercolour", "tap:Continue", "tap:1:1", "tap:Continue",
            "wait:2000", "tap:Change media", "tap:Cancel",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        val dialog = shown[shown.size - 2]
        assertTrue(dialog.toString(), dialog.containsAll(listOf("Video settings", "Choose a photo or video", "Cancel")))
        assertTrue(shown.last().toString(), "Change media" in shown.last())
        assertFalse(shown.last().toString(), "Choose a photo or video" in shown.last())
    }
}
