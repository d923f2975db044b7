package ai.brarazo.mobile.core.notifications.service

import ai.brarazo.mobile.core.notifications.domain.model.FcmNotificationData
import android.app.NotificationChannel
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import org.json.JSONObject
import unnamed.AppComponent
import unnamed.AppSettings
import unnamed.ConnectivityChecker
import unnamed.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import unnamed.FcmNotificationHandler
import unnamed.FcmServiceComponent
import unnamed.FileStore
import unnamed.GeneratedComponentManager
import unnamed.LifecycleScopes
import unnamed.Moshi
import unnamed.NotificationManagerCompat
import unnamed.Preconditions
import unnamed.PushTokenRepository
import unnamed.RemoteMessage
import unnamed.ServiceComponentManager
import unnamed.Timber
import unnamed.a
import unnamed.b
import unnamed.d
import unnamed.dispatchers
import unnamed.moshi
import unnamed.nfService
import unnamed.singletonComponent
import unnamed.Util
import unnamed.handleNotificationData
import kotlinx.coroutines.launch
import unnamed.registerToken

/**
 * [FirebaseMessagingService] that parses incoming FCM data messages and registers
 * refreshed push tokens. It doubles as the [GeneratedComponentManager] through which
 * Hilt provides the service's dependencies.
 */
class FcmService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    /**
     * Volatile is needed for the double-checked locking below, so that no thread can see a partly
     * built manager through the unlocked first check.
     */
    @Volatile
    var hiltServiceComponentManager: ServiceComponentManager? = null
    val hiltServiceComponentManagerLock = Any()
    var isInjected = false

    lateinit var appScope: CoroutineScope

    /**
     * Lazily creates the service component manager (double-checked locking) and
     * returns its component.
     */
    override fun generatedComponent(): Any {
        if (hiltServiceComponentManager == null) {
            synchronized(hiltServiceComponentManagerLock) {
                if (hiltServiceComponentManager == null) {
                    hiltServiceComponentManager = ServiceComponentManager(/* service = */ this)
                }
            }
        }
        // The checks above leave the manager non-null by this point.
        return hiltServiceComponentManager!!.generatedComponent()
    }

    lateinit var settings: AppSettings

    lateinit var notificationManager: PushTokenRepository
    lateinit var fcmNotification: FcmNotificationHandler

    /**
     * Injects the dependencies from the Hilt component once, before the service starts.
     */
    override fun onCreate() {
        // The flag makes injection run only once, even if onCreate is called again.
        if (!isInjected) {
            isInjected = true

            val serviceComponent = (generatedComponent() as FcmServiceComponent) as AppComponent
            // Both this scope and the handler's scope must be set here, before any message or
            // token callback, because they are lateinit.
            appScope = LifecycleScopes.provideAppScope()

            val globalModule = serviceComponent.singletonComponent

            settings = globalModule.nfService.get() as AppSettings

            notificationManager = globalModule.createRetrofitBuilder()

            val appContext = globalModule.appModule.context
            Preconditions.m(appContext)

            val moshi = globalModule.moshi.get() as Moshi

            Preconditions.m(appContext)
            val connectivityChecker = ConnectivityChecker(context = appContext, false)

            val fcmLogger: CoroutineDispatchers = globalModule.dispatchers.get() as CoroutineDispatchers

            val fileStore = FileStore(coroutinesDispatchers = fcmLogger, context = appContext)
            val handlerScope = LifecycleScopes.provideAppScope()
            fcmNotification = FcmNotificationHandler(context = appContext, moshi = moshi, connectivityChecker = connectivityChecker, fileStore = fileStore, appScope = handlerScope)
        }
        // The base class starts only after every injected field has been assigned.
        super.onCreate()
    }

    /**
     * Creates the notification channel, parses the message's `data` bundle into
     * [FcmNotificationData] and hands it to the notification handler. Data that fails
     * to parse is logged and dropped.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.a.b("fcm - data: ${remoteMessage.d()}")
        val handler = fcmNotification
        // The payload is turned back into JSON text because the Moshi adapter reads JSON.
        val json = JSONObject(remoteMessage.d()).toString()
        val context = handler.context as Context
        val channelName = context.getString(2131886342)
        val channelDescription = context.getString(2131886341)
        // The channel is created before parsing, so it exists even when the payload is rejected.
        // Creating a channel whose id already exists updates its name and description. Importance
        // 3 is Android's default importance.
        val channel = NotificationChannel("fcm-channel", channelName, 3)
        channel.description = channelDescription
        (handler.notificationManager as NotificationManagerCompat).b.createNotificationChannel(channel)
        // A payload without `type` or `body` throws inside the adapter. The exception is caught so
        // that a bad message is logged and dropped instead of crashing the service.
        val data: FcmNotificationData? = try {
            val moshi = handler.moshi as Moshi
            moshi.adapter<FcmNotificationData>(FcmNotificationData::class.java, Util.NO_ANNOTATIONS, null).fromJson(json)
        } catch (e: Exception) {
            Timber.a.e(e, "Error occurred while parsing FCM notification data: $json")
            null
        }
        // Handling is launched on the handler's scope because onMessageReceived cannot suspend.
        if (data != null) {
            (handler.appScope as CoroutineScope).launch {
                handler.handleNotificationData(data)
            }
        }
    }

    /**
     * Called when FCM rotates the device's registration token. Registration runs on
     * [appScope] because this callback has no coroutine scope of its own.
     */
    override fun onNewToken(token: String) {
        Timber.a.b("fcm - onNewToken")
        appScope.launch {
            notificationManager.registerToken(context = this@FcmService)
        }
    }
}
