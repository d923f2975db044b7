/*
 * Tests FcmService as Robolectric builds it from the manifest, with the main looper paused so
 * queued work runs only when the test idles it. Messages are built from Bundles of string extras
 * and passed straight to onMessageReceived. The notifications helper then polls the
 * NotificationManager until enough are active or time runs out. The token test signs in through
 * AppUnderTest, calls onNewToken and waits until the backend's account records the push token.
 */
package ai.brarazo.mobile.core.notifications.service

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.ShadowFirebaseMessaging
import ai.brarazo.mobile.driver.StartBackend
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The messaging service as Android creates it from the manifest: data messages become notifications on its channel, new tokens go to the backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FcmServiceTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * Each pair becomes a string extra, which RemoteMessage exposes as its data map.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    /**
     * Up to 100 rounds of 20 ms looper time plus 20 ms real sleep, roughly two seconds, because
     * the post may be made off the main thread. Returns as soon as at least count are active,
     * otherwise the final count. Waiting for 2 when only 1 arrives uses the full time and returns
     * 1.
     */
    private fun notifications(manager: NotificationManager, count: Int): Int {
        repeat(100) {
            if (manager.activeNotifications.size >= count) return manager.activeNotifications.size
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return manager.activeNotifications.size
    }

    @Test
    fun aDataMessageIsPostedOnTheChannelWhileABadOneIsDropped() {
        StartBackend.grantInstallPermissions()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Two messages for memory m-1. Afterwards exactly one notification exists, carrying the
        // second message's body.
        service.onMessageReceived(message("type" to "memory", "memoryId" to "m-1"))
        service.onMessageReceived(message("type" to "memory", "status" to "done", "memoryId" to "m-1", "title" to "Your video", "body" to "It is ready"))
        assertEquals(1, notifications(manager, 1))
        val posted = shadowOf(manager).allNotifications.single()
        // Both the notification's channel and the channel's registration are checked, so the
        // service must create "fcm-channel" itself.
        assertEquals("fcm-channel", posted.channelId)
        assertEquals("It is ready", shadowOf(posted).contentText)
        assertTrue(manager.getNotificationChannel("fcm-channel") != null)

        // With the permission denied, a message that has a body still adds nothing: the count
        // stays 1 after the full wait.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message("type" to "memory", "memoryId" to "m-2", "body" to "Another"))
        assertEquals(1, notifications(manager, 2))
    }

    @Test
    fun aNewTokenIsRegisteredWithTheBackendForTheSignedInUser() {
        val account = BackendStandIn.Account("u-tom", "tom@example.test", "secret-3", verified = true)
        // The account is keyed by its id. The test later reads pushToken on this same object.
        StartBackend.backend.accounts[account.id] = account
        val app = AppUnderTest()
        app.signIn(account.email, account.password)
        // A fresh service instance, so registration has to find the signed-in user through the
        // app, not through the instance.
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken(ShadowFirebaseMessaging.token)
        // Up to 100 app idles. Once pushToken is set, the remaining rounds do nothing.
        repeat(100) { if (account.pushToken == null) app.idle(1) }
        assertEquals(ShadowFirebaseMessaging.token, account.pushToken)
    }
}
