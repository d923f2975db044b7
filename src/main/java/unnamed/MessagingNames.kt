package unnamed


// Firebase messaging and the notification manager under the names the messaging service uses.
typealias RemoteMessage = com.google.firebase.messaging.RemoteMessage

/** The message's data payload. */
fun RemoteMessage.d(): Map<String, String> = data

typealias NotificationManagerCompat = androidx.core.app.NotificationManagerCompat

/** The manager the service creates its channel on; the compat manager creates it itself. */
val NotificationManagerCompat.b: NotificationManagerCompat get() = this
