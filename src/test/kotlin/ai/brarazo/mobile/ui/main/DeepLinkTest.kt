/*
 * Launches MainActivity from the package's launch intent, then delivers a VIEW intent carrying an
 * email-verification link through newIntent and checks that the confirmation screen appears. roots
 * finds the Compose roots in the view tree, and texts collects the text of a semantics node and
 * all its descendants. The local texts() first advances the paused main looper, so each read sees
 * what the pending frames and coroutines have produced.
 */
package ai.brarazo.mobile.ui.main

import ai.brarazo.mobile.driver.StartBackend
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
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

/** A link opened while the app runs (a VIEW intent handed to MainActivity) reaches its destination. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * Depth-first search: a view that is both a root and a group contributes itself followed by
     * any roots nested in it.
     */
    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /**
     * Reading the unmerged tree takes each node's own text, rather than text merged into a
     * clickable parent.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + children.flatMap { it.texts() }

    @Test
    fun anEmailVerificationLinkOpensTheVerificationScreen() {
        StartBackend.grantInstallPermissions()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        fun texts(): List<String> {
            // Twenty steps of 50 ms advance the paused looper's clock by one second in total.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            return roots(controller.get().window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }
        }
        // This is checked before the link is sent, so the screen appearing afterwards is due to
        // the link and not to the launch.
        assertFalse(texts().contains("Confirm your email"))

        // The token is not one the backend has issued. The test expects the verification screen to
        // open anyway, since it only checks for its title and button.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/email/verify/no-such-token")))
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Confirm your email", "Continue")))
    }
}
