package ai.brarazo.mobile.driver

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.time.Duration

/**
 * The host's part of a run (tools/start): starts the backend stand-in, launches the app's launcher
 * activity as Android would, then plays the steps given in -Dstart.steps, one a line:
 * `tap:TEXT`, `type:LABEL=TEXT`, `back`, `wait:MILLIS`, `open:URI` (a VIEW intent), `pick:FILE` (the open
 * media picker answers with the file, as a content uri), `scroll:PIXELS`. After each step
 * it prints the texts on screen and writes target/start/step-N.png. In a step, `{verification:EMAIL}`
 * stands for the token of a verification email the backend stand-in sent to EMAIL. `result:OK` or
 * `result:CANCELED` answers the activity the app last started for a result through an IntentSender
 * (Google's account picker), as the user would there. `home:MILLIS` leaves the app for MILLIS and comes
 * back; `permission:allow` or `permission:deny` answers the system's permission dialog; `webview` plays the
 * open web view's page (playWebView). The activities a step started are printed after its texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
class StartDriver {
    private lateinit var controller: ActivityController<out Activity>
    /** The texts on screen after each step (the start first), for a test that plays steps. */
    val shown = mutableListOf<List<String>>()
    private val out = File("target/start").apply { mkdirs() }
    /** What the step printed beside the texts: a tap on a disabled node. */
    private var note: String? = null

    private fun idle(millis: Long = 300) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        do {
            // 50 ms of the app's clock, a task at a time: an open popup (a dropdown menu) asks for
            // the next frame from each frame, so idling until nothing is due would never end.
            val sliceEnd = android.os.SystemClock.uptimeMillis() + 50
            // As Compose's test rule does: state written outside a composition (a click) reaches the recomposer.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            var tasks = 0
            while (tasks++ < 200 && !looper.nextScheduledTaskTime.isZero && looper.nextScheduledTaskTime.toMillis() <= sliceEnd) looper.runOneTask()
            val left = sliceEnd - android.os.SystemClock.uptimeMillis()
            if (left > 0) org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(left))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The app's windows, the activity's first (dialogs and sheets open windows of their own). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        val views = names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
        val decor = controller.get().window.decorView
        // Windows of an earlier run in this JVM stay listed: only this run's application's count.
        val app = controller.get().application
        return listOf(decor) + views.filter { it !== decor && it.isShown && it.context.applicationContext === app }
    }

    private fun nodes(): List<SemanticsNode> =
        windows().flatMap { roots(it) }.onEach { RootForTest::class.java.getMethod("measureAndLayoutForTest").invoke(it) }
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun show(step: Int, what: String) {
        val texts = nodes().flatMap { it.texts() }.filter { it.isNotBlank() }
        shown += texts
        println("STEP $step [$what] on ${controller.get().javaClass.simpleName}: ${texts.joinToString(" | ")}")
        note?.let { println("  $it") }
        note = null
        // The activities the step started (links, mail, share sheets), as the system would receive them.
        fun describe(intent: Intent) = listOfNotNull(
            intent.action, intent.dataString, intent.type, intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        ).joinToString(" ")
        while (true) {
            val started = shadowOf(controller.get().application).nextStartedActivity ?: break
            val inner = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            println("  started: " + describe(started) + (inner?.let { " with " + describe(it) } ?: ""))
        }
        if (System.getProperty("start.debug") != null) windows().flatMap { roots(it) }.forEach { r ->
            fun d(n: SemanticsNode, i: String) { println(i + n.id + " " + n.boundsInRoot + " " + n.config); n.children.forEach { d(it, "$i  ") } }
            d(r.semanticsOwner.unmergedRootSemanticsNode, "")
        }
        val v = controller.get().window.decorView
        if (v.width > 0 && v.height > 0) {
            val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            windows().forEach { w ->
                val at = IntArray(2).also { w.getLocationOnScreen(it) }
                canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
            }
            File(out, "step-$step.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun node(text: String): SemanticsNode =
        nodes().lastOrNull { n -> n.texts().any { it == text } }
            ?: nodes().lastOrNull { n -> n.texts().any { it.contains(text, ignoreCase = true) } }
            ?: error("no node with text '$text'")

    private fun tap(text: String) {
        var n: SemanticsNode? = node(text)
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        click(n ?: error("nothing to tap around '$text'"), text)
    }

    /** A finger's tap: a node that Compose marks disabled runs nothing, and the step says so. */
    private fun click(n: SemanticsNode, what: String) {
        if (n.config.contains(SemanticsProperties.Disabled)) note = "'$what' is disabled: the tap runs nothing"
        else n.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** `tapfirst:TEXT` taps the first node with the text, where `tap` takes the last (topmost window). */
    private fun tapFirst(text: String) {
        var n: SemanticsNode? = nodes().firstOrNull { m -> m.texts().any { it == text } } ?: error("no node with text '$text'")
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        click(n ?: error("nothing to tap around '$text'"), text)
    }

    private fun type(label: String, value: String) {
        var n: SemanticsNode? = node(label)
        while (n != null && !n.config.contains(SemanticsActions.SetText)) n = n.parent
        val field = n ?: nodes().firstOrNull { m ->
            m.config.contains(SemanticsActions.SetText) && m.all().any { c -> c.texts().any { it.contains(label, true) } }
        } ?: error("no field labelled '$label'")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** `tapicon:N` taps the N-th clickable node without any text in the topmost window (an icon, a rating star). */
    private fun tapIcon(n: Int) {
        val icons = roots(windows().last()).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .filter { m -> m.config.contains(SemanticsActions.OnClick) && m.all().all { it.texts().isEmpty() } }
        click(icons.getOrNull(n - 1) ?: error("no icon $n of ${icons.size}"), "icon $n")
    }

    /** Scrolls the first scrollable node on screen by [pixels] (down when positive). */
    private fun scroll(pixels: Float) {
        val n = nodes().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) } ?: error("nothing to scroll")
        n.config[SemanticsActions.ScrollBy].action!!.invoke(0f, pixels)
    }

    /** `pull:PIXELS` drags a finger down over the scrollable content, as a pull-to-refresh gesture. */
    private fun pull(pixels: Float) {
        val at = (nodes().firstOrNull { it.config.contains(SemanticsActions.ScrollBy) } ?: error("nothing to pull")).boundsInWindow
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, at.center.x, at.top + 10f + dy, 0)
            .also { controller.get().window.decorView.dispatchTouchEvent(it); it.recycle() }
        touch(android.view.MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) { idle(20); touch(android.view.MotionEvent.ACTION_MOVE, pixels * i / 10) }
        touch(android.view.MotionEvent.ACTION_UP, pixels)
    }

    companion object {
        /** The stand-ins start before Robolectric creates the application, which reads the settings. */
        @JvmStatic @org.junit.BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun run() {
        StartBackend.grantInstallPermissions()
        val context = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers as the process starts, Robolectric doesn't:
        // androidx.startup's (the process lifecycle that the app's foreground observer follows).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, context.packageName + ".androidx-startup")
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(cls, launch).setup()
        idle(1500)
        show(0, "start")
        val steps = System.getProperty("start.steps").orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }
        val exit = ProcessExit()
        System.setSecurityManager(exit)
        try {
            play(steps, exit)
        } finally {
            System.setSecurityManager(null)
        }
    }

    /**
     * The app ends its own process to start again (the debug base-URL dialog's restart); a host
     * process can't end with it, so the run ends there instead.
     */
    private class ProcessExit : SecurityManager() {
        @Volatile var status: Int? = null

        override fun checkPermission(perm: java.security.Permission) = Unit

        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("the app ended its process")
        }
    }

    private fun play(steps: List<String>, exit: ProcessExit) {
        steps.forEachIndexed { i, typed ->
            val step = Regex("\\{verification:([^}]+)}").replace(typed) { StartBackend.backend.verificationToken(it.groupValues[1]).orEmpty() }
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            when (verb) {
                "tap" -> tap(arg)
                "tapfirst" -> tapFirst(arg)
                "tapicon" -> tapIcon(arg.toInt())
                "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
                "back" -> controller.get().onBackPressedDispatcherOrBack()
                "wait" -> idle(arg.toLong())
                "open" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                "scroll" -> scroll(arg.toFloat())
                "pull" -> pull(arg.toFloat())
                "pick" -> pick(File(arg))
                "home" -> leaveAndReturn(arg.toLong())
                "permission" -> answerPermission(arg == "allow")
                "webview" -> playWebView()
                "result" -> shadowOf(controller.get()).let { activity ->
                    val ok = arg == "OK"
                    activity.callOnActivityResult(
                        activity.lastIntentSenderRequest!!.requestCode, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, if (ok) Intent() else null
                    )
                }
                else -> error("unknown step '$step'")
            }
            try {
                idle(800)
            } catch (e: SecurityException) {
                if (exit.status == null) throw e
            }
            show(i + 1, step)
            if (exit.status != null) {
                println("  the app ended its process (status ${exit.status}) to start again: the run ends here")
                return
            }
        }
    }

    /**
     * `webview`: the browser engine's part for the open web view: it fetches the page the view loaded;
     * a redirect goes to the view's client first, as a WebView offers it, and is followed unless the client keeps it.
     */
    private fun playWebView() {
        fun views(v: View): List<android.webkit.WebView> = (if (v is android.webkit.WebView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList())
        val view = windows().flatMap { views(it) }.lastOrNull() ?: error("no web view is open")
        var url = shadowOf(view).lastLoadedUrl ?: error("the web view loaded nothing")
        repeat(10) {
            val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            connection.instanceFollowRedirects = false
            val location = connection.getHeaderField("Location").takeIf { connection.responseCode in 300..399 }
            connection.disconnect()
            println("  web view: $url -> ${location ?: "page"}")
            if (location == null) return view.webViewClient.onPageFinished(view, url)
            val request = object : android.webkit.WebResourceRequest {
                override fun getUrl() = Uri.parse(location)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            if (view.webViewClient.shouldOverrideUrlLoading(view, request)) return
            url = location
            view.loadUrl(location)
        }
    }

    /** `home:MILLIS`: the user leaves the app (Home) for MILLIS, then opens it again from the launcher. */
    private fun leaveAndReturn(millis: Long) {
        controller.pause().stop()
        idle(millis)
        controller.restart().resume()
    }

    /** `permission:allow` or `permission:deny` answers the system's permission dialog that the app opened last. */
    private fun answerPermission(allow: Boolean) {
        val activity = controller.get()
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission was asked")
        val app = shadowOf(activity.application)
        if (allow) app.grantPermissions(*request.requestedPermissions) else app.denyPermissions(*request.requestedPermissions)
        val result = if (allow) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /** Answers the open media picker with [file], served as a content uri by the app's file provider. */
    private fun pick(file: File) {
        val activity = controller.get()
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no picker is open")
        val copy = File(File(activity.cacheDir, "picked").apply { mkdirs() }, file.name).also { file.copyTo(it, true) }
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.packageName + ".provider", copy)
        // A picked video gets the metadata a device would read from it: 3 s, 1920x1080, and a plain first frame (at 1 µs).
        if (file.name.endsWith(".mp4")) {
            val source = org.robolectric.shadows.util.DataSource.toDataSource(activity, uri)
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(source, 1, android.graphics.Bitmap.createBitmap(192, 108, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E7D32.toInt()) })
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920")
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080")
        }
        // A picked audio file (.mp3, .wav) gets the length a device would read from it: 10 s.
        if (file.name.endsWith(".mp3") || file.name.endsWith(".wav")) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
                org.robolectric.shadows.util.DataSource.toDataSource(activity, uri), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "10000",
            )
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun Activity.onBackPressedDispatcherOrBack() {
        if (this is androidx.activity.ComponentActivity) onBackPressedDispatcher.onBackPressed() else onBackPressed()
    }
}

/** Starts the backend and RevenueCat stand-ins on free ports and points the app's settings at them. */
object StartBackend {
    /** The backend stand-in the last start() started, for tests that prepare its store. */
    lateinit var backend: ai.brarazo.backend.BackendStandIn

    fun start() {
        backend = ai.brarazo.backend.BackendStandIn().start()
        System.setProperty("brarazo.apiBaseUrl", backend.baseUrl)
        System.setProperty("brarazo.secondaryApiBaseUrl", backend.baseUrl + "secondary/")
        System.setProperty("brarazo.pinterestOauthUrl", backend.baseUrl + "secondary/oauth/")
        System.setProperty("brarazo.webBaseUrl", backend.baseUrl.removeSuffix("/"))
        System.setProperty("brarazo.revenueCatUrl", ai.brarazo.backend.RevenueCatStandIn().start().baseUrl)
        println("backend stand-in at ${backend.baseUrl}")
    }

    /** A device grants the manifest's normal permissions at install, before the app starts (with a lazy application). */
    fun grantInstallPermissions() {
        val instrumentation = org.robolectric.shadow.api.Shadow.extract<Any>(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation())
        org.robolectric.shadows.ShadowInstrumentation::class.java.getDeclaredMethod("grantPermissions", Array<String>::class.java)
            .apply { isAccessible = true }.invoke(instrumentation, arrayOf(android.Manifest.permission.INTERNET))
        freshUiDispatcher()
        // Each start's application has its own cache directory; the file provider keeps the roots of the first one it saw.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // WorkManager keeps the instance of the first start's application (its worker factory, its backend); a new process has none.
        androidx.work.impl.WorkManagerImpl::class.java.declaredFields.filter { it.type == androidx.work.impl.WorkManagerImpl::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
    }

    /**
     * Robolectric runs every test of a JVM on one main thread and empties its queue between tests;
     * Compose keeps one UI dispatcher per thread (and starts its snapshot observer on it once), so a
     * dispatch still pending when the last test ended would never run. Each start takes a new one,
     * as a new process would.
     */
    private fun freshUiDispatcher() {
        val dispatcher = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        (dispatcher.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        val main = dispatcher.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        main.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
            .set(main, Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher\$Companion\$Main\$2").getField("INSTANCE").apply { isAccessible = true }.get(null))
        main.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(main, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        val snapshots = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        (snapshots.getDeclaredField("started").apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
    }
}
