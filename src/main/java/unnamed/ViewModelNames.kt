package unnamed

// The view models the view-model component builds, under the names its providers give them, joined
// to their classes by the arguments each provider passes. Provider ids are in the comments.
typealias FocusMovementState = ai.brarazo.mobile.feature.create.ui.cameraMovements.CameraMovementsViewModel // 1
typealias IdeaViewModel = ai.brarazo.mobile.feature.create.ui.describeIdea.DescribeIdeaViewModel // 4
typealias DeveloperToolsViewModel = ai.brarazo.mobile.developertools.ui.DeveloperToolsViewModel // 6
typealias LibraryViewModel = MediaFilterViewModel // 24: the library screen (its sort-and-filter panel names it FilterViewModel)
typealias FilterViewModel = MediaFilterViewModel
typealias FeaturedMemoriesViewModel = ProfileViewModel // 9: the explore feed's featured memories
typealias FeaturedMemoriesState = ExploreFeedUiState
internal typealias SubscriptionSource = ai.brarazo.mobile.feature.create.ui.videoSettings.component.credits.InsufficientCreditsViewModel // 14
typealias LoginViewModel = ai.brarazo.mobile.feature.login.ui.LoginViewModel // 16
typealias MemoryEditorViewModel = EditorViewModel // 17
typealias ObservedMediaViewModel = MediaScreenViewModel // 19
typealias MemoriesViewModel = MemoryViewModel // 20
typealias MediaDetailViewModel = MemoryDetailViewModel // 21
typealias RecoverEmailViewModel = ai.brarazo.mobile.feature.password.recover.RecoverPasswordViewModel // 30
typealias RegistrationViewModel = ai.brarazo.mobile.feature.registration.ui.RegistrationViewModel // 31
typealias RatioViewModel = ai.brarazo.mobile.feature.create.ui.selectRatio.SelectAspectRatioViewModel // 34
typealias FeatureSettingsViewModel = SettingsViewModel // 36
typealias ImageRepositoryViewModel = ai.brarazo.mobile.feature.create.ui.selectMediaType.SelectMediaTypeViewModel // 37
typealias SubscriptionsViewModel = SubscriptionViewModel // 41
internal typealias PinterestSearchViewModel = RestyleSelfieViewModel // 42
typealias PasswordInputViewModel = ai.brarazo.mobile.feature.password.update.ui.UpdatePasswordViewModel // 43
typealias UpdatePasswordInputViewModel = PasswordInputViewModel
typealias LoggerViewModel = ai.brarazo.mobile.feature.featured.memory.ui.FeaturedMemoryViewModel // 10
typealias SongViewModel = ai.brarazo.mobile.feature.notifications.ui.NotificationsPermissionViewModel // 25
typealias SubscriptionUpsellViewModel = ai.brarazo.mobile.feature.upsell.subscription.ui.SubscriptionUpsellViewModel // 40
typealias PromptViewModel = SubscriptionUpsellViewModel

// The use cases and singletons the view-model providers build or read, under the names their view
// models take them by (provider ids in the comments).
typealias BillingFlowHelper = QuerySubscriptionsUseCase // 41
typealias PhotoRepository = StartGenerationUseCase // 17: flip book (0) and transform (1)
typealias ProfileStore = StoreSelectedPreviewImageUseCase // 45
typealias SubscriptionPreferences = IsANewSubscriptionUseCase // 41
typealias AnalyticsService = ObserveSubscriptionUseCase // 13, 14, 15, 29: createAnalytics(), over the session store
typealias AuthHolder = UpsellContinuation // 18, 40
typealias BillingManager = BillingRequests // 18, 29, 41
typealias MediaStateHolder = UploadState // 45
typealias PushNotificationManager = ReviewLauncher // 18, 45: the in-app review prompter
typealias ThemeRepository = VerifyEmailSuccessEvent // 18, 44
typealias Router = BackgroundWorkManager // 45: the upload work is started on WorkManager
typealias LocalStorage = RemoteConfigFetcher // 18: the remote-config setup
typealias SelectMediaTypeViewModel = ai.brarazo.mobile.feature.create.ui.selectMediaType.SelectMediaTypeViewModel

