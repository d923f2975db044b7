/*
 * Builds an ImageLabState from stored image-lab settings, two RecoverTaskState flows, a scope, a
 * session id and input/output pieces, in one of three variants chosen by caseIndex. invoke unpacks
 * its nine arguments, copies them into a fresh instance of the same variant with the given
 * continuation, then calls invokeSuspend on that copy. invokeSuspend reads the fields back and
 * returns the new state directly, with no suspension point. Variants 0 and 1 take a String input
 * and an ActionHandler2, while variant 2 takes an InputSource and an OutputSource. The variants
 * also differ in which two settings URIs must both be set for hasReferences to be true.
 */
package unnamed;

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings;

import android.net.Uri;

import java.io.Serializable;

import kotlin.Unit;

public final class SettingsStateCoroutine extends ContinuationLambda implements NineArgSuspendFunction {
    /**
     * Selects the variant in both invoke and invokeSuspend: 0 and 1 keep their own branch, and any
     * other value runs the third branch, whose copies are tagged 2.
     */
    public final int caseIndex;
    /**
     * Holds the ActionHandler2 in variants 0 and 1 and the OutputSource in variant 2;
     * invokeSuspend casts it back to match the variant.
     */
    public Object extra;
    public boolean enabled;
    public RecoverTaskState primaryFlow;
    public ImageLabScope scope;
    public int sessionId;
    public RecoverTaskState auxFlow;
    public StoredImageLabSettings settings;
    /**
     * Holds the String input in variants 0 and 1 and the InputSource in variant 2.
     */
    public Object input;

