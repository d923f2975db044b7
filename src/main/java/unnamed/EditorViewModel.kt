/*
 * Starts flipbook, motion and transform generations and removes drafts for an editor screen,
 * recording each step with analytics. Each start method awaits its use case and then records the
 * outcome in the private task-state flow: TaskSuccess plus two analytics events on success, or a
 * logged error and TaskFailure on failure. The caller also gets the Result back unchanged. uiState
 * merges that task flow with the generated-video settings flow into one deduplicated state held in
 * the view model's scope.
 */
package unnamed

import android.net.Uri

class EditorViewModel(
    val removeDraftUseCase: ChatRepository,
    val analyticsTracker: AnalyticsTracker,
    val getGeneratedVideoSettingsUseCase: VideoDraftUseCase,
    val startFlipBookUseCase: StartGenerationUseCase,
    val startMotionUseCase: StartMotionUseCase,
    val startTransformUseCase: StartGenerationUseCase,
) : BaseViewModel() {
    /**
     * Starts as null, meaning no generation task has reported yet.
     */
    val _state = createStateFlow(null)
    /**
     * Combines the settings flow with _state and drops consecutive equal values. Observers see
     * MediaDetailState(false, false, null) until both sources have produced a value.
     */
    val uiState = stateInScope(
        distinctFlow(
            CombinedFlow(getGeneratedVideoSettingsUseCase.invoke(), _state, CombineStateLambda(3, 1, null), 1)
        ),
        viewModelScopeOf(this),
        MediaDetailState(false, false, null),
        0L,
        12,
    )

    /**
     * Returns right after launching RemoveDraftLambda in the view model scope, so the draft may
     * not be gone yet when the call returns.
     */
    fun removeDraft() {
        AppLogger.info("removeDraft")
        analyticsTracker.track(RemoveDraftEvent)
        launchJob(viewModelScopeOf(this), null, null, RemoveDraftLambda(this, null), 3)
    }

    suspend fun startFlipBook(
        inputMediaUri: Uri,
        modelType: ModelType,
        promptText: String,
    ): Result<*> {
        val result = startFlipBookUseCase.start(inputMediaUri, modelType, promptText)
        if (result.isSuccess) {
            // The state is updated before the analytics calls, so observers see success even if
            // tracking is slow.
            _state.updateState(null, TaskSuccess(Unit))
            analyticsTracker.track(GenerationStartedEvent)
            analyticsTracker.track(AnalyticsEvent("flipbook"))
        }
        // A Result is either a success or a failure, so exactly one of the two blocks above runs
        // for each call.
        result.exceptionOrNull()?.let { error ->
            AppLogger.error(error)
            _state.updateState(null, TaskFailure(error))
        }
        return result
    }

    suspend fun startMotion(
        inputMediaUri: Uri,
        modelType: ModelType,
        promptText: String,
    ): Result<*> {
        val result = startMotionUseCase.start(inputMediaUri, modelType, promptText)
        if (result.isSuccess) {
            _state.updateState(null, TaskSuccess(Unit))
            analyticsTracker.track(GenerationStartedEvent)
            analyticsTracker.track(AnalyticsEvent("motion"))
        }
        result.exceptionOrNull()?.let { error ->
            AppLogger.error(error)
            _state.updateState(null, TaskFailure(error))
        }
        return result
    }

    suspend fun startTransform(
        inputMediaUri: Uri,
        modelType: ModelType,
        promptText: String,
    ): Result<*> {
        val result = startTransformUseCase.start(inputMediaUri, modelType, promptText)
        if (result.isSuccess) {
            _state.updateState(null, TaskSuccess(Unit))
            analyticsTracker.track(GenerationStartedEvent)
            analyticsTracker.track(AnalyticsEvent("transform"))
        }
        result.exceptionOrNull()?.let { error ->
            AppLogger.error(error)
            _state.updateState(null, TaskFailure(error))
        }
        return result
    }
}
