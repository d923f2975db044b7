/*
 * View model for the memory preview screen that merges settings, preview frames, credits,
 * generation state, upload state, placeholder state, subscription, feature flags and media-store
 * results into one screen state. It also drives upload work from settings changes. The init
 * coroutine keeps previewFramesFlow in step with the stored video settings.
 */
package unnamed

import kotlin.Unit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MemoryPreviewViewModel(
    getPreviewFramesPlaceholderUseCase: FlagStatePollingUseCase,
    observeCreditsUseCase: ObserveCreditsUseCase,
    getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
    observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    private val storeSelectedPreviewImageUseCase: StoreSelectedPreviewImageUseCase,
    private val getPreviewFramesUseCase: GetPreviewFramesUseCase,
    val uploadState: UploadState,
    val downloadPreviewImageUseCase: DownloadPreviewImageUseCase,
    private val removeDraftUseCase: ChatRepository,
    private val getStoredPreviewFramesUseCase: GetStoredPreviewFramesUseCase,
    val startUploadWorkUseCase: DownloadPreviewImageUseCase,
    val removeCachedPreviewsUseCase: RemoveCachedPreviewsUseCase,
    val memoriesStatusPoller: MemoriesStatusPollingUseCase,
    private val notificationsPreferences: NotificationsPreferences,
    val analyticsTracker: AnalyticsTracker,
    featureFlagsProvider: FeatureFlagsProvider,
    val createUserVideoUseCase: CreateUserVideoUseCase,
    val updateStoredVideoSettingsUseCase: UpdateStoredVideoSettingsUseCase,
    private val reviewLauncher: ReviewLauncher,
    val validateAndStoreMediaUriUseCase: ValidateAndStoreMediaUriUseCase,
    private val copyImageToAppCacheUseCase: CopyImageToAppCacheUseCase
) : ViewModel() {

    /**
     * These flows sit above previewStateFlow and uploadWorkStateFlow because property initializers
     * run top to bottom, and the combined flows read them during construction.
     */
    val generatingStateFlow = MutableStateFlow<RecoverTaskState?>(null)
    val storeMediaResultFlow = MutableStateFlow<Boolean?>(null)
    private val previewFramesFlow = MutableStateFlow(PreviewFrames.EMPTY)

    /**
     * PreviewStateCombiner builds each state from the nine sources; until then the flow holds
     * GenerateScreenState.DEFAULT.
     */
    val previewStateFlow = combineFlows(
        SettingsFlowMapper(getGeneratedVideoSettingsUseCase(), 5),
        previewFramesFlow,
        observeCreditsUseCase(),
        generatingStateFlow,
        uploadState.flow,
        PlaceholderFlowMapper((getPreviewFramesPlaceholderUseCase.source as PlaceholderStateHolder).state, 2),
        observeSubscriptionUseCase(),
        featureFlagsProvider.flow,
        storeMediaResultFlow,
        PreviewStateCombiner(null)
    ).toStateFlow(viewModelScope, GenerateScreenState.DEFAULT)

    /**
     * Settings are filtered by distinctUntilChangedWith using SettingsComparator before switchMap
     * hands them to UploadWorkMapper, and UploadStatusCollector is attached to the result.
     */
    val uploadWorkStateFlow = FlowWithAction(
        SettingsFlowMapper(getGeneratedVideoSettingsUseCase(), 4)
            .distinctUntilChangedWith(SettingsComparator(2))
            .switchMap(UploadWorkMapper(1, null, this)),
        UploadStatusCollector(this, null)
    ).toSharedStateFlow(viewModelScope, Unit, null, 1000L)

    init {
        // The draft's preview frames, as the upload work stores them.
        viewModelScope.launch {
            getStoredPreviewFramesUseCase.createPreferences.videoSettingsFlow().collect {
                previewFramesFlow.value = PreviewFrames(it?.previewFrames.orEmpty())
            }
        }
    }

    override fun onCleared() {
        AppLogger.log("onCleared()")
    }

    /**
     * A missing flag reads as false, so this returns true until the flag is stored as true.
     */
    suspend fun isNotificationsFlagUnset(): Boolean =
        !notificationsPreferences.dataStore.readFlow(NotificationsPreferences.FLAG_KEY, false).awaitFirst()

    fun selectPreviewFrame(previewFrameId: String) {
        AppLogger.debug("onSelectPreviewFrame(): $previewFrameId")

        // The store runs in viewModelScope, so the caller does not wait for it and it is cancelled
        // if the view model is cleared first.
        viewModelScope.launch {
            storeSelectedPreviewImageUseCase(previewFrameId)
        }
    }
}
