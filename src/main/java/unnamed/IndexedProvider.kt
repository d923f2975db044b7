/*
 * Builds one dependency object per call, and the providerId fixed at construction picks which one.
 * Inputs come from three places. The component field is the first. The scope gives its own
 * component, savedStateStore, refreshUser() and the Scope factory functions. sharedBindings
 * supplies the audio player and the current activity provider. Inside a branch, helper objects are
 * made first and then passed to the final constructor, so a value has to exist before the line
 * that uses it. Ids 0 through 46 have branches, and any other id throws an AssertionError instead
 * of returning a value.
 */
package unnamed

import ai.brarazo.mobile.feature.create.ui.editMedia.EditMediaSheetViewModel

/**
 * Implements InstanceProvider<Any>, so callers get the built value typed as Any and must cast it
 * themselves. All four constructor properties are read-only vals. Branches differ in whether they
 * read the component field or scope.component, and a helper's inputs can come from either.
 * Switching one for the other can change which instances get wired in. providerId is not checked
 * when the provider is built, so an id with no branch only fails once get() runs.
 */
class IndexedProvider(
    val component: AppComponent,
    val sharedBindings: SharedBindings,
    val scope: Scope,
    val providerId: Int
) : InstanceProvider<Any> {
    /**
     * Each call runs the lookups for the chosen id again. Every dependency is fetched with its own
     * get() call and cast with as, or made by a factory function, and then handed to the final
     * constructor. If a provider returns a different type, the cast throws ClassCastException at
     * that line, and nothing later in the branch runs. For example, providerId 6 returns
     * DeveloperToolsViewModel() and touches no other member, while providerId 47 reaches the else
     * arm and throws AssertionError with 47 as its detail.
     */
    override fun get(): Any {
        // Copies the four properties into locals with the same names, so the branches below read
        // plain locals. Because the properties are vals, the locals hold the same references the
        // provider was built with.
        val sharedBindings = sharedBindings
        val scope = scope
        val component = component
        val providerId = providerId
        // Ids 0 to 46 each map to exactly one arm, and everything else falls to the else arm. A
        // new binding needs a new numbered arm with an unused id, because when picks the first
        // matching label and a repeated label would never reach its later arm.
        return when (providerId) {
            0 -> {
                // Id 0 builds HomeViewModel. Preferences, dispatchers and context come from
                // scope.component. The local store, sync manager and worker come from AppComponent
                // provider functions given the component field. The value named refreshUser is
                // made by provideUserPreferences, not by scope.refreshUser(), and goes in the last
                // slot.
                val savedStateStore = scope.savedStateStore
                val localStore = AppComponent.provideLocalStore(component)
                val scopeComponent = scope.component
                val preferences = scopeComponent.preferences.get() as CreatePreferencesRepo
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val context = scopeComponent.appModule.context
                // In this method, every read of appModule.context is followed by requireProvided
                // before the value is passed anywhere. Keep this check directly ahead of the
                // value's first use whenever a branch is changed.
                ProvisionChecks.requireProvided(context)
                // The trailing literal is passed through as given. DataStoreRepository gets 2
                // here, 5 in branch 7 and 4 in branch 36, so the three call sites are not
                // interchangeable.
                val dataStore = DataStoreRepository(preferences, dispatchers, context, 2)
                val dataSyncManager = AppComponent.provideDataSyncManager(component)
                val worker = AppComponent.provideWorker(component)
                val refreshUser = AppComponent.provideUserPreferences(component)
                HomeViewModel(savedStateStore, localStore, dataStore, dataSyncManager, worker, refreshUser)
            }
            1 -> {
                // Id 1 builds FocusMovementState from a MediaRepository and a shared store, all
                // from the component field. MediaRepository gets the literal 1 here, 0 in branch 2
                // and 2 in branch 26.
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val mediaRepository = MediaRepository(preferences, dispatchers, 1)
                val sharedStore = component.createSharedStore()
                FocusMovementState(mediaRepository, sharedStore)
            }
            2 -> {
                // Id 2 builds MusicPlayerViewModel. Preferences and dispatchers are fetched three
                // times, once each for the download use case, ConfigRepository and
                // MediaRepository. This method never reuses one fetched value across those
                // constructors.
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val context = component.appModule.context
                ProvisionChecks.requireProvided(context)
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                // DownloadHelper is created here with no arguments and handed only to the download
                // use case, so nothing else in this branch shares it.
                val downloadHelper = DownloadHelper()
                // The local named pushTokenRepository holds a DownloadPictureToCacheUseCase, and
                // it is the first argument to the view model.
                val pushTokenRepository = DownloadPictureToCacheUseCase(preferences, context, dispatchers, downloadHelper)
                val preferences2 = component.preferences.get() as CreatePreferencesRepo
                val dispatchers2 = component.dispatchers.get() as CoroutineDispatchers
                val configRepository = ConfigRepository(preferences2, dispatchers2, 2)
                val sharedStore = component.createSharedStore()
                val preferences3 = component.preferences.get() as CreatePreferencesRepo
                val dispatchers3 = component.dispatchers.get() as CoroutineDispatchers
                val mediaRepository = MediaRepository(preferences3, dispatchers3, 0)
                // The audio player comes from sharedBindings, not the component. Branch 18 reads
                // its AudioPlaybackController from the same source.
                val audioPlayer = sharedBindings.audioPlayer.get() as AudioPlaybackController
                val analyticsTracker = component.createRemoteConfig()
                val savedStateStore = scope.savedStateStore
                // GetAudioArtistUseCase is built inline in the argument list from
                // component.lazyLogger cast to FeaturedRepository. The saved state store is read
                // just before this call and passed last.
                MusicPlayerViewModel(
                    pushTokenRepository,
                    configRepository,
                    sharedStore,
                    mediaRepository,
                    audioPlayer,
                    analyticsTracker,
                    GetAudioArtistUseCase(component.lazyLogger.get() as FeaturedRepository),
                    savedStateStore
                )
            }
            3 -> {
                // Id 3 builds DeleteAccountViewModel. Its AuthRepository is built from
                // scope.component's api and dispatchers with the literal 0. Branch 24 builds one
                // from the component field with 1, and branch 30 builds one from scope.component
                // with 2.
                val savedStateStore = scope.savedStateStore
                val scopeComponent = scope.component
                val api = scopeComponent.apiProvider.get() as ApiService
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val authRepository = AuthRepository(api, dispatchers, 0)
                DeleteAccountViewModel(savedStateStore, authRepository)
            }
            4 -> {
                val savedStateStore = scope.savedStateStore
                // Id 4 builds IdeaViewModel. Two RepositoryHolder instances wrap separately
                // fetched AccountRepository values, with literals 1 and 0. They go in the sixth
                // and eighth constructor slots, so swapping them swaps which holder fills each
                // slot.
                val profileStore = AppComponent.provideProfileStore(component)
                val sessionRepository = AppComponent.provideSessionRepository(component)
                val settingsStore = AppComponent.provideSettingsStore(component)
                val sharedStore = component.createSharedStore()
                val accountRepository = component.lazyFile.get() as AccountRepository
                val repositoryHolder = RepositoryHolder(accountRepository, 1)
                val analyticsTracker = component.createRemoteConfig()
                val accountRepository2 = component.lazyFile.get() as AccountRepository
                val repositoryHolder2 = RepositoryHolder(accountRepository2, 0)
                val companion = RequestAuthenticator.Companion
                val syncClient = component.createSyncClient()
                val preferencesStore = component.createPreferencesStore()
                // The RequestAuthenticator is built from a new sync client and preferences store.
                // The same three lines appear in branches 5, 7 and 45, and each builds its own
                // authenticator.
                val requestAuthenticator = RequestAuthenticator(syncClient, preferencesStore)
                IdeaViewModel(
                    savedStateStore,
                    profileStore,
                    sessionRepository,
                    settingsStore,
                    sharedStore,
                    repositoryHolder,
                    analyticsTracker,
                    repositoryHolder2,
                    requestAuthenticator
                )
            }
            5 -> {
                // Id 5 builds StyleDescribeViewModel. StoreModelCheckpointUseCase gets the literal
                // 1 here and 0 in branch 11, and it is the second argument.
                val savedStateStore = scope.savedStateStore
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val checkpointUseCase = StoreModelCheckpointUseCase(preferences, dispatchers, 1)
                val settingsStore = AppComponent.provideSettingsStore(component)
                val sharedStore = component.createSharedStore()
                val accountRepository = component.lazyFile.get() as AccountRepository
                // UpdateProfileBioUseCase is created empty, and its repository property is set
                // afterwards. The assignment has to come before the view model call below, so the
                // property is set by the time that constructor can read it. This branch assigns an
                // AccountRepository, branch 8 an ApiService and branch 9 a FeaturedRepository.
                val updateProfileBioUseCase = UpdateProfileBioUseCase()
                updateProfileBioUseCase.repository = accountRepository
                val analyticsTracker = component.createRemoteConfig()
                val accountRepository2 = component.lazyFile.get() as AccountRepository
                // This holder gets literal 0, like the second holder in branch 4. It wraps its own
                // AccountRepository fetch, separate from the one given to the bio use case.
                val repositoryHolder = RepositoryHolder(accountRepository2, 0)
                val userSettings = AppComponent.provideUserSettings(component)
                val companion = RequestAuthenticator.Companion
                val syncClient = component.createSyncClient()
                val preferencesStore = component.createPreferencesStore()
                val requestAuthenticator = RequestAuthenticator(syncClient, preferencesStore)
                StyleDescribeViewModel(
                    savedStateStore,
                    checkpointUseCase,
                    settingsStore,
                    sharedStore,
                    updateProfileBioUseCase,
                    analyticsTracker,
                    repositoryHolder,
                    userSettings,
                    requestAuthenticator
                )
            }
            // Id 6 needs no dependencies. It returns DeveloperToolsViewModel() without reading
            // component, scope or sharedBindings.
            6 -> DeveloperToolsViewModel()
            7 -> {
                // Id 7 builds EditMediaSheetViewModel, the only class here that is imported
                // explicitly. The shared store comes from the component field, while the
                // DataStoreRepository inputs come from scope.component with the literal 5.
                val sharedStore = component.createSharedStore()
                val scopeComponent = scope.component
                val preferences = scopeComponent.preferences.get() as CreatePreferencesRepo
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val context = scopeComponent.appModule.context
                ProvisionChecks.requireProvided(context)
                val dataStore = DataStoreRepository(preferences, dispatchers, context, 5)
                val companion = RequestAuthenticator.Companion
                val syncClient = component.createSyncClient()
                val preferencesStore = component.createPreferencesStore()
                val requestAuthenticator = RequestAuthenticator(syncClient, preferencesStore)
                // The settings store and worker come from AppComponent provider functions given
                // the component field. They are the last two constructor arguments, after the
                // authenticator.
                val settingsStore = AppComponent.provideSettingsStore(component)
                val worker = AppComponent.provideWorker(component)
                EditMediaSheetViewModel(sharedStore, dataStore, requestAuthenticator, settingsStore, worker)
            }
            8 -> {
                // Id 8 builds EditProfileLinkViewModel. ObserveUserUseCase is cast from
                // cacheProviderFactory.get(), which is the source every branch here uses for it.
                // refreshUser comes from scope.refreshUser().
                val savedStateStore = scope.savedStateStore
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val refreshUser = scope.refreshUser()
                val scopeComponent = scope.component
                // Three separate ApiService fetches feed ProfileLinksRepository, the bio use case
                // and the username use case. Each consumer gets the result of its own get() call.
                val api = scopeComponent.apiProvider.get() as ApiService
                val profileLinksRepository = ProfileLinksRepository(api)
                val api2 = scopeComponent.apiProvider.get() as ApiService
                val updateProfileBioUseCase = UpdateProfileBioUseCase()
                updateProfileBioUseCase.repository = api2
                val api3 = scopeComponent.apiProvider.get() as ApiService
                val userPreferences = scopeComponent.userPreferences.get() as UserPreferencesStore
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val sessionTokenHandler = scopeComponent.createSessionTokenHandler()
                // The local named pushTokenRepository holds an UpdateProfileUsernameUseCase. It is
                // built from the api, user preferences, dispatchers and session token handler, and
                // it is passed sixth.
                val pushTokenRepository = UpdateProfileUsernameUseCase(api3, userPreferences, dispatchers, sessionTokenHandler)
                val userPreferences2 = scopeComponent.userPreferences.get() as UserPreferencesStore
                // StoreLinksAndBioUseCase takes only a user preferences store. It is fetched again
                // here instead of reusing the userPreferences read two lines earlier.
                val storeLinksAndBioUseCase = StoreLinksAndBioUseCase(userPreferences2)
                EditProfileLinkViewModel(
                    savedStateStore,
                    observeUser,
                    refreshUser,
                    profileLinksRepository,
                    updateProfileBioUseCase,
                    pushTokenRepository,
                    storeLinksAndBioUseCase
                )
            }
            9 -> {
                // Id 9 builds ProfileViewModel. Three FeaturedRepository values are read through
                // scope.component.lazyLogger, one each for the bio use case, AnalyticsConfig and
                // ReportRepository. The feature flags provider and the remote config come from the
                // component field.
                val logger = scope.component.lazyLogger.get() as FeaturedRepository
                val updateProfileBioUseCase = UpdateProfileBioUseCase()
                updateProfileBioUseCase.repository = logger
                val companion = AnalyticsConfig.Companion
                val scopeComponent = scope.component
                val logger2 = scopeComponent.lazyLogger.get() as FeaturedRepository
                val analyticsConfig = AnalyticsConfig(logger2)
                val preferenceStore = component.lazyStore.get() as FeatureFlagsProvider
                val logger3 = scopeComponent.lazyLogger.get() as FeaturedRepository
                val reportRepository = ReportRepository(logger3)
                val analyticsTracker = component.createRemoteConfig()
                ProfileViewModel(updateProfileBioUseCase, analyticsConfig, preferenceStore, reportRepository, analyticsTracker)
            }
            10 -> {
                // Id 10 builds LoggerViewModel from the saved state store and a FeaturedRepository
                // cast from component.lazyLogger.
                val savedStateStore = scope.savedStateStore
                val logger = component.lazyLogger.get() as FeaturedRepository
                LoggerViewModel(savedStateStore, logger)
            }
            11 -> {
                // Id 11 builds ImageLabSettingsViewModel. Preferences and dispatchers are fetched
                // twice: once for StoreModelCheckpointUseCase with literal 0, and once for
                // PreferencesRepository with literal 2.
                val localStore = AppComponent.provideLocalStore(component)
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val checkpointUseCase = StoreModelCheckpointUseCase(preferences, dispatchers, 0)
                val preferences2 = component.preferences.get() as CreatePreferencesRepo
                val dispatchers2 = component.dispatchers.get() as CoroutineDispatchers
                val preferencesRepository = PreferencesRepository(preferences2, dispatchers2, 2)
                ImageLabSettingsViewModel(localStore, observeUser, checkpointUseCase, preferencesRepository)
            }
            12 -> {
                // Id 12 builds TextInputViewModel. Branch 32 passes the same eleven arguments in
                // the same order to ImageTransformViewModel. The difference is that branch 32 gets
                // its ImageLabRepository from AppComponent.provideImageLabRepository, while this
                // branch constructs one.
                val savedStateStore = scope.savedStateStore
                val analyticsTracker = component.createRemoteConfig()
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val statsRepository = AppComponent.provideStats(component)
                val localStore = AppComponent.provideLocalStore(component)
                // VideoAsset(15) is constructed on every call. Branches 27, 32 and 42 use the same
                // literal, and branch 31 uses 20.
                val videoAsset = VideoAsset(15)
                val preferences2 = component.preferences.get() as CreatePreferencesRepo
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val configRepository = ConfigRepository(preferences2, dispatchers, 1)
                val preferences3 = component.preferences.get() as CreatePreferencesRepo
                val api = component.apiProvider.get() as ApiService
                val dispatchers2 = component.dispatchers.get() as CoroutineDispatchers
                // ImageLabRepository takes preferences, api, dispatchers and the literal 0 here,
                // and branch 27 passes 1. It is the third view model argument.
                val imageLabRepository = ImageLabRepository(preferences3, api, dispatchers2, 0)
                val sessionRepository = AppComponent.provideSessionRepository(component)
                TextInputViewModel(
                    videoAsset,
                    preferences,
                    imageLabRepository,
                    statsRepository,
                    sessionRepository,
                    localStore,
                    configRepository,
                    analyticsTracker,
                    observeUser,
                    savedStateStore,
                    userPreferences
                )
            }
            13 -> {
                // Branches 13 and 14 each wrap a single createAnalytics() result. This one builds
                // SubscriptionStateHolder, and branch 14 builds SubscriptionSource.
                val analyticsConfig = component.createAnalytics()
                SubscriptionStateHolder(analyticsConfig)
            }
            14 -> {
                val analyticsConfig = component.createAnalytics()
                SubscriptionSource(analyticsConfig)
            }
            15 -> {
                // Id 15 builds SubscriptionListViewModel from analytics, observeUser and user
                // preferences from the component field, plus scope.refreshUser() last.
                val analyticsConfig = component.createAnalytics()
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val refreshUser = scope.refreshUser()
                SubscriptionListViewModel(analyticsConfig, observeUser, userPreferences, refreshUser)
            }
            16 -> {
                val savedStateStore = scope.savedStateStore
                // Id 16 builds LoginViewModel. GoogleLoginUseCase is assembled from
                // scope.component, and provideSearchUseCase is given scopeComponent instead of the
                // component field. Branch 46 builds GoogleLoginUseCase from the same six inputs in
                // a different order, with dispatchers second and user preferences fourth. Each
                // call site must keep its own order.
                val scopeComponent = scope.component
                val api = scopeComponent.apiProvider.get() as ApiService
                val userPreferences = scopeComponent.userPreferences.get() as UserPreferencesStore
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val searchUseCase = AppComponent.provideSearchUseCase(scopeComponent)
                val sessionTokenHandler = scopeComponent.createSessionTokenHandler()
                val refreshUser = scope.refreshUser()
                val googleLoginUseCase = GoogleLoginUseCase(
                    api,
                    userPreferences,
                    dispatchers,
                    searchUseCase,
                    sessionTokenHandler,
                    refreshUser
                )
                val analyticsTracker = component.createRemoteConfig()
                // The view model's own user preferences come from the component field. This is a
                // separate fetch from the one passed into the login use case.
                val userPreferences2 = component.userPreferences.get() as UserPreferencesStore
                LoginViewModel(savedStateStore, googleLoginUseCase, analyticsTracker, userPreferences2)
            }
            17 -> {
                // Id 17 builds MemoryEditorViewModel. The first PhotoRepository, the UserMetadata
                // and the second PhotoRepository each get their own full set of seven lookups on
                // scope.component. The two repositories differ only in the trailing literal: 0
                // goes to the fourth argument and 1 to the sixth.
                val chatRepository = component.createChatRepository()
                val analyticsTracker = component.createRemoteConfig()
                val sharedStore = component.createSharedStore()
                val scopeComponent = scope.component
                val preferences = scopeComponent.preferences.get() as CreatePreferencesRepo
                // The sync client is obtained twice, in two ways.
                // AppComponent.provideSyncClient(scopeComponent) fills the second parameter, and
                // scopeComponent.createSyncClient() fills the seventh. Both are passed to the same
                // constructor.
                val syncClient = AppComponent.provideSyncClient(scopeComponent)
                val preferencesStore = scopeComponent.createPreferencesStore()
                val userSettings = AppComponent.provideUserSettings(scopeComponent)
                val profileStore = AppComponent.provideProfileStore(scopeComponent)
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val sessionSyncClient = scopeComponent.createSyncClient()
                val photoRepository = PhotoRepository(
                    preferences,
                    syncClient,
                    preferencesStore,
                    userSettings,
                    profileStore,
                    dispatchers,
                    sessionSyncClient,
                    0
                )
                // scope.component is read again into scopeComponent2. UserMetadata and the second
                // PhotoRepository both draw from it, repeating the first repository's seven
                // lookups in the same order.
                val scopeComponent2 = scope.component
                val preferences2 = scopeComponent2.preferences.get() as CreatePreferencesRepo
                val syncClient2 = AppComponent.provideSyncClient(scopeComponent2)
                val preferencesStore2 = scopeComponent2.createPreferencesStore()
                val userSettings2 = AppComponent.provideUserSettings(scopeComponent2)
                val profileStore2 = AppComponent.provideProfileStore(scopeComponent2)
                val dispatchers2 = scopeComponent2.dispatchers.get() as CoroutineDispatchers
                val sessionSyncClient2 = scopeComponent2.createSyncClient()
                // UserMetadata takes the same seven inputs in the same order as PhotoRepository,
                // without the trailing literal.
                val userMetadata = UserMetadata(
                    preferences2,
                    syncClient2,
                    preferencesStore2,
                    userSettings2,
                    profileStore2,
                    dispatchers2,
                    sessionSyncClient2
                )
                val preferences3 = scopeComponent2.preferences.get() as CreatePreferencesRepo
                val syncClient3 = AppComponent.provideSyncClient(scopeComponent2)
                val preferencesStore3 = scopeComponent2.createPreferencesStore()
                val userSettings3 = AppComponent.provideUserSettings(scopeComponent2)
                val profileStore3 = AppComponent.provideProfileStore(scopeComponent2)
                val dispatchers3 = scopeComponent2.dispatchers.get() as CoroutineDispatchers
                val sessionSyncClient3 = scopeComponent2.createSyncClient()
                val photoRepository2 = PhotoRepository(
                    preferences3,
                    syncClient3,
                    preferencesStore3,
                    userSettings3,
                    profileStore3,
                    dispatchers3,
                    sessionSyncClient3,
                    1
                )
                MemoryEditorViewModel(
                    chatRepository,
                    analyticsTracker,
                    sharedStore,
                    photoRepository,
                    userMetadata,
                    photoRepository2
                )
            }
            18 -> {
                // Id 18 builds MainActivityViewModel, which has the longest argument list here at
                // 22. Most inputs come from the component field. The scope supplies refreshUser,
                // and through scope.component it supplies the inputs for DeviceManager and
                // LocalStorage. sharedBindings supplies the audio player and the current activity
                // provider.
                val memoriesPollingManager = component.memoriesPollingManager.get() as MemoriesPollingManager
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val preferenceStore = component.lazyStore.get() as FeatureFlagsProvider
                val context = component.appModule.context
                ProvisionChecks.requireProvided(context)
                val pushNotificationManager = component.lazyPush.get() as PushNotificationManager
                val analyticsTracker = component.createRemoteConfig()
                val audioPlayer = sharedBindings.audioPlayer.get() as AudioPlaybackController
                val billingManager = component.lazyBilling.get() as BillingManager
                val diskCache = component.createDiskCache()
                val appProperties = component.applicationProperties.get() as AppProperties
                // The BaseUrlStore is cast from reportProvider, as in branch 39.
                val baseUrlStore = component.reportProvider.get() as BaseUrlStore
                val refreshUser = scope.refreshUser()
                val companion = DeviceManager.Companion
                val scopeComponent = scope.component
                val appProperties2 = scopeComponent.applicationProperties.get() as AppProperties
                val deviceInfoSource = scopeComponent.deviceInfoSource.get() as DeviceInfoSource
                // DeviceManager and LocalStorage are both built from application properties and a
                // device info source, each fetched separately. DeviceManager also has a
                // (dispatchers, context) form in branches 19 and 45 and a (router, media state
                // holder) form in branch 45.
                val deviceManager = DeviceManager(appProperties2, deviceInfoSource)
                val appProperties3 = scopeComponent.applicationProperties.get() as AppProperties
                val deviceInfoSource2 = scopeComponent.deviceInfoSource.get() as DeviceInfoSource
                val localStorage = LocalStorage(appProperties3, deviceInfoSource2)
                val currentActivityProvider = sharedBindings.currentActivityProvider.get() as CurrentActivityProvider
                val themeRepository = component.lazyTheme.get() as ThemeRepository
                val authHolder = component.lazyAuth.get() as AuthHolder
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val analyticsConfig = component.createAnalytics()
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val statsRepository = component.createStatsTracker()
                val networkMonitor = component.createNetworkMonitor()
                MainActivityViewModel(
                    memoriesPollingManager,
                    observeUser,
                    preferenceStore,
                    context,
                    pushNotificationManager,
                    analyticsTracker,
                    audioPlayer,
                    billingManager,
                    diskCache,
                    appProperties,
                    baseUrlStore,
                    refreshUser,
                    deviceManager,
                    localStorage,
                    currentActivityProvider,
                    themeRepository,
                    authHolder,
                    userPreferences,
                    analyticsConfig,
                    dispatchers,
                    statsRepository,
                    networkMonitor
                )
            }
            19 -> {
                // Id 19 builds ObservedMediaViewModel. The context is read and checked twice: the
                // first value goes straight to the view model, and the second goes only to
                // DeviceManager.
                val savedStateStore = scope.savedStateStore
                val context = component.appModule.context
                ProvisionChecks.requireProvided(context)
                val analyticsTracker = component.createRemoteConfig()
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val deviceInfo = AppComponent.provideDeviceInfo(component)
                val companion = DeviceManager.Companion
                val context2 = component.appModule.context
                ProvisionChecks.requireProvided(context2)
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val deviceManager = DeviceManager(dispatchers, context2)
                // Scope.createPushTokenRepository takes the scope itself. Branches 27 and 33 also
                // call it, each with its own call.
                val pushTokenRepository = Scope.createPushTokenRepository(scope)
                val scopeComponent = scope.component
                val dispatchers2 = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val api = scopeComponent.apiProvider.get() as ApiService
                val appStore = scopeComponent.appStore.get() as AppStore
                // MediaStoreHelper here takes dispatchers, api and the app store, all from
                // scope.component. Branch 21 builds it from dispatchers and a context instead.
                val mediaStoreHelper = MediaStoreHelper(dispatchers2, api, appStore)
                val currentActivityProvider = sharedBindings.currentActivityProvider.get() as CurrentActivityProvider
                ObservedMediaViewModel(
                    savedStateStore,
                    context,
                    analyticsTracker,
                    preferences,
                    userPreferences,
                    deviceInfo,
                    deviceManager,
                    pushTokenRepository,
                    mediaStoreHelper,
                    currentActivityProvider
                )
            }
            20 -> {
                // Id 20 builds MemoriesViewModel. It receives both
                // Scope.createRefreshUserUseCase(scope) and scope.refreshUser() as separate
                // arguments, seventh and eighth. Branch 21 also takes both.
                val statsRepository = AppComponent.provideStats(component)
                val sharedStore = component.createSharedStore()
                val analyticsConfig = component.createAnalytics()
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val memoryRepository = component.lazyRepository.get() as MemoryRepository
                val memoriesPollingManager = component.memoriesPollingManager.get() as MemoriesPollingManager
                val refreshUserUseCase = Scope.createRefreshUserUseCase(scope)
                val refreshUser = scope.refreshUser()
                val analyticsTracker = component.createRemoteConfig()
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                MemoriesViewModel(
                    statsRepository,
                    sharedStore,
                    analyticsConfig,
                    observeUser,
                    memoryRepository,
                    memoriesPollingManager,
                    refreshUserUseCase,
                    refreshUser,
                    analyticsTracker,
                    userPreferences
                )
            }
            21 -> {
                // Id 21 builds MediaDetailViewModel from 17 arguments, most of them assembled here
                // from scope.component. MemoryRepository is fetched six times, one fetch each for
                // two ObserveMemoryUseCase objects, MemoryFetcher and three VideoRepository
                // objects.
                val savedStateStore = scope.savedStateStore
                val companion = RefreshUserUseCase.Companion
                val scopeComponent = scope.component
                val memoryRepository = scopeComponent.lazyRepository.get() as MemoryRepository
                val observeMemoryUseCase = ObserveMemoryUseCase(memoryRepository)
                val statsRepository = AppComponent.provideStats(scopeComponent)
                val observeUser = scopeComponent.cacheProviderFactory.get() as ObserveUserUseCase
                val analyticsConfig = scopeComponent.createAnalytics()
                // RefreshUserUseCase is created empty, and its first to fourth properties are then
                // filled with the memory observer, stats, observe-user and analytics. All four
                // must be set before the object is passed as observeState. Branch 27 fills the
                // same four properties with the Pinterest api, user preferences, app properties
                // and dispatchers.
                val observeState = RefreshUserUseCase()
                observeState.first = observeMemoryUseCase
                observeState.second = statsRepository
                observeState.third = observeUser
                observeState.fourth = analyticsConfig
                val memoryRepository2 = scopeComponent.lazyRepository.get() as MemoryRepository
                val observeMemoryUseCase2 = ObserveMemoryUseCase(memoryRepository2)
                val refreshUser = scope.refreshUser()
                val api = scopeComponent.apiProvider.get() as ApiService
                val memoryRepository3 = scopeComponent.lazyRepository.get() as MemoryRepository
                val memoryFetcher = MemoryFetcher(api, memoryRepository3)
                val context = scopeComponent.appModule.context
                ProvisionChecks.requireProvided(context)
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                // MediaStoreHelper here takes dispatchers and the context checked just above. It
                // is the sixth argument.
                val mediaStoreHelper = MediaStoreHelper(dispatchers, context)
                val api2 = scopeComponent.apiProvider.get() as ApiService
                val dispatchers2 = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val memoryRepository4 = scopeComponent.lazyRepository.get() as MemoryRepository
                // VideoRepository is built in three forms. This one takes (api, dispatchers,
                // repository), and the other two take (dispatchers, api, repository, 1) and
                // (dispatchers, api, repository, 0). They fill the seventh, tenth and eleventh
                // constructor slots.
                val videoRepository = VideoRepository(api2, dispatchers2, memoryRepository4)
                // The MemoryPoller is taken from scope.memoryPoller instead of being constructed.
                // Branch 22 builds one from a MemoryFetcher and application properties.
                val memoryPoller = scope.memoryPoller.get() as MemoryPoller
                val refreshUserUseCase = Scope.createRefreshUserUseCase(scope)
                val dispatchers3 = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val api3 = scopeComponent.apiProvider.get() as ApiService
                val memoryRepository5 = scopeComponent.lazyRepository.get() as MemoryRepository
                val videoRepository2 = VideoRepository(dispatchers3, api3, memoryRepository5, 1)
                val dispatchers4 = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val api4 = scopeComponent.apiProvider.get() as ApiService
                val memoryRepository6 = scopeComponent.lazyRepository.get() as MemoryRepository
                val videoRepository3 = VideoRepository(dispatchers4, api4, memoryRepository6, 0)
                val currentActivityProvider = sharedBindings.currentActivityProvider.get() as CurrentActivityProvider
                // RegistrationDependencies takes the literal 17 here. Branch 31 constructs it from
                // an ApiVideoAsset and a VideoAsset.
                val registrationDependencies = RegistrationDependencies(17)
                val analyticsTracker = component.createRemoteConfig()
                val lazyHandle = LazyHandle.of(scope.lazyHandleSource)
                val fileHelperCompanion = FileHelper.Companion
                val context2 = scopeComponent.appModule.context
                ProvisionChecks.requireProvided(context2)
                val appProperties = scopeComponent.applicationProperties.get() as AppProperties
                // FileHelper here takes a context and application properties from scope.component,
                // while branches 39 and 46 use a (dispatchers, context) form. The view model's
                // last argument is a different context read from the component field and checked
                // on the next lines.
                val fileHelper = FileHelper(context2, appProperties)
                val context3 = component.appModule.context
                ProvisionChecks.requireProvided(context3)
                MediaDetailViewModel(
                    savedStateStore,
                    observeState,
                    observeMemoryUseCase2,
                    refreshUser,
                    memoryFetcher,
                    mediaStoreHelper,
                    videoRepository,
                    memoryPoller,
                    refreshUserUseCase,
                    videoRepository2,
                    videoRepository3,
                    currentActivityProvider,
                    registrationDependencies,
                    analyticsTracker,
                    lazyHandle,
                    fileHelper,
                    context3
                )
            }
            22 -> {
                // Id 22 builds a MemoryPoller. Its fetcher uses scope.component's api and memory
                // repository, while the application properties come from the component field.
                val scopeComponent = scope.component
                val api = scopeComponent.apiProvider.get() as ApiService
                val memoryRepository = scopeComponent.lazyRepository.get() as MemoryRepository
                val memoryFetcher = MemoryFetcher(api, memoryRepository)
                val appProperties = component.applicationProperties.get() as AppProperties
                MemoryPoller(memoryFetcher, appProperties)
            }
            23 -> {
                // Id 23 builds ApiRepository from provideApiService, dispatchers, the checked
                // context and provideContentUri, all from the component field.
                val apiClient = AppComponent.provideApiService(component)
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val context = component.appModule.context
                ProvisionChecks.requireProvided(context)
                val contentUriProvider = AppComponent.provideContentUri(component)
                ApiRepository(apiClient, dispatchers, context, contentUriProvider)
            }
            24 -> {
                // Id 24 builds MediaFilterViewModel, and the context is read and checked before
                // any other lookup. AuthRepository gets literal 1 and is built from the component
                // field, not from scope.component as in branches 3 and 30.
                // Scope.createTrackingUseCase supplies the last argument, as it does in branches
                // 36 and 39.
                val context = component.appModule.context
                ProvisionChecks.requireProvided(context)
                val statsRepository = AppComponent.provideStats(component)
                val sharedStore = component.createSharedStore()
                val analyticsConfig = component.createAnalytics()
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val appStore = component.appStore.get() as AppStore
                val appProperties = component.applicationProperties.get() as AppProperties
                val analyticsTracker = component.createRemoteConfig()
                val api = component.apiProvider.get() as ApiService
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val authRepository = AuthRepository(api, dispatchers, 1)
                val trackingUseCase = Scope.createTrackingUseCase(scope)
                MediaFilterViewModel(
                    context,
                    statsRepository,
                    sharedStore,
                    analyticsConfig,
                    observeUser,
                    appStore,
                    appProperties,
                    analyticsTracker,
                    authRepository,
                    trackingUseCase
                )
            }
            25 -> {
                val savedStateStore = scope.savedStateStore
                // Id 25 builds SongViewModel from the saved state store and a
                // NotificationsPreferences cast from lazyFlags. Branch 45 uses the same source.
                val featureFlags = component.lazyFlags.get() as NotificationsPreferences
                SongViewModel(savedStateStore, featureFlags)
            }
            26 -> {
                // Id 26 builds PinterestBoardsViewModel. It receives two stats objects: one from
                // AppComponent.provideStats in the first slot, and a StatsRepository built from
                // user preferences with literal 0 in the fourth.
                val statsRepository = AppComponent.provideStats(component)
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val localStore = AppComponent.provideLocalStore(component)
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val statsRepository2 = StatsRepository(userPreferences, 0)
                val scopeComponent = scope.component
                val pinterestApi = scopeComponent.lazyUser.get() as PinterestApi
                val userPreferences2 = scopeComponent.userPreferences.get() as UserPreferencesStore
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                // PinterestRepository takes (api, user preferences, dispatchers) from
                // scope.component here. Branch 27 passes (user preferences, api, dispatchers) from
                // the component field.
                val pinterestRepository = PinterestRepository(pinterestApi, userPreferences2, dispatchers)
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val dispatchers2 = component.dispatchers.get() as CoroutineDispatchers
                val mediaRepository = MediaRepository(preferences, dispatchers2, 2)
                PinterestBoardsViewModel(
                    statsRepository,
                    observeUser,
                    localStore,
                    statsRepository2,
                    pinterestRepository,
                    mediaRepository
                )
            }
            27 -> {
                // Id 27 builds RestyleSelfieViewModel with 16 arguments. Application properties,
                // user preferences and dispatchers are each read from both the component field and
                // scope.component, and they feed different helpers.
                val appProperties = component.applicationProperties.get() as AppProperties
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val analyticsTracker = component.createRemoteConfig()
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val statsRepository = AppComponent.provideStats(component)
                val localStore = AppComponent.provideLocalStore(component)
                val videoAsset = VideoAsset(15)
                val settingsStore = AppComponent.provideSettingsStore(component)
                val dataSyncManager = AppComponent.provideDataSyncManager(component)
                val companion = RefreshUserUseCase.Companion
                val scopeComponent = scope.component
                val pinterestApi = scopeComponent.lazyUser.get() as PinterestApi
                val userPreferences2 = scopeComponent.userPreferences.get() as UserPreferencesStore
                val appProperties2 = scopeComponent.applicationProperties.get() as AppProperties
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                // The local named pinterestSession is a RefreshUserUseCase created empty. Its four
                // properties are assigned on the next lines, before it is passed eleventh.
                val pinterestSession = RefreshUserUseCase()
                pinterestSession.first = pinterestApi
                pinterestSession.second = userPreferences2
                pinterestSession.third = appProperties2
                pinterestSession.fourth = dispatchers
                val userPreferences3 = component.userPreferences.get() as UserPreferencesStore
                val statsRepository2 = StatsRepository(userPreferences3, 0)
                val userPreferences4 = component.userPreferences.get() as UserPreferencesStore
                val pinterestApi2 = component.lazyUser.get() as PinterestApi
                val dispatchers2 = component.dispatchers.get() as CoroutineDispatchers
                val pinterestRepository = PinterestRepository(userPreferences4, pinterestApi2, dispatchers2)
                val preferences2 = component.preferences.get() as CreatePreferencesRepo
                val api = component.apiProvider.get() as ApiService
                val dispatchers3 = component.dispatchers.get() as CoroutineDispatchers
                val imageLabRepository = ImageLabRepository(preferences2, api, dispatchers3, 1)
                val pushTokenRepository = Scope.createPushTokenRepository(scope)
                // The last argument, named refreshUser, comes from
                // AppComponent.provideUserPreferences, as in branches 0 and 33, not from
                // scope.refreshUser().
                val refreshUser = AppComponent.provideUserPreferences(component)
                RestyleSelfieViewModel(
                    appProperties,
                    preferences,
                    analyticsTracker,
                    userPreferences,
                    observeUser,
                    statsRepository,
                    localStore,
                    videoAsset,
                    settingsStore,
                    dataSyncManager,
                    pinterestSession,
                    statsRepository2,
                    pinterestRepository,
                    imageLabRepository,
                    pushTokenRepository,
                    refreshUser
                )
            }
            28 -> {
                // Id 28 builds EventSink from nine inputs. Device info and the worker come from
                // AppComponent provider functions. The current activity provider comes from
                // sharedBindings, refreshUser comes from the scope, and the rest come from the
                // component field.
                val analyticsConfig = component.createAnalytics()
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val deviceInfo = AppComponent.provideDeviceInfo(component)
                val worker = AppComponent.provideWorker(component)
                val refreshUser = scope.refreshUser()
                val analyticsTracker = component.createRemoteConfig()
                val currentActivityProvider = sharedBindings.currentActivityProvider.get() as CurrentActivityProvider
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                EventSink(
                    analyticsConfig,
                    observeUser,
                    deviceInfo,
                    worker,
                    refreshUser,
                    analyticsTracker,
                    currentActivityProvider,
                    userPreferences,
                    dispatchers
                )
            }
            29 -> {
                // Id 29 builds CreditsViewModel. Two trackers are created: one from
                // scope.component goes into the token repository, and one from the component field
                // is the view model's last argument.
                val statsRepository = AppComponent.provideStats(component)
                val appProperties = component.applicationProperties.get() as AppProperties
                val analyticsConfig = component.createAnalytics()
                val preferenceStore = component.lazyStore.get() as FeatureFlagsProvider
                val refreshUser = scope.refreshUser()
                val scopeComponent = scope.component
                val billingConnection = scopeComponent.localSource.get() as BillingConnection
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val revenueCat = scopeComponent.revenueCat.get() as RevenueCatClient
                val appProperties2 = scopeComponent.applicationProperties.get() as AppProperties
                val analyticsTracker = scopeComponent.createRemoteConfig()
                // TokenRepository is built with literal 0, and then five properties are set from
                // scope.component. All five assignments must come before the view model call
                // below, which passes it sixth.
                val tokenRepository = TokenRepository(0)
                tokenRepository.billingConnection = billingConnection
                tokenRepository.dispatchers = dispatchers
                tokenRepository.revenueCat = revenueCat
                tokenRepository.appProperties = appProperties2
                tokenRepository.analyticsTracker = analyticsTracker
                val billingManager = component.lazyBilling.get() as BillingManager
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val analyticsTracker2 = component.createRemoteConfig()
                CreditsViewModel(
                    statsRepository,
                    appProperties,
                    analyticsConfig,
                    preferenceStore,
                    refreshUser,
                    tokenRepository,
                    billingManager,
                    observeUser,
                    analyticsTracker2
                )
            }
            30 -> {
                // Id 30 builds RecoverEmailViewModel. AuthRepository gets literal 2 here, against
                // 0 in branch 3 and 1 in branch 24.
                val savedStateStore = scope.savedStateStore
                val scopeComponent = scope.component
                val api = scopeComponent.apiProvider.get() as ApiService
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val authRepository = AuthRepository(api, dispatchers, 2)
                val analyticsTracker = component.createRemoteConfig()
                RecoverEmailViewModel(savedStateStore, authRepository, analyticsTracker)
            }
            31 -> {
                // Id 31 builds RegistrationViewModel. RegistrationDependencies is formed from
                // ApiVideoAsset(8) and VideoAsset(20), which is a different constructor from the
                // literal form used in branch 21.
                val apiVideoAsset = ApiVideoAsset(8)
                val videoAsset = VideoAsset(20)
                val registrationDependencies = RegistrationDependencies(apiVideoAsset, videoAsset)
                val scopeComponent = scope.component
                val api = scopeComponent.apiProvider.get() as ApiService
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val sessionTokenHandler = scopeComponent.createSessionTokenHandler()
                // DeviceInfo here wraps the api, dispatchers and session token handler from
                // scope.component. Branch 41 builds DeviceInfo twice from other argument sets.
                val deviceInfo = DeviceInfo(api, dispatchers, sessionTokenHandler)
                val analyticsTracker = component.createRemoteConfig()
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val savedStateStore = scope.savedStateStore
                RegistrationViewModel(registrationDependencies, savedStateStore, deviceInfo, analyticsTracker, userPreferences)
            }
            32 -> {
                // Id 32 builds ImageTransformViewModel, and branch 12 shows the matching argument
                // order. The tracker is created first here, but the constructor still receives it
                // eighth.
                val analyticsTracker = component.createRemoteConfig()
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val savedStateStore = scope.savedStateStore
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val statsRepository = AppComponent.provideStats(component)
                val localStore = AppComponent.provideLocalStore(component)
                val videoAsset = VideoAsset(15)
                val imageLabRepository = AppComponent.provideImageLabRepository(component)
                val preferences2 = component.preferences.get() as CreatePreferencesRepo
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val configRepository = ConfigRepository(preferences2, dispatchers, 1)
                val sessionRepository = AppComponent.provideSessionRepository(component)
                ImageTransformViewModel(
                    videoAsset,
                    preferences,
                    imageLabRepository,
                    statsRepository,
                    sessionRepository,
                    localStore,
                    configRepository,
                    analyticsTracker,
                    observeUser,
                    savedStateStore,
                    userPreferences
                )
            }
            33 -> {
                // Id 33 builds ImageLabViewModel from seven inputs. All of them come from the
                // component field except the saved state store and the push token repository,
                // which come from the scope.
                val savedStateStore = scope.savedStateStore
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val localStore = AppComponent.provideLocalStore(component)
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val dataSyncManager = AppComponent.provideDataSyncManager(component)
                val refreshUser = AppComponent.provideUserPreferences(component)
                val pushTokenRepository = Scope.createPushTokenRepository(scope)
                ImageLabViewModel(
                    savedStateStore,
                    preferences,
                    localStore,
                    observeUser,
                    dataSyncManager,
                    refreshUser,
                    pushTokenRepository
                )
            }
            34 -> {
                // Id 34 builds RatioViewModel. StoreAspectRatioUseCase takes preferences read
                // through scope.component, the settings store and tracker come from the component
                // field, and the saved state store goes last.
                val sharedStore = component.createSharedStore()
                val preferences = scope.component.preferences.get() as CreatePreferencesRepo
                val storeAspectRatioUseCase = StoreAspectRatioUseCase(preferences)
                val settingsStore = AppComponent.provideSettingsStore(component)
                val analyticsTracker = component.createRemoteConfig()
                val savedStateStore = scope.savedStateStore
                RatioViewModel(sharedStore, storeAspectRatioUseCase, settingsStore, analyticsTracker, savedStateStore)
            }
            35 -> {
                // Id 35 builds AspectRatioViewModel. AspectRatioRepository is the only helper
                // built here, again from preferences read through scope.component.
                val localStore = AppComponent.provideLocalStore(component)
                val preferences = scope.component.preferences.get() as CreatePreferencesRepo
                val aspectRatioRepository = AspectRatioRepository(preferences)
                val analyticsTracker = component.createRemoteConfig()
                AspectRatioViewModel(localStore, aspectRatioRepository, analyticsTracker)
            }
            36 -> {
                // Id 36 builds FeatureSettingsViewModel. DataStoreRepository gets literal 4 here
                // and is the fifth argument.
                val analyticsTracker = component.createRemoteConfig()
                val localStore = AppComponent.provideLocalStore(component)
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val appProperties = component.applicationProperties.get() as AppProperties
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                val context = component.appModule.context
                ProvisionChecks.requireProvided(context)
                val dataStore = DataStoreRepository(preferences, dispatchers, context, 4)
                val trackingUseCase = Scope.createTrackingUseCase(scope)
                FeatureSettingsViewModel(analyticsTracker, localStore, observeUser, appProperties, dataStore, trackingUseCase)
            }
            37 -> {
                // Branches 37 and 38 build small view models from the feature flags provider and
                // the remote config. Branch 37 also passes analytics and the worker, ahead of
                // those two.
                val analyticsConfig = component.createAnalytics()
                val worker = AppComponent.provideWorker(component)
                val preferenceStore = component.lazyStore.get() as FeatureFlagsProvider
                val analyticsTracker = component.createRemoteConfig()
                ImageRepositoryViewModel(analyticsConfig, worker, preferenceStore, analyticsTracker)
            }
            38 -> {
                val preferenceStore = component.lazyStore.get() as FeatureFlagsProvider
                val analyticsTracker = component.createRemoteConfig()
                FeatureFlagViewModel(preferenceStore, analyticsTracker)
            }
            39 -> {
                // Id 39 builds AppSettingsViewModel with 12 arguments. The FileHelper uses the
                // context and dispatchers from scope.component. The final argument is a second
                // context read from the component field, and it is checked separately.
                val analyticsConfig = component.createAnalytics()
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val appProperties = component.applicationProperties.get() as AppProperties
                val preferenceStore = component.lazyStore.get() as FeatureFlagsProvider
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val trackingUseCase = Scope.createTrackingUseCase(scope)
                val refreshUser = scope.refreshUser()
                val analyticsTracker = component.createRemoteConfig()
                val companion = FileHelper.Companion
                val scopeComponent = scope.component
                val context = scopeComponent.appModule.context
                ProvisionChecks.requireProvided(context)
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val fileHelper = FileHelper(dispatchers, context)
                // The share helper comes from component.createShareHelper(), and it is the only
                // use of that function in this method.
                val shareHelper = component.createShareHelper()
                val baseUrlStore = component.reportProvider.get() as BaseUrlStore
                val context2 = component.appModule.context
                ProvisionChecks.requireProvided(context2)
                AppSettingsViewModel(
                    analyticsConfig,
                    observeUser,
                    appProperties,
                    preferenceStore,
                    userPreferences,
                    trackingUseCase,
                    refreshUser,
                    analyticsTracker,
                    fileHelper,
                    shareHelper,
                    baseUrlStore,
                    context2
                )
            }
            40 -> {
                // Id 40 builds SubscriptionUpsellViewModel from an AuthHolder cast from lazyAuth,
                // the same source branch 18 uses.
                val authHolder = component.lazyAuth.get() as AuthHolder
                SubscriptionUpsellViewModel(authHolder)
            }
            41 -> {
                // Id 41 builds SubscriptionsViewModel. BillingFlowHelper gets the billing
                // connection, dispatchers and RevenueCatClient from scope.component, plus literal
                // 1, and it is the third argument.
                val preferenceStore = component.lazyStore.get() as FeatureFlagsProvider
                val analyticsConfig = component.createAnalytics()
                val scopeComponent = scope.component
                val billingConnection = scopeComponent.localSource.get() as BillingConnection
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val revenueCat = scopeComponent.revenueCat.get() as RevenueCatClient
                val billingFlowHelper = BillingFlowHelper(billingConnection, dispatchers, revenueCat, 1)
                val billingManager = component.lazyBilling.get() as BillingManager
                val scopeComponent2 = scope.component
                val appProperties = scopeComponent2.applicationProperties.get() as AppProperties
                // Two DeviceInfo objects are built from different argument sets. One takes
                // application properties alone and is passed fifth. The other takes dispatchers,
                // RevenueCatClient and user preferences and is passed last.
                val deviceInfo = DeviceInfo(appProperties)
                val analyticsTracker = component.createRemoteConfig()
                val mediaSource = component.lazyMedia.get() as PricingRepository
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val appProperties2 = component.applicationProperties.get() as AppProperties
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val userPreferences2 = scopeComponent2.userPreferences.get() as UserPreferencesStore
                val dispatchers2 = scopeComponent2.dispatchers.get() as CoroutineDispatchers
                // SubscriptionPreferences uses user preferences from scope.component. The view
                // model's own userPreferences argument comes from the component field as a
                // separate fetch.
                val subscriptionPreferences = SubscriptionPreferences(userPreferences2, dispatchers2)
                val dispatchers3 = scopeComponent2.dispatchers.get() as CoroutineDispatchers
                val revenueCat2 = scopeComponent2.revenueCat.get() as RevenueCatClient
                val userPreferences3 = scopeComponent2.userPreferences.get() as UserPreferencesStore
                val deviceInfo2 = DeviceInfo(dispatchers3, revenueCat2, userPreferences3)
                SubscriptionsViewModel(
                    preferenceStore,
                    analyticsConfig,
                    billingFlowHelper,
                    billingManager,
                    deviceInfo,
                    analyticsTracker,
                    mediaSource,
                    observeUser,
                    appProperties2,
                    userPreferences,
                    subscriptionPreferences,
                    deviceInfo2
                )
            }
            42 -> {
                // Id 42 builds PinterestSearchViewModel. It shares several inputs with branches 12
                // and 32 but has no ConfigRepository, SessionRepository or saved state. Its
                // ImageLabRepository comes from provideImageLabRepository.
                val analyticsTracker = component.createRemoteConfig()
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val observeUser = component.cacheProviderFactory.get() as ObserveUserUseCase
                val statsRepository = AppComponent.provideStats(component)
                val localStore = AppComponent.provideLocalStore(component)
                val videoAsset = VideoAsset(15)
                val imageLabRepository = AppComponent.provideImageLabRepository(component)
                PinterestSearchViewModel(
                    analyticsTracker,
                    preferences,
                    userPreferences,
                    observeUser,
                    statsRepository,
                    localStore,
                    videoAsset,
                    imageLabRepository
                )
            }
            43 -> {
                // Id 43 builds PasswordInputViewModel. The local named passwordRequest is an
                // ObserveMemoryUseCase made with no arguments and given an api afterwards, unlike
                // branch 21, which passes a MemoryRepository to its constructor. The assignment
                // must come before the view model call.
                val savedStateStore = scope.savedStateStore
                val api = scope.component.apiProvider.get() as ApiService
                val passwordRequest = ObserveMemoryUseCase()
                passwordRequest.api = api
                PasswordInputViewModel(savedStateStore, passwordRequest)
            }
            44 -> {
                // Id 44 builds VerifyEmailViewModel. NetworkClient takes seven inputs from
                // scope.component and the scope, with the theme repository sixth and refreshUser
                // last.
                val savedStateStore = scope.savedStateStore
                val scopeComponent = scope.component
                val api = scopeComponent.apiProvider.get() as ApiService
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val userPreferences = scopeComponent.userPreferences.get() as UserPreferencesStore
                val searchUseCase = AppComponent.provideSearchUseCase(scopeComponent)
                val sessionTokenHandler = scopeComponent.createSessionTokenHandler()
                val themeRepository = scopeComponent.lazyTheme.get() as ThemeRepository
                val refreshUser = scope.refreshUser()
                val networkClient = NetworkClient(
                    api,
                    dispatchers,
                    userPreferences,
                    searchUseCase,
                    sessionTokenHandler,
                    themeRepository,
                    refreshUser
                )
                val api2 = scopeComponent.apiProvider.get() as ApiService
                val dispatchers2 = scopeComponent.dispatchers.get() as CoroutineDispatchers
                // EmailRepository here is the (api, dispatchers) form, while branch 45 builds it
                // from a shared store and preferences.
                val emailRepository = EmailRepository(api2, dispatchers2)
                // The stats argument comes from component.createStatsTracker(), as in branch 18,
                // not from AppComponent.provideStats.
                val statsRepository = component.createStatsTracker()
                VerifyEmailViewModel(savedStateStore, networkClient, emailRepository, statsRepository)
            }
            45 -> {
                // Id 45 builds MemoryPreviewViewModel with 21 arguments. Unlike most branches, it
                // reads neither scope nor sharedBindings, and every input comes from the component
                // field.
                val lazyHolderCompanion = LazyHolder.Companion
                val preferences = component.preferences.get() as CreatePreferencesRepo
                val lazyHolder = LazyHolder(preferences)
                val statsRepository = AppComponent.provideStats(component)
                val sharedStore = component.createSharedStore()
                val analyticsConfig = component.createAnalytics()
                val preferences2 = component.preferences.get() as CreatePreferencesRepo
                val dispatchers = component.dispatchers.get() as CoroutineDispatchers
                // ProfileStore is constructed here with literal 1, while branches 4 and 17 get a
                // profile store from AppComponent.provideProfileStore.
                val profileStore = ProfileStore(preferences2, dispatchers, 1)
                val appProperties = component.applicationProperties.get() as AppProperties
                val dispatchers2 = component.dispatchers.get() as CoroutineDispatchers
                val api = component.apiProvider.get() as ApiService
                val analyticsTracker = component.createRemoteConfig()
                val preferences3 = component.preferences.get() as CreatePreferencesRepo
                val previewFramePoller = PreviewFramePoller(appProperties, dispatchers2, api, analyticsTracker, preferences3)
                val mediaStateHolder = component.mediaStateHolder.get() as MediaStateHolder
                val deviceManagerCompanion = DeviceManager.Companion
                // appModule is read once into a local, and both context values in this branch come
                // from it.
                val appModule = component.appModule
                val context = appModule.context
                ProvisionChecks.requireProvided(context)
                val dispatchers3 = component.dispatchers.get() as CoroutineDispatchers
                val deviceManager = DeviceManager(dispatchers3, context)
                val chatRepository = component.createChatRepository()
                val preferences4 = component.preferences.get() as CreatePreferencesRepo
                val dispatchers4 = component.dispatchers.get() as CoroutineDispatchers
                val configRepository = ConfigRepository(preferences4, dispatchers4, 0)
                val router = component.lazyRouter.get() as Router
                val mediaStateHolder2 = component.mediaStateHolder.get() as MediaStateHolder
                // DeviceManager is built twice. The (dispatchers, context) instance is the eighth
                // argument, and the (router, media state holder) instance is the eleventh.
                val deviceManager2 = DeviceManager(router, mediaStateHolder2)
                val settingsStore = AppComponent.provideSettingsStore(component)
                val memoriesPollingManager = component.memoriesPollingManager.get() as MemoriesPollingManager
                val featureFlags = component.lazyFlags.get() as NotificationsPreferences
                val analyticsTracker2 = component.createRemoteConfig()
                val preferenceStore = component.lazyStore.get() as FeatureFlagsProvider
                val preferences5 = component.preferences.get() as CreatePreferencesRepo
                val api2 = component.apiProvider.get() as ApiService
                val dispatchers5 = component.dispatchers.get() as CoroutineDispatchers
                val context2 = appModule.context
                ProvisionChecks.requireProvided(context2)
                val sessionTokenHandler = component.createSessionTokenHandler()
                val analyticsTracker3 = component.createRemoteConfig()
                // DiskCache, VideoRequestBuilder and SessionRepository all receive context2, each
                // with its own preferences, api, dispatchers and session token handler. The first
                // two also take their own tracker. All three feed VideoGenerator together with a
                // separately created shared store.
                val diskCache = DiskCache(preferences5, api2, dispatchers5, context2, sessionTokenHandler, analyticsTracker3)
                val preferences6 = component.preferences.get() as CreatePreferencesRepo
                val api3 = component.apiProvider.get() as ApiService
                val dispatchers6 = component.dispatchers.get() as CoroutineDispatchers
                ProvisionChecks.requireProvided(context2)
                val sessionTokenHandler2 = component.createSessionTokenHandler()
                val analyticsTracker4 = component.createRemoteConfig()
                val videoRequestBuilder = VideoRequestBuilder(
                    preferences6,
                    api3,
                    dispatchers6,
                    context2,
                    sessionTokenHandler2,
                    analyticsTracker4
                )
                val preferences7 = component.preferences.get() as CreatePreferencesRepo
                val api4 = component.apiProvider.get() as ApiService
                val dispatchers7 = component.dispatchers.get() as CoroutineDispatchers
                val sessionTokenHandler3 = component.createSessionTokenHandler()
                val sessionRepository = SessionRepository(preferences7, api4, dispatchers7, sessionTokenHandler3, context2)
                val analyticsTracker5 = component.createRemoteConfig()
                val sharedStore2 = component.createSharedStore()
                val videoGenerator = VideoGenerator(
                    diskCache,
                    videoRequestBuilder,
                    sessionRepository,
                    analyticsTracker5,
                    sharedStore2
                )
                val sharedStore3 = component.createSharedStore()
                val preferences8 = component.preferences.get() as CreatePreferencesRepo
                // This EmailRepository is built from a shared store and preferences, and it is
                // passed eighteenth.
                val emailRepository = EmailRepository(sharedStore3, preferences8)
                val pushNotificationManager = component.lazyPush.get() as PushNotificationManager
                val authenticatorCompanion = RequestAuthenticator.Companion
                val syncClient = component.createSyncClient()
                val preferencesStore = component.createPreferencesStore()
                // The authenticator and the worker fill the last two slots, in that order, as they
                // do in branch 7.
                val requestAuthenticator = RequestAuthenticator(syncClient, preferencesStore)
                val worker = AppComponent.provideWorker(component)
                MemoryPreviewViewModel(
                    lazyHolder,
                    statsRepository,
                    sharedStore,
                    analyticsConfig,
                    profileStore,
                    previewFramePoller,
                    mediaStateHolder,
                    deviceManager,
                    chatRepository,
                    configRepository,
                    deviceManager2,
                    settingsStore,
                    memoriesPollingManager,
                    featureFlags,
                    analyticsTracker2,
                    preferenceStore,
                    videoGenerator,
                    emailRepository,
                    pushNotificationManager,
                    requestAuthenticator,
                    worker
                )
            }
            46 -> {
                // Id 46 builds SettingsViewModel. The login use case takes all its inputs from
                // scope.component and the scope, and branch 16 shows the other argument order.
                val appProperties = component.applicationProperties.get() as AppProperties
                val userPreferences = component.userPreferences.get() as UserPreferencesStore
                val scopeComponent = scope.component
                val api = scopeComponent.apiProvider.get() as ApiService
                val dispatchers = scopeComponent.dispatchers.get() as CoroutineDispatchers
                val searchUseCase = AppComponent.provideSearchUseCase(scopeComponent)
                val userPreferences2 = scopeComponent.userPreferences.get() as UserPreferencesStore
                val sessionTokenHandler = scopeComponent.createSessionTokenHandler()
                val refreshUser = scope.refreshUser()
                val googleLoginUseCase = GoogleLoginUseCase(
                    api,
                    dispatchers,
                    searchUseCase,
                    userPreferences2,
                    sessionTokenHandler,
                    refreshUser
                )
                val analyticsTracker = component.createRemoteConfig()
                val companion = FileHelper.Companion
                val scopeComponent2 = scope.component
                val context = scopeComponent2.appModule.context
                ProvisionChecks.requireProvided(context)
                val dispatchers2 = scopeComponent2.dispatchers.get() as CoroutineDispatchers
                // FileHelper uses the context and dispatchers from scope.component. The view
                // model's last argument is the context from the component field, which is checked
                // on the next lines.
                val fileHelper = FileHelper(dispatchers2, context)
                val context2 = component.appModule.context
                ProvisionChecks.requireProvided(context2)
                SettingsViewModel(appProperties, userPreferences, googleLoginUseCase, analyticsTracker, fileHelper, context2)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
