/*
 * Drives the Pinterest connection screen through the step driver, then reads the stored image lab
 * settings to check the picked board; a second test feeds redirects straight to the OAuth view
 * model. The driver takes its steps from the start.steps system property and records what each
 * screen showed, which the assertions index by step. Both tests rely on the backend started once
 * for the class.
 */
package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/** The Pinterest screen as tools/start plays it: sign in on the web page, pick a board, sign out; and the redirect's code rule. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PinterestBoardsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * Reaches the component of the running application, so the stored settings can be read after
     * the driver finishes.
     */
    private fun component() = (RuntimeEnvironment.getApplication() as BrarazoApplication).c() as AppComponent

    @Test
    fun signInOnThePinterestPageListsTheBoardsAndThePickedOneIsTheImageLabsBoardUntilSignOut() {
        // A verified account for the sign-in steps to use.
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret11", verified = true)
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=ann@example.test", "tap:Continue",
            "type:Password=secret11", "tap:Sign in", "wait:1000", "tap:My Library", "tapfirst:Create", "tap:Pinterest boards",
            "tap:Connect Pinterest", "webview", "wait:1000", "tap:Pinterest board", "wait:1000", "tap:Styles", "tap:Done", "tap:Disconnect Pinterest",
        )
        // Steps are joined one per line, the form the driver reads back.
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        // shown[k + 1] is the screen after steps[k]: shown[14] follows tap:Connect Pinterest,
        // shown[15] the web view sign-in, shown[17] tap:Pinterest board.
        assertTrue(shown[14].toString(), "Connect Pinterest" in shown[14])
        assertTrue(shown[15].toString(), "Disconnect Pinterest" in shown[15])
        assertTrue(shown[17].toString(), shown[17].containsAll(listOf("Featured memories", "Styles", "Done")))
        assertTrue(shown.last().toString(), "Connect Pinterest" in shown.last())
        // The !! fails the test if no settings were stored.
        val settings = kotlinx.coroutines.runBlocking { component().createDiskCache().createPreferences.getImageLabSettings() }!!
        assertEquals("board-styles", settings.pinterestBoardId)
        // The board at index 1 of the backend's list must supply the thumbnail: its first pin's
        // image URL, compared as a string.
        assertEquals(StartBackend.backend.pinterestBoards[1].pins.first().imageUrl, settings.pinterestBoardThumbnailUri.toString())
    }

    @Test
    fun aRedirectWithoutAGoodCodeStoresNoSignIn() {
        val app = AppUnderTest()
        val viewModel = ViewModelProvider(ViewModelStore(), app.activity.defaultViewModelProviderFactory, app.activity.defaultViewModelCreationExtras)[OauthViewModel::class.java]
        var signedIn = false
        // No code (the user refused), a query that does not parse, and a code the sign-in page never gave.
        for (redirect in listOf("https://lumora.example/?error=access_denied", "https://lumora.example/?code", "https://lumora.example/?code=forged")) {
            // Each redirect goes through SwitchFunction1 around the view model, with a callback
            // that would record a sign-in; idle lets the work it starts finish before the next.
            SwitchFunction1(viewModel, 15, { signedIn = true })(redirect)
            app.idle()
        }
        // None of the three redirects reached the callback.
        assertFalse(signedIn)
        // The stored Pinterest flow still emits null, so no sign-in was saved.
        assertNull(app.await { viewModel.userPreferences.pinterestFlow().first() })
    }
}
