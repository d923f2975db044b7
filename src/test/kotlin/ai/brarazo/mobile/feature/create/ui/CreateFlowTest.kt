/*
 * Drives the create flow in MainActivity, launched by the package's launcher intent with the main
 * looper paused. After dismissing the start dialog, the test signs in by calling the login view
 * model's credentials use case on its own thread. From then on it acts only through Compose
 * semantics gathered from every window of the app, so dialogs and popups count as well. tap and
 * type find the last node with a given text, climb to the nearest ancestor that has the wanted
 * action and invoke it directly. Results are read from the stored draft and from files in the
 * cache.
 */
package ai.brarazo.mobile.feature.create.ui

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.feature.login.ui.LoginViewModel
import ai.brarazo.mobile.ui.main.MainActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.io.File
import java.time.Duration

/** The create flow from the Create tab, signed in, on the app as the manifest starts it: the draft it stores with its thumbnail, and removing it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateFlowTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    private lateinit var activity: MainActivity
    /**
     * Kept so the activity can be paused, stopped and destroyed at the end of the test.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /**
     * Runs millis / 50 rounds, so 800 gives 16 rounds of 50 ms looper time plus 10 ms real sleep,
     * and anything under 50 gives none. Sending snapshot apply notifications first makes state
     * written from other threads reach recomposition.
     */
    private fun idle(millis: Long = 800) = repeat((millis / 50).toInt()) {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /**
     * Walks the whole view tree and collects every Compose host that implements RootForTest.
     */
    private fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /**
     * Pre-order list of a node and all of its descendants.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal is hidden, so it is reached by reflection to list every root view,
        // dialogs and popups included.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        val windows = names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
        // The decor view comes first. Other windows are kept only if shown, belonging to this
        // application and not the decor again. Each root is measured and laid out, so the unmerged
        // semantics reflect the latest state.
        return (listOf(activity.window.decorView) + windows.filter { it !== activity.window.decorView && it.isShown && it.context.applicationContext === activity.application })
            .flatMap { roots(it) }.onEach { RootForTest::class.java.getMethod("measureAndLayoutForTest").invoke(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    /**
     * Plain and editable text of every node, used in assertions and failure messages.
     */
    private fun texts() = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun withText(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode {
        // The last match wins, so a window listed later, such as a dialog, takes precedence over
        // the same text beneath it. With no match, the error lists every text on screen.
        var n: SemanticsNode? = nodes().lastOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: error("no '$text' in ${texts()}")
        // Climbs from the text node to the first ancestor that has the action. The !! fails if
        // there is none.
        while (n != null && !n.config.contains(action)) n = n.parent
        return n!!
    }

    /**
     * Invokes the click action itself, without a touch event, and then idles 800 ms for the
     * result.
     */
    private fun tap(text: String) = withText(text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke().also { idle() }

    /**
     * Finds the field through its label text and sets the whole value at once.
     */
    private fun type(label: String, value: String) =
        withText(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)).also { idle() }

    /** Answers the media picker with [bytes] as a content uri of the app's file provider. */
    private fun pick(name: String, bytes: ByteArray) {
        // Files go under cache/picked, which the file provider exposes under packageName +
        // ".provider".
        val file = File(File(activity.cacheDir, "picked").apply { mkdirs() }, name).apply { writeBytes(bytes) }
        // The activity the picker button started for result. The picker is answered with RESULT_OK
        // and the content uri, as a gallery would.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)))
        // A long idle so the copy, the size check and the draft save can finish.
        idle(2500)
    }

    /**
     * Reads the draft through the purchase view model's use case preferences. The result is null
     * when no draft exists.
     */
    private fun stored() = runBlocking { activity.purchaseViewModel.value.getGeneratedVideoSettingsUseCase.createPreferences.loadSettings() }

    private fun start() {
        StartBackend.grantInstallPermissions()
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        activity = controller.get()
        idle(1500)
        // The debug build's base-URL dialog opens over the home at start.
        tap("Cancel")
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret1", verified = true)
        // The suspending login would block the main thread, so it runs on a separate thread. The
        // main looper keeps idling in 50 ms slices until that thread ends, so work it posts to the
        // main thread can run.
        val login = ViewModelProvider(activity)[LoginViewModel::class.java].credentialsLoginUseCase
        val signIn = Thread { runBlocking { login("ann@example.test", "secret1") } }.apply { start() }
        while (signIn.isAlive) idle(50)
    }

    private fun pickFor(type: String, name: String, bytes: ByteArray) {
        tap("Create")
        tap(type)
        tap("Choose from gallery")
        pick(name, bytes)
    }

    @Test
    fun pickedImageIsCheckedThenStartsTheDraftOfItsTypeWhichKeepsIdeaAndStyleUntilRemoved() {
        start()
        // 6 MiB is over the 5 MB limit, so no draft is stored.
        pickFor("FlipBook", "large.png", ByteArray(6 * 1024 * 1024))
        assertNull(stored())
        // Once: the home's snackbar host is the only one that shows it.
        assertEquals(texts().toString(), 1, texts().count { it == "Max file size is 5MB" })
        // Once it has gone (the snackbar's four seconds run on the real clock), the same fault in a second pick is told again.
        Thread.sleep(4500)
        // Lets the screen recompose after the real-time wait.
        idle()
        assertFalse(texts().toString(), "Max file size is 5MB" in texts())
        // A second oversized pick, to check the message is shown again.
        pickFor("FlipBook", "large.png", ByteArray(6 * 1024 * 1024))
        assertTrue(texts().toString(), "Max file size is 5MB" in texts())

        // 2048 bytes fit the limit, so this Motion pick stores a draft.
        pickFor("Motion", "photo.png", ByteArray(2048) { it.toByte() })
        val draft = stored()!!
        assertTrue(draft.isMotion && !draft.isFlipBook && !draft.isTransform)
        // The draft's media uri ends in a file name found directly in the activity's cache.
        val copy = File(activity.cacheDir, draft.mediaUri!!.lastPathSegment!!)
        assertTrue("the picked image is copied to the app's cache: ${draft.mediaUri}", copy.exists())
        // Its thumbnail, which the style screen shows and Suggest sends, is the app's own file too.
        val thumbnail = File(activity.cacheDir, "thumbnails/" + draft.thumbnailUri!!.lastPathSegment!!)
        assertTrue("the thumbnail is saved: ${draft.thumbnailUri}", thumbnail.exists())

        // The idea read from the draft's picture (the stand-in's interrogate answer) fills the input.
        tap("Suggest")
        idle(1500)
        assertTrue(texts().toString(), "A calm landscape at sunset" in texts())
        type("Your idea", "A fox running through snow")
        tap("Continue")
        assertTrue(texts().toString(), "Your style" in texts())
        // Continue stores the typed idea in the draft.
        assertEquals("A fox running through snow", stored()!!.ideaDescription)
        tap("soft watercolor painting")
        // Tapping the style's description stores its name, Watercolor.
        assertEquals("Watercolor", stored()!!.curatedStyle)

        tap("Save")
        // Removing the draft must clear the stored settings and delete both cache files.
        tap("Remove draft")
        assertNull(stored())
        assertFalse(copy.exists())
        assertFalse(thumbnail.exists())
        assertFalse("Your style" in texts())
        // Tears the activity down so no activity is left running after the test.
        controller.pause().stop().destroy()
    }
}
