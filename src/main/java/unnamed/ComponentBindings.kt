package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

// The singleton component's providers under the names the switching providers read them by. The
// binding id each one builds is given beside it.
val AppComponent.applicationContextModule: AppContextModule get() = appModule
val AppComponent.baseHttpClientProvider get() = okHttpClientProvider // 1
val AppComponent.httpCacheProvider get() = binding3Provider // 3
val AppComponent.apiServiceProvider get() = apiProvider // 5
val AppComponent.apiRestAdapterProvider get() = binding6Provider // 6
val AppComponent.authorizedHttpClientProvider get() = binding7Provider // 7
val AppComponent.loggingInterceptorProvider get() = binding8Provider // 8
val AppComponent.authInterceptorProvider get() = binding9Provider // 9
val AppComponent.authPreferencesProvider get() = sessionManagerProvider // 10
val AppComponent.userPreferences get() = sessionManagerProvider // 10
val AppComponent.authPreferenceStoreProvider get() = binding11Provider // 11
val AppComponent.jsonMapperProvider get() = moshiProvider // 12
val AppComponent.uriAdapterProvider get() = binding13Provider // 13
val AppComponent.instantAdapterProvider get() = binding14Provider // 14
val AppComponent.featuredItemAdapterFactoryProvider get() = binding15Provider // 15
val AppComponent.tokenAuthenticatorProvider get() = binding16Provider // 16
val AppComponent.dispatchers get() = dispatchersProvider // 17
val AppComponent.memoriesPollingManagerProvider get() = mediaRepositoryProvider // 18
val AppComponent.memoriesPollingManager get() = mediaRepositoryProvider // 18
val AppComponent.memoriesRepositoryProvider get() = mediaCacheProvider // 19
val AppComponent.lazyRepository get() = mediaCacheProvider // 19
val AppComponent.sessionStateProvider get() = binding20Provider // 20
val AppComponent.preferences get() = createPreferencesProvider // 22
val AppComponent.appPreferenceStoreProvider get() = binding23Provider // 23
val AppComponent.baseUrlPreferencesProvider get() = binding25Provider // 25
val AppComponent.reportProvider get() = binding25Provider // 25
val AppComponent.baseUrlPreferenceStoreProvider get() = binding26Provider // 26
val AppComponent.contentSyncManagerProvider get() = binding29Provider // 29
val AppComponent.contentRepositoryProvider get() = binding30Provider // 30
val AppComponent.localPreferencesProvider get() = imageDownloaderProvider // 31
val AppComponent.localPreferenceStoreProvider get() = binding32Provider // 32
val AppComponent.cachingDataSourceFactoryProvider get() = binding35Provider // 35
val AppComponent.exoPlayerCacheProvider get() = binding36Provider // 36
val AppComponent.contextDataSourceFactoryProvider get() = binding37Provider // 37
val AppComponent.httpDataSourceFactoryProvider get() = binding38Provider // 38
val AppComponent.httpCallFactoryProvider get() = binding39Provider // 39
val AppComponent.localSource get() = billingConnectionProvider // 41
val AppComponent.cacheProviderFactory get() = binding20Provider // 20: the signed-in user, as the view models observe it
val AppComponent.billingClientProvider get() = binding42Provider // 42
val AppComponent.pendingPurchaseProvider get() = binding43Provider // 43
val AppComponent.inAppReviewManagerProvider get() = binding48Provider // 48
val AppComponent.deviceInfoSource get() = binding50Provider // 50: remote config, which the app-supported check and its setup read
val AppComponent.devicePreferenceStoreProvider get() = binding54Provider // 54
val AppComponent.lazyUser get() = binding55Provider // 55
val AppComponent.revenueCat get() = binding57Provider // 57: RevenueCat's Purchases, as the billing use cases take it
val AppComponent.lazyMedia get() = binding56Provider // 56: the plans' pricing, from RevenueCat's offerings
val AppComponent.purchasesProvider get() = binding57Provider // 57
val AppComponent.applicationProperties get() = applicationPropertiesProvider // 2
val AppComponent.lazyPush get() = binding47Provider // 47: the in-app review prompter, the view models' review launcher
val AppComponent.lazyBilling get() = binding49Provider // 49: the billing requests the screens send
val AppComponent.lazyRouter get() = binding58Provider // 58: WorkManager, which the upload-work use case starts
val AppComponent.lazyTheme get() = binding27Provider // 27: the verify-email success bus
val AppComponent.lazyFlags get() = binding53Provider // 53: the notification preferences, in their own store
val AppComponent.lazyStore get() = purchaseStoreProvider // 40: the feature flags, which the billing use cases read too