// The parts the view-model providers build under their own names.
typealias VideoRequestBuilder = GenerateMotionUseCase // 45: the motion generation, beside the flipbook's
typealias DeleteMediaUseCase = MediaStoreHelper // 19

/** A media's store calls: its deletion over the API and the media store events (19), or its files on the device (21). */
class MediaStoreHelper {
    @JvmField val dispatchers: CoroutineDispatchers
    @JvmField val api: ApiService?
    @JvmField val appStore: AppStore?
    @JvmField val context: android.content.Context?

    constructor(dispatchers: CoroutineDispatchers, api: ApiService, appStore: AppStore) {
        this.dispatchers = dispatchers
        this.api = api
        this.appStore = appStore
        this.context = null
    }

    constructor(dispatchers: CoroutineDispatchers, context: android.content.Context) {
        this.dispatchers = dispatchers
        this.api = null
        this.appStore = null
        this.context = context
    }
}

/** Files the settings share, over the io dispatcher and the context (39, 46). */
class FileHelper(@JvmField val dispatchers: CoroutineDispatchers, @JvmField val context: android.content.Context) {
    companion object
}

/** The memory detail's link copy is built as a FileHelper over the context and the app's properties (21). */
fun FileHelper(context: android.content.Context, appProperties: AppProperties) = CopyMemoryLinkToClipboard(context, appProperties)

/** Shares the settings' files with other apps (createShareHelper). */
class ShareHelper(@JvmField val context: android.content.Context)

fun AppComponent.createShareHelper() = ShareHelper(appModule.context)

/** The featured content's analytics and reports, over the featured repository (9). */
class AnalyticsConfig(@JvmField val featuredRepository: FeaturedRepository) {
    companion object
}

class ReportRepository(@JvmField val featuredRepository: FeaturedRepository)

/** The media kinds the image-lab and registration view models are built with (12, 27, 31, 32, 42). */
class VideoAsset(@JvmField val kind: Int)

class ApiVideoAsset(@JvmField val kind: Int)

/** The memory detail's upscale pricing is built as RegistrationDependencies(17) (21). */
fun RegistrationDependencies(kind: Int) = UpscaleCalculator(kind)

/** The registration form's presenter, over the two media kinds it is built with (31). */
fun RegistrationDependencies(apiVideoAsset: ApiVideoAsset, videoAsset: VideoAsset) = RegistrationPresenter(apiVideoAsset, videoAsset)

/** The account registration (31) and the subscription view model's two value providers (41), as the providers build them. */
fun DeviceInfo(api: ApiService, dispatchers: CoroutineDispatchers, errorParser: ApiErrorParser) = RegisterAccountUseCase(api, dispatchers, errorParser)

fun DeviceInfo(appProperties: AppProperties) = ValueProvider(appProperties)

fun DeviceInfo(dispatchers: CoroutineDispatchers, revenueCat: RevenueCatClient, userPreferences: UserPreferencesStore) =
    ValueProvider(dispatchers, revenueCat, userPreferences)

/**
 * The picked media's check and store as the component builds it (4, 5, 7, 45); the providers also
 * read its companion, so it is a class, not an alias.
 */
class RequestAuthenticator private constructor() {
    companion object
}

/** The providers' build of it: the media is checked and stored in the component's create store. */
@Suppress("UNUSED_PARAMETER")
fun IndexedProvider.RequestAuthenticator(syncClient: DataStoreRepository, preferencesStore: PreferencesStore) =
    ValidateAndStoreMediaUriUseCase(component.createSharedStore())

/**
 * TaggedHolder's roles the view-model providers build under this name: the app-supported check
 * (18), the preview image download (19, 45) and the upload work's start (45). The providers read
 * its companion too.
 */
class DeviceManager private constructor() {
    companion object {
        operator fun invoke(appProperties: AppProperties, remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig) =
            TaggedHolder(appProperties, remoteConfig)

        operator fun invoke(dispatchers: CoroutineDispatchers, context: android.content.Context) = TaggedHolder(dispatchers, context)

        operator fun invoke(workManager: androidx.work.WorkManager, uploadProgress: UploadProgress) = TaggedHolder(workManager, uploadProgress)
    }
}
