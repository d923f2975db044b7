package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The view models the view-model component builds (provider ids in the comments): each keeps what
// its provider hands it, with the members the app's callers use.

/** Provider 0: the image lab's stored settings and picked media, with the user's refresh. */
class HomeViewModel(
    val savedStateHandle: SavedStateHandle,
    val imageLabSettings: DataStoreRepository,
    val dataStore: DataStoreRepository,
    val validateAndStoreImageLabMediaUri: DataSyncManager,
    val copyImageToAppCache: ContextHolder,
    val refreshUserUseCase: RefreshUserUseCase,
) : ViewModel()

/**
 * Provider 9: the explore feed's featured memories (the screen names it FeaturedMemoriesViewModel),
 * page by page over the featured repository, with its flags and analytics.
 */
class ProfileViewModel(
    val updateProfileBioUseCase: UpdateProfileBioUseCase,
    val analyticsConfig: AnalyticsConfig,
    val featureFlagsProvider: FeatureFlagsProvider,
    val reportRepository: ReportRepository,
    val analyticsTracker: AnalyticsTracker2,
) : ViewModel() {
    private val repository get() = reportRepository.featuredRepository
    private var pageLoad: kotlinx.coroutines.Job? = null

    /** The loaded pages with the latest page load. */
    val state: StateFlow<FeaturedMemoriesState> =
        kotlinx.coroutines.flow.combine(repository.pages, ObserveUseCase(repository)()) { pages, pagination ->
            ExploreFeedUiState(pages, null, pagination)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ExploreFeedUiState.Initial)

    init {
        loadNextPage()
    }

    /** Loads the page after the last one held, unless the last page is there or a load runs. */
    fun loadNextPage() {
        if (repository.isLastPage.value || pageLoad?.isActive == true) return
        pageLoad = viewModelScope.launch { LoadExplorePageUseCase(repository)() }
    }
}

/** Provider 12: a text the user types, kept as it changes and submitted. */
class TextInputViewModel(
    val videoAsset: VideoAsset,
    val createPreferences: CreatePreferencesRepo,
    val imageLabRepository: ImageLabRepository,
    val statsTracker: StatsTracker,
    val sessionRepository: VideoTransformRepository,
    val imageLabSettings: DataStoreRepository,
    val configRepository: ConfigRepository,
    val analyticsTracker: AnalyticsTracker2,
    val observeUserUseCase: ObserveUserUseCase,
    val savedStateHandle: SavedStateHandle,
    val userPreferences: UserPreferencesStore,
) : ViewModel() {
    private val textState = MutableStateFlow("")
    private val submittedState = MutableStateFlow<String?>(null)

    val text: StateFlow<String> get() = textState
    val submitted: StateFlow<String?> get() = submittedState

    fun updateText(input: String) {
        textState.value = input
    }

    fun onTextChanged(input: String) = updateText(input)

    fun updateEmail(email: String) = updateText(email)

    fun submitText(input: String) {
        textState.value = input
        submittedState.value = input
    }
}

/** Provider 15: the subscriptions of the signed-in user. */
class SubscriptionListViewModel(
    val observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    val observeUserUseCase: ObserveUserUseCase,
    val userPreferences: UserPreferencesStore,
    val refreshUserUseCase: RefreshUserUseCase,
) : ViewModel()