// The builder methods under the names the switching providers call them by.
fun AppComponent.responseErrorParser(): ApiErrorParser = createSessionTokenHandler()
fun AppComponent.appsflyerAnalyticsTracker(): AttributionTracker = createAttribution()
fun AppComponent.apiCallHandler(): ApiErrorParser = createSessionTokenHandler()
fun AppComponent.trackingBuilder(): PushTokenRepository = createRetrofitBuilder()
fun AppComponent.contentLoader(): ContentLoader = createRepository()
// The picked media's store (the part UriFetchCoroutine casts to DataStoreRepository, beside the media check in RequestAuthenticator).
fun AppComponent.createSyncClient(): DataStoreRepository = createSharedStore()
fun AppComponent.Companion.provideImageLabRepository(component: AppComponent): ImageLabRepository =
    provideAuthRepository(component)
fun AppComponent.Companion.provideContentUri(component: AppComponent): ContentUriProvider = provideFileHelper(component)

// The types the component casts its bindings to, joined to the names the app uses.
typealias SessionManager = UserPreferencesStore
typealias CreatePreferences = CreatePreferencesRepo
typealias AppPreferences = CreatePreferencesRepo
typealias JsonMapper = Moshi
typealias JsonParser = Moshi
typealias MemoryRepository = MemoriesRepository
typealias PinterestApi = SecondaryApiService
typealias PreferenceStore = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
typealias ApplicationProperties = AppProperties // 2
typealias BrarazoApi = ApiService // 5: the service the upload worker and preview poller call
typealias BackendService = ApiService // the same service on the base client, for the video downloads
typealias SubscriptionRepository = PricingRepository // 56
typealias DeviceInfoSource = com.google.firebase.remoteconfig.FirebaseRemoteConfig // 50
typealias DevicePreferences = NotificationsPreferences // 53
typealias SharedStateHolder = FeatureFlagsProvider // 40
typealias PurchaseStore = FeatureFlagsProvider // 40
internal typealias BaseUrlPreferences = BaseUrlStore // 25: the chosen backend address, in its own preferences store
typealias AuthPreferences = UserPreferencesStore // 10: the user's preferences over a DataStore and Moshi
typealias HttpDataSourceFactory = androidx.media3.datasource.okhttp.OkHttpDataSource.Factory // 38
typealias BackgroundWorkManager = androidx.work.WorkManager
typealias MediaCache = androidx.media3.datasource.cache.SimpleCache
typealias SizeLimitedEvictor = androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
typealias ContextDataSourceFactory = androidx.media3.datasource.DefaultDataSource.Factory

/** A preferences DataStore in the file the producer names. */
object PreferenceStores {
    @JvmStatic
    fun create(produceFile: () -> File): PreferenceStore = PreferenceDataStoreFactory.create(produceFile = produceFile)
}

/** Names the file of each of the component's preferences stores, chosen by kind. */
class DataStoreFileProducer(val context: Context, val kind: Int) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile("preferences_$kind")
}

/** ExoPlayer's cache index database; its name and version are the library's own. */
@Suppress("UNUSED_PARAMETER")
fun MediaDatabaseHelper(context: Context, name: String, factory: Any?, version: Int) =
    androidx.media3.database.StandaloneDatabaseProvider(context)
