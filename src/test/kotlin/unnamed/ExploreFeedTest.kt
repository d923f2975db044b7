package unnamed

import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.feature.featured.memory.ui.FeaturedMemoryViewModel
import ai.brarazo.mobile.ui.main.MainActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The explore feed as the app starts on it, its paging on scroll and a featured memory's sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreFeedTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    private fun idle(times: Int = 20) = repeat(times) {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private lateinit var activity: MainActivity

    // The activity's window and those of its dialogs and sheet.
    @Suppress("UNCHECKED_CAST")
    private fun nodes() = (listOf(activity.window.decorView) + (WindowManagerGlobal::class.java.getDeclaredField("mViews")
        .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>).filter { it.isAttachedToWindow && it !== activity.window.decorView })
        .flatMap { roots(it) }.onEach { RootForTest::class.java.getMethod("measureAndLayoutForTest").invoke(it) }
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun grid() = nodes().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }

    private fun <T> awaitOn(what: String, check: () -> T?): T {
        repeat(300) { check()?.let { return it }; idle(2) }
        throw AssertionError("$what; on screen: ${texts()}")
    }

    private fun tap(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.let { label ->
        generateSequence(label) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theFeedPagesOnScrollAndAMemoryOpensItsSheet() {
        StartBackend.grantInstallPermissions()
        val app = RuntimeEnvironment.getApplication() as BrarazoApplication
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get() as MainActivity
        val repository = (app.component.c() as AppComponent).lazyLogger.get() as FeaturedRepository
        // The debug build's first start asks for the API base URL over the feed; Cancel keeps the set one.
        awaitOn("the base URL dialog") { texts().takeIf { "Cancel" in it } }
        tap("Cancel")
        awaitOn("the first page loads") { repository.pages.value.firstOrNull()?.takeIf { (grid()?.children?.size ?: 0) > 1 } }

        // Reaching the end of the loaded items loads the next page after them, up to the last one.
        awaitOn("the last page loads") {
            grid()!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
            repository.pages.value.takeIf { repository.isLastPage.value }
        }
        assertEquals(listOf(1, 2, 3), repository.pages.value.map { it.index })

        // A memory's cell, described by its idea, opens the memory's sheet: its author, idea and actions.
        val cell = grid()!!.children.first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().isNotEmpty() }
        val idea = cell.config[SemanticsProperties.ContentDescription].single()
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        val shown = awaitOn("the featured memory sheet opens") { texts().takeIf { "Generate similar" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Local Artist", idea, "Play", "More like this")))

        // Create similar closes the sheet and opens the create flow on a new draft of the memory's
        // settings: its idea, then its style on the next step, its ratio and length.
        fun field(text: String) = nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        tap("Generate similar")
        awaitOn("the create flow opens on its idea") { texts().takeIf { "Your idea" in it && "Generate similar" !in it && field(idea) } }
        tap("Continue")
        awaitOn("the style step shows its style") { field(idea.replace("idea", "style")).takeIf { it } }
        val draft = kotlinx.coroutines.runBlocking { (app.c() as AppComponent).createDiskCache().createPreferences.loadSettings() }!!
        assertEquals(listOf(AspectRatio.Square, 6, true), listOf(draft.selectableAspectRatio, draft.videoDuration, draft.isFlipBook))

        // A picture picked on the style step is stored as the draft's media; the screen takes its store's result without a fault.
        val faults = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> faults += e }
        tap("Add a picture to guide the style")
        val picture = java.io.File(java.io.File(activity.cacheDir, "picked").apply { mkdirs() }, "style.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.packageName + ".provider", picture)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        awaitOn("the picture is stored") { kotlinx.coroutines.runBlocking { (app.c() as AppComponent).createDiskCache().createPreferences.loadSettings() }?.mediaUri }
        idle()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), faults)

        // The sheet's view model finds a memory among the loaded pages only, and needs its id.
        fun state(id: String?) = FeaturedMemoryViewModel(SavedStateHandle(mapOf("featured_id" to id)), repository).memoryState.value
        assertEquals("explore-2", (state("explore-2") as FeaturedMemoryFound).memory.body.id)
        assertEquals(FeaturedMemoryNotFound, state("explore-99"))
        val missing = assertThrows(IllegalArgumentException::class.java) { state(null) }
        assertEquals("featured_id must be provided to args", missing.message)
    }
}
