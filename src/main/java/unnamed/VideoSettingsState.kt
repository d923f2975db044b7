/*
 * Immutable snapshot of video settings: previews, credits, generation and upload state, and a set
 * of flags that show or hide individual controls. As a data class it gets structural equals and
 * copy. A change therefore produces a new instance that differs only in the chosen fields, and two
 * states compare equal when every field matches.
 */
package unnamed

data class VideoSettingsState(
    val previewImages: gv5,
    val generatedVideoSettingsState: GeneratedVideoSettingsState,
    val userCredits: CreditsCost,
    val generatingState: RecoverTaskState?,
    val uploadState: ActionHandler2,
    val previewFramesPlaceholder: PreviewFramesPlaceholder,
    val previewsCount: Int,
    val maxDurationSeconds: Int,
    val isAudioPickerVisible: Boolean,
    val isAudioReactivityVisible: Boolean,
    val isCameraMovementsVisible: Boolean,
    val mediaPickerType: MediaType,
    val isEvolveVisible: Boolean,
    val isMotionSliderVisible: Boolean,
    val isMotionVersionVisible: Boolean,
    val isModelSelectionVisible: Boolean,
    val isTransformVersionVisible: Boolean,
    val isBoomerangVisible: Boolean,
    val isRetainInitialImageVisible: Boolean,
    val isInitialImageFirstFrameVisible: Boolean,
    val creditsCost: CreditsCost,
    val canChangeVideoDuration: Boolean,
    val videoTypeForAnalytics: String,
    val storeMediaResult: Result<Any?>?,
) {
    companion object {
        /**
         * The starting values are three previews, a six-second maximum, zero credits and zero
         * cost, no generating state and no stored media result. Uploads use NoOpHandler, and the
         * placeholder is square with a null first value. Only camera movements and duration
         * changes are enabled; every other visibility flag starts false.
         */
        @JvmField
        val DEFAULT = VideoSettingsState(
            previewImages = cv5.a,
            generatedVideoSettingsState = GeneratedVideoSettingsState(),
            userCredits = CreditsCost(0),
            generatingState = null,
            uploadState = NoOpHandler,
            previewFramesPlaceholder = PreviewFramesPlaceholder(null, AspectRatio.Square),
            previewsCount = 3,
            maxDurationSeconds = 6,
            isAudioPickerVisible = false,
            isAudioReactivityVisible = false,
            isCameraMovementsVisible = true,
            mediaPickerType = MediaType.All,
            isEvolveVisible = false,
            isMotionSliderVisible = false,
            isMotionVersionVisible = false,
            isModelSelectionVisible = false,
            isTransformVersionVisible = false,
            isBoomerangVisible = false,
            isRetainInitialImageVisible = false,
            isInitialImageFirstFrameVisible = false,
            creditsCost = CreditsCost(0),
            canChangeVideoDuration = true,
            videoTypeForAnalytics = "",
            storeMediaResult = null,
        )
    }
}
