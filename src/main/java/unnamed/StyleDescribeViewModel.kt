package unnamed

/**
 * ViewModel for the style description feature. It keeps the typed idea in saved state and
 * combines it with the stored video settings, the store states and the style suggestions.
 */
class StyleDescribeViewModel(
    val savedStateHandle: SavedStateStore,
    val storeStyleDescriptionUseCase: StoreModelCheckpointUseCase,
    val removeCachedPreviewsUseCase: SubscriptionApi,
    val getGeneratedVideoSettingsUseCase: DataStoreRepository,
    observeStyleSuggestionsUseCase: UpdateProfileBioUseCase,
    val analyticsTracker: AnalyticsTracker2,
    val getCuratedSuggestionsUseCase: RepositoryHolder,
    val storeCuratedStyleUseCase: SubscriptionApi,
    val validateAndStoreMediaUriUseCase: ValidateAndStoreMediaUriUseCase,
) : CloseableStore() {
    // Job handling the latest input change; replaced on every new input.
    var describeJob: LaunchedJob? = null

    // State for the text input the user types to describe their idea.
    val describeIdeaInput: StateHolder2 = savedStateHandle.getStateFlow("describe_idea_input", "")

    // Internal state flows to hold the result of the style description storage process and selected media URI.
    val storeStyleDescriptionState: MutableDataFlow = MutableStateFlowFactory.create(RecoverTaskSent.initial)
    val storeMediaUriState: MutableDataFlow = MutableStateFlowFactory.create(null)

    var selectedStyle = "motion"

    /**
     * The combined UI state for the style description screen, derived from multiple underlying flows.
     */
    val uiState: StateHolder2

    init {
        val storedVideoSettingsFlow = getGeneratedVideoSettingsUseCase.buildFlow()
        // The cast requires the delegate to be a SuggestionRepository; any other type throws
        // ClassCastException while the view model is built.
        val styleSuggestionsFlow = (observeStyleSuggestionsUseCase.delegate as SuggestionRepository).suggestions
        // DescribeStateCombiner receives the flows in this order, so reordering the array changes
        // which value it reads where.
        val flows =
            arrayOf<DataFlow>(
                describeIdeaInput,
                storedVideoSettingsFlow,
                storeStyleDescriptionState,
                storeMediaUriState,
                styleSuggestionsFlow,
            )
        // DescribeStyleState.DEFAULT is the state until the combined flows emit.
        uiState =
            FlowOperators.stateIn(
                CombinedFlow(flows, DescribeStateCombiner(1, null)),
                ViewModelScopes.scopeOf(this),
                DescribeStyleState.DEFAULT,
                1000L,
                4,
            )
        // Suggestions start loading once, when the view model is created.
        RuntimeHelpers.launchJob(ViewModelScopes.scopeOf(this), null, null, LoadSuggestionsTask(this, null), 3)
    }

    override fun onCleared() {
        Logger3.shared.log("onCleared")
    }

    /**
     * Stores the new input in the saved state and restarts its handling, cancelling the previous job.
     * @param newInput The new text value to be set as the input.
     */
    fun updateInput(newInput: String) {
        // The key must match the one read by describeIdeaInput, or the input flow and uiState
        // would not see the new text.
        savedStateHandle.set("describe_idea_input", newInput)

        // Cancelling first leaves only the newest input's task running, so quick typing never has
        // two jobs at once.
        describeJob?.cancel(null)
        describeJob =
            RuntimeHelpers.launchJob(
                ViewModelScopes.scopeOf(this),
                null,
                null,
                InputChangedTask(this, newInput, null),
                3,
            )
    }
}
