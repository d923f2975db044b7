package unnamed

// Names that the files named in the sections below take, pointed at what exists.

// ---- The video settings' state builder (ConfigBuilderCoroutine.java)

/** A compiled suspend lambda of nine values, its continuation last. */
interface SuspendFunction {
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, completion: java.io.Serializable?): Any?
}

/** Whether the user's subscription is active (the state builder's longer videos and subscriber options). */
object BoundsUtils {
    @JvmStatic
    fun hasBounds(subscription: UserSubscription?): Boolean = subscription?.isActive == true
}

/** The video settings' state as the Java builder makes it (credits as plain numbers, the media store's result boxed). */
object VideoSettingsStates {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(
        previewImages: Any?, settings: GeneratedVideoSettingsState, userCredits: Int, generatingState: RecoverTaskState?,
        uploadState: ActionHandler2, placeholder: PreviewFramesPlaceholder, previewsCount: Int, maxDurationSeconds: Int,
        isAudioPickerVisible: Boolean, isAudioReactivityVisible: Boolean, isCameraMovementsVisible: Boolean, mediaPickerType: MediaType,
        isEvolveVisible: Boolean, isMotionSliderVisible: Boolean, isMotionVersionVisible: Boolean, isModelSelectionVisible: Boolean,
        isTransformVersionVisible: Boolean, isBoomerangVisible: Boolean, isRetainInitialImageVisible: Boolean,
        isInitialImageFirstFrameVisible: Boolean, creditsCost: Int, canChangeVideoDuration: Boolean, videoTypeForAnalytics: String,
        storeMediaResult: Any?,
    ): VideoSettingsState = VideoSettingsState(
        previewImages!!, settings, CreditsCost(userCredits), generatingState, uploadState, placeholder, previewsCount,
        maxDurationSeconds, isAudioPickerVisible, isAudioReactivityVisible, isCameraMovementsVisible, mediaPickerType,
        isEvolveVisible, isMotionSliderVisible, isMotionVersionVisible, isModelSelectionVisible, isTransformVersionVisible,
        isBoomerangVisible, isRetainInitialImageVisible, isInitialImageFirstFrameVisible, CreditsCost(creditsCost),
        canChangeVideoDuration, videoTypeForAnalytics, storeMediaResult as Result<Any?>?,
    )
}

// ---- The song screen's store-audio effect (StateErrorCollector)

/** The song screen's state, whose store status the effect reads. */
typealias JobState = Result_

val Result_.status: Any get() = storeAudioStatus

typealias StatusSuccess = RequestDone<*>
typealias StatusFailure = ErrorResult4

val ErrorResult4.error: Throwable get() = throwable

/** The store status back to idle. */
fun MusicPlayerViewModel.finish() = resetAudioState()

// ---- A compiled suspend function's continuation (ResultContinuation.java)

/** The base of a compiled suspend function's continuation, under the name the Java file extends. */
abstract class Continuation2(completion: kotlin.coroutines.Continuation<Any?>?) : BaseContinuation(completion)

/** A suspend function in its compiled call form: its argument, then the caller's continuation. */
interface SuspendOwner {
    fun invoke(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

object ResultBoxes {
    /** A finished raw value as a boxed result. */
    @JvmStatic
    fun box(raw: Any?): Any = ResultBox<Any?>(raw)
}
