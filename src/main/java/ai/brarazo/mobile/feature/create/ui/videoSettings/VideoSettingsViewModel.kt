/*
 * Builds the video-settings screen state and keeps the stored settings in step with the generated
 * ones. uiState merges nine sources as three inner combines, packs each into a Triple, then
 * unpacks them by position into VideoSettingsState. The order is: settings value, preview frames,
 * credits, generating state, upload state, placeholder store state, subscription, feature flags
 * and store-media result. Reordering either side shifts every later argument. No state is emitted
 * until all nine sources have emitted once. autoSaveState is a separate collection of the
 * settings, from its own invoke call, that writes each change through the update use case.
 */
package ai.brarazo.mobile.feature.create.ui.videoSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.AnalyticsTracker
import unnamed.CopyImageToAppCacheUseCase
import unnamed.CopyImageToAppCacheUseCaseImpl
import unnamed.CreateUserVideoUseCase
import unnamed.CreateUserVideoUseCaseImpl
import unnamed.DownloadPreviewImageUseCase
import unnamed.DownloadPreviewImageUseCaseImpl
import unnamed.FeatureFlagsProvider
import unnamed.GetGeneratedVideoSettingsUseCaseImpl
import unnamed.GetPreviewFramesPlaceholderUseCase
import unnamed.GetPreviewFramesUseCase
import unnamed.GetPreviewFramesUseCaseImpl
import unnamed.GetStoredPreviewFramesUseCase
import unnamed.GetStoredPreviewFramesUseCaseImpl
import unnamed.Logger
import unnamed.MemoriesStatusPoller
import unnamed.NoPreviewFrames
import unnamed.NotificationsPreferences
import unnamed.ObserveCreditsUseCase
import unnamed.ObserveSubscriptionUseCase
import unnamed.RemoveCachedPreviewsUseCase
import unnamed.RemoveCachedPreviewsUseCaseImpl
import unnamed.RemoveDraftUseCase
import unnamed.RemoveDraftUseCaseImpl
import unnamed.ReviewLauncher
import unnamed.StartUploadWorkUseCase
import unnamed.StartUploadWorkUseCaseImpl
import unnamed.Status
import unnamed.StoreSelectedPreviewImageUseCase
import unnamed.StoreSelectedPreviewImageUseCaseImpl
import unnamed.UpdateStoredVideoSettingsUseCase
import unnamed.UpdateStoredVideoSettingsUseCaseImpl
import unnamed.UploadState
import unnamed.ValidateAndStoreMediaUriUseCase
import unnamed.ValidateAndStoreMediaUriUseCaseImpl
import unnamed.VideoSettingsState
import unnamed.observeValue
import unnamed.toStateFlow
import unnamed.debug

/**
 * autoSaveState skips a value equal to the one just before it. For example, settings A, A, B lead
 * to two writes, A then B. Its catch step only logs the error, and because catch ends the flow, an
 * error from the settings source or from a write stops every later save.
 */
