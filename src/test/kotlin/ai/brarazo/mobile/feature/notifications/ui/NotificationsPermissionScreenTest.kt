package ai.brarazo.mobile.feature.notifications.ui

import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.StartBackend
import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.NotificationsPermissionScreen
import unnamed.NotificationsPreferences

/** The notifications permission screen for a memory, with its view model from the app's component. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsPermissionScreenTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    private fun answer(app: AppUnderTest, granted: Boolean) {
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (granted) shadowOf(app.activity.application).grantPermissions(*request.requestedPermissions)
        @Suppress("DEPRECATION")
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        app.idle()
    }

    @Test
    fun askingRecordsTheFlagThenAGrantOpensTheMemoryAndADenialOffersTheAppSettings() {
        val app = AppUnderTest(android.os.Bundle().apply { putString("memoryId", "m-7") })
        val opened = mutableListOf<Any?>()
        app.activity.setContent { NotificationsPermissionScreen { opened += it } }
        app.idle()

        app.tap("Continue")
        val viewModel = ViewModelProvider(app.activity)[NotificationsPermissionViewModel::class.java]
        assertEquals(true, app.await { viewModel.notificationsPreferences.dataStore.data.first()[NotificationsPreferences.promptShownKey] })
        answer(app, granted = true)
        assertEquals(listOf<Any?>("m-7"), opened)

        shadowOf(app.activity.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.tap("Continue")
        answer(app, granted = false)
        assertTrue(app.texts().toString(), "Open settings" in app.texts())
        app.tap("Open settings")
        val settings = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.activity.packageName, settings.dataString)
    }
}
