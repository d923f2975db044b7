package unnamed

import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.StartBackend
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import org.junit.Assert.assertFalse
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
 * The main screen's home (ScreenContent 1) as the app starts it: the create flow over the home
 * (HandleNavigation) hands its requests, such as the credits, to the home's own navigation.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeNavigationTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    private fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The sheet windows over the activity (the out-of-credits sheet is a window of its own). */
    private fun sheetNodes(app: AppUnderTest): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
            .filter { it !== app.activity.window.decorView && it.isShown }
            .flatMap { roots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    private fun tapInSheet(app: AppUnderTest, text: String) {
        var n: SemanticsNode? = sheetNodes(app).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle(40)
    }

    /** Out of credits (signed out) at the video settings of a flip book drafted from a picked image. */
    private fun outOfCreditsSheet(): AppUnderTest {
        val app = AppUnderTest()
        app.tap("Create")
        app.tap("FlipBook")
        app.tap("Choose from gallery")
        val file = File(File(app.activity.cacheDir, "picked").apply { mkdirs() }, "photo.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val request = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(app.activity, app.activity.packageName + ".provider", file)))
        app.idle(60)
        app.type("Your idea", "A fox running through snow")
        app.tap("Continue")
        app.type("Your style", "Watercolour")
        // A new draft has no ratio: the style goes on to the aspect ratio, then to the video settings.
        app.tap("Continue")
        app.tap("1:1")
        app.tap("Continue")
        app.idle(60)
        app.tap("Generate")
        app.idle(40)
        return app
    }

    @Test
    fun theCreateFlowsCreditsRequestOpensOnTheHome() {
        val app = outOfCreditsSheet()
        tapInSheet(app, "Buy credits")
        assertTrue(app.texts().toString(), "Buy for \$4.99" in app.texts())
        assertFalse("the create flow closes", "Video settings" in app.texts())
    }
}