    public SettingsStateCoroutine(int caseIndex, CoroutineContinuation continuation){super(10, continuation); this.caseIndex = caseIndex;}

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Serializable completion) {
        String input;
        ImageLabScope scope;
        int sessionId;
        StoredImageLabSettings settings;
        RecoverTaskState primaryFlow;
        boolean enabled;
        ActionHandler2 actionHandler;
        RecoverTaskState auxFlow;
        CoroutineContinuation continuation;
        switch (caseIndex) {
            case 0: {
                input = (String) p1;
                scope = (ImageLabScope) p2;
                // The third argument arrives as a SessionIdBox, and only its int value is kept.
                sessionId = ((SessionIdBox) p3).value;
                settings = (StoredImageLabSettings) p4;
                primaryFlow = (RecoverTaskState) p5;
                enabled = ((Boolean) p6).booleanValue();
                actionHandler = (ActionHandler2) p7;
                ((Boolean) p8).getClass();
                // The Boolean before this is only cast and dereferenced, so null or a non-Boolean
                // there throws, but its value is never stored.
                auxFlow = (RecoverTaskState) p9;
                continuation = (CoroutineContinuation) completion;
                // A new instance carries the state, so each call gets its own fields and the
                // supplied continuation, and the result is whatever invokeSuspend returns on that
                // copy.
                SettingsStateCoroutine copy = new SettingsStateCoroutine(0, continuation);
                copy.input = input;
                copy.scope = scope;
                copy.sessionId = sessionId;
                copy.settings = settings;
                copy.primaryFlow = primaryFlow;
                copy.enabled = enabled;
                copy.extra = actionHandler;
                copy.auxFlow = auxFlow;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            // Unpacks the same way as variant 0; the copy is tagged 1, so invokeSuspend applies
            // the style-and-composition test for hasReferences.
            case 1: {
                input = (String) p1;
                scope = (ImageLabScope) p2;
                sessionId = ((SessionIdBox) p3).value;
                settings = (StoredImageLabSettings) p4;
                primaryFlow = (RecoverTaskState) p5;
                enabled = ((Boolean) p6).booleanValue();
                actionHandler = (ActionHandler2) p7;
                ((Boolean) p8).getClass();
                auxFlow = (RecoverTaskState) p9;
                continuation = (CoroutineContinuation) completion;
                SettingsStateCoroutine copy = new SettingsStateCoroutine(1, continuation);
                copy.input = input;
                copy.scope = scope;
                copy.sessionId = sessionId;
                copy.settings = settings;
                copy.primaryFlow = primaryFlow;
                copy.enabled = enabled;
                copy.extra = actionHandler;
                copy.auxFlow = auxFlow;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            // The argument order differs here: scope comes first, the fifth argument is an
            // InputSource and the eighth an OutputSource, and no String or ActionHandler2 is
            // passed.
            default: {
                scope = (ImageLabScope) p1;
                sessionId = ((SessionIdBox) p2).value;
                settings = (StoredImageLabSettings) p3;
                primaryFlow = (RecoverTaskState) p4;
                InputSource source = (InputSource) p5;
                enabled = ((Boolean) p6).booleanValue();
                ((Boolean) p7).getClass();
                OutputSource output = (OutputSource) p8;
                auxFlow = (RecoverTaskState) p9;
                continuation = (CoroutineContinuation) completion;
                // The copy is tagged 2 whatever this instance's caseIndex is, so it always runs
                // the third branch of invokeSuspend.
                SettingsStateCoroutine copy = new SettingsStateCoroutine(2, continuation);
                copy.scope = scope;
                copy.sessionId = sessionId;
                copy.settings = settings;
                copy.primaryFlow = primaryFlow;
                // input and extra are reused for the InputSource and OutputSource, matching the
                // casts in invokeSuspend's third branch.
                copy.input = source;
                copy.enabled = enabled;
                copy.extra = output;
                copy.auxFlow = auxFlow;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineMarker coroutineSingletons = CoroutineMarker.COROUTINE_SUSPENDED;
        switch (this.caseIndex) {
            case 0: {
                Object suspended = coroutineSingletons;
                // Rethrows if $result carries a failure; otherwise its value is ignored, because
                // each branch builds and returns the state at once.
                ResultChecks.throwOnFailure($result);
                String input = (String) this.input;
                ImageLabScope imageLabScope = this.scope;
                int sessionId = this.sessionId;
                StoredImageLabSettings storedImageLabSettings = this.settings;
                RecoverTaskState primaryFlow = this.primaryFlow;
                boolean enabled = this.enabled;
                ActionHandler2 actionHandler = (ActionHandler2) this.extra;
                RecoverTaskState auxFlow = this.auxFlow;
                // Every settings field is read through a null check, so null settings give null
                // URIs and asset keys; the controlnet URI is read twice and fills two constructor
                // positions.
                Uri controlnetReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.controlnetReferenceImageUri : null;
                Uri styleReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.styleReferenceImageUri : null;
                Uri compositionReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.compositionReferenceImageUri : null;
                Uri controlnetReferenceImageUriCopy = storedImageLabSettings != null ? storedImageLabSettings.controlnetReferenceImageUri : null;
                // Variant 0 makes its own OutputSource on the default dispatcher and passes null
                // for the InputSource slot.
                OutputSource outputSource = new OutputSource(DispatcherProvider.DEFAULT);
                // True only when both the controlnet and the style reference URIs are non-null;
                // for example, controlnet set but style null gives false. The first null test
                // short-circuits, so settings are dereferenced only when non-null.
                boolean hasReferences = ((storedImageLabSettings != null ? storedImageLabSettings.controlnetReferenceImageUri : null) == null || storedImageLabSettings.styleReferenceImageUri == null) ? false : true;
                String styleAssetKey = storedImageLabSettings != null ? storedImageLabSettings.styleAssetKey : null;
                String controlnetAssetKey = storedImageLabSettings != null ? storedImageLabSettings.controlnetAssetKey : null;
                String compositionAssetKey = storedImageLabSettings != null ? storedImageLabSettings.compositionAssetKey : null;
                return new ImageLabState(input, outputSource, DispatcherProvider.DEFAULT, imageLabScope, null, enabled, controlnetReferenceImageUri, styleReferenceImageUri, styleAssetKey, controlnetReferenceImageUriCopy, controlnetAssetKey, compositionReferenceImageUri, compositionAssetKey, storedImageLabSettings, primaryFlow, actionHandler, sessionId, hasReferences, auxFlow);
            }
            case 1: {
                Object suspended = coroutineSingletons;
                ResultChecks.throwOnFailure($result);
                String input = (String) this.input;
                ImageLabScope imageLabScope = this.scope;
                int sessionId = this.sessionId;
                StoredImageLabSettings storedImageLabSettings = this.settings;
                RecoverTaskState primaryFlow = this.primaryFlow;
                boolean enabled = this.enabled;
                ActionHandler2 actionHandler = (ActionHandler2) this.extra;
                RecoverTaskState auxFlow = this.auxFlow;
                Uri controlnetReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.controlnetReferenceImageUri : null;
                Uri styleReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.styleReferenceImageUri : null;
                Uri compositionReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.compositionReferenceImageUri : null;
                Uri controlnetReferenceImageUriCopy = storedImageLabSettings != null ? storedImageLabSettings.controlnetReferenceImageUri : null;
                OutputSource outputSource = new OutputSource(DispatcherProvider.DEFAULT);
                // Here both the style and the composition reference URIs must be non-null, and the
                // controlnet URI is not checked.
                boolean hasReferences = ((storedImageLabSettings != null ? storedImageLabSettings.styleReferenceImageUri : null) == null || storedImageLabSettings.compositionReferenceImageUri == null) ? false : true;
                String styleAssetKey = storedImageLabSettings != null ? storedImageLabSettings.styleAssetKey : null;
                String controlnetAssetKey = storedImageLabSettings != null ? storedImageLabSettings.controlnetAssetKey : null;
                String compositionAssetKey = storedImageLabSettings != null ? storedImageLabSettings.compositionAssetKey : null;
                return new ImageLabState(input, outputSource, DispatcherProvider.DEFAULT, imageLabScope, null, enabled, controlnetReferenceImageUri, styleReferenceImageUri, styleAssetKey, controlnetReferenceImageUriCopy, controlnetAssetKey, compositionReferenceImageUri, compositionAssetKey, storedImageLabSettings, primaryFlow, actionHandler, sessionId, hasReferences, auxFlow);
            }
            default: {
                Object suspended = coroutineSingletons;
                ResultChecks.throwOnFailure($result);
                ImageLabScope imageLabScope = this.scope;
                int sessionId = this.sessionId;
                StoredImageLabSettings storedImageLabSettings = this.settings;
                RecoverTaskState primaryFlow = this.primaryFlow;
                InputSource inputSource = (InputSource) this.input;
                boolean enabled = this.enabled;
                OutputSource outputSource = (OutputSource) this.extra;
                RecoverTaskState auxFlow = this.auxFlow;
                Uri controlnetReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.controlnetReferenceImageUri : null;
                Uri styleReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.styleReferenceImageUri : null;
                Uri compositionReferenceImageUri = storedImageLabSettings != null ? storedImageLabSettings.compositionReferenceImageUri : null;
                Uri controlnetReferenceImageUriCopy = storedImageLabSettings != null ? storedImageLabSettings.controlnetReferenceImageUri : null;
                NoOpHandler noOpHandler = NoOpHandler.INSTANCE;
                DispatcherProvider dispatcherProvider = DispatcherProvider.DEFAULT;
                if (inputSource == null) {
                    inputSource = null;
                }
                // Variant 2 needs both the controlnet reference URI and the settings' board
                // thumbnail URI to be non-null.
                boolean hasReferences = ((storedImageLabSettings != null ? storedImageLabSettings.controlnetReferenceImageUri : null) == null || storedImageLabSettings.pinterestBoardThumbnailUri == null) ? false : true;
                String styleAssetKey = storedImageLabSettings != null ? storedImageLabSettings.styleAssetKey : null;
                String controlnetAssetKey = storedImageLabSettings != null ? storedImageLabSettings.controlnetAssetKey : null;
                String compositionAssetKey = storedImageLabSettings != null ? storedImageLabSettings.compositionAssetKey : null;
                // The input text is empty, the caller's InputSource and OutputSource are passed
                // through, and NoOpHandler.INSTANCE fills the action-handler slot in place of a
                // supplied handler.
                return new ImageLabState("", outputSource, dispatcherProvider, imageLabScope, inputSource, enabled, controlnetReferenceImageUri, styleReferenceImageUri, styleAssetKey, controlnetReferenceImageUriCopy, controlnetAssetKey, compositionReferenceImageUri, compositionAssetKey, storedImageLabSettings, primaryFlow, noOpHandler, sessionId, hasReferences, auxFlow);
            }
        }
    }
}
