/*
 * Exposes the state of one featured audio item. The selected audio and the player's duration are
 * combined, mapped, and shared as audioState, which starts at FeaturedAudioNotVisible. The audio
 * is looked up by the "featured_audio_id" argument, and the player is released when the view model
 * is cleared.
 */
package ai.brarazo.mobile.feature.featured.audio.ui

import unnamed.AudioPlayer
import unnamed.BaseViewModel
import unnamed.CombineFlowsLambda
import unnamed.FeaturedAudio
import unnamed.FeaturedAudioNotVisible
import unnamed.FeaturedRepository
import unnamed.FlowOperators
import unnamed.FlowSharing
import unnamed.MapFlowLambda
import unnamed.MutableStates
import unnamed.ObservableState
import unnamed.StateHandle
import unnamed.TransformingFlow
import unnamed.ViewModelScopes
import unnamed.setValue
import unnamed.duration
import unnamed.release

class FeaturedAudioViewModel(
    savedStateHandle: StateHandle,
    featuredRepository: FeaturedRepository,
    val audioPlayer: AudioPlayer
) : BaseViewModel() {
    val audioState: ObservableState

    init {
        // A missing id throws IllegalArgumentException with FEATURED_AUDIO_ID_CANNOT_BE_NULL
        // before any flow is built.
        val audioId: String = requireNotNull(savedStateHandle.get("featured_audio_id")) {
            FEATURED_AUDIO_ID_CANNOT_BE_NULL
        } as String
        // Starts null and is set once, at the end of init, to the repository entry for audioId. It
        // stays null when the repository has no such entry.
        val selectedAudio = MutableStates.create(null)
        val audioWithDuration = FlowOperators
            .combineTwo(
                selectedAudio,
                audioPlayer.duration,
                CombineFlowsLambda(9, null)
            )
        audioState = FlowSharing.stateIn(
            TransformingFlow(audioWithDuration, MapFlowLambda(1, null)),
            ViewModelScopes.scopeOf(this),
            FeaturedAudioNotVisible,
            0L,
            12
        )
        // The audio is selected only after the state is shared
        selectedAudio.setValue(featuredRepository.audios[audioId] as FeaturedAudio?)
    }

    /**
     * Releases the player when the view model is cleared.
     */
    override fun onCleared() = audioPlayer.release()
}

private const val FEATURED_AUDIO_ID_CANNOT_BE_NULL = "featured_audio_id must be provided to args"
