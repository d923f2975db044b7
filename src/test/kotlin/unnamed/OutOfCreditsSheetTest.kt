package unnamed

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
 * The restyle screen's sheets: the out-of-credits sheet (UiHelpers2's OutOfCreditsSheet) leads to the plans and to the
 * credit packs; the style and the composition each open their own discard sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OutOfCreditsSheetTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun restylingWithoutCreditsOffersThePlansAndTheCreditPacks() {
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tapfirst:Create", "tap:Restyle selfie", "wait:1000", "tap:Restyle", "wait:500", "tap:Go Pro", "wait:1500",
            "back", "wait:500", "tap:Restyle", "wait:500", "tap:Buy credits", "wait:1500",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        // Signed out there are no credits: the restyle offers the sheet instead of generating.
        val sheet = shown[steps.indexOf("tap:Restyle") + 1]
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Credits: 0", "You are out of credits", "Go Pro", "Buy credits")))
        val plans = shown[steps.indexOf("wait:1500") + 1]
        assertTrue(plans.toString(), "Choose your plan" in plans)
        // With no plan, the footer's text reads without the current plan's name.
        assertTrue(plans.toString(), "Subscriptions renew automatically until cancelled. You can switch plans or cancel at any time." in plans)
        assertTrue(shown.last().toString(), "Buy for $4.99" in shown.last())
    }

    @Test
    fun eachMediaOpensItsOwnDiscardSheet() {
        val steps = listOf("tap:Cancel", "tap:My Library", "tapfirst:Create", "tap:Restyle selfie", "tap:style", "tap:Keep editing", "tap:composition")
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        val style = shown[steps.indexOf("tap:style") + 1]
        assertTrue(style.toString(), style.containsAll(listOf("The style you picked will be lost.", "Discard style")))
        assertTrue(shown.last().toString(), shown.last().containsAll(listOf("The composition you picked will be lost.", "Discard composition")))
    }
}
