/*
 * Holds the state of one memory's detail screen, identified by the memoryId read from the
 * saved-state arguments. At construction it combines four flows taken from memoryPresenter (the
 * memory, a state source, settings and status) through MemoryStateCombiner into uiState, which
 * starts as LoadingMemoryState. It then launches MemoryLoadTask in the view-model scope.
 * downloadWatermarkedVideo reads the share URL from the current uiState and reports progress,
 * success or failure through errorState.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

class MemoryDetailViewModel(
    savedStateHandle: SavedStateArgs,
    memoryPresenter: RefreshUserUseCase,
    observeMemoryUseCase: ObserveMemoryUseCase,
    refreshUserUseCase: RefreshUserUseCase,
    getMemoryUseCase: MemoryFetcher,
    downloadVideoUseCase: MediaStoreHelper,
    upscaleVideoUseCase: VideoRepository,
    memoryStatusPoller: MemoryPoller,
    requeueMemoryUseCase: RefreshUserUseCase,
    deleteVideoUseCase: VideoRepository,
    createVideoFeedbackUseCase: VideoRepository,
    currentActivityProvider: CurrentActivityProvider,
    upscaleCalculator: UpscaleCalculator,
    analyticsTracker: AnalyticsTracker2,
    downloadVideoToCacheUseCase: LazyProvider,
    copyMemoryLinkToClipboard: CopyMemoryLinkToClipboard,
    val context: Context
) : BaseViewModel() {
    val observeMemoryUseCase = observeMemoryUseCase
    val refreshUserUseCase = refreshUserUseCase
    val getMemoryUseCase = getMemoryUseCase
    val downloadVideoUseCase = downloadVideoUseCase
    val upscaleVideoUseCase = upscaleVideoUseCase
    val memoryStatusPoller = memoryStatusPoller
    val requeueMemoryUseCase = requeueMemoryUseCase
    val deleteVideoUseCase = deleteVideoUseCase
    val createVideoFeedbackUseCase = createVideoFeedbackUseCase
    val currentActivityProvider = currentActivityProvider
    val upscaleCalculator = upscaleCalculator
    val analyticsTracker = analyticsTracker
    val downloadVideoToCacheUseCase = downloadVideoToCacheUseCase
    val copyMemoryLinkToClipboard = copyMemoryLinkToClipboard
    /**
     * Construction throws IllegalArgumentException when memoryId is absent; a present value of
     * another type fails the String cast instead.
     */
    val memoryId: String = (savedStateHandle.get<Any>("memoryId")
        ?: throw IllegalArgumentException("memoryId must be provided to args")) as String
    val isLoading = ValueFlows.create(false)
    /**
     * Starts null; the download method sets it to DownloadInProgress, DownloadCompleted or a
     * DownloadError with a message.
     */
    val errorState = ValueFlows.create(null)
    val uiState: ReadOnlyState

    init {
        // All four sources are read from memoryPresenter's fields rather than from the separately
        // injected use cases, and each cast throws if a field holds another type.
        val observeMemory = memoryPresenter.observeMemory as ObserveMemoryUseCase
        val memoryFlow = (observeMemory.repository as MemoryRepository).observeMemory(memoryId)
        val stateFlow = (memoryPresenter.stateSource as StateSource).observe()
        val settingsFlow = ((memoryPresenter.settingsSource as SettingsSource) as SettingsSourceImpl).observe()
        val statusFlow = (memoryPresenter.statusSource as StatusSource).observeStatus()
        val combiner = MemoryStateCombiner(memoryPresenter, null)
        val sources = arrayOf<FlowSource>(memoryFlow, stateFlow, settingsFlow, statusFlow)
        // Collection is tied to the view-model scope, and readers see LoadingMemoryState until the
        // combined flow emits.
        uiState = FlowSharing.stateIn(CombinedFlow(sources, combiner), ViewModelScopes.scopeOf(this), LoadingMemoryState(), 0L, 12)
        // This is launched last in init, so every field, uiState included, is assigned before the
        // task starts.
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, MemoryLoadTask(this, memoryId, null), 3)
    }

    /**
     * Returns the downloaded value on success, and null when there is no share URL or the download
     * fails. Each path first sets errorState to DownloadInProgress.
     */
    suspend fun downloadWatermarkedVideo(): Any? {
        errorState.updateState(null, DownloadInProgress.INSTANCE)
        // Precondition: uiState.value must be a GeneratedMedia, otherwise this cast throws.
        val watermarkedUrl = (uiState.value as GeneratedMedia).shareMediaUrl
        val watermarkedUri = if (watermarkedUrl != null) Uri.parse(watermarkedUrl) else null
        if (watermarkedUri == null) {
            AppLogger.tree.error("No watermarked video in memory data")
            errorState.updateState(null, DownloadError("No watermarked video in memory data"))
            return null
        }
        val downloadToCache = downloadVideoToCacheUseCase.get() as DownloadVideoToCacheUseCase
        // The download use case is obtained from the lazy provider only here, and the cache file
        // name comes from UriFiles.nameOf on the same URI.
        val result = downloadToCache.download(
            watermarkedUri.toString(),
            UriFiles.nameOf(watermarkedUri).toString()
        )
        if (result.isSuccess) {
            errorState.updateState(null, DownloadCompleted.INSTANCE)
        }
        // A failure replaces the in-progress state with DownloadError, using a fixed text when the
        // exception has no message, and is then logged.
        result.exceptionOrNull()?.let { exception ->
            errorState.updateState(null, DownloadError(exception.message ?: "Null exception message"))
            AppLogger.tree.logError(exception)
        }
        return result.getOrNull()
    }

    fun canHandleIntent(intent: Intent): Boolean {
        return currentActivityProvider.check(IntentQuery(intent, 1)) as Boolean
    }
}
