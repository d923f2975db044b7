package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

// The states of the create flow's screens.

/** A suggested idea (or style): its id (its name), its text and, for a style, its image. */
data class Suggestion(val id: String, val text: String, val imageUrl: String? = null)

typealias IdeaSuggestion = Suggestion

/** The upload of the picked media of the describe-idea screen; idle until one starts. */
sealed class MediaUploadState {
    object Idle : MediaUploadState()

    object Uploading : MediaUploadState()

    data class Failed(val error: Throwable) : MediaUploadState()
}

/** The describe-idea screen: the typed idea, the stored draft, the store and upload states, the suggestions. */
data class DescribeIdeaUiState(
    val ideaDescription: String,
    val storedVideoSettings: StoredVideoSettings?,
    val insertIdeaState: ViewState<Unit>,
    val storeMediaUriState: ViewState<Unit>?,
    val uploadMediaState: MediaUploadState,
    val ideaSuggestion: Any?,
    val usedSuggestion: Suggestion?,
) {
    val storeIdeaDescriptionState: ViewState<Unit> get() = insertIdeaState

    /** The draft has a picked media. */
    val hasMedia: Boolean get() = storedVideoSettings?.mediaUri != null

    val isLoading: Boolean get() = uploadMediaState is MediaUploadState.Uploading

    companion object {
        @JvmField
        val Initial = DescribeIdeaUiState("", null, ViewState.Idle, null, MediaUploadState.Idle, null, null)
    }
}

/** The aspect-ratio screen: the stored ratio (null until read) and the store status. */
data class SelectAspectRatioState(val selectedRatio: AspectRatio?, val status: Status) {
    companion object {
        @JvmField
        val Initial = SelectAspectRatioState(null, Loading)
    }
}

/** The edit-media sheet: the stored draft and the state of the media just picked (null until one is). */
data class EditMediaSheetState(val settings: StoredVideoSettings?, val selectedMedia: Status?) {
    companion object {
        @JvmField
        val Initial = EditMediaSheetState(null, null)
    }
}
