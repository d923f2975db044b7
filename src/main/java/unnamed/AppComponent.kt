/*
 * Builds and hands out the app's object graph from two inputs: appModule, whose context feeds
 * every Android-bound object, and appConfig. The fields create one provider per binding, each
 * pointing back at this component with an integer index. The create methods and the static provide
 * functions in the companion assemble concrete objects by calling get() on those providers and
 * casting the result. None of these functions stores what it builds. Every read of
 * appModule.context passes through ProvisionChecks.checkProvided before the value is used.
 */
package unnamed

import android.content.Context

import com.appsflyer.AppsFlyerLib

import java.util.ArrayList

class AppComponent(
    @JvmField val appModule: AppContextModule,
    @JvmField val appConfig: CodecShapeUtils,
) : ApplicationInjector, ActivityRetainedBuilderEntryPoint, ServiceBuilderEntryPoint, WorkerFactoryEntryPoint,
    GeneratedSingletonComponent {

    /**
     * Declared first so that it already holds this when the provider initializers below read it.
     * Kotlin runs property initializers in textual order, so a provider declared above this field
     * would receive null.
     */
    @JvmField
    val componentImpl: AppComponent = this

    /**
     * The providers differ from one another only in the integer passed with the component, so that
     * index, not the field name, is what distinguishes the bindings.
     */
    @JvmField
    val applicationPropertiesProvider = SwitchingProviders.create(componentImpl, 2)

    @JvmField
    val binding3Provider = SwitchingProviders.create(componentImpl, 3)

    @JvmField
    val okHttpClientProvider = SwitchingProviders.create(componentImpl, 1)

    @JvmField
    val binding0Provider = SwitchingProviders.create(componentImpl, 0)

    @JvmField
    val binding8Provider = SwitchingProviders.create(componentImpl, 8)

    @JvmField
    val binding11Provider = SwitchingProviders.create(componentImpl, 11)

    @JvmField
    val binding13Provider = SwitchingProviders.create(componentImpl, 13)

    @JvmField
    val binding14Provider = SwitchingProviders.create(componentImpl, 14)

    @JvmField
    val binding15Provider = SwitchingProviders.create(componentImpl, 15)

    @JvmField
    val moshiProvider = SwitchingProviders.create(componentImpl, 12)

    @JvmField
    val sessionManagerProvider = SwitchingProviders.create(componentImpl, 10)

    @JvmField
    val binding9Provider = SwitchingProviders.create(componentImpl, 9)

    /**
     * Starts as a bare DelegatingProvider whose source is attached in the init block below.
     * Providers created between here and there can already hold apiProvider, but it is only usable
     * once construction has passed that block.
     */
    @JvmField
    val apiProvider = DelegatingProvider()

    @JvmField
    val dispatchersProvider = SwitchingProviders.create(componentImpl, 17)

    /**
     * Unlike its neighbours, this one is a plain SwitchingProvider built directly rather than
     * through SwitchingProviders.create.
     */
    @JvmField
    val binding20Provider = SwitchingProvider(componentImpl, 20)

    @JvmField
    val analyticsClientProvider = SwitchingProviders.create(componentImpl, 21)

    @JvmField
    val mediaCacheProvider = SwitchingProviders.create(componentImpl, 19)

    @JvmField
    val mediaRepositoryProvider = SwitchingProviders.create(componentImpl, 18)

    @JvmField
    val binding23Provider = SwitchingProviders.create(componentImpl, 23)

    @JvmField
    val createPreferencesProvider = SwitchingProviders.create(componentImpl, 22)

    @JvmField
    val uploadQueueProvider = SwitchingProviders.create(componentImpl, 24)

    @JvmField
    val binding16Provider = SwitchingProviders.create(componentImpl, 16)

    @JvmField
    val binding26Provider = SwitchingProviders.create(componentImpl, 26)

    @JvmField
    val binding25Provider = SwitchingProviders.create(componentImpl, 25)

    @JvmField
    val binding7Provider = SwitchingProviders.create(componentImpl, 7)

    /**
     * Wraps a directly built SwitchingProvider with MemoizingProvider.of. The init block uses the
     * same pattern for index 5, and so do the fields from index 49 onward.
     */
    @JvmField
    val binding6Provider = MemoizingProvider.of(
        SwitchingProvider(
            componentImpl,
            6
        )
    )

    init {
        // The API provider's delegate may only be set once.
        val apiProviderSource =
            MemoizingProvider.of(
                SwitchingProvider(
                    componentImpl,
                    5
                )
            )
        // A delegate that is already present makes construction fail with IllegalStateException
        // instead of being replaced.
        if (apiProvider.delegate != null) {
            throw IllegalStateException()
        } else {
            apiProvider.delegate = apiProviderSource
        }
    }

    @JvmField
    val binding27Provider = SwitchingProviders.create(componentImpl, 27)

    /**
     * Built by hand rather than through a factory: the SingleCheckProvider is given the UNSET
     * marker as its instance and the index-4 SwitchingProvider as its source before it is assigned
     * to the field.
     */
    @JvmField
    val binding4Provider: InstanceProvider<Any> = run {
        val source = SwitchingProvider(componentImpl, 4)
        val provider = SingleCheckProvider()
        provider.instance = SingleCheckProvider.UNSET
        provider.source = source
        provider
    }

    @JvmField
    val binding30Provider = SwitchingProviders.create(componentImpl, 30)

    @JvmField
    val binding29Provider = SwitchingProviders.create(componentImpl, 29)

    @JvmField
    val binding32Provider = SwitchingProviders.create(componentImpl, 32)

    @JvmField
    val imageDownloaderProvider = SwitchingProviders.create(componentImpl, 31)

    @JvmField
    val binding28Provider = SwitchingProviders.create(componentImpl, 28)

    @JvmField
    val appsFlyerProvider = SwitchingProviders.create(componentImpl, 33)

    @JvmField
    val binding36Provider = SwitchingProviders.create(componentImpl, 36)

    @JvmField
    val binding39Provider = SwitchingProviders.create(componentImpl, 39)

    @JvmField
    val binding38Provider = SwitchingProviders.create(componentImpl, 38)

    @JvmField
    val binding37Provider = SwitchingProviders.create(componentImpl, 37)

    @JvmField
    val binding35Provider = SwitchingProviders.create(componentImpl, 35)

    @JvmField
    val binding34Provider = SwitchingProviders.create(componentImpl, 34)

    @JvmField
    val purchaseStoreProvider = SwitchingProviders.create(componentImpl, 40)

    @JvmField
    val binding43Provider = SwitchingProviders.create(componentImpl, 43)

    @JvmField
    val binding42Provider = SwitchingProviders.create(componentImpl, 42)

    @JvmField
    val billingConnectionProvider = SwitchingProviders.create(componentImpl, 41)

    @JvmField
    val binding44Provider = SwitchingProviders.create(componentImpl, 44)

    @JvmField
    val userRepositoryProvider = SwitchingProviders.create(componentImpl, 45)

    @JvmField
    val binding46Provider = SwitchingProviders.create(componentImpl, 46)

    @JvmField
    val binding48Provider = SwitchingProviders.create(componentImpl, 48)

    @JvmField
    val binding47Provider = SwitchingProviders.create(componentImpl, 47)

    @JvmField
    val binding49Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                49
            )
        )

    @JvmField
    val binding50Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                50
            )
        )

    @JvmField
    val binding51Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                51
            )
        )

    @JvmField
    val binding52Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                52
            )
        )

    @JvmField
    val binding54Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                54
            )
        )

    @JvmField
    val binding53Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                53
            )
        )

    @JvmField
    val binding55Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                55
            )
        )

    @JvmField
    val binding57Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                57
            )
        )

    @JvmField
    val binding56Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                56
            )
        )

    @JvmField
    val binding58Provider =
        MemoizingProvider.of(
            SwitchingProvider(
                componentImpl,
                58
            )
        )

    /**
     * Builds the DataStoreRepository tagged 3 and uses the constructor that takes dispatchers
     * before context, whereas the cache, shared, local and sync stores pass context first. Across
     * this component the tags are 0 local, 1 shared, 3 disk, 6 sync and 7 cache. Apart from that
     * argument order, the trailing integer is the only thing that tells these stores apart.
     */
    fun createDiskCache(): DataStoreRepository {
        val createPreferences = createPreferencesProvider.get() as CreatePreferences
        val dispatchers = dispatchersProvider.get() as AppDispatchers
        val context: Context = appModule.context
        ProvisionChecks.checkProvided(context)
        return DataStoreRepository(
            createPreferences,
            dispatchers,
            context,
            3
        )
    }

    /**
     * Same inputs as createSharedStore and provideLocalStore, differing only in the trailing tag
     * 7.
     */
    fun createCacheStore(): DataStoreRepository {
        val createPreferences = createPreferencesProvider.get() as CreatePreferences
        val context: Context = appModule.context
        ProvisionChecks.checkProvided(context)
        val dispatchers = dispatchersProvider.get() as AppDispatchers
        return DataStoreRepository(
            createPreferences,
            context,
            dispatchers,
            7
        )
    }

    /**
     * A new PreferencesSerializer is created per call, so stores built here never share a
     * serializer instance. provideDataSyncManager builds the same kind of store with a
     * SyncStateSerializer instead.
     */
    fun createPreferencesStore(): PreferencesStore {
        val dispatchers = dispatchersProvider.get() as AppDispatchers
        val context: Context = appModule.context
        ProvisionChecks.checkProvided(context)
        val serializer = PreferencesSerializer()
        return PreferencesStore(
            dispatchers, context,
            serializer
        )
    }

    /**
     * Pairs the application context with the AppsFlyerLib from the index-33 provider.
     */
    fun createAttribution(): AttributionTracker {
        val context: Context = appModule.context
        ProvisionChecks.checkProvided(context)
        val appsFlyer = appsFlyerProvider.get() as AppsFlyerLib
        return AttributionTracker(context, appsFlyer)
    }

    /**
     * Each call builds its own AnalyticsTracker2 through createRemoteConfig. The constructor takes
     * remoteConfig before purchaseStore, which is not the order in which they are fetched here.
     */
    fun createChatRepository(): ChatRepository {
        val billingConnection = billingConnectionProvider.get() as BillingConnection
        val dispatchers = dispatchersProvider.get() as AppDispatchers
        val purchaseStore = purchaseStoreProvider.get() as PurchaseStore
        val remoteConfig = createRemoteConfig()
        val sessionManager = sessionManagerProvider.get() as SessionManager
        return ChatRepository(
            billingConnection,
            dispatchers,
            remoteConfig,
            purchaseStore,
            sessionManager
        )
    }

    /**
     * Returns an ApiErrorParser over the JsonParser from moshiProvider. provideSessionRepository
     * passes it to its repository as the error parser.
     */
    fun createSessionTokenHandler(): ApiErrorParser =
        ApiErrorParser(
            moshiProvider.get() as JsonParser
        )

    /**
     * Tagged 1; otherwise built exactly like createCacheStore.
     */
    fun createSharedStore(): DataStoreRepository {
        val createPreferences = createPreferencesProvider.get() as CreatePreferences
        val context: Context = appModule.context
        ProvisionChecks.checkProvided(context)
        val dispatchers = dispatchersProvider.get() as AppDispatchers
        return DataStoreRepository(
            createPreferences,
            context,
            dispatchers,
            1,
        )
    }

    /**
     * A new ConnectivityCallback is made per monitor, so two monitors built here never share one
     * callback.
     */
    fun createNetworkMonitor(): NetworkMonitor {
        val context: Context = appModule.context
        ProvisionChecks.checkProvided(context)
        val applicationProperties = applicationPropertiesProvider.get() as ApplicationProperties
        val sessionManager = sessionManagerProvider.get() as SessionManager
        val callback = ConnectivityCallback()
        return NetworkMonitor(
            context,
            applicationProperties,
            sessionManager,
            callback
        )
    }

    /**
     * Variant 1 of StatsTracker, which createViewModelFactory and createRetrofitBuilder both
     * receive. provideStats builds the same class with 2.
     */
    fun createStatsTracker(): StatsTracker =
        StatsTracker(
            sessionManagerProvider.get() as SessionManager,
            1
        )

    /**
     * Wraps the AnalyticsClient from the index-21 provider. createRepository,
     * createChatRepository, createViewModelFactory and provideSearchUseCase each get a separate
     * tracker from here.
     */
    fun createRemoteConfig(): AnalyticsTracker2 =
        AnalyticsTracker2(
            analyticsClientProvider.get() as AnalyticsClient,
        )

    /**
     * Needs only the SessionManager. provideSyncClient passes the result into a PreferencesStore.
     */
    fun createAnalytics(): AnalyticsService =
        AnalyticsService(
            sessionManagerProvider.get() as SessionManager,
        )

    /**
     * Collects seven dependencies: four from providers, a fresh remote-config tracker and a fresh
     * disk cache built by this component, and the clock from TimeSource.current() read at call
     * time.
     */
    fun createRepository(): ContentLoader =
        ContentLoader(
            mediaRepositoryProvider.get() as MemoriesPollingManager,
            mediaCacheProvider.get() as MemoriesRepository,
            this.createRemoteConfig(),
            sessionManagerProvider.get() as SessionManager,
            this.createDiskCache(),
            uploadQueueProvider.get() as UploadQueue,
            TimeSource.current()
        )

    /**
     * Assembles six collaborators. The billing connection, dispatchers and purchase store are
     * fetched twice from the same providers: once for PurchaseQuery (tag 0) and once for
     * SubscriptionPurchaseTokens. Whether both fetches yield the same objects is up to those
     * providers. AnalyticsTracker2 is also built twice, once inside createChatRepository and once
     * below, so the chat repository and the purchase tokens hold different trackers.
     */
    fun createViewModelFactory(): ViewModelFactory {
        val statsTracker = createStatsTracker()
        val analytics = createAnalytics()
        val billingConnection = billingConnectionProvider.get() as BillingConnection
        val dispatchers = dispatchersProvider.get() as AppDispatchers
        val purchaseStore = purchaseStoreProvider.get() as PurchaseStore
        val purchaseQuery = PurchaseQuery(
            billingConnection,
            dispatchers,
            purchaseStore,
            0
        )
        val chatRepository = createChatRepository()
        // Uses the four-argument constructor. provideUserPreferences instead fills a no-argument
        // instance field by field and adds the context.
        val refreshUserUseCase = RefreshUserUseCase(
            apiProvider.get() as ApiService,
            sessionManagerProvider.get() as SessionManager,
            userRepositoryProvider.get() as UserRepository,
            dispatchersProvider.get() as AppDispatchers,
        )
        val tokensBillingConnection = billingConnectionProvider.get() as BillingConnection
        val tokensDispatchers = dispatchersProvider.get() as AppDispatchers
        val sessionManager = sessionManagerProvider.get() as SessionManager
        val remoteConfig = createRemoteConfig()
        val tokensPurchaseStore = purchaseStoreProvider.get() as PurchaseStore
        val purchaseTokens = SubscriptionPurchaseTokens(
            tokensBillingConnection,
            tokensDispatchers,
            remoteConfig,
            tokensPurchaseStore,
            sessionManager,
        )
        return ViewModelFactory(
            statsTracker,
            analytics,
            purchaseQuery,
            chatRepository,
            refreshUserUseCase,
            purchaseTokens,
        )
    }

    /**
     * Returns the push token repository. Each call also builds a new StatsTracker with
     * variant 1.
     */
    fun createRetrofitBuilder(): PushTokenRepository =
        PushTokenRepository(
            apiProvider.get() as ApiService,
            imageDownloaderProvider.get() as LocalPreferences,
            dispatchersProvider.get() as AppDispatchers,
            createStatsTracker(),
        )

    /**
     * Each function takes the component explicitly and builds one binding from its providers and
     * appModule; nothing here keeps state between calls.
     */
    companion object {
        @JvmStatic
        fun provideFileHelper(component: AppComponent): ContentUriProvider {
            val resolver = FileUriResolver()
            val context: Context = component.appModule.context
            ProvisionChecks.checkProvided(context)
            return ContentUriProvider(
                resolver,
                context
            )
        }

        @JvmStatic
        fun provideWorker(component: AppComponent): ContextHolder {
            val dispatchers = component.dispatchersProvider.get() as AppDispatchers
            val context: Context = component.appModule.context
            ProvisionChecks.checkProvided(context)
            return ContextHolder(
                dispatchers,
                context,
                1
            )
        }

        // Builds the HTTP service in order: the builder gets a deferred call factory over the
        // client provider, then two converter factories, then the base URL. The built instance
        // then creates the BackendService implementation.
        @JvmStatic
        fun provideApiService(component: AppComponent): BackendService {
            val applicationProperties = component.applicationPropertiesProvider.get() as ApplicationProperties
            // The client provider is wrapped with MemoizingProvider.lazyOf and handed to
            // DeferredCallFactory, so this function never calls get() on okHttpClientProvider
            // itself.
            val okHttpClient = MemoizingProvider.lazyOf(component.okHttpClientProvider)
            val moshi = component.moshiProvider.get() as JsonParser
            val builder = ConfigurableBuilder(14)
            builder.callFactory = DeferredCallFactory(0, okHttpClient)
            val basicConverterFactory = BasicConverterFactory(1)
            // The cast assumes the builder's converterFactories is an ArrayList. The two factories
            // are appended in sequence, so BasicConverterFactory sits before the JSON converter in
            // that list.
            val converterFactories = builder.converterFactories as ArrayList<Any?>
            converterFactories.add(basicConverterFactory)
            if (moshi == null) {
                throw NullPointerException("moshi == null")
            }
            converterFactories.add(JsonConverterFactory(moshi))
            // The cast throws ClassCastException if the bound ApplicationProperties is any
            // implementation other than BuildApplicationProperties. Its baseUrl string goes
            // through CodecShapeUtils.toHttpUrl before it reaches the builder.
            builder.baseUrl(CodecShapeUtils.toHttpUrl((applicationProperties as BuildApplicationProperties).baseUrl))
            val retrofit = builder.build()
            val service = retrofit.create(BackendService::class.java) as BackendService
            ProvisionChecks.checkProvided(service)
            return service
        }

        // Tag 2 is the last constructor argument; everything else comes from shared providers.
        @JvmStatic
        fun provideAuthRepository(component: AppComponent): ImageLabRepository =
            ImageLabRepository(
                component.createPreferencesProvider.get() as CreatePreferences,
                component.apiProvider.get() as ApiService,
                component.dispatchersProvider.get() as AppDispatchers,
                2
            )

        // Gets a new ApiErrorParser from createSessionTokenHandler on every call, alongside the
        // shared API, preference, dispatcher and context inputs.
        @JvmStatic
        fun provideSessionRepository(component: AppComponent): VideoTransformRepository {
            val api = component.apiProvider.get() as ApiService
            val createPreferences = component.createPreferencesProvider.get() as CreatePreferences
            val dispatchers = component.dispatchersProvider.get() as AppDispatchers
            val context: Context = component.appModule.context
            ProvisionChecks.checkProvided(context)
            val errorParser = component.createSessionTokenHandler()
            return VideoTransformRepository(
                api,
                createPreferences,
                dispatchers,
                context,
                errorParser
            )
        }

        // The tag-0 DataStoreRepository, built with context before dispatchers, as in
        // createSharedStore.
        @JvmStatic
        fun provideLocalStore(component: AppComponent): DataStoreRepository {
            val createPreferences = component.createPreferencesProvider.get() as CreatePreferences
            val context: Context = component.appModule.context
            ProvisionChecks.checkProvided(context)
            val dispatchers = component.dispatchersProvider.get() as AppDispatchers
            return DataStoreRepository(
                createPreferences,
                context,
                dispatchers,
                0
            )
        }

        // Variant 2, distinct from createStatsTracker's variant 1.
        @JvmStatic
        fun provideStats(component: AppComponent): StatsTracker =
            StatsTracker(
                component.sessionManagerProvider.get() as SessionManager,
                2
            )

        // Each call builds a new ViewModelFactory, PushTokenRepository,
        // AttributionTracker, NetworkMonitor and AnalyticsTracker2.
        @JvmStatic
        fun provideSearchUseCase(component: AppComponent): SearchUseCase =
            SearchUseCase(
                TimeSource.current(),
                component.mediaRepositoryProvider.get() as MemoriesPollingManager,
                component.createRetrofitBuilder(),
                component.createViewModelFactory(),
                component.dispatchersProvider.get() as AppDispatchers,
                component.createRemoteConfig(),
                component.createAttribution(),
                component.createNetworkMonitor()
            )

        // provideUserSettings builds the same class from the same providers; the trailing 0 here
        // versus 1 there is the only difference.
        @JvmStatic
        fun provideSettingsStore(component: AppComponent): SubscriptionApi =
            SubscriptionApi(
                component.createPreferencesProvider.get() as CreatePreferences,
                component.dispatchersProvider.get() as AppDispatchers,
                0
            )

        @JvmStatic
        fun provideDeviceInfo(component: AppComponent): SaveProfilePictureUseCase {
            val api = component.apiProvider.get() as ApiService
            val dispatchers = component.dispatchersProvider.get() as AppDispatchers
            val context: Context = component.appModule.context
            ProvisionChecks.checkProvided(context)
            return SaveProfilePictureUseCase(
                api,
                dispatchers,
                context
            )
        }

        @JvmStatic
        fun provideUserSettings(component: AppComponent): SubscriptionApi =
            SubscriptionApi(
                component.createPreferencesProvider.get() as CreatePreferences,
                component.dispatchersProvider.get() as AppDispatchers,
                1,
            )

        // Tag-0 PreferencesRepository, built from preferences and dispatchers only.
        @JvmStatic
        fun provideProfileStore(component: AppComponent): PreferencesRepository =
            PreferencesRepository(
                component.createPreferencesProvider.get() as CreatePreferences,
                component.dispatchersProvider.get() as AppDispatchers,
                0
            )

        // Builds RefreshUserUseCase through its no-argument constructor and assigns all four
        // fields before returning, so the returned instance is fully filled. This path carries a
        // context, which the constructor used in createViewModelFactory does not take.
        @JvmStatic
        fun provideUserPreferences(component: AppComponent): RefreshUserUseCase {
            val createPreferences = component.createPreferencesProvider.get() as CreatePreferences
            val api = component.apiProvider.get() as ApiService
            val dispatchers = component.dispatchersProvider.get() as AppDispatchers
            val context: Context = component.appModule.context
            ProvisionChecks.checkProvided(context)
            val useCase = RefreshUserUseCase()
            useCase.createPreferences = createPreferences
            useCase.api = api
            useCase.dispatchers = dispatchers
            useCase.context = context
            return useCase
        }

        // Combines a PreferencesStore that uses a SyncStateSerializer with a DataStoreRepository
        // tagged 6. The context is checked again and the dispatchers fetched a second time for the
        // repository.
        @JvmStatic
        fun provideDataSyncManager(component: AppComponent): DataSyncManager {
            val dispatchers = component.dispatchersProvider.get() as AppDispatchers
            val context: Context = component.appModule.context
            ProvisionChecks.checkProvided(context)
            val serializer = SyncStateSerializer()
            val store = PreferencesStore(
                dispatchers,
                context,
                serializer
            )
            val createPreferences = component.createPreferencesProvider.get() as CreatePreferences
            ProvisionChecks.checkProvided(context)
            val repositoryDispatchers = component.dispatchersProvider.get() as AppDispatchers
            val repository = DataStoreRepository(
                createPreferences,
                context,
                repositoryDispatchers,
                6,
            )
            return DataSyncManager(
                store,
                repository
            )
        }

        // Uses a different PreferencesStore constructor from createPreferencesStore: the analytics
        // service, a new SyncPolicy and the user repository, with no context or dispatchers.
        @JvmStatic
        fun provideSyncClient(component: AppComponent): PreferencesStore =
            PreferencesStore(
                component.createAnalytics(),
                SyncPolicy(),
                component.userRepositoryProvider.get() as UserRepository
            )
    }
}
