/*
 * Starts video generation for the draft on the preview screen and reports progress through
 * _generatingStateFlow. Each step reads its settings from the current previewStateFlow value and
 * sends them in one Generate analytics event. It then calls createUserVideoUseCase and turns its
 * outcome into a Success or Error state. onGenerateClick is the public entry point and runs the
 * private suspend function in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun MemoryPreviewViewModel.generateVideo() {
    // The in-progress state is published before any analytics or network work, so observers see it
    // even while the call below is still suspended.
    _generatingStateFlow.value = GeneratingResult.RecoverTaskSent

    val creditsCost = previewStateFlow.value.creditsCost
    val videoTypeForAnalytics = previewStateFlow.value.videoTypeForAnalytics

    val videoModelVersion = previewStateFlow.value.generatedVideoSettingsState.modelVersion
    val videoDuration = previewStateFlow.value.generatedVideoSettingsState.videoDuration
    val audioReactivity = previewStateFlow.value.generatedVideoSettingsState.audioReactivity
    val showInitialImageForAnalytics = previewStateFlow.value.generatedVideoSettingsState.showInitialImage
    val retainInitialImageForAnalytics = previewStateFlow.value.generatedVideoSettingsState.retainInitialImage
    val videoAspectRatio = previewStateFlow.value.generatedVideoSettingsState.selectableAspectRatio
    val songDuration = previewStateFlow.value.generatedVideoSettingsState.selectedSongDuration.toString()
    // When no initial image is chosen, analytics receives -1 instead of a null id.
    val initialImageId = previewStateFlow.value.generatedVideoSettingsState.initialImage?.id ?: -1
    val videoEvolve = previewStateFlow.value.generatedVideoSettingsState.videoEvolve
    val motionMagnitude = previewStateFlow.value.generatedVideoSettingsState.motionMagnitude
    val motionVersion = previewStateFlow.value.generatedVideoSettingsState.motionVersion
    val modelSelected = previewStateFlow.value.generatedVideoSettingsState.modelVersion
    // A null transformVersion is reported as "Animated".
    val transform_version = previewStateFlow.value.generatedVideoSettingsState.transformVersion ?: "Animated"
    val hasMedia = previewStateFlow.value.generatedVideoSettingsState.hasMedia

    analyticsTracker.track(
        CreationFlowAction.Generate(
            creditsCost,
            videoTypeForAnalytics,
            videoModelVersion,
            videoDuration,
            audioReactivity,
            showInitialImageForAnalytics,
            retainInitialImageForAnalytics,
            videoAspectRatio,
            songDuration,
            initialImageId,
            videoEvolve,
            motionMagnitude,
            motionVersion,
            modelSelected,
            transform_version,
            hasMedia
        )
    )

    // The credits cost is read from previewStateFlow again here rather than reusing creditsCost
    // from above.
    createUserVideoUseCase(creditsCost = previewStateFlow.value.creditsCost)
        .onSuccess { videoId ->
            Logger.info("generateVideo() success: $videoId")
            // On success the returned video id is wrapped in GenerateVideoResult, so observers get
            // the id inside GeneratingResult.Success.
            _generatingStateFlow.value = GeneratingResult.Success(
                result = GenerateVideoResult(
                    value = videoId
                )
            )
        }
        .onFailure { error ->
            Logger.error(error, "generateVideo() failed")
            // The error state is set before the failure event is tracked, and the event falls back
            // to a fixed text when the exception has no message.
            _generatingStateFlow.value = GeneratingResult.Error(error)
            analyticsTracker.track(
                GenerateVideoFailed(errorMessage = error.message ?: "Generate video failed with unknown exception")
            )
        }
}

/** The generate button's action: generates the draft's video with the settings the screen shows. */
fun MemoryPreviewViewModel.onGenerateClick() {
    // The coroutine belongs to viewModelScope, so it is cancelled if the view model is cleared
    // before generation finishes.
    viewModelScope.launch { generateVideo() }
}
