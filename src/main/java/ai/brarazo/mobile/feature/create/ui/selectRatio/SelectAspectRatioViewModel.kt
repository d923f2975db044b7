package ai.brarazo.mobile.feature.create.ui.selectRatio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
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
) : ViewModel() {
    private val getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase = getGeneratedVideoSettingsUseCase
    private val storeAspectRatioUseCase: StoreAspectRatioUseCase = storeAspectRatioUseCase
    private val removeCachedPreviews: RemoveCachedPreviewsUseCase = removeCachedPreviewsUseCase
    private val analyticsTracker: AnalyticsTracker = analyticsTracker
    override fun onCleared() {
        Logger.debug("onCleared")
    }

    /**
     * Stays null when no settings are stored. Otherwise it is set once, from the stored settings
     * read in init.
     */
    private val selectedRatioFlow: MutableStateFlow<kotlin.String?> = MutableStateFlow(null)
    private val statusFlow = MutableStateFlow<Status>(Loading)

    /**
     * Both flows are declared above this line. Initializers run in order, and this combine reads
     * them when the object is built.
     */
    val uiState = combine(
        selectedRatioFlow,
        statusFlow,
    ) { selectedRatio, status ->
        SelectAspectRatioState(selectedRatio, status)
    }.toStateFlow(viewModelScope, SelectAspectRatioState.Initial)

    init {
        viewModelScope.launch {
            // first() takes a single snapshot. Later changes to the stored settings do not update
            // the selected ratio.
            val settings = getGeneratedVideoSettingsUseCase.invoke().first()
            if (settings != null) {
                selectedRatioFlow.value = settings.aspectRatio?.label
            }
        }
    }
}
