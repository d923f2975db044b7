/*
 * Drives the settings screen through AppUnderTest while signed in as ann, against the
 * BackendStandIn that StartBackend starts once for the class. The first test takes the settings
 * view model from the activity's ViewModelProvider, so its termsUrl, contactEmail and state can be
 * checked against the intents Robolectric records and against the screen after log-out. The second
 * test hands StartDriver a script through a system property and reads the screens it recorded by
 * position. The third test writes a second backend's URL into the BaseUrlStore before the app
 * starts, then checks that sign-in, the shown URL, the flags and the log share go through it.
 */
package ai.brarazo.mobile.feature.settings.ui

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.driver.StartBackend
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.reportProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/** The settings screen (My Library > Settings) and its view model as the component builds it, signed in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreenTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            StartBackend.start()
            // Seeding ann with a username and 42 credits supplies the "ann" and "42" texts the
            // tests look for, and the password matches the one each signIn call uses.
            StartBackend.backend.accounts["u-ann"] =
                BackendStandIn.Account("u-ann", "ann@example.test", "secret-1", verified = true, username = "ann", credits = 42)
        }
    }

    @Test
    fun settingsShowTheAccountOpenTheLinksAndSignOut() {
        val app = AppUnderTest()
        app.signIn("ann@example.test", "secret-1")
        app.tap("My Library")
        app.tap("Settings")
        // The assertion message is the full list of texts, so a failure shows what the screen
        // actually held.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("ann@example.test", "42", "Explorer", "Change password")))

        // The expected link targets come from the view model's own fields rather than from literal
        // strings in the test.
        val settings = ViewModelProvider(app.activity)[SettingsViewModel::class.java]
        app.tap("Terms of Use")
        // nextStartedActivity takes the oldest recorded start off the queue, so each tap is
        // followed by exactly one read to keep the terms and contact intents apart.
        val terms = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(settings.termsUrl, terms.dataString)
        app.tap("Contact us")
        assertEquals("mailto:" + settings.contactEmail, shadowOf(app.activity).nextStartedActivity.dataString)

        app.tap("Log out")
        // Idling after log-out lets the sign-out work and the navigation settle before the screen
        // is read.
        app.idle(40)
        // The home screen is recognised by its "Create" text and by the absence of the settings
        // row.
        assertTrue(app.texts().toString(), "Change password" !in app.texts() && "Create" in app.texts())
        // The cast fails if the state is not a ProfileState2, and after sign-out that state is
        // expected to hold a null email.
        assertEquals(null, (settings.state.value as unnamed.ProfileState2).email)
        // Back from the home leaves no signed-out settings behind it.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertTrue(app.texts().toString(), "Email" !in app.texts() && "Credits" !in app.texts())
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun personalInformationEditsTheUsernameAndBioByTheirRowsAndLogsOutHome() {
        // driver.shown is read by position below, at 13, 14 and 17, where the profile rows, the
        // bio editor and the home screen are expected. Adding or removing a step shifts which
        // screen each index reads.
        val steps = listOf(
            "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=ann@example.test", "tap:Continue", "type:Password=secret-1",
            "tap:Sign in", "wait:1000", "tap:My Library", "tap:Account", "tap:Personal information", "tap:Edit profile", "tap:Bio", "back", "back",
            "tap:Log out", "wait:1000",
        )
        // The driver reads its script from the start.steps property as newline-separated steps, so
        // the property must be set before run().
        System.setProperty("start.steps", steps.joinToString("\n"))
        val driver = ai.brarazo.mobile.driver.StartDriver()
        driver.run()
        val rows = driver.shown[13]
        // The username is expected as the text right after its "Username" label, and the email is
        // expected not to be among these rows.
        assertEquals(rows.toString(), "ann", rows[rows.indexOf("Username") + 1])
        assertTrue(rows.toString(), "ann@example.test" !in rows)
        assertTrue(driver.shown[14].toString(), "Bio" in driver.shown[14] && "Username" !in driver.shown[14])
        assertTrue(driver.shown[17].toString(), "Log out" !in driver.shown[17] && "My Library" in driver.shown[17])
    }

    @Test
    fun theDeveloperSectionSharesTheLogAndABaseUrlStoredBeforeTheStartTakesTheCalls() {
        // This second backend is separate from the class-wide one, so a login request recorded on
        // it shows that the stored base URL, not the default, took the calls.
        val other = BackendStandIn().start()
        // The toggles set here are what the FeatureFlags comparison below expects: enableMotionV3
        // false and enableDeprecatedPurchases true.
        other.accounts["u-ann"] = BackendStandIn.Account("u-ann", "ann@example.test", "secret-1", verified = true).apply {
            featureToggles = ai.brarazo.mobile.core.network.dto.FeatureTogglesResponse(
                enableMotionV3 = false, enableBrarazoV2 = true, enableDeprecatedPurchases = true, enableK2PlansMobile = true,
            )
        }
        StartBackend.grantInstallPermissions()
        val component = (RuntimeEnvironment.getApplication() as BrarazoApplication).c() as unnamed.AppComponent
        val store = component.reportProvider.get() as unnamed.BaseUrlStore
        // The URL is written before AppUnderTest is built, so it is already stored when the app
        // makes its first calls.
        kotlinx.coroutines.runBlocking { store.setBaseUrl(other.baseUrl) }
        val app = AppUnderTest()
        app.signIn("ann@example.test", "secret-1")
        assertTrue(other.requests.toString(), other.requests.any { it.startsWith("POST /api/auth/login") })

        app.tap("My Library")
        app.tap("Settings")
        assertTrue(app.texts().toString(), other.baseUrl in app.texts())
        // The user's feature toggles, loaded at sign-in, are the app's flags.
        val flags = ViewModelProvider(app.activity)[SettingsViewModel::class.java].featureFlagsProvider.flags.value
        assertEquals(unnamed.FeatureFlags(enableMotionV3 = false, enableDeprecatedPurchases = true), flags)
        app.tap("Share log file")
        // The chooser is read from the application's shadow rather than the activity's, because
        // that is where this start is recorded.
        val chooser = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The log goes out as a content URI in EXTRA_STREAM, not as a file path.
        assertEquals("content", share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.scheme)
        other.stop()
        // The preferences store outlives the test in this JVM: the next tests start without the URL.
        kotlinx.coroutines.runBlocking { store.setBaseUrl("") }
    }
}
