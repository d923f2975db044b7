package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import ai.brarazo.mobile.driver.StartBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Restyle selfie from the K2 option picker (My Library's Create), signed in against the stand-in:
 * its submit generates through process_media and opens the picture in the media screen, which saves it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RestyleSelfieTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    private val backend get() = StartBackend.backend
    private lateinit var app: AppUnderTest

    private fun until(what: String, condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            app.idle(1)
        }
        throw AssertionError("timed out waiting for $what: ${app.texts()}")
    }

    private fun component() = (RuntimeEnvironment.getApplication() as BrarazoApplication).c() as AppComponent

    /** Signs in as [name] with [credits] and the stored image lab [settings], then opens restyle selfie. */
    private fun openRestyle(name: String, credits: Int, settings: StoredImageLabSettings?): BackendStandIn.Account {
        val account = BackendStandIn.Account("u-$name", "$name@example.test", "secret-pw", verified = true, credits = credits)
        backend.accounts[account.id] = account
        app = AppUnderTest()
        app.await { component().createDiskCache().createPreferences.saveSettings(settings) }
        app.signIn(account.email, account.password)
        app.tap("My Library")
        until("the library") { "No media yet" in app.texts() }
        app.tap("Create")
        until("the option picker") { "Restyle selfie" in app.texts() }
        app.tap("Restyle selfie")
        until("the credits") { "Credits: $credits" in app.texts() }
        return account
    }

    @Test
    fun restyleNeedsStoredSettingsThenGeneratesAPictureForACreditAndOpensItInTheMediaScreen() {
        val account = openRestyle("ann", 5, null)
        app.tap("Restyle")
        until("the message") { "Stored Image lab settings are null" in app.texts() }
        assertTrue(backend.memories.values.none { it.ownerId == account.id })

        app.await { component().createDiskCache().createPreferences.saveSettings(StoredImageLabSettings(selectableAspectRatio = AspectRatio.Portrait)) }
        app.tap("Restyle")
        until("the media screen") { "Restyle" !in app.texts() }
        val image = backend.memories.values.single { it.ownerId == account.id }
        assertEquals("image" to "selfie", image.videoType to image.subject)
        assertEquals(4, account.credits)
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /api/v1/media/process_media") })
        // The media screen (MediaScreenViewModel) saves the picture from its source.
        app.tap("Save")
        until("the saved picture") { "Image saved" in app.texts() }
        // The media screen's player cache locks its folder for the JVM, as it would for the process.
        (component().binding36Provider.get() as androidx.media3.datasource.cache.SimpleCache).release()
    }
}
