package unnamed

// The view models the view-model component builds, under the names its providers give them, joined
// to their classes by the arguments each provider passes. Provider ids are in the comments.
typealias FocusMovementState = ai.brarazo.mobile.feature.create.ui.cameraMovements.CameraMovementsViewModel // 1
typealias IdeaViewModel = ai.brarazo.mobile.feature.create.ui.describeIdea.DescribeIdeaViewModel // 4
typealias DeveloperToolsViewModel = ai.brarazo.mobile.developertools.ui.DeveloperToolsViewModel // 6
typealias LibraryViewModel = ai.brarazo.mobile.feature.create.ui.editMedia.EditMediaSheetViewModel // 7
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
typealias LoggerViewModel = ai.brarazo.mobile.feature.featured.memory.ui.FeaturedMemoryViewModel // 10
typealias SongViewModel = ai.brarazo.mobile.feature.notifications.ui.NotificationsPermissionViewModel // 25
typealias SubscriptionUpsellViewModel = ai.brarazo.mobile.feature.upsell.subscription.ui.SubscriptionUpsellViewModel // 40

// The use cases and singletons the view-model providers build or read, under the names their view
// models take them by (provider ids in the comments).
typealias RequestAuthenticator = ValidateAndStoreMediaUriUseCase // 4, 5, 7, 45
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
