package ai.brarazo.mobile.driver

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.util.UUID

/**
 * The host's part for push: Robolectric has no Google Play services to issue a registration token,
 * so the app's FirebaseMessaging stands for this install's registration with FCM: one token, issued
 * at the first ask. Registered in robolectric.properties.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        /** The registration token of this install. */
        val token: String by lazy { "fcm-" + UUID.randomUUID() }
        private val registration: FirebaseMessaging by lazy { Shadow.newInstanceOf(FirebaseMessaging::class.java) }

        @JvmStatic @Implementation
        fun getInstance(): FirebaseMessaging = registration
    }
}