/** Provider 24: the library screen: the media of the signed-in user, filtered by tags, paged, with the account and logout. */
class MediaFilterViewModel(
    val context: Context,
    val statsTracker: StatsTracker,
    val videoSettings: DataStoreRepository,
    val observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    val observeUserUseCase: ObserveUserUseCase,
    val appStore: AppStore,
    val appProperties: AppProperties,
    val analyticsTracker: AnalyticsTracker2,
    val authRepository: AuthRepository,
    val logoutUseCase: LogoutUseCase,
) : ViewModel() {
    /** The library screen's state, as buildUiState makes it. */
    val uiState = MutableStateFlow(LibraryState.EMPTY)

    /** The filter names picked in the sort-and-filter sheet. */
    val selectedFilters = MutableStateFlow<List<String>>(emptyList())

    /** The tags the library is fetched with. */
    val chips = mutableListOf<FilterChip>()

    /** A pick waiting for the filters; cleared once filters are set. */
    var pendingSelection: Any? = null

    /** Up while a pull-to-refresh reloads the library. */
    var refreshing by androidx.compose.runtime.mutableStateOf(false)

    /** Up while a page of the library loads. */
    var isBusy by androidx.compose.runtime.mutableStateOf(false)

    private val usersLibrary = mutableListOf<ai.brarazo.mobile.core.network.dto.MediaDto>()
    private var nextCursor: String? = null
    private var endReached = false
    private var libraryLoad: kotlinx.coroutines.Job? = null
    private var user: ai.brarazo.mobile.core.preferences.model.StoredUser? = null
    private var credits = 0
    private var isCreationFlowInProgress = false

    init {
        viewModelScope.launch {
            kotlinx.coroutines.flow.combine(statsTracker.observe(), observeUserUseCase.observe(), videoSettings.observe(), ::Triple)
                .collect { (credits, user, settings) ->
                    this@MediaFilterViewModel.credits = credits
                    this@MediaFilterViewModel.user = user
                    isCreationFlowInProgress = settings != null
                    uiState.value = buildUiState()
                }
        }
    }

    fun buildUiState() = LibraryState(
        credits, LibraryListItems(emptyList()), user?.toProfile(), isCreationFlowInProgress, user != null, refreshing,
        // The sheet hands its picked tags on as they are; the button names them by their labels.
        usersLibrary.toList(), selectedFilters.value, (selectedFilters.value as List<Any>).joinToString(", ") { (it as? FilterItem)?.label ?: it.toString() },
    )

    /** Loads the library again from its first page, with the current tags. */
    fun refresh() {
        refreshing = true
        libraryLoad?.cancel()
        isBusy = false
        usersLibrary.clear()
        nextCursor = null
        endReached = false
        applyFilter()
    }

    /** Loads the next page of the user's library with the current tags; one load at a time. */
    fun applyFilter() {
        if (isBusy || endReached) return
        isBusy = true
        libraryLoad = viewModelScope.launch {
            val tags = chips.joinToString(",") { it.name }.ifEmpty { null }
            authRepository.api.getMyMedia(LIBRARY_PAGE_SIZE, nextCursor, tags).toResult()
                .onSuccess { page ->
                    usersLibrary += page.medias
                    nextCursor = page.nextCursor
                    endReached = page.nextCursor == null
                }
                .onFailure { AppLogger.e(it, "MediaFilterViewModel.applyFilter") }
            isBusy = false
            refreshing = false
            uiState.value = buildUiState()
        }
    }

    /** Signs out, then goes to the welcome screen. */
    fun logout(navigateToWelcome: () -> Unit) {
        viewModelScope.launch {
            logoutUseCase()
            navigateToWelcome()
        }
    }

    companion object {
        const val LIBRARY_PAGE_SIZE = 20
    }
}

/** Provider 28: the signed-in user's profile. */
class EventSink(
    val observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    val observeUserUseCase: ObserveUserUseCase,
    val saveProfilePictureUseCase: SaveProfilePictureUseCase,
    val copyImageToAppCache: ContextHolder,
    val refreshUserUseCase: RefreshUserUseCase,
    val analyticsTracker: AnalyticsTracker2,
    val currentActivityProvider: CurrentActivityProvider,
    val userPreferences: UserPreferencesStore,
    val dispatchers: CoroutineDispatchers,
) : ViewModel() {
    /** The profile: the subscription and the stored user, as the settings build it. */
    val state = ProfileStateHolder().also { holder ->
        viewModelScope.launch {
            kotlinx.coroutines.flow.combine(observeSubscriptionUseCase.observe(), observeUserUseCase.observe(), SettingsStateTransform(3, null))
                .collect { holder.flow.value = it }
        }
    }
}

/**
 * Provider 32: the image lab screen (GenerationSettingsContent): the user's credits, the stored
 * settings and the generation, which sends the stored settings to process_media (runApiRequest 5).
 */
class ImageTransformViewModel(
    val videoAsset: VideoAsset,
    val createPreferences: CreatePreferencesRepo,
    val imageLabRepository: ImageLabRepository,
    val statsTracker: StatsTracker,
    val sessionRepository: VideoTransformRepository,
    val imageLabSettings: DataStoreRepository,
    val configRepository: ConfigRepository,
    val analyticsTracker: AnalyticsTracker2,
    val observeUserUseCase: ObserveUserUseCase,
    val savedStateHandle: SavedStateHandle,
    val userPreferences: UserPreferencesStore,
) : ViewModel() {
    /** Loading, then the generated image's source (SuccessResult) or ErrorResult4; null once handled. */
    val generatingState = MutableStateFlow<Any?>(null)

    val uiState: StateFlow<ImageLabState> = kotlinx.coroutines.flow.combine(
        observeUserUseCase.observe(), imageLabSettings.settingsFlow(), generatingState,
    ) { user, settings, generating ->
        ImageLabState(
            isLoggedIn = user != null, credits = user?.credits, isFirstGeneration = settings?.mediaUri == null,
            generatingState = generating, storedSettings = settings,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), ImageLabState.Initial)

    /** Generates one image from the stored settings, unless a generation runs. */
    fun generate() {
        if (generatingState.value == Loading) return
        generatingState.value = Loading
        viewModelScope.launch {
            val result = runCatching { imageLabRepository.generateImage().getOrThrow() }
                .onSuccess { imageLabRepository.refreshUser(userPreferences) }
            generatingState.value = result.fold({ SuccessResult(it) }, { ErrorResult4(it) })
        }
    }
}

