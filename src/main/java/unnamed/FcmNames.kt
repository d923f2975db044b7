package unnamed

import ai.brarazo.mobile.R
import ai.brarazo.mobile.core.notifications.domain.model.FcmNotificationData
import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

// The messaging service's parts, as the service's injection builds them, and the push token's
// registration.

/** The service's settings: the notification preferences (binding 53). */
typealias AppSettings = NotificationsPreferences

val AppComponent.nfService get() = lazyFlags

/** The notification manager the handler posts on. */
@Suppress("UNUSED_PARAMETER")
fun ConnectivityChecker(context: Context, unused: Boolean): NotificationManagerCompat = NotificationManagerCompat.from(context)

/** Downloads a notification's image through Coil. */
class BitmapDownloader(
    @JvmField val coroutinesDispatchers: CoroutineDispatchers,
    @JvmField val context: Context,
)

typealias FileStore = BitmapDownloader

/** Shows the app's push notifications: the parsed payload, its image when it has one, opening the app. */
class FcmNotificationHandler(
    @JvmField val context: Context,
    @JvmField val moshi: Moshi,
    connectivityChecker: NotificationManagerCompat,
    @JvmField val fileStore: FileStore,
    @JvmField val appScope: CoroutineScope,
) {
    @JvmField
    val notificationManager: NotificationManagerCompat = connectivityChecker
}

/** Posts [data] on the service's channel; without the notification permission nothing is shown. */
suspend fun FcmNotificationHandler.handleNotificationData(data: FcmNotificationData) {
    val image = data.imageUrl?.let { downloadBitmap(fileStore, it) }
    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    val contentIntent = launchIntent?.let {
        PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
    val notification = NotificationCompat.Builder(context, "fcm-channel")
        .setSmallIcon(R.drawable.ic_stat_upload_media)
        .setContentTitle(data.title)
        .setContentText(data.body)
        .setLargeIcon(image)
        .setContentIntent(contentIntent)
        .setAutoCancel(true)
        .build()
    val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    if (granted) {
        notificationManager.notify((data.memoryId ?: data.body).hashCode(), notification)
    }
}

// Coil under the names the image download uses.
typealias RequestBuilder = coil.request.ImageRequest.Builder
typealias ImageLoaderImpl = coil.ImageLoader
typealias ImageSuccessResult = coil.request.SuccessResult

fun obtainImageLoader(context: Context): coil.ImageLoader = coil.Coil.imageLoader(context)

var coil.request.ImageRequest.Builder.data: Any?
    get() = throw UnsupportedOperationException("The builder does not hand back its data")
    set(value) {
        data(value)
    }

suspend fun coil.ImageLoader.executeMain(request: coil.request.ImageRequest): coil.request.ImageResult = execute(request)

object MainDispatcherHolder {
    val dispatcher get() = Dispatchers.Main
}

suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

// The push token: the repository's session check and push settings, and the registration.

/** Whether a user is signed in, as the token registration asks it (the session store's kind 1). */
val PushTokenRepository.userSession: StatsTracker get() = statsTracker as StatsTracker

/** The app's local flags (binding 31) in their own preferences store. */
class LocalPreferences(@JvmField val dataStore: PreferenceStore) {
    suspend fun isPushTokenSent(): Boolean = dataStore.data.first()[PUSH_TOKEN_SENT] == true

    companion object {
        val PUSH_TOKEN_SENT = booleanPreferencesKey("push_token_sent")
    }
}

val PushTokenRepository.pushSettings: LocalPreferences get() = preferencesRepository as LocalPreferences

suspend fun PreferenceStore.updatePreferences(transform: suspend (MutablePreferences) -> Unit) = edit(transform)

/** The local flags' edits, by kind: 2 marks the push token as sent, any other clears the mark. */
@Suppress("UNUSED_PARAMETER")
fun PushSettingsEdit(kind: Int, completion: Any?): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[LocalPreferences.PUSH_TOKEN_SENT] = kind == 2
}

/** The store-push-token call (request 14) on the repository. */
@Suppress("UNCHECKED_CAST")
fun RepositoryCall(repository: PushTokenRepository, token: String, completion: Any?, request: Int) =
    ApiRequestContinuation(repository, token, completion, request) as suspend () -> ResultWrapper<ai.brarazo.mobile.core.network.dto.PushTokenResponse>

/** Sends the device's current push token for the signed-in user. */
@Suppress("UNUSED_PARAMETER")
suspend fun PushTokenRepository.registerToken(context: Context?): Result<Boolean> =
    coroutineScope { RegisterFcmTokenUseCase(this@registerToken).invoke(this) }

/** The push token's upkeep: sent once per install while signed in, checked each time the app comes to the foreground. */
class TrackingUseCase(
    @JvmField val pushTokenRepository: PushTokenRepository,
    @JvmField val localPreferences: LocalPreferences,
    @JvmField val dispatchers: CoroutineDispatchers,
)

suspend fun TrackingUseCase.checkToken() {
    if (!localPreferences.isPushTokenSent()) {
        pushTokenRepository.registerToken(null)
    }
}
