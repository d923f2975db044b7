/*
 * Renders one of several Compose bodies from a single ComposableFunction3 object. invoke switches
 * on variant: 0 to 14 each have a branch, and any other value takes the fallback. It casts the
 * three slots primary, secondary and tertiary to whatever that body needs, so one slot can hold a
 * state object in one variant and a callback in another. Each call gets a scope or content
 * padding, the Composer, and an Int of change flags that most branches test to skip unchanged
 * content. Many branches emit a layout node in a fixed order: open, measure policy, locals, key
 * hash, modifier, children, close. Callbacks built from the slots are cached with
 * rememberedValue/updateRememberedValue, which must run in the same order on every pass.
 */
package unnamed

import unnamed.MiscUtils.VideoActionsSheet
import coil.compose.AsyncImagePainter.State as ImageState
import coil.compose.AsyncImagePainter.State.Empty as EmptyState
import coil.compose.AsyncImagePainter.State.Error as ErrorState
import coil.compose.AsyncImagePainter.State.Loading as LoadingState
import coil.compose.AsyncImagePainter.State.Success as SuccessState
import unnamed.FormTextInputs as TextInputs
import unnamed.SubmitButtonState as ActionState
import unnamed.VideoPreviewReady as PreviewReady
import unnamed.StateIconState as OverlayState

