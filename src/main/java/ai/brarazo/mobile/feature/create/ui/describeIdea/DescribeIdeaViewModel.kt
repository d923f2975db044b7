/*
 * Backs the idea step of video creation: the typed idea, the picked suggestion and the starting
 * media are held here and written to the draft on request. Seven sources form one
 * DescribeIdeaUiState: the input, the draft, three result states, the repository's idea
 * suggestions and the used suggestion. Each store action folds its result into its own state flow,
 * which the screen reads and then resets through the matching consume method. The input, the saved
 * state and the upload state are handed out as mutable flows so that outside actions such as
 * AutofillFromImageAction can read and set them.
 */
package ai.brarazo.mobile.feature.create.ui.describeIdea

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.AutofillFromImageAction
import unnamed.flatMapSuspend
import unnamed.storeIdeaDescription
import unnamed.loadSettings
import unnamed.DescribeIdeaUiState
import unnamed.GetCuratedSuggestionsUseCase
import unnamed.GetGeneratedVideoSettingsUseCase
import unnamed.GetPromptFromImageUseCase
import unnamed.MediaUploadState
import unnamed.ObserveIdeaSuggestionUseCase
import unnamed.RemoveCachedPreviewsUseCase
import unnamed.invoke
import unnamed.StoreIdeaDescriptionUseCase
import unnamed.Suggestion
import unnamed.ValidateAndStoreMediaUriUseCase
import unnamed.ViewState
import kotlinx.coroutines.flow.combine
import unnamed.combineStates as combine
import unnamed.nw7
import unnamed.a
import unnamed.f

class DescribeIdeaViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val storeIdeaDescriptionUseCase: StoreIdeaDescriptionUseCase,
    val getPromptFromImageUseCase: GetPromptFromImageUseCase,
    private val removeCachedPreviewsUseCase: RemoveCachedPreviewsUseCase,
    val getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
    observeIdeaSuggestionUseCase: ObserveIdeaSuggestionUseCase,
    val analyticsTracker: AnalyticsTracker,
    val getCuratedSuggestionsUseCase: GetCuratedSuggestionsUseCase,
    private val validateAndStoreMediaUriUseCase: ValidateAndStoreMediaUriUseCase,
) : ViewModel() {

    private val describeIdeaInputFlow = MutableStateFlow("")
    // The picked suggestion's id; the init's load of the draft sets it.
    val selectedIdeaId = MutableStateFlow<String?>(null)
    private val storeIdeaDescriptionStateFlow = MutableStateFlow<ViewState<Unit>>(ViewState.Idle)
    private val uploadMediaStateFlow = MutableStateFlow<MediaUploadState>(MediaUploadState.Idle)
    private val usedSuggestionFlow = MutableStateFlow<Suggestion?>(null)
    /**
     * Null, not Idle, marks that there is no media store result to show, and
     * consumeStoreMediaUriState returns it to null.
     */
    private val storeMediaUriStateFlow = MutableStateFlow<ViewState<Unit>?>(null)

    /**
     * With WhileSubscribed(1000) the sources stay collected for one second after the last
     * collector leaves, so a short gap such as a rotation does not restart them. Until the first
     * merged value, the state is DescribeIdeaUiState.Initial.
     */
    val uiState =
        combine(
            describeIdeaInputFlow,
            getGeneratedVideoSettingsUseCase(),
            storeIdeaDescriptionStateFlow,
            storeMediaUriStateFlow,
            uploadMediaStateFlow,
            observeIdeaSuggestionUseCase.repository.ideaSuggestions,
            usedSuggestionFlow,
        ) { ideaDescription, storedVideoSettings, insertIdeaState, storeMediaUriState, uploadMediaState, ideaSuggestion, usedIdeaSuggestion ->
            DescribeIdeaUiState(
                ideaDescription = ideaDescription,
                storedVideoSettings = storedVideoSettings,
                insertIdeaState = insertIdeaState,
                storeMediaUriState = storeMediaUriState,
                uploadMediaState = uploadMediaState,
                ideaSuggestion = ideaSuggestion,
                usedSuggestion = usedIdeaSuggestion,
            )
        }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(1000),
                DescribeIdeaUiState.Initial,
            )

    /**
     * The three launches run independently, so neither the curated-suggestion fetch nor the
     * preview cleanup holds up loading the settings.
     */
    init {
        viewModelScope.launch {
            getCuratedSuggestionsUseCase()
        }

        viewModelScope.launch {
            removeCachedPreviewsUseCase()
        }

        // The idea from the navigation argument or the stored draft, then its changes.
        viewModelScope.launch {
            loadSettings()
        }
    }

    override fun onCleared() {
        nw7.a.f("onCleared")
    }

    val storeMediaUriState: StateFlow<ViewState<Unit>?>
        get() = storeMediaUriStateFlow

    // What the screen's one-argument actions (typing, picking a suggestion, picking a media) read
    // and set: the typed idea and the saved state (the picked suggestion's id is above the init).

    val descriptionInput: MutableStateFlow<String>
        get() = describeIdeaInputFlow

    val savedState: SavedStateHandle
        get() = savedStateHandle

    /**
     * Handed out as mutable, so a writer outside this class changes uploadMediaState in uiState
     * directly. consumeUploadMediaState sets it back to Idle.
     */
    val uploadMediaState: MutableStateFlow<MediaUploadState>
        get() = uploadMediaStateFlow

    /** Stores the typed idea in the draft; the screen moves on once it is stored. */
    fun onContinueClicked() {
        viewModelScope.launch {
            // A null suggestion id is passed as an empty string. Success becomes Loaded(Unit) and
            // any failure becomes Error with its cause. The state stays there until
            // consumeStoreIdeaDescription sets it to Idle again.
            val result = storeIdeaDescription(
                describeIdeaInputFlow.value,
                storeIdeaDescriptionUseCase,
                selectedIdeaId.value.orEmpty(),
            )
            storeIdeaDescriptionStateFlow.value = result.fold({ ViewState.Loaded(Unit) }, { ViewState.Error(it) })
        }
    }

    /** Checks the picked media and stores it as the draft's starting media. */
    suspend fun storeIdeaMediaUri(uri: Uri) {
        // Being a suspend function, it runs in the caller's coroutine, not in viewModelScope. The
        // value that execute returns is what storeValidatedMediaUri receives.
        val result = validateAndStoreMediaUriUseCase.execute(uri)
            .flatMapSuspend { validateAndStoreMediaUriUseCase.storeValidatedMediaUri(it) }
        storeMediaUriStateFlow.value = result.fold({ ViewState.Loaded(Unit) }, { ViewState.Error(it) })
    }

    /** Reads an idea from the draft's picture and puts it in the input (AutofillFromImageAction). */
    fun onMagicWandClick() {
        viewModelScope.launch {
            // The action is given this view model and runs in viewModelScope, so it is cancelled
            // along with it.
            AutofillFromImageAction(this@DescribeIdeaViewModel).run()
        }
    }

    fun consumeStoreIdeaDescription() {
        storeIdeaDescriptionStateFlow.value = ViewState.Idle
    }

    fun consumeStoreMediaUriState() {
        storeMediaUriStateFlow.value = null
    }

    fun consumeUploadMediaState() {
        uploadMediaStateFlow.value = MediaUploadState.Idle
    }
}