class VideoSettingsViewModel(
    getPreviewFramesPlaceholderUseCase: GetPreviewFramesPlaceholderUseCase,
    observeCreditsUseCase: ObserveCreditsUseCase,
    getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCaseImpl,
    observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    storeSelectedPreviewImageUseCase: StoreSelectedPreviewImageUseCaseImpl,
    getPreviewFramesUseCase: GetPreviewFramesUseCaseImpl,
    uploadState: UploadState,
    downloadPreviewImageUseCase: DownloadPreviewImageUseCaseImpl,
    removeDraftUseCase: RemoveDraftUseCaseImpl,
    getStoredPreviewFramesUseCase: GetStoredPreviewFramesUseCaseImpl,
    startUploadWorkUseCase: StartUploadWorkUseCaseImpl,
    removeCachedPreviewsUseCase: RemoveCachedPreviewsUseCaseImpl,
    memoriesStatusPoller: MemoriesStatusPoller,
    notificationsPreferences: NotificationsPreferences,
    analyticsTracker: AnalyticsTracker,
    featureFlagsProvider: FeatureFlagsProvider,
    createUserVideoUseCase: CreateUserVideoUseCaseImpl,
    updateStoredVideoSettingsUseCase: UpdateStoredVideoSettingsUseCaseImpl,
    reviewLauncher: ReviewLauncher,
    validateAndStoreMediaUriUseCase: ValidateAndStoreMediaUriUseCaseImpl,
    copyImageToAppCacheUseCase: CopyImageToAppCacheUseCaseImpl,
) : ViewModel() {
    /**
     * Each Impl parameter is kept under its interface type, so the rest of the class reaches it
     * only through that interface. The parameters that are not copied into fields are read only by
     * the uiState and autoSaveState initializers during construction.
     */
    private val storeSelectedPreviewImageUseCase: StoreSelectedPreviewImageUseCase = storeSelectedPreviewImageUseCase
    private val getPreviewFramesUseCase: GetPreviewFramesUseCase = getPreviewFramesUseCase
    private val uploadState: UploadState = uploadState
    private val downloadPreviewImageUseCase: DownloadPreviewImageUseCase = downloadPreviewImageUseCase
    private val removeDraftUseCase: RemoveDraftUseCase = removeDraftUseCase
    private val getStoredPreviewFramesUseCase: GetStoredPreviewFramesUseCase = getStoredPreviewFramesUseCase
    private val startUploadWorkUseCase: StartUploadWorkUseCase = startUploadWorkUseCase
    private val removeCachedPreviews: RemoveCachedPreviewsUseCase = removeCachedPreviewsUseCase
    private val memoriesStatusPoller: MemoriesStatusPoller = memoriesStatusPoller
    private val notificationsPreferences: NotificationsPreferences = notificationsPreferences
    private val analyticsTracker: AnalyticsTracker = analyticsTracker
    private val createUserVideoUseCase: CreateUserVideoUseCase = createUserVideoUseCase
    private val updateStoredVideoSettingsUseCase: UpdateStoredVideoSettingsUseCase = updateStoredVideoSettingsUseCase
    private val reviewLauncher: ReviewLauncher = reviewLauncher
    private val validateAndStoreMediaUri: ValidateAndStoreMediaUriUseCase = validateAndStoreMediaUriUseCase
    private val copyImageToAppCacheUseCase: CopyImageToAppCacheUseCase = copyImageToAppCacheUseCase
    /**
     * Null until set. It reaches VideoSettingsState as the fourth argument, through the second
     * Triple's first slot.
     */
    private val generatingStateFlow: MutableStateFlow<VideoGeneratingState?> =
        MutableStateFlow(null)
    override fun onCleared() {
        Logger.debug("onCleared()")
    }

    /**
     * Null until set. It is the ninth and last argument of VideoSettingsState.
     */
    private val storeMediaResultFlow = MutableStateFlow<Status?>(null)

    /**
     * Starts as NoPreviewFrames and is the second argument of VideoSettingsState, so the frames
     * part of the state is never null.
     */
    private val previewFramesFlow = MutableStateFlow(NoPreviewFrames)

    /**
     * Reads the current preference value once and does not keep observing it.
     */
    suspend fun shouldPromptNotifications(): Boolean {
        // The default of false means a key that was never written reads as a prompt not yet shown.
        val value = notificationsPreferences.dataStore
            .observeValue(NotificationsPreferences.promptShownKey, false)
            .first()
        // The result is negated: a stored or default false gives true, so the prompt should show,
        // while true gives false.
        return !value
    }

    // The nine sources are grouped into three triples and merged into one state.
    val uiState: StateFlow<VideoSettingsState> = combine(
        combine(
            getGeneratedVideoSettingsUseCase.invoke().map { it.value },
            previewFramesFlow,
            observeCreditsUseCase.invoke(),
            ::Triple,
        ),
        combine(
            generatingStateFlow,
            uploadState.state,
            getPreviewFramesPlaceholderUseCase.store.state.map { it },
            ::Triple,
        ),
        combine(
            observeSubscriptionUseCase.invoke(),
            featureFlagsProvider.featureFlags,
            storeMediaResultFlow,
            ::Triple,
        ),
    ) { first, second, third ->
        VideoSettingsState(
            first.first,
            first.second,
            first.third,
            second.first,
            second.second,
            second.third,
            third.first,
            third.second,
            third.third,
        )
    }.toStateFlow(viewModelScope, VideoSettingsState.Initial)

    // Persists every distinct change of the generated video settings.
    val autoSaveState = getGeneratedVideoSettingsUseCase.invoke()
        .map { it.value }
        .distinctUntilChangedBy { it }
        .onEach { settings ->
            updateStoredVideoSettingsUseCase.invoke(settings)
        }
        .catch { error ->
            Logger.debug(error.toString())
        }
        .toStateFlow(viewModelScope, Unit, null, 1000L)
}
