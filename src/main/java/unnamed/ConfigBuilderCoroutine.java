/*
 * Ten-parameter suspend lambda that builds a VideoSettingsState from generated video settings
 * combined with subscription, feature-flag and other screen state. invoke copies its arguments
 * into a fresh instance's fields and runs invokeSuspend straight away. invokeSuspend works out
 * mode flags, a numeric mode, a limit and a scaled duration, passes them all to
 * VideoSettingsStates.create, and returns that state directly. A null settings object yields
 * VideoSettingsState.DEFAULT instead.
 */
package unnamed;

import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConfigBuilderCoroutine extends BaseContinuation implements SuspendFunction {
    /**
     * Holds the ninth argument of invoke, which is passed unchanged as the last argument of
     * VideoSettingsStates.create.
     */
    public Object suspendResult;
    public GeneratedVideoSettingsState params;
    public State layer;
    public int type;
    public RecoverTaskState frame;
    public ActionHandler2 data;
    public PreviewFramesPlaceholder scene;
    public UserSubscription bounds;
    public FeatureFlags options;

    public ConfigBuilderCoroutine(Continuation completion) {
        super(10, completion);
    }

    @Override // unnamed.SuspendFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Serializable serializable) {
        GeneratedVideoSettingsState generatedVideoSettingsState = (GeneratedVideoSettingsState) obj;
        State state = (State) obj2;
        // The third argument arrives boxed as CreditsCost, and only its int value is kept.
        int i = ((CreditsCost) obj3).value;
        RecoverTaskState recoverTaskState = (RecoverTaskState) obj4;
        ActionHandler2 actionHandler2 = (ActionHandler2) obj5;
        PreviewFramesPlaceholder previewFramesPlaceholder = (PreviewFramesPlaceholder) obj6;
        UserSubscription bounds = (UserSubscription) obj7;
        FeatureFlags options = (FeatureFlags) obj8;
        Object result = obj9;
        // The tenth argument is the caller's continuation; it is typed Serializable only because
        // of the invoke signature.
        Continuation continuation = (Continuation) serializable;
        // Creating a new instance per call gives each call its own copy of the fields.
        ConfigBuilderCoroutine instance = new ConfigBuilderCoroutine(continuation);
        instance.params = generatedVideoSettingsState;
        instance.layer = state;
        instance.type = i;
        instance.frame = recoverTaskState;
        instance.data = actionHandler2;
        instance.scene = previewFramesPlaceholder;
        instance.bounds = bounds;
        instance.options = options;
        instance.suspendResult = result;
        // Unit is passed as the resumed value, and invokeSuspend only checks it for failure.
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        int i;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        VideoSettingsState videoSettingsState;
        GeneratedVideoSettingsState generatedVideoSettingsState = params;
        // With no generated settings there is nothing to derive, so the default state is used.
        if (generatedVideoSettingsState == null) {
            videoSettingsState = VideoSettingsState.DEFAULT;
        } else {
            boolean z = generatedVideoSettingsState.isTransform;
            int i2 = generatedVideoSettingsState.transformVersion;
            // Gives 1 for transform version 2, 2 for any other transform version, and 3 when the
            // mode is not transform.
            int i3 = z ? i2 == 2 ? 1 : 2 : 3;
            boolean z2 = generatedVideoSettingsState.isMotion;
            // Motion gives 16. Otherwise no active subscription gives 6, and an active one 480.
            int i5 = z2 ? 16 : !BoundsUtils.hasBounds(bounds) ? 6 : 480;
            boolean z4 = false;
            boolean z5 = generatedVideoSettingsState.isFlipBook;
            int i6 = generatedVideoSettingsState.motionVersion;
            // For flipbook this is just whether a subscription exists. Otherwise it needs motion,
            // a subscription, the feature flag and motion version 3.
            boolean z6 = z5 ? BoundsUtils.hasBounds(bounds) : z2 && BoundsUtils.hasBounds(bounds) && options.enabled && i6 == 3;
            boolean hasBounds = BoundsUtils.hasBounds(bounds);
            ai.brarazo.mobile.core.preferences.model.StoredSong resultItem = generatedVideoSettingsState.selectedSong;
            // Same conditions as the flag above, but it also requires a selected song, for
            // flipbook as well.
            boolean z7 = hasBounds && (generatedVideoSettingsState.isFlipBook || (z2 && options.enabled && i6 == 3)) && resultItem != null;
            boolean z8 = generatedVideoSettingsState.hasMedia;
            // False only in motion mode without media.
            boolean z9 = generatedVideoSettingsState.isMotion ? z8 : true;
            boolean z10 = z2 && options.enabled;
            boolean z11 = generatedVideoSettingsState.isTransform;
            // True for transform, or for motion at version 2 or 3.
            boolean z12 = z11 || (z2 && (i6 == 2 || i6 == 3));
            boolean z13 = generatedVideoSettingsState.isFlipBook;
            // Ends up equal to the flipbook branch of the first flag: flipbook with a
            // subscription.
            if (z13 && BoundsUtils.hasBounds(bounds)) {
                z4 = true;
            }
            boolean z14 = z2 && options.enabled && i6 == 3 && resultItem != null;
            boolean z15 = z13 && z8;
            // Transform produces video; every other mode produces an image.
            MediaType mediaType2 = z11 ? MediaType.Video : MediaType.Image;
            int i7 = generatedVideoSettingsState.videoDuration;
            // Flipbook is checked first, so it wins over motion and transform. Motion multiplies
            // the duration by 4 at version 2 and by 5 at version 3, and gives 0 otherwise.
            // Transform multiplies by 5 at version 1 and by 6 at version 2, and gives 0 otherwise.
            // Example: videoDuration 3 in motion version 3 gives 15.
            if (z13) {
                i = i7;
            } else if (z2) {
                if (i6 == 2) {
                    i = i7 * 4;
                } else {
                    i = i6 == 3 ? i7 * 5 : 0;
                }
            } else if (z11) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        i = 0;
                    } else {
                        i = i7 * 6;
                    }
                } else {
                    i = i7 * 5;
                }
            } else {
                i = i7;
            }
            // True for motion, or for flipbook with no selected song.
            boolean z16 = z2 || (z13 && resultItem == null);
            // The label follows the same precedence as the duration: flipbook, then motion, then
            // transform.
            String str = z13 ? "flipbook" : z2 ? "motion" : z11 ? "transform" : "unknown";
            // This positional argument order must match the parameter order of
            // VideoSettingsStates.create.
            videoSettingsState = VideoSettingsStates.create(layer, generatedVideoSettingsState, type, frame, data, scene, i3, i5, z6, z7, z13, mediaType2, z9, z2, z10, z12, z11, z4, z14, z15, i, z16, str, suspendResult);
        }
        return videoSettingsState;
    }
}
