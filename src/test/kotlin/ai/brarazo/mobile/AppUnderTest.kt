package ai.brarazo.mobile

import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.ui.main.MainActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app started from its launcher activity against the stand-ins, read and driven through Compose semantics. */
class AppUnderTest(extras: android.os.Bundle = android.os.Bundle()) {
    val activity: MainActivity = run {
        StartBackend.grantInstallPermissions()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtras(extras)).setup().get()
    }.also { idle() }

    fun idle(times: Int = 20) = repeat(times) {
        // As Compose's test rule does: state written outside a composition (a click) reaches the recomposer.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Runs [block] off the main thread (the app's calls may answer on it) while the main looper idles. */
    fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { kotlinx.coroutines.runBlocking { block() } } }.start()
        while (result == null) idle(1)
        return result!!.getOrThrow()
    }

    /** Signs in with the app's own login use case, as the login screen's view model holds it. */
    fun signIn(email: String, password: String) {
        val login = ViewModelProvider(activity)[ai.brarazo.mobile.feature.login.ui.LoginViewModel::class.java].credentialsLoginUseCase
        await { login(email, password) }
        idle()
    }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.ownTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun nodes() = roots(activity.window.decorView)
        .onEach { RootForTest::class.java.getMethod("measureAndLayoutForTest").invoke(it) }
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    private fun node(text: String) = nodes().firstOrNull { n -> n.ownTexts().any { it == text } } ?: error("no '$text' in ${texts()}")

    fun tap(text: String) {
        var n: SemanticsNode? = node(text)
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the field whose label is [label]. */
    fun type(label: String, value: String) {
        val field = nodes().firstOrNull { n -> n.config.contains(SemanticsActions.SetText) && n.all().any { label in it.ownTexts() } }
            ?: nodes().singleOrNull { it.config.contains(SemanticsActions.SetText) } ?: error("no field '$label' in ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
