package ai.brarazo.mobile.ui.main

import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.StartBackend
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.reportProvider

/**
 * The debug base-URL dialog's OK on the main view model: the chosen URL is stored, then the app
 * starts its launcher activity anew and ends its process (held here) so that the URL takes effect.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BaseUrlDialogTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun theChosenUrlIsStoredBeforeTheAppEndsItsProcessToStartAgain() {
        val app = AppUnderTest()
        val main = ViewModelProvider(app.activity)[MainActivityViewModel::class.java]
        val store = (app.activity.application as ai.brarazo.mobile.BrarazoApplication).c().let { it as unnamed.AppComponent }
            .reportProvider.get() as unnamed.BaseUrlStore
        var exited: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) = Unit
            override fun checkExit(status: Int) {
                exited = status
                throw SecurityException("exit")
            }
        })
        try {
            main.saveSelectedBaseUrl("http://127.0.0.1:9/")
            main.restartApp()
            repeat(100) { if (exited == null) app.idle(1) }
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, exited)
        assertEquals("http://127.0.0.1:9/", store.getBaseUrl())
        val restart = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The preferences store outlives the test in this JVM: the next tests start without the URL.
        kotlinx.coroutines.runBlocking { store.setBaseUrl("") }
    }
}
