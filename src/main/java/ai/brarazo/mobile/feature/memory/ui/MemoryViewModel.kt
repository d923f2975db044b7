/*
 * Backs the memory screen by reading the memory id from saved state, fetching the memory once on
 * creation, and merging four observed streams into one view state through the presenter.
 * downloadWatermarkedVideo reads that shared view state, so it needs the state to be Loaded first.
 * It reports progress through taskState and also returns the cached file's Uri, or null.
 * canHandleIntent checks whether an intent has a target activity.
 */
package ai.brarazo.mobile.feature.memory.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri

import unnamed.AnalyticsTracker
import unnamed.CopyMemoryLinkToClipboard
import unnamed.CurrentActivityProvider
import unnamed.DownloadVideoToCacheUseCase
import unnamed.DownloadVideoUseCase
import unnamed.GetMemoryUseCase
import unnamed.Lazy
import unnamed.Logger
import unnamed.MemoryPresenter
import unnamed.MemoryStatusPoller
import unnamed.MemoryViewState
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ObserveMemoryUseCase
import unnamed.RefreshUserUseCase
import unnamed.RequeueMemoryUseCase
import androidx.lifecycle.SavedStateHandle
import unnamed.TaskState
import unnamed.UpscaleCalculator
import unnamed.VideoUseCase
import unnamed.ViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.toOriginUri
import unnamed.toStateFlow
import androidx.lifecycle.viewModelScope

class MemoryViewModel(
    savedStateHandle: SavedStateHandle,
    memoryPresenter: MemoryPresenter,
    val observeMemoryUseCase: ObserveMemoryUseCase,
    val refreshUserUseCase: RefreshUserUseCase,
    val getMemoryUseCase: GetMemoryUseCase,
    val downloadVideoUseCase: DownloadVideoUseCase,
    val upscaleVideoUseCase: VideoUseCase,
    val memoryStatusPoller: MemoryStatusPoller,
    val requeueMemoryUseCase: RequeueMemoryUseCase,
    val deleteVideoUseCase: VideoUseCase,
    val createVideoFeedbackUseCase: VideoUseCase,
    val currentActivityProvider: CurrentActivityProvider,
    val upscaleCalculator: UpscaleCalculator,
    val analyticsTracker: AnalyticsTracker,
    val downloadVideoToCacheUseCase: Lazy<DownloadVideoToCacheUseCase>,
    val copyMemoryLinkToClipboard: CopyMemoryLinkToClipboard,
    @SuppressLint("StaticFieldLeak")
    val context: Context,
) : ViewModel() {

    /**
     * Throws IllegalArgumentException with this message when the arguments lack memoryId, so the
     * ViewModel cannot be built without it.
     */
    val memoryId: String = requireNotNull(savedStateHandle["memoryId"]) { "memoryId must be provided to args" }
    val loadingState = MutableStateFlow(false)
    /**
     * Null until downloadWatermarkedVideo first runs, then Loading followed by Success or Error.
     */
    val taskState: MutableStateFlow<TaskState?> = MutableStateFlow(null)

    // The memory and the presenter's other sources, mapped to the view state by the presenter.
    val memoryState = combine(
        memoryPresenter.observeMemoryUseCase.memoryRepository.observeMemory(memoryId),
        memoryPresenter.userRepository.observeUser(),
        memoryPresenter.subscriptionRepository.observeSubscription(),
        memoryPresenter.settingsRepository.observeSettings(),
    ) { memory, user, subscription, settings ->
        memoryPresenter.present(memory, user, subscription, settings)
    }.toStateFlow(viewModelScope, MemoryViewState.Initial())

    init {
        // Runs once per ViewModel; the result is ignored here, and memoryState is what exposes the
        // memory.
        viewModelScope.launch {
            getMemoryUseCase(memoryId)
        }
    }

    /**
     * Returns null on any failure; the error text is available only through taskState.
     */
    suspend fun downloadWatermarkedVideo(): Uri? {
        taskState.value = TaskState.Loading

        // Precondition: the view state must already be Loaded, because this cast throws
        // ClassCastException for Initial.
        val memory = (memoryState.value as MemoryViewState.Loaded)
            .watermarkedVideoUrl?.let(Uri::parse)

        if (memory == null) {
            Logger.e("No watermarked video in memory data")
            taskState.value = TaskState.Error("No watermarked video in memory data")
            return null
        }

        // The video URL is the download source, and its toOriginUri form becomes the cache file
        // name.
        return downloadVideoToCacheUseCase.get().invoke(
            uri = memory.toString(),
            fileName = memory.toOriginUri().toString()
        ).fold(
            onSuccess = {
                taskState.value = TaskState.Success
                it
            },
            onFailure = { error ->
                taskState.value = TaskState.Error(
                    error.message ?: "Null exception message"
                )

                Logger.e(error)

                null
            },
        )
    }

    /**
     * True when the current activity's package manager resolves the intent to at least one
     * activity.
     */
    fun canHandleIntent(intent: Intent): Boolean {
        return currentActivityProvider.withActivity { activity ->
            intent.resolveActivity(activity.packageManager) != null
        }
    }

}
