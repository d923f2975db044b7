/*
 * Holds the aspect ratio picked on the ratio screen and the status of storing it, merged into
 * uiState. The ratio is seeded once from the generated video settings. After that it changes only
 * through the mutable flows this class exposes, which the screen writes before calling
 * saveAspectRatio.
 */
package ai.brarazo.mobile.feature.create.ui.selectRatio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.AspectRatio
import unnamed.ChannelEmitter
import unnamed.GetGeneratedVideoSettingsUseCase
import unnamed.GetGeneratedVideoSettingsUseCaseImpl
import unnamed.Loading
import unnamed.Logger
import unnamed.RemoveCachedPreviewsUseCase
import unnamed.RemoveCachedPreviewsUseCaseImpl
import unnamed.SelectAspectRatioState
import unnamed.aspectRatio
import unnamed.Status
import unnamed.StoreAspectRatioUseCase
import unnamed.toStateFlow
import unnamed.debug

class SelectAspectRatioViewModel(
    getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCaseImpl,
    storeAspectRatioUseCase: StoreAspectRatioUseCase,
    removeCachedPreviewsUseCase: RemoveCachedPreviewsUseCaseImpl,
    analyticsTracker: AnalyticsTracker,
    savedStateHandle: androidx.lifecycle.SavedStateHandle,
) : ViewModel() {
    private val getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase = getGeneratedVideoSettingsUseCase
    val storeAspectRatioUseCase: StoreAspectRatioUseCase = storeAspectRatioUseCase
    private val removeCachedPreviews: RemoveCachedPreviewsUseCase = removeCachedPreviewsUseCase
    private val analyticsTracker: AnalyticsTracker = analyticsTracker
    override fun onCleared() {
        Logger.debug("onCleared")
    }

    private val selectedRatioFlow: MutableStateFlow<AspectRatio?> = MutableStateFlow(null)
    /**
     * Starts as Loading, so the first state reports loading until something writes result.
     */
    private val statusFlow = MutableStateFlow<Status>(Loading)

    /**
     * Both inputs are StateFlows, so a state is produced right away and again whenever either one
     * changes.
     */
    val uiState = combine(
        selectedRatioFlow,
        statusFlow,
    ) { selectedRatio, status ->
        SelectAspectRatioState(selectedRatio, status)
    }.toStateFlow(viewModelScope, SelectAspectRatioState.Initial)

    init {
        viewModelScope.launch {
            // first() takes only the current settings value and then stops collecting, so later
            // settings changes never reach the ratio.
            val settings = getGeneratedVideoSettingsUseCase.invoke().first()
            // A null settings value leaves the ratio null. A non-null one overwrites anything the
            // screen set before this coroutine ran.
            if (settings != null) {
                selectedRatioFlow.value = settings.aspectRatio
            }
        }
    }

    // The ratio the screen picked, the store's status, and storing the pick (the screen's
    // ratio action sets the ratio, then saves it).
    val selectedRatio: MutableStateFlow<AspectRatio?> get() = selectedRatioFlow
    /**
     * This is the same flow object as selectedRatio, so writing through either name changes both,
     * and uiState too.
     */
    val aspectRatio: MutableStateFlow<AspectRatio?> get() = selectedRatioFlow
    val result: MutableStateFlow<Status> get() = statusFlow

    /**
     * Builds a new ChannelEmitter around this view model on each call and suspends until its store
     * call returns.
     */
    suspend fun saveAspectRatio() = ChannelEmitter(this).storeCurrentAspectRatio()

    /** The screen's analytics events. */
    val events: AnalyticsTracker get() = analyticsTracker
}
