package ai.brarazo.mobile.ui.main

import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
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
import unnamed.reportProvider

/** The debug build's base-URL dialog over the first screen: the typed URL is stored, then the app starts again to use it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BaseUrlDialogTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun theTypedUrlIsStoredBeforeTheAppEndsItsProcessToStartAgain() {
        val steps = listOf("type:API base URL=http://127.0.0.1:9/", "tap:OK", "wait:500")
        System.setProperty("start.steps", steps.joinToString("\n"))
        val driver = StartDriver()
        driver.run()
        // The run ended at OK, with the process.
        assertEquals(3, driver.shown.size)
        assertTrue(driver.shown[1].toString(), "http://127.0.0.1:9/" in driver.shown[1])
        val component = (RuntimeEnvironment.getApplication() as BrarazoApplication).c() as unnamed.AppComponent
        assertEquals("http://127.0.0.1:9/", (component.reportProvider.get() as unnamed.BaseUrlStore).getBaseUrl())
    }
}
