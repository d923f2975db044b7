package unnamed

import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.StartBackend
import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The home's content (ComposeSlotLambda kind 1, built by ScreenLambda's branch 2) as the app starts on
 * it: the home's NavHost with its routes, and the main screen's messages in the snackbar host at its foot.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeContentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    private fun AppUnderTest.until(text: String) {
        repeat(200) { if (text in texts()) return else idle(1) }
        error("no '$text' in ${texts()}")
    }

    @Test
    fun homeHostsTheRoutesAndShowsAPickedMediaErrorOnce() {
        val app = AppUnderTest()
        // The explore feed's blog cell: the home's NavHost shows its start route.
        app.until("Read on our blog")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Create", "My Library")))

        app.tap("Create")
        app.tap("FlipBook")
        app.tap("Choose from gallery")
        // Over MediaUtils' 5 MB limit: the create flow does not start and the home says why.
        val activity = app.activity
        val big = File(File(activity.cacheDir, "picked").apply { mkdirs() }, "big.png").apply { writeBytes(ByteArray(6_000_000)) }
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no picker is open")
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", big)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        app.idle(40)

        val texts = app.texts()
        assertEquals(texts.toString(), 1, texts.count { it == "Max file size is 5MB" })
        assertTrue(texts.toString(), "Read on our blog" in texts)
    }
}
