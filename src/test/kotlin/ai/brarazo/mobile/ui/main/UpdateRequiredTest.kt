/*
 * Sets a minimum supported version code far above any installed version, launches MainActivity,
 * and checks that only the update screen shows and that its button opens the app's store page. The
 * screen is read through the Compose semantics tree: roots finds the Compose views, all flattens
 * each tree, and texts reads a single node's own text. The click is found by walking up from the
 * "Update now" text node to the nearest ancestor with an OnClick action. That action is then
 * invoked directly, and the resulting start is read from the application's shadow.
 */
package ai.brarazo.mobile.ui.main

import ai.brarazo.mobile.driver.StartBackend
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The start's app-supported check: a remote config whose lowest supported version is above the installed one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpdateRequiredTest {
    companion object {
        private const val MIN_VERSION = "remoteconfig.min_supported_version_code"

        @JvmStatic @BeforeClass
        fun start() {
            // Long.MAX_VALUE cannot be reached by any version code, so the check must fail. The
            // property is set for the whole class and removed in clear(), so later classes in the
            // same JVM see no minimum.
            System.setProperty(MIN_VERSION, Long.MAX_VALUE.toString())
            StartBackend.start()
        }

        @JvmStatic @AfterClass
        fun clear() {
            System.clearProperty(MIN_VERSION)
        }
    }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /**
     * The tree is flattened so a node can be found by its text and its parent chain walked. Unlike
     * texts in DeepLinkTest, texts here does not recurse into children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    @Test
    fun anUnsupportedVersionShowsOnlyTheUpdateScreenWhoseButtonOpensTheStorePage() {
        StartBackend.grantInstallPermissions()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val nodes = roots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        val texts = nodes.flatMap { it.texts() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Update required", "Update now")))
        // The absence of "My Library" shows that the rest of the app is not rendered behind the
        // update screen.
        assertFalse(texts.toString(), texts.contains("My Library"))

        var button: SemanticsNode? = nodes.first { "Update now" in it.texts() }
        // The text node often does not carry the click itself, so the search climbs parent by
        // parent. If no ancestor has OnClick, button ends as null and the !! below throws.
        while (button != null && !button.config.contains(SemanticsActions.OnClick)) button = button.parent
        // Invoking the semantics action runs the click handler directly, with no touch event.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=" + app.packageName, opened.dataString)
    }
}
