/*
 * Backs the style step of video creation: each keystroke is kept in SavedStateHandle and written
 * to the draft through storeStyleDescriptionUseCase. The saved input, the draft, two result states
 * and the repository's style suggestions are merged into one DescribeStyleUiState. Creation starts
 * the curated-suggestion fetch and the preview cleanup in separate coroutines.
 */
package ai.brarazo.mobile.feature.create.ui.describeStyle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.DescribeStyleUiState
import unnamed.GetCuratedSuggestionsUseCase
import unnamed.GetGeneratedVideoSettingsUseCase
import unnamed.ObserveStyleSuggestionsUseCase
import unnamed.RemoveCachedPreviewsUseCase
import unnamed.invoke
import unnamed.StoreCuratedStyleUseCase
import unnamed.StoreStyleDescriptionUseCase
import unnamed.ValidateAndStoreMediaUriUseCase
import unnamed.ViewState
import unnamed.nw7
import unnamed.stateInWhileSubscribed
import unnamed.a
import unnamed.f

class DescribeStyleViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val storeStyleDescriptionUseCase: StoreStyleDescriptionUseCase,
    private val removeCachedPreviewsUseCase: RemoveCachedPreviewsUseCase,
    private val getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
    observeStyleSuggestionsUseCase: ObserveStyleSuggestionsUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val getCuratedSuggestionsUseCase: GetCuratedSuggestionsUseCase,
    private val storeCuratedStyleUseCase: StoreCuratedStyleUseCase,
    private val validateAndStoreMediaUriUseCase: ValidateAndStoreMediaUriUseCase,
) : ViewModel() {

    // Job of the latest input update; cancelled when a newer input arrives
    private var updateInputJob: Job? = null

    /**
     * getStateFlow returns a flow tied to the key, so the assignment in updateInput updates it at
     * once. The text also survives process recreation along with the saved state.
     */
    private val describeStyleInputFlow = savedStateHandle.getStateFlow("describe_idea_input", "")
    private val storeStyleDescriptionStateFlow = MutableStateFlow<ViewState<Unit>>(ViewState.Idle)
    private val storeMediaUriStateFlow = MutableStateFlow<ViewState<Unit>?>(null)

    /**
     * combine emits nothing until each of its five sources has a value, so the settings and
     * suggestion flows must each emit once. After that, any change rebuilds the whole state.
     */
    val uiState = combine(
        describeStyleInputFlow,
        getGeneratedVideoSettingsUseCase(),
        storeStyleDescriptionStateFlow,
        storeMediaUriStateFlow,
        observeStyleSuggestionsUseCase.repository.styleSuggestions,
    ) { styleDescription, storedVideoSettings, insertStyleState, storeMediaUriState, suggestions ->
        DescribeStyleUiState(
            styleDescription = styleDescription,
            storedVideoSettings = storedVideoSettings,
            insertStyleState = insertStyleState,
            storeMediaUriState = storeMediaUriState,
            suggestions = suggestions,
        )
    }.stateInWhileSubscribed(
        viewModelScope,
        DescribeStyleUiState.Initial,
        1000L,
    )

    init {
        viewModelScope.launch {
            getCuratedSuggestionsUseCase()
        }

        viewModelScope.launch {
            removeCachedPreviewsUseCase()
        }
    }

    override fun onCleared() {
        nw7.a.f("onCleared")
    }

    val storeMediaUriState: StateFlow<ViewState<Unit>?>
        get() = storeMediaUriStateFlow

    fun updateInput(newInput: String) {
        savedStateHandle["describe_idea_input"] = newInput
        // Cancelling lets only the newest text finish storing. Typing "a" then "ab" while the
        // first store is still suspended cancels that store and stores "ab". A store that has
        // already finished is not undone.
        updateInputJob?.cancel()
        updateInputJob = viewModelScope.launch {
            storeStyleDescriptionUseCase(newInput)
        }
    }
}