// Composable content lambda shared by several screens; `variant` selects which content is rendered.
class ScreenLambda2(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val variant: Int,
) : ComposableFunction3 {

    /**
     * Body for variant 14, reached through invoke. It emits one column node whose arrangement is
     * spacedBy(16). A filled button wired to secondary and a second button wired to tertiary are
     * added only when primary reports an available option. If neither option is available, the
     * node is still emitted but stays empty.
     */
    private fun recoveryOptionsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ScreenScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skip test on the raw flags: changed = 16 gives 16 and 0x11 = 16, so the body is skipped
        // when the composer is also skipping. changed = 17 gives 17, so the body always runs.
        if ((changed and 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val base = ModifierCompanion.instance
            val scrolled = AppUtils3.withNavScrollBehavior(androidx.compose.foundation.layout.c.c(base, 1.0F))
            val spacing = 16F
            val modifier = androidx.compose.foundation.layout.a.l(scrolled, 24F, spacing)
            // The same spacing value 16 goes both to spacedBy and into the modifier chain above.
            // Editing the local therefore changes both.
            val measurePolicy = LayoutUtils.rememberValue(Arrangements.spacedBy(spacing), PolicyHolder.start, composer, 6)
            val keyHash = composer.compositeKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = AppUtils3.applyOverscrollGrouped(composer, modifier)
            val nodeFactory = ComposeNodeSetters.nodeFactory
            // Opens a reusable node. A node is created from nodeFactory only while inserting; on
            // recomposition the existing node is reused. The updateNode calls below then push the
            // measure policy, locals and modifier onto it. The matching close is the
            // endGroup(true) at the end of this body.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
            val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
            // The key-hash setter runs only on first insertion, or when the value stored in this
            // slot differs from the current compositeKeyHash. Otherwise the existing node keeps
            // its key.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
            // The conditional buttons get their own replace group, closed by endGroup(false)
            // before the node's endGroup(true). The two closes must stay in that order.
            composer.startReplaceGroup(1495039191)
            val state = primary as RecoveryOptionsState
            // Either flag alone is enough. With both false, nothing is composed between the
            // group's start and end.
            if (state.firstOptionAvailable || state.secondOptionAvailable) {
                val text = ResourceUi.stringResource(2131886389, composer)
                val buttonModifier = androidx.compose.foundation.layout.c.c(base, 1.0F)
                FilledButtons.filledButton(text, secondary as () -> Unit, buttonModifier, null, false, false, null, null, null, composer, 384, 504)
                val taskState = state.taskState
                // sent is true only for RecoverTaskSent. A null taskState also fails the `!is`
                // test, so enabled below is always the exact negation of sent, and the second
                // button turns off once the task is sent.
                val sent = taskState is RecoverTaskSent
                // The title switches between two string resources depending on sent.
                val title = ResourceUi.stringResource(if (sent) 2131886712 else 2131886711, composer)
                val enabled = taskState == null || taskState !is RecoverTaskSent
                val secondModifier = androidx.compose.foundation.layout.c.c(base, 1.0F)
                // Both enabled and sent are handed to the secondary button, so it receives the
                // sent state and the disabled state together.
                AppUiUtils.secondaryButton(title, tertiary as () -> Unit, secondModifier, enabled, sent, false, null, null, composer, 384)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        }
        return Unit
    }

    /**
     * Shared entry point. p1 is a scope or content padding, p2 the Composer and p3 the change-flag
     * Int, each cast inside the chosen branch. A slot or parameter of the wrong type for the
     * variant throws ClassCastException. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel compared by identity against rememberedValue() to detect a slot that has not
        // been filled yet.
        val empty = ComposerDefaults.empty
        val base = ModifierCompanion.instance
        when (variant) {
            // Variant 0 builds a screen scaffold. Its title and logo come from resources, primary
            // is the navigation action, and the remembered content lambda is built from secondary
            // and tertiary.
            0 -> {
                p1 as ScreenScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = ResourceUi.stringResource(2131886878, composer)
                    val logoPainter = MediaUiKt.loadVectorResource(2131230969, composer, 6)
                    val leading = ScreenBarLambdas.leadingContent
                    val trailing = ScreenBarLambdas.trailingContent
                    // rememberHolder stores the ScreenLambda1 under a fixed key. ScreenLambda1
                    // gets secondary as AspectRatioState, the number 0 and tertiary as a
                    // one-argument callback.
                    val creditsContent = AppUiUtils.rememberHolder(
                        395770553,
                        ScreenLambda1(secondary as AspectRatioState, 0, tertiary as (Any?) -> Unit),
                        composer,
                    )
                    // Variant 0 passes both the shared leading and trailing bar content. Variants
                    // 1 and 11 below differ only in these arguments, the title and the
                    // ScreenLambda1 input.
                    SpacerComposable.screen(title, null, logoPainter, true, primary as NavigationAction, leading, trailing, null, true, creditsContent, composer, 907742208, 130)
                }
                return Unit
            }
            1 -> {
                p1 as ScreenScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = ResourceUi.stringResource(2131886407, composer)
                    val logoPainter = MediaUiKt.loadVectorResource(2131230969, composer, 6)
                    // Variant 1 passes no leading content and its own trailing actions.
                    val actions = ScreenActionLambdas.trailingContent
                    val creditsContent = AppUiUtils.rememberHolder(
                        -180939705,
                        ScreenLambda1(secondary as ListScreenState, 3, tertiary as (Any?) -> Unit),
                        composer,
                    )
                    SpacerComposable.screen(title, null, logoPainter, true, primary as NavigationAction, null, actions, null, true, creditsContent, composer, 907545600, 162)
                }
                return Unit
            }
            // Variant 2: a single labeled text field inside a column node, bound to primaryValue
            // of primary as CredentialsFormState.
            2 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Folds in whether padding changed, unless the caller already set bits 1–2. For
                // example, changed = 16 with unchanged padding gives dirty = 18, while changed
                // padding gives 20. changed = 0 gives 2.
                val dirty = if ((changed and 6) == 0) changed or (if (!composer.changed(padding)) 2 else 4) else changed
                // dirty = 18 gives 18 and 0x13 = 18, so the body is skipped if the composer is
                // skipping. dirty = 20 gives 16, and dirty = 2 gives 2, so both run.
                if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.c.c
                    val modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.j(fill, padding), 32F, 16F)
                    val measurePolicy = LayoutUtils.rememberValue(Arrangements.top, PolicyHolder.start, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = AppUtils3.applyOverscrollGrouped(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    val state = primary as CredentialsFormState
                    val value = state.primaryValue
                    // A null primaryValue is shown as an empty field rather than passed on as
                    // null.
                    val text = value ?: ""
                    val label = ResourceUi.stringResource(2131886679, composer)
                    val submitState = state.submitState
                    // The submit action is secondary unless submitState is RecoverTaskSent. A null
                    // submitState counts as not sent, so the action is present.
                    val callback = if (submitState == null || submitState !is RecoverTaskSent) secondary as ClickAction else null
                    composer.startReplaceGroup(-1145579397)
                    val onValueChange = tertiary as (Any?) -> Unit
                    val callbackChanged = composer.changed(onValueChange)
                    var rememberedValue = composer.rememberedValue()
                    // The TextChangeLambda wrapping onValueChange is rebuilt only when
                    // onValueChange changes or the slot is still empty. Otherwise the cached
                    // instance is passed on, so the field sees a stable callback.
                    if (callbackChanged || rememberedValue === empty) {
                        rememberedValue = TextChangeLambda(1, onValueChange)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onChange = rememberedValue as (Any?) -> Unit
                    composer.endGroup(false)
                    // The field gets the bare fill value as its modifier, while the column uses
                    // the chain built from fill and padding.
                    TextInputs.labeledTextInput(text, onChange, fill, label, callback, false, true, composer, 1573248, 32)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Variant 3: a scrollable column with a headline, then an email field bound to primary
            // as RecoverPasswordState.
            3 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (!composer.changed(padding)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The scroll state is remembered through the composer, so the scroll position
                    // survives recomposition of this branch.
                    val scrolled = ScrollHelpers.verticalScroll(base, ScrollHelpers.rememberScrollState(composer))
                    val modifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.a.j(scrolled, padding), 32F, 0.0F, 2)
                    val measurePolicy = LayoutUtils.rememberValue(Arrangements.top, PolicyHolder.start, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = AppUtils3.applyOverscrollGrouped(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.j(base, 16F))
                    // The headline style is read from the typography local through
                    // composer.consume, so it follows the current theme.
                    TextComposable.text(ResourceUi.stringResource(2131886671, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(MaterialThemeHolder.localTypography) as Typography).headline, composer, 0, 0, 65534)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.j(base, 24F))
                    val state = primary as RecoverPasswordState
                    val email = state.emailInput
                    val text = ResourceUi.stringResource(2131886669, composer)
                    // The submit callback is passed only while isEmailValid() is true. Otherwise
                    // null is passed, leaving the field without an action.
                    val callback = if (state.isEmailValid()) secondary as () -> Unit else null
                    val field = androidx.compose.foundation.layout.c.c(base, 1.0F)
                    ResourceUi.textInput(email, tertiary as (Any?) -> Unit, field, text, true, callback, null, composer, 24960)
                    // This branch opens no replace group, so this single endGroup(true) closes the
                    // column node.
                    composer.endGroup(true)
                }
                return Unit
            }
            4 -> {
                // Variant 4 has no skip test. It converts p3 without using it and always invokes
                // primary with secondary and tertiary, passing 0 as that call's change flags.
                p1 as AnimatedEntryScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                (primary as ComposableLambdaWrapper).invoke(secondary as NavGraphBuilderScope, tertiary as RouteEntry, composer, 0)
                return Unit
            }
            // Variant 5: a scrollable column holding a centered title inside a nested box, a
            // divider, and a toggle row bound to primary as ToggleState. The padding in p1 is cast
            // but not used.
            5 -> {
                p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Unlike other padding-based branches, this one uses the 0x11 test on the raw
                // flags, because padding is never read.
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val scrolled = ScrollHelpers.verticalScroll(androidx.compose.foundation.layout.c.c, ScrollHelpers.rememberScrollState(composer))
                    val modifier = androidx.compose.foundation.layout.a.m(scrolled, 24F, 0.0F, 2)
                    val measurePolicy = LayoutUtils.rememberValue(Arrangements.top, PolicyHolder.start, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = AppUtils3.applyOverscrollGrouped(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are kept in locals because the nested box node below reuses
                    // them, together with nodeFactory.
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    ComposeHelpers.updateNode(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    ComposeHelpers.updateNode(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    ComposeHelpers.updateNode(composer, materialized, setModifier)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.d(base, 16F))
                    // The nested box node follows the same open/update/close order as the column,
                    // with its own key hash and locals read at this point.
                    val boxModifier = androidx.compose.foundation.layout.a.m(base, 0.0F, 12F, 1)
                    val boxPolicy = PainterCache.getCached(PolicyHolder.topStart, false)
                    val boxKeyHash = composer.compositeKeyHash
                    val boxLocalMap = composer.currentLocalMap()
                    val boxMaterialized = AppUtils3.applyOverscrollGrouped(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, boxPolicy, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, boxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        CompositeKeyHelper.applyCompositeKey(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, boxMaterialized, setModifier)
                    val textModifier = androidx.compose.foundation.layout.b.a.a(base, PolicyHolder.center)
                    TextComposable.text(ResourceUi.stringResource(2131886732, composer), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(MaterialThemeHolder.localTypography) as Typography).title, composer, 0, 0, 65532)
                    // Closes the inner box, so the divider and toggle row become children of the
                    // outer column, which is closed at the final endGroup(true).
                    composer.endGroup(true)
                    Dividers.horizontalDivider(0, 3, 0L, composer, null)
                    composer.startReplaceGroup(833785360)
                    val toggleState = primary as ToggleState
                    val stateChanged = composer.changed(toggleState)
                    val primaryAction = secondary as () -> Unit
                    val firstChanged = stateChanged or composer.changed(primaryAction)
                    val secondaryAction = tertiary as () -> Unit
                    // `or` is not short-circuiting, so all three composer.changed calls run on
                    // every pass and each records its value in its slot. ToggleLambda is rebuilt
                    // when any of the three values changed.
                    val invalid = firstChanged or composer.changed(secondaryAction)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === empty) {
                        rememberedValue = ToggleLambda(toggleState, primaryAction, secondaryAction, 3)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onToggle = rememberedValue as (Any?) -> Unit
                    composer.endGroup(false)
                    // The row is checked only when checked is exactly true; null renders the same
                    // as false.
                    AppUiUtils.toggleRow(onToggle, toggleState.checked == true, null, composer, 0)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.d(base, 32F))
                    composer.endGroup(true)
                }
                return Unit
            }
            // Variant 6 has no skip test and forwards all three slots to VideoActionsSheet with 0
            // flags.
            6 -> {
                p1 as AnimatedEntryScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val onShare = tertiary as ShareHandler
                // cast() is unchecked. A slot of the wrong type does not fail here but where
                // VideoActionsSheet uses the value as its declared type.
                VideoActionsSheet(primary.cast(), secondary.cast(), onShare.cast(), null, composer, 0)
                return Unit
            }
            // Variant 7: a text field bound to primary as InputFormState, with an optional error
            // message below it.
            7 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (!composer.changed(padding)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c, padding), 32F, 16F)
                    val measurePolicy = LayoutUtils.rememberValue(Arrangements.top, PolicyHolder.start, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = AppUtils3.applyOverscrollGrouped(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    val state = primary as InputFormState
                    // Despite its name, this is the field's current text, taken from state.value.
                    val continueButtonText = state.value
                    val s = ResourceUi.stringResource(2131886447, composer)
                    val inProgress = state.inProgress
                    val enabled = !inProgress
                    // While inProgress is true, the field is disabled and the callback is null
                    // whatever canSubmit says. With inProgress false and canSubmit false, the
                    // field is editable but has no submit action.
                    val callback = if (state.canSubmit && !inProgress) secondary as () -> Unit else null
                    val fieldModifier = androidx.compose.foundation.layout.c.c(base, 1.0F)
                    composer.startReplaceGroup(-1977539414)
                    val onValueChange = tertiary as (Any?) -> Unit
                    val callbackChanged = composer.changed(onValueChange)
                    var rememberedValue = composer.rememberedValue()
                    if (callbackChanged || rememberedValue === empty) {
                        rememberedValue = TextChangeLambda(7, onValueChange)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onChange = rememberedValue as (Any?) -> Unit
                    composer.endGroup(false)
                    TextInputs.labeledTextInput(continueButtonText, onChange, fieldModifier, s, callback, enabled, true, composer, 1573248, 0)
                    // The optional error text sits in its own replace group, so adding or removing
                    // it does not shift the slots around it.
                    composer.startReplaceGroup(-1977528699)
                    val errorMessage = state.errorMessage
                    if (errorMessage != null) {
                        SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.d(base, 24F))
                        MessageWidgets.errorText(errorMessage, androidx.compose.foundation.layout.c.c(base, 1.0F), null, composer, 48)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Variant 8: a bottom row node on the surface color, holding one primary button whose
            // enabled state comes from secondary.
            8 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The branches are written in reverse order compared with variant 2, but the
                // outcome is the same: 4 when padding changed, 2 when not.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val background = androidx.compose.foundation.a.b(base, (composer.consume(MaterialThemeHolder.localColorScheme) as ColorScheme).surfaceColor, BasicShapes.rectangle)
                    composer.startReplaceGroup(-1701560462)
                    var rememberedValue = composer.rememberedValue()
                    // The IntSinkForwarder is created only on the first composition. No changed
                    // check guards it, so later passes reuse the stored instance whatever primary
                    // holds then.
                    if (rememberedValue === empty) {
                        rememberedValue = IntSinkForwarder(primary as IntStateHolder, 4)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onPlaced = rememberedValue as (Any?) -> Unit
                    composer.endGroup(false)
                    val measured = androidx.compose.foundation.layout.c.c(androidx.compose.ui.layout.a.d(background, onPlaced), 1.0F)
                    val spacing = 16F
                    // The first three values are the 16 spacing. The fourth is padding.bottom(),
                    // so only that value follows the incoming content padding.
                    val rowModifier = androidx.compose.foundation.layout.a.n(measured, spacing, spacing, spacing, padding.bottom())
                    val verticalAlignment = PolicyHolder.centerVertically
                    // The row measure policy uses a start arrangement and vertical centering. The
                    // 48 passed here is its change flags.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = AppUtils3.applyOverscrollGrouped(composer, rowModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    val buttonModifier = androidx.compose.foundation.layout.c.c(base, 1.0F)
                    val s = ResourceUi.stringResource(2131886381, composer)
                    // The button's enabled state is read straight from secondary as
                    // SubmitButtonState on each pass. It is not remembered.
                    val enabled = (secondary as ActionState).isEnabled
                    val icon = ButtonIconLambdas.iconContent
                    ComposeHelpers.primaryButton(s, tertiary as () -> Unit, buttonModifier, enabled, false, null, null, null, 0, icon, composer, 805306752, 496)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Variant 9: a media view with click handling and overlays. No layout node is opened
            // here, so the content is emitted into the caller's scope.
            9 -> {
                val boxScope = p1 as ConstraintsScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same change-flag folding as the padding branches, but for the ConstraintsScope.
                // The result is kept in changed itself.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c.c(base, 1.0F)
                    composer.startReplaceGroup(-1665572507)
                    val mediaState = primary as MediaState
                    val stateChanged = composer.changed(mediaState)
                    var rememberedValue = composer.rememberedValue()
                    val overlayState = tertiary as OverlayState
                    // The DispatchingAction is rebuilt only when mediaState changes. It also
                    // captures overlayState and the number 29.
                    if (stateChanged || rememberedValue === empty) {
                        rememberedValue = DispatchingAction(mediaState, 29, overlayState)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.endGroup(false)
                    val clickable = ComposeUiUtils.withClickable(modifier, onClick)
                    // mediaView receives the same primary object as mediaState, together with the
                    // modifier that carries onClick.
                    MediaViews.mediaView(primary as MediaState, clickable, false, composer, 0, 4)
                    composer.startReplaceGroup(-1665560095)
                    val stateChanged2 = composer.changed(mediaState)
                    var rememberedValue2 = composer.rememberedValue()
                    if (stateChanged2 || rememberedValue2 === empty) {
                        rememberedValue2 = MediaActionLambda(mediaState, 2)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val onAction = rememberedValue2 as () -> Unit
                    composer.endGroup(false)
                    // Keeps only the scope's change bits 1–3. For example, changed = 20 gives 4,
                    // and changed = 18 gives 2. Both overlays get this value.
                    val scopeChanged = changed and 0xe
                    BoxOverlays.actionOverlay(boxScope, onAction, composer, scopeChanged)
                    composer.startReplaceGroup(-1665558228)
                    // secondary may be null. In that case the dismiss overlay is not composed, and
                    // its replace group stays empty.
                    val onDismiss = secondary as (() -> Unit)?
                    if (onDismiss != null) {
                        BoxOverlays.dismissOverlay(boxScope, onDismiss, composer, scopeChanged)
                    }
                    composer.endGroup(false)
                    val center = PolicyHolder.center
                    // The toggle icon is composed last, after both overlays, and is driven by
                    // tertiary as StateIconState.
                    AudioComposeUtils.SongIconToggle(overlayState, androidx.compose.foundation.layout.b.a.a(base, center), composer, 6)
                }
                return Unit
            }
            // Variant 10: a centered column with a confirm button wired to primary and an outlined
            // button wired to tertiary.
            10 -> {
                p1 as ScreenScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val scrolled = AppUtils3.withNavScrollBehavior(androidx.compose.foundation.layout.c.c(base, 1.0F))
                    val modifier = androidx.compose.foundation.layout.a.l(scrolled, 24F, 16F)
                    val measurePolicy = LayoutUtils.rememberValue(ArrangementPresets.center, PolicyHolder.start, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = AppUtils3.applyOverscrollGrouped(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    val confirmText = ResourceUi.stringResource(2131886376, composer)
                    val confirmModifier = androidx.compose.foundation.layout.c.c(base, 1.0F)
                    // The confirm button gets no enabled argument derived from state. Only the
                    // second button below depends on ConfirmState.
                    FilledButtons.filledButton(confirmText, primary as () -> Unit, confirmModifier, null, false, false, null, null, null, composer, 384, 504)
                    val secondText = ResourceUi.stringResource(2131886707, composer)
                    // The outlined button is disabled while secondary reports inProgress.
                    val enabled = !(secondary as ConfirmState).inProgress
                    val secondModifier = androidx.compose.foundation.layout.c.c(base, 1.0F)
                    OutlinedButtons.outlinedButton(secondText, tertiary as () -> Unit, secondModifier, null, enabled, false, null, null, null, composer, 384, 488)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Variant 11 builds a scaffold with neither leading nor trailing bar content. Its
            // ScreenLambda1 gets both secondary and tertiary as ScreenStateModel, plus the number
            // 20.
            11 -> {
                p1 as ScreenScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = ResourceUi.stringResource(2131886430, composer)
                    val logoPainter = MediaUiKt.loadVectorResource(2131230969, composer, 6)
                    val content = AppUiUtils.rememberHolder(
                        -1936883796,
                        ScreenLambda1(secondary as ScreenStateModel, 20, tertiary as ScreenStateModel),
                        composer,
                    )
                    SpacerComposable.screen(title, null, logoPainter, true, primary as NavigationAction, null, null, null, true, content, composer, 905972736, 226)
                }
                return Unit
            }
            // Variant 12 picks content by the image painter's state. Loading uses primary, Success
            // uses secondary and Error uses tertiary. Each slot may be null, and then the default
            // content is drawn instead.
            12 -> {
                val scope = p1 as SubcomposeImageScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // changed = 16 with an unchanged scope gives 18, and 18 and 0x5b = 18, so the body
                // can be skipped. A changed scope gives 20, and 20 and 0x5b = 16, so the body
                // runs.
                if ((changed and 0x5b) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The state is read once, and each branch opens a group with its own key, so
                    // moving between states replaces the group's content.
                    val value = scope.painter.state.value as ImageState
                    val showDefault: Boolean
                    if (value is LoadingState) {
                        composer.startGroup(1739512213)
                        val content = primary as ComposableFunction4?
                        if (content != null) {
                            // Passes the scope bits plus 0x40. For example, changed = 18 gives 2
                            // or 0x40 = 66.
                            content.invoke(scope, value, composer, (changed and 0xe) or 0x40)
                            showDefault = false
                        } else {
                            showDefault = true
                        }
                        composer.endGroup(false)
                    } else if (value is SuccessState) {
                        composer.startGroup(1739605461)
                        val content = secondary as ComposableFunction4?
                        if (content != null) {
                            content.invoke(scope, value, composer, (changed and 0xe) or 0x40)
                            showDefault = false
                        } else {
                            showDefault = true
                        }
                        composer.endGroup(false)
                    } else if (value is ErrorState) {
                        composer.startGroup(1739696601)
                        val content = tertiary as ComposableFunction4?
                        if (content != null) {
                            content.invoke(scope, value, composer, (changed and 0xe) or 0x40)
                            showDefault = false
                        } else {
                            showDefault = true
                        }
                        composer.endGroup(false)
                    } else {
                        // Any state other than Empty reaching here opens and closes an empty
                        // group, then throws UnsupportedOperation(0). The group is closed before
                        // the exception leaves.
                        if (value !is EmptyState) {
                            composer.startGroup(-82435959)
                            composer.endGroup(false)
                            throw UnsupportedOperation(0)
                        }
                        composer.startGroup(1739782316)
                        composer.endGroup(false)
                        showDefault = true
                    }
                    // True when the matching slot was null or the state was Empty. The default
                    // content then gets only the scope bits as its flags.
                    if (showDefault) {
                        MediaRouteTarget.defaultContent(scope, null, null, null, null, null, 0.0F, null, false, composer, changed and 0xe)
                    }
                }
                return Unit
            }
            // Variant 13 mirrors variant 2 but shows secondaryValue. It uses a different label
            // resource, a plain () -> Unit submit action and TextChangeLambda index 11.
            13 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.c.c
                    val modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.j(fill, padding), 32F, 16F)
                    val measurePolicy = LayoutUtils.rememberValue(Arrangements.top, PolicyHolder.start, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = AppUtils3.applyOverscrollGrouped(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    val state = primary as CredentialsFormState
                    val text = state.secondaryValue
                    val s = text ?: ""
                    val label = ResourceUi.stringResource(2131886683, composer)
                    val submitState = state.submitState
                    // This is the negated form of variant 2's test: the action is dropped only
                    // when submitState is RecoverTaskSent, and null keeps it.
                    val callback = if (submitState != null && submitState is RecoverTaskSent) null else secondary as () -> Unit
                    composer.startReplaceGroup(2032291711)
                    val onValueChange = tertiary as (Any?) -> Unit
                    val callbackChanged = composer.changed(onValueChange)
                    var rememberedValue = composer.rememberedValue()
                    if (callbackChanged || rememberedValue === empty) {
                        rememberedValue = TextChangeLambda(11, onValueChange)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onChange = rememberedValue as (Any?) -> Unit
                    composer.endGroup(false)
                    TextInputs.labeledTextInput(s, onChange, fill, label, callback, false, true, composer, 1573248, 32)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Variant 14 keeps its body in recoveryOptionsContent and passes all three parameters
            // through unchanged.
            14 -> return recoveryOptionsContent(p1, p2, p3)
            else -> {
                // Every variant value not matched above, negatives included, runs this generate
                // bar. It is a row on the background color holding credits, a spacer and an action
                // button, driven by secondary as VideoSettingsState.
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same layout as variant 8, but with backgroundColor instead of surfaceColor.
                    val background = androidx.compose.foundation.a.b(base, (composer.consume(MaterialThemeHolder.localColorScheme) as ColorScheme).backgroundColor, BasicShapes.rectangle)
                    composer.startReplaceGroup(2052052116)
                    var rememberedValue = composer.rememberedValue()
                    // Like variant 8, the forwarder is created once, with index 11, and is not
                    // rebuilt if primary later changes.
                    if (rememberedValue === empty) {
                        rememberedValue = IntSinkForwarder(primary as IntStateHolder, 11)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onPlaced = rememberedValue as (Any?) -> Unit
                    composer.endGroup(false)
                    val measured = androidx.compose.foundation.layout.c.c(androidx.compose.ui.layout.a.d(background, onPlaced), 1.0F)
                    val spacing = 16F
                    val rowModifier = androidx.compose.foundation.layout.a.n(measured, spacing, spacing, spacing, padding.bottom())
                    val verticalAlignment = PolicyHolder.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = AppUtils3.applyOverscrollGrouped(composer, rowModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                    // The three children share the row by weights 0.55, 0.05 and 0.45, which total
                    // 1.05. All three are passed `true` as the last weight argument.
                    val rowScope = WeightRowScope.instance
                    val state = secondary as VideoSettingsState
                    val userCredits = state.userCredits
                    val creditsModifier = rowScope.weight(base, 0.55F, true)
                    CreditsViews.creditsRow(userCredits, state.creditsCost, creditsModifier, composer, 0)
                    SpacerComposable.spacer(composer, rowScope.weight(base, 0.05F, true))
                    val buttonModifier = rowScope.weight(base, 0.45F, true)
                    val text = ResourceUi.stringResource(2131886382, composer)
                    // generating is true only while generatingState is RecoverTaskSent. It is
                    // passed to the button separately from canGenerate.
                    val generating = state.generatingState is RecoverTaskSent
                    val preview = state.previewImages
                    val isReady = preview is PreviewReady
                    // A preview must exist and no upload may be running before generation is allowed.
                    val canGenerate = if ((isReady || preview is PreviewGenerated || preview is PreviewEdited) &&
                        (if (isReady) (preview as PreviewReady).image != null else preview is PreviewGenerated || preview is PreviewEdited)
                    ) {
                        // Reached only when the preview check passes: ready with a non-null image,
                        // generated, or edited. PreviewReady with a null image gives false without
                        // reading uploadState. PreviewEdited while uploadState is
                        // UploadingState.instance gives false. PreviewGenerated with any other
                        // upload state gives true.
                        state.uploadState != UploadingState.instance
                    } else {
                        false
                    }
                    // canGenerate and generating are passed as separate flags, so the button can
                    // reflect a running generation whether or not canGenerate holds.
                    MessageWidgets.actionButton(text, tertiary as () -> Unit, buttonModifier, canGenerate, generating, false, null, null, null, 0L, null, composer, 0, 0, 2016)
                    composer.endGroup(true)
                }
                return Unit
            }
        }
    }
}

/** A slot handed on as the parameter type its composable declares. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T
