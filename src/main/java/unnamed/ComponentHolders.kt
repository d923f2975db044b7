package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.datastore.preferences.core.edit
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableStateFlow

// The singleton component's own holders, in the shapes its bindings and builder methods make them,
// and the names its providers read them by.

/** The signed-in user's state over the session store (binding 20). */
typealias SessionState = ObserveUserUseCase

val AppComponent.lazyFile get() = binding44Provider // 44: the memories' video calls, which the suggestion holders read
val AppComponent.lazyLogger get() = binding46Provider // 46: the featured content
val AppComponent.lazyAuth get() = binding51Provider // 51: the upsell's pending continuation
val AppComponent.appStore get() = binding52Provider // 52: the app's media store events
val AppComponent.mediaStateHolder get() = userRepositoryProvider // 45: the media upload's state

/** The suggestion holders' repository is the memories' video calls (binding 44). */
typealias AccountRepository = VideoRepository

/** The featured content over the API (binding 46); the error handler is the component's. */
@Suppress("UNUSED_PARAMETER")
fun GenerationRepository(api: ApiService, dispatchers: CoroutineDispatchers, apiCallHandler: ApiErrorParser) =
    FeaturedRepository(api, dispatchers)

typealias SharedMessageQueue = UpsellContinuation // 51
typealias SharedFlowHolder = AppStore // 52

/** The app's media store events (binding 52); the media screens share it. */
class AppStore

/** The clock the content loader and the sign-in tracking read (binding 24). */
typealias UploadQueue = java.time.Clock

val DefaultClock: java.time.Clock = java.time.Clock.systemUTC()

object TimeSource {
    fun current(): java.time.Clock = java.time.Clock.systemUTC()
}

/** The memories' content sync (binding 29), which the foreground coordinator holds: its repository, properties, dispatchers, scope and state. */
class ContentSyncManager(
    @JvmField val repository: ContentRepository,
    @JvmField val appProperties: ApplicationProperties,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val state: kotlinx.coroutines.flow.MutableStateFlow<EmptyContentState>,
)

/** The content sync's state before anything is loaded. */
object EmptyContentState

/** The memories' remote calls, by kind (1: the content repository's). */
class RemoteDataSource(
    @JvmField val api: ApiService,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val kind: Int,
)

/** The memories' content (binding 30): the API, the signed-in user and the remote calls. */
class ContentRepository(
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val api: ApiService,
    @JvmField val sessionStateProvider: Any?,
    @JvmField val remoteDataSource: RemoteDataSource,
    @JvmField val apiCallHandler: ApiErrorParser,
)

/** What the foreground coordinator loads: polling, memories, the draft store and the clock. */
class ContentLoader(
    @JvmField val pollingManager: MemoriesPollingManager,
    @JvmField val memoriesRepository: MemoriesRepository,
    @JvmField val analyticsTracker: AnalyticsTracker2,
    @JvmField val sessionManager: SessionManager,
    @JvmField val draftStore: DataStoreRepository,
    @JvmField val uploadQueue: UploadQueue,
    @JvmField val clock: java.time.Clock,
)

/** The purchases Play reports while a purchase completes (binding 43). */
class PendingPurchase {
    @Volatile
    @JvmField
    var purchases: List<Purchase> = emptyList()
}

/** Keeps the purchases Play reports as the pending purchase, for attribution. */
class AppsflyerPurchaseTracker {
    lateinit var pendingPurchase: PendingPurchase

    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            pendingPurchase.purchases = purchases.orEmpty()
        }
    }
}

/** Play's purchase listener, by kind: 1 hands the purchases to the purchase tracker. */
class PurchaseListenerAdapter(@JvmField val kind: Int, @JvmField val target: Any) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        (target as AppsflyerPurchaseTracker).onPurchasesUpdated(result, purchases)
    }
}

/** The session ends when its token cannot be renewed: every stored session value goes. */
fun AppComponent.onLogoutListener(): OnLogoutListener = OnLogoutListener {
    (sessionManagerProvider.get() as SessionManager).dataStore.edit { it.clear() }
}

/** Whether the device is online, watched from the first call (createNetworkMonitor). */
class NetworkMonitor(
    @JvmField val context: Context,
    @JvmField val applicationProperties: ApplicationProperties,
    @JvmField val sessionManager: SessionManager,
    @JvmField val callback: ConnectivityCallback,
) {
    init {
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(callback)
    }

    val isOnline get() = callback.isOnline
}

class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
    val isOnline = MutableStateFlow(false)

    override fun onAvailable(network: Network) {
        isOnline.value = true
    }

    override fun onLost(network: Network) {
        isOnline.value = false
    }
}

/** The copy of a picked image to the app's cache, over the io dispatcher and the context (provideWorker). */
class ContextHolder(
    @JvmField val dispatchers: CoroutineDispatchers,
    context: Context,
    @JvmField val kind: Int,
) : CopyImageToAppCacheUseCaseImpl(context)

/** The purchase tokens' sync, as the sign-in and the create screens take it (createChatRepository). */
typealias ChatRepository = SubscriptionPurchaseTokens

/** The app's own preferences-backed parts: a store over the io dispatcher and the context, or the session sync over the subscription, its policy and the upload state. */
class PreferencesStore {
    @JvmField val dispatchers: CoroutineDispatchers?
    @JvmField val context: Context?
    @JvmField val serializer: Any?
    @JvmField val subscription: ObserveSubscriptionUseCase?
    @JvmField val policy: SyncPolicy?
    @JvmField val uploadState: UserRepository?

    constructor(dispatchers: CoroutineDispatchers, context: Context, serializer: Any) {
        this.dispatchers = dispatchers
        this.context = context
        this.serializer = serializer
        this.subscription = null
        this.policy = null
        this.uploadState = null
    }

    constructor(subscription: ObserveSubscriptionUseCase, policy: SyncPolicy, uploadState: UserRepository) {
        this.dispatchers = null
        this.context = null
        this.serializer = null
        this.subscription = subscription
        this.policy = policy
        this.uploadState = uploadState
    }
}

/** The kinds of the component's preferences-backed stores. */
class PreferencesSerializer

class SyncStateSerializer

class SyncPolicy

/** The in-app products' query, by kind (0: the credit packs). */
class PurchaseQuery(
    @JvmField val billingConnection: BillingConnection,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val purchaseStore: PurchaseStore,
    @JvmField val kind: Int,
)

/** What the sign-in runs after a login: the login state, subscription, products, purchase tokens and the user. */
class ViewModelFactory(
    @JvmField val statsTracker: StatsTracker,
    @JvmField val analytics: AnalyticsService,
    @JvmField val purchaseQuery: PurchaseQuery,
    @JvmField val chatRepository: ChatRepository,
    @JvmField val refreshUserUseCase: RefreshUserUseCase,
    @JvmField val purchaseTokens: SubscriptionPurchaseTokens,
)
