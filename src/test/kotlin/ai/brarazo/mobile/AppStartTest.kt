/*
 * Starts the application with Robolectric and launches the activity the package manager names as
 * the launcher. It then lets the paused main looper run and checks that the Compose texts under
 * the window include both tab labels. The backend is started once, before any test.
 */
package ai.brarazo.mobile

import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.ui.main.MainActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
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

/** The app as Android starts it: the application and the launcher activity from the manifest, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * Walks the view tree depth-first and collects every Compose test root, so texts from all
     * roots in the window are gathered.
     */
    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /**
     * Gathers the Text values of this node and its descendants; a node without Text adds nothing.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + children.flatMap { it.texts() }

    @Test
    fun signedOutUserSeesTheHomeWithItsTabs() {
        StartBackend.grantInstallPermissions()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BrarazoApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // With the looper paused, time is advanced in 20 steps of 50 ms, one second in all, so
        // posted work and recompositions run before the tree is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val texts = roots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }
        // The collected texts are the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Create", "My Library")))
    }
}
