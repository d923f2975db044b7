package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.StartBackend
import android.os.Bundle
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/** The profile field editor with its view model from the component: the typed value is saved on the backend, or its messages shown. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileLinkScreenTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            StartBackend.start()
            StartBackend.backend.accounts["u-ann"] = BackendStandIn.Account("u-ann", "ann@example.test", "secret-1", verified = true, username = "ann")
            StartBackend.backend.accounts["u-bob"] = BackendStandIn.Account("u-bob", "bob@example.test", "secret-2", verified = true, username = "bob")
        }
    }

    /**
     * The editor of [platform] on screen (in place of the first screen and its debug base-URL dialog),
     * then signed in: [text] typed and saved; the texts shown after, or "saved" once it went back.
     */
    private fun save(platform: String, text: String): List<String> {
        val app = AppUnderTest(Bundle().apply { putString("platform", platform) })
        var back = false
        app.activity.setContent { EditProfileLinkScreen(platform) { back = true } }
        app.idle(40)
        app.signIn("ann@example.test", "secret-1")
        app.idle(40)
        app.type(platform, text)
        app.tap("Save")
        repeat(100) { if (!back) app.idle(1) }
        return if (back) listOf("saved") else app.texts()
    }

    @Test
    fun theUsernameIsCheckedByTheBackendAndLinksAreSaved() {
        assertTrue("This username is taken" in save("Username", "bob"))
        assertTrue(save("Username", "a!").any { it.startsWith("Usernames are 3 to 30") })
        assertEquals(listOf("saved"), save("Username", "ann.new"))
        assertEquals("ann.new", StartBackend.backend.accounts["u-ann"]!!.username)

        assertEquals(listOf("saved"), save("Tik Tok", "@ann"))
        assertEquals("@ann", StartBackend.backend.accounts["u-ann"]!!.links!!.tiktok)
        assertEquals(listOf("saved"), save("Bio", "Films at dusk"))
        assertEquals("Films at dusk", StartBackend.backend.accounts["u-ann"]!!.bio)
    }
}
