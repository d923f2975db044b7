package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The image lab as tools/start plays it, signed in against the stand-in: generating with no stored
 * settings fails with a message; the checkpoint and seed screens store their choice; with an aspect
 * ratio stored, Generate sends process_media and opens the picture in the media screen, whose
 * Save hands it to the download manager and whose "Make a variation" goes back and generates once more.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImageLabScreenTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun generateFromTheImageLabShowsTheResultOnceSettingsAreStored() {
        val account = BackendStandIn.Account("lab", "lab@example.test", "secret11", verified = true, credits = 100)
        StartBackend.backend.accounts[account.id] = account
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=lab@example.test", "tap:Continue",
            "type:Password=secret11", "tap:Sign in", "wait:1000", "tap:My Library", "tapfirst:Create", "tap:Image Lab", "tap:Generate",
            "tap:Settings", "tap:AI checkpoint", "tap:Animated", "tap:Back", "tap:Seed", "type:Seed=42", "tap:Save",
            "tap:Aspect ratio", "tap:1:1", "tap:Back", "tap:Back", "tap:Generate", "wait:2000", "tap:Save", "wait:1500", "tap:Make a variation", "wait:2000",
            "back", "wait:1000",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        // With nothing stored there is nothing to generate from.
        assertTrue(shown[14].toString(), shown[14].containsAll(listOf("Image Lab", "Generate", "An unexpected error occurred.")))
        val settings = kotlinx.coroutines.runBlocking {
            ((RuntimeEnvironment.getApplication() as BrarazoApplication).c() as AppComponent).createDiskCache().createPreferences.getImageLabSettings()
        }!!
        assertEquals(listOf("animated", "42", "1:1"), listOf(settings.stableDiffusionCheckpoint, settings.seed, settings.selectableAspectRatio?.label))
        // The picture, made from the stored settings and charged one credit, is open in the media screen.
        assertTrue(shown[27].toString(), shown[27].containsAll(listOf("Save", "Reuse prompt", "Make a variation")))
        // Save hands the picture to the system download manager.
        assertTrue(shown[29].toString(), "Image saved" in shown[29])
        val downloads = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The variation generates once; back on the image lab nothing more is generated.
        val images = StartBackend.backend.memories.values.filter { it.ownerId == account.id }
        assertEquals(listOf("image" to "selfie", "image" to "selfie"), images.map { it.videoType to it.subject })
        assertEquals(98, account.credits)
        assertTrue(shown.last().toString(), shown.last().containsAll(listOf("Image Lab", "98 credits", "Generate")))
    }
}
