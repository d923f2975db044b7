package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.ui.main.MainActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

/** The video settings screen in the app's activity, its view model from the component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoSettingsScreenTest {
    companion object {
        lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass
        fun startBackend() {
            backend = BackendStandIn().start()
            System.setProperty("brarazo.apiBaseUrl", backend.baseUrl)
            System.setProperty("brarazo.revenueCatUrl", ai.brarazo.backend.RevenueCatStandIn().start().baseUrl)
        }
    }

    private val navigated = mutableListOf<String>()
    private lateinit var activity: MainActivity

    private fun idle(millis: Long) = repeat((millis / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) + (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The activity's window and those it opened (the sheet's). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
    }

    private fun nodes() = windows().flatMap { roots(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(text: String) {
        var n: SemanticsNode? = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: error("no '$text' in ${texts()}")
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1500)
    }

    /** Signs ann in with [credits], stores a motion v3 draft of 4 s with a picked preview frame, and shows the screen. */
    private fun showScreen(credits: Int) {
        backend.memories.clear()
        backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret1", verified = true, credits = credits)
        StartBackend.grantInstallPermissions()
        val app = RuntimeEnvironment.getApplication() as BrarazoApplication
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val component = app.component.c() as AppComponent
        val scope = Scope(component, RetainedComponentImpl(component), androidx.lifecycle.SavedStateHandle())
        val login = IndexedProvider(component, scope.sharedBindings, scope, 16).get() as LoginViewModel
        val draft = StoredVideoSettings(
            cameraMovement = setOf("None"), selectableAspectRatio = AspectRatio.Square, videoDuration = 4, videoEvolve = 6,
            showInitialImage = true, boomerang = false, audioReactivity = 0, isMotion = true, isFlipBook = false, isTransform = false,
            motionMagnitude = 4, motionVersion = 3, transformVersion = 2, ideaDescription = "waves on a beach",
            previewFrames = mapOf("frame-1" to backend.baseUrl + "media/frame-1.png"), selectedPreviewFrame = "frame-1", memoryId = "draft-1",
        )
        val setUp = CoroutineScope(Dispatchers.IO).launch {
            assertEquals(LoginSuccess, login.credentialsLoginUseCase("ann@example.test", "secret1"))
            (component.preferences.get() as CreatePreferencesRepo).saveSettings(draft)
        }
        while (!setUp.isCompleted) idle(50)
        runBlocking { setUp.join() }
        // The debug build's base-URL dialog opens over the activity at start.
        if ("Cancel" in texts()) tap("Cancel")
        activity.setContent {
            VideoSettingsScreen(
                { navigated += "memory $it" }, { navigated += "notifications $it" }, {}, {}, {},
                { navigated += "subscription" }, { navigated += "credits" }, {}, {},
            )
        }
        idle(2000)
    }

    @Test
    fun generatesWithEnoughCreditsAndGoesOnToTheNewMemory() {
        showScreen(credits = 100)
        // Motion v3 costs five credits a second.
        assertTrue(texts().toString(), texts().containsAll(listOf("100 credits", "Costs 20 credits")))
        tap("Save")
        repeat(40) { if (navigated.isEmpty()) idle(250) }
        val memory = backend.memories.values.single()
        assertEquals("motion", memory.videoType)
        assertEquals(listOf("notifications ${memory.id}"), navigated)
    }

    @Test
    fun tooFewCreditsOpenTheInsufficientCreditsSheet() {
        showScreen(credits = 5)
        tap("Save")
        assertTrue(texts().toString(), "You are out of credits" in texts())
        assertTrue(backend.memories.isEmpty())
        tap("Buy credits")
        assertEquals(listOf("credits"), navigated)
    }
}
