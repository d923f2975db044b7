package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
import android.graphics.Bitmap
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

/** The image lab's edit media sheet (EditMedia?imageType=), reached from Image Lab > Style as tools/start plays it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImageLabEditMediaSheetTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun aRefusedPictureShowsWhyThenAStoredOneClosesTheSheet() {
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret1", verified = true, credits = 100)
        val gif = File.createTempFile("anim", ".gif").apply { writeBytes("GIF89a".toByteArray()) }
        val png = File.createTempFile("photo", ".png")
        png.outputStream().use { Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=ann@example.test", "tap:Continue",
            "type:Password=secret1", "tap:Sign in", "wait:1000", "tap:My Library", "tapfirst:Create", "tap:Image Lab", "tap:Style",
            "tap:Choose from gallery", "tap:Choose from gallery", "pick:$gif", "wait:1000", "tap:Choose from gallery", "pick:$png", "wait:1000",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        val refused = shown[steps.indexOf("pick:$gif") + 2]
        assertTrue(refused.toString(), "Unsupported file format: image/gif" in refused)
        assertFalse(shown.last().toString(), "Drag handle" in shown.last())
    }
}
