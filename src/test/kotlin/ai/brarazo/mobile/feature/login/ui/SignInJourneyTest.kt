/*
 * Plays two scripted journeys through StartDriver, with the steps handed over as newline-separated
 * lines in the start.steps system property. Each assertion reads driver.shown at a step number, so
 * adding or removing a step shifts every index after it. The first journey registers, opens the
 * verify link, signs out and signs in after one wrong password. The second checks that back leaves
 * the sign-in and registration screens, and that Continue with an empty email does not move on.
 */
package ai.brarazo.mobile.feature.login.ui

import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Registration, the verify-email link, sign-out and sign-in with a wrong and then the right password,
 * typed into the app's own screens as tools/start plays them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInJourneyTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun newUserRegistersVerifiesSignsOutAndSignsInAgain() {
        // The three sign-out steps are used twice, as steps 1 to 3 and again as 13 to 15.
        val signOut = listOf("tap:My Library", "tap:Account", "tap:Sign out")
        val steps = signOut + listOf(
            "tap:Create account", "type:Email=bea@example.test", "tap:Continue", "type:Password=secret123", "tap:Create account", "wait:1000",
            "open:https://deeplink.example/email/verify/{verification:bea@example.test}", "wait:1000", "tap:Continue",
        ) + signOut + listOf(
            "tap:Sign in", "type:Email=bea@example.test", "tap:Continue", "type:Password=wrong-password", "tap:Sign in", "wait:1000",
            "type:Password=secret123", "tap:Sign in", "wait:1000", "back",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val driver = StartDriver()
        driver.run()
        // shown[0] is the start screen, shown[i] the screen after step i.
        fun after(step: Int, text: String) = assertTrue("$text after ${steps[step - 1]}: ${driver.shown[step]}", text in driver.shown[step])

        // The steps count from 1 like this: 9 is the wait after Create account, 11 the wait after
        // the verify link, 21 the wait after the wrong password and 24 the wait after the right
        // one.
        after(3, "Welcome to Brarazo")
        after(9, "Confirm your email")
        after(11, "Your email is verified.")
        // Opening the link must mark the backend account as verified, not only change the screen.
        assertTrue(StartBackend.backend.accounts.values.single { it.email == "bea@example.test" }.verified)
        after(15, "Welcome to Brarazo")
        after(21, "Wrong email or password")
        after(24, "My Library")
        // The latest /api/auth/me request must carry a bearer token starting with at-.
        assertTrue(StartBackend.backend.requests.last { it.startsWith("GET /api/auth/me") }.contains("Bearer at-"))
        // Home leaves no sign-in screen beneath it.
        assertTrue(driver.shown[25].toString(), "My Library" in driver.shown[25] && "Forgot password?" !in driver.shown[25])
    }

    @Test
    fun backLeavesTheSignInGraphsAndADisabledContinueRunsNothing() {
        val steps = listOf(
            "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "tap:Continue", "type:Email=cy@example.test", "tap:Continue", "back", "back",
            "tap:Create account", "type:Email=cy@example.test", "tap:Continue", "back", "back",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val driver = StartDriver()
        driver.run()
        // Step 5 is Continue with no email typed. The email screen stays, with no password field.
        assertTrue(driver.shown[5].toString(), "Email" in driver.shown[5] && "Password" !in driver.shown[5])
        // After an email and Continue, step 7 shows the password screen with Forgot password?.
        assertTrue(driver.shown[7].toString(), "Forgot password?" in driver.shown[7])
        // The two backs at steps 8 and 9 return to the welcome screen.
        assertTrue(driver.shown[9].toString(), "Welcome to Brarazo" in driver.shown[9])
        // The registration path has the same shape: steps 10 to 12 reach a password screen, and
        // the backs at 13 and 14 return to welcome.
        assertTrue(driver.shown[12].toString(), "Password" in driver.shown[12])
        assertTrue(driver.shown[14].toString(), "Welcome to Brarazo" in driver.shown[14])
    }
}