/** Provider 39: the app's settings (account, flags, logout, logs to share and the backend address): the settings view model. */
typealias AppSettingsViewModel = ai.brarazo.mobile.feature.settings.ui.SettingsViewModel

/** Provider 27: the Pinterest sign-in and its boards, for the image lab. */
class OauthViewModel(
    val appProperties: AppProperties,
    val createPreferences: CreatePreferencesRepo,
    val analyticsTracker: AnalyticsTracker2,
    val userPreferences: UserPreferencesStore,
    val observeUserUseCase: ObserveUserUseCase,
    val statsTracker: StatsTracker,
    val imageLabSettings: DataStoreRepository,
    val videoAsset: VideoAsset,
    val removeCachedPreviews: SubscriptionApi,
    val validateAndStoreImageLabMediaUri: DataSyncManager,
    val pinterestSession: RefreshUserUseCase,
    val pinterestOauth: StatsTracker,
    val pinterestRepository: PinterestRepository,
    val imageLabRepository: ImageLabRepository,
    val downloadPictureToCache: DownloadPictureToCacheUseCase,
    val refreshUserUseCase: RefreshUserUseCase,
) : ViewModel()

/** The component builds provider 27's view model under RestyleSelfieViewModel's name, with its sixteen parts. */
fun RestyleSelfieViewModel(
    appProperties: AppProperties, createPreferences: CreatePreferencesRepo, analyticsTracker: AnalyticsTracker2,
    userPreferences: UserPreferencesStore, observeUserUseCase: ObserveUserUseCase, statsTracker: StatsTracker,
    imageLabSettings: DataStoreRepository, videoAsset: VideoAsset, removeCachedPreviews: SubscriptionApi,
    validateAndStoreImageLabMediaUri: DataSyncManager, pinterestSession: RefreshUserUseCase, pinterestOauth: StatsTracker,
    pinterestRepository: PinterestRepository, imageLabRepository: ImageLabRepository,
    downloadPictureToCache: DownloadPictureToCacheUseCase, refreshUserUseCase: RefreshUserUseCase,
) = OauthViewModel(
    appProperties, createPreferences, analyticsTracker, userPreferences, observeUserUseCase, statsTracker, imageLabSettings,
    videoAsset, removeCachedPreviews, validateAndStoreImageLabMediaUri, pinterestSession, pinterestOauth, pinterestRepository,
    imageLabRepository, downloadPictureToCache, refreshUserUseCase,
)

/** Stores the image lab's chosen aspect ratio in its settings (provider 35). */
class AspectRatioRepository(@JvmField val createPreferences: CreatePreferencesRepo) {
    suspend fun store(ratio: AspectRatio) {
        createPreferences.saveSettings(
            (createPreferences.getImageLabSettings() ?: ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings())
                .copy(selectableAspectRatio = ratio),
        )
    }
}

/** Provider 35: the image lab's aspect ratio, as stored in its settings, and its choice. */
class ImageLabAspectRatioViewModel(
    val imageLabSettings: DataStoreRepository,
    val aspectRatioRepository: AspectRatioRepository,
    val analyticsTracker: AnalyticsTracker2,
) : ViewModel() {
    val uiState: StateFlow<AspectRatioUiState> = imageLabSettings.createPreferences.imageLabSettingsFlow()
        .map { SelectAspectRatioState(it?.selectableAspectRatio, SuccessResult(it)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SelectAspectRatioState.Initial)

    /** The ratio last chosen, until it is stored. */
    val selectedRatio = MutableStateFlow<AspectRatio?>(null)

    suspend fun saveAspectRatio() {
        selectedRatio.value?.let { aspectRatioRepository.store(it) }
    }

    fun updateSelectedRatio(ratio: AspectRatio) {
        selectedRatio.value = ratio
        viewModelScope.launch { saveAspectRatio() }
    }
}

/** Provider 46: the welcome screen: Google sign-in, the app's properties and the files it shares. */
class WelcomeViewModel(
    val appProperties: AppProperties,
    val userPreferences: UserPreferencesStore,
    val googleLoginUseCase: CredentialsLoginUseCase,
    val analyticsTracker: AnalyticsTracker2,
    val fileHelper: FileHelper,
    val context: Context,
) : ViewModel()

/** The component builds provider 46's view model under SettingsViewModel's name, with its six parts. */
fun SettingsViewModel(
    appProperties: AppProperties, userPreferences: UserPreferencesStore, googleLoginUseCase: CredentialsLoginUseCase,
    analyticsTracker: AnalyticsTracker2, fileHelper: FileHelper, context: Context,
) = WelcomeViewModel(appProperties, userPreferences, googleLoginUseCase, analyticsTracker, fileHelper, context)
