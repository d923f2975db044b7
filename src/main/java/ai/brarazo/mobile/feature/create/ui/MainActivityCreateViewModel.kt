/*
 * Starts one of three video generation types (flipbook, motion or transform) from a cropped image,
 * settings and a prompt, and exposes screen state. Each start method calls its use case and
 * records Success or Failure in mutableState. On success it also sends two analytics events naming
 * the type. state combines the settings flow with mutableState into MainActivityCreateState, so
 * the UI sees the outcome and the settings together, and distinctUntilChanged drops repeated equal
 * states.
 */
package ai.brarazo.mobile.feature.create.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import unnamed.AnalyticsTracker
import unnamed.DraftRemover
import unnamed.Failure
import unnamed.GeneratedVideoSettings
import unnamed.GenerationStartedEvent
import unnamed.GenerationTypeEvent
import unnamed.GetGeneratedVideoSettingsUseCase
import unnamed.MainActivityCreateState
import unnamed.RemoveDraftUseCase
import unnamed.StartFlipBookUseCase
import unnamed.StartMotionUseCase
import unnamed.StartTransformUseCase
import unnamed.Success
import unnamed.a66
import unnamed.em8
import unnamed.nw7
import unnamed.toStateFlow
import unnamed.c

class MainActivityCreateViewModel(
  removeDraftUseCase: RemoveDraftUseCase,
  val analyticsTracker: AnalyticsTracker,
  getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
  val startFlipBookUseCase: StartFlipBookUseCase,
  val startMotionUseCase: StartMotionUseCase,
  val startTransformUseCase: StartTransformUseCase,
) : em8() {

  val removeDraftUseCase: DraftRemover = removeDraftUseCase

  // Outcome of the last generation start: null, Success or Failure.
  val mutableState: MutableStateFlow<Any?> = MutableStateFlow(null)

  /**
   * Before any start call the status is null, so both flags are false. For example, after a failed
   * startMotion the state has success false, failure true and the latest settings.
   */
  val state: a66 = getGeneratedVideoSettingsUseCase()
    .combine(mutableState) { settings, status ->
      MainActivityCreateState(status is Success<*>, status is Failure, settings)
    }
    .distinctUntilChanged()
    .toStateFlow(
      viewModelScope,
      MainActivityCreateState(false, false, null),
    )

  suspend fun startFlipBook(
    croppedImageUri: Uri,
    generatedVideoSettings: GeneratedVideoSettings,
    prompt: String,
  ): Result<Unit> {
    // The Result goes back to the caller unchanged, and the callbacks only update state and
    // analytics.
    return startFlipBookUseCase(croppedImageUri, generatedVideoSettings, prompt)
      .onSuccess { _ ->
        mutableState.value = Success(Unit)

        // Analytics is sent only on success, after the state has been updated.
        analyticsTracker.track(GenerationStartedEvent)
        analyticsTracker.track(GenerationTypeEvent("flipbook"))
      }
      .onFailure { error ->
        nw7.c(error)
        // This replaces any earlier Success, so a later failure clears the success flag in state.
        mutableState.value = Failure(error)
      }
  }

  suspend fun startMotion(
    croppedImageUri: Uri,
    generatedVideoSettings: GeneratedVideoSettings,
    prompt: String,
  ): Result<Unit> {
    return startMotionUseCase(croppedImageUri, generatedVideoSettings, prompt)
      .onSuccess { _ ->
        mutableState.value = Success(Unit)

        analyticsTracker.track(GenerationStartedEvent)
        analyticsTracker.track(GenerationTypeEvent("motion"))
      }
      .onFailure { error ->
        nw7.c(error)
        mutableState.value = Failure(error)
      }
  }

  suspend fun startTransform(
    croppedImageUri: Uri,
    generatedVideoSettings: GeneratedVideoSettings,
    prompt: String,
  ): Result<Unit> {
    return startTransformUseCase(croppedImageUri, generatedVideoSettings, prompt)
      .onSuccess { _ ->
        mutableState.value = Success(Unit)

        analyticsTracker.track(GenerationStartedEvent)
        analyticsTracker.track(GenerationTypeEvent("transform"))
      }
      .onFailure { error ->
        nw7.c(error)
        mutableState.value = Failure(error)
      }
  }
}
