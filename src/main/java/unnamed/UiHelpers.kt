/*
 * Renders several profile, settings and main-screen UI pieces through a slot-based composer, and
 * adds a few argument checks and an int-to-ScaleType mapping. Each render method opens a restart
 * group and folds a per-parameter comparison result into a dirty bitmask. When every compared
 * parameter is unchanged and the composer allows skipping, it jumps to the group end; otherwise it
 * emits layout nodes, text, icons and remembered callbacks. It then closes the group and attaches
 * a recompose object built from its arguments. renderSettingsNavigation resolves a
 * ProfileSettingsModel and passes callbacks to renderSettingsContent, while renderMainScreen wires
 * navigation, sheets, dialogs and effects around a surface. Every start call on the composer must
 * be matched by an end in the same nesting order.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import java.lang.reflect.Method
import java.util.BitSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext

object UiHelpers {
    @JvmField
    val lock = Any()
    @JvmField
    var argumentNames: Array<String>? = null
    @JvmField
    var cachedMethod: Method? = null
    @JvmField
    var initialized = false

    /**
     * Stores the owner as a view tag under a fixed resource-id key, so code that reads that key
     * from this view gets it back; passing null overwrites any earlier owner with null.
     */
    @JvmStatic
    fun setViewModelStoreOwner(view: View, owner: ModelStoreOwner?) {
        view.setTag(2131362323, owner)
    }

    /**
     * Shows the profile tagline as a caption-styled label in the theme's label color, and emits
     * nothing when there is no profile or the tagline is null or empty.
     */
    @JvmStatic
    fun renderTextLabel(textIntent: ProfileState2, composer: SlotComposer, changed: Int) {
        // The group key is a fixed constant; it has to stay the same on every call so the composer
        // can match this call's slots with those from the previous pass.
        composer.startRestartGroup(-2120204883)
        // The low bits of changed hold a 3-bit slot for textIntent (bits 1-3) plus a force bit
        // (bit 0). If the caller left that slot at 0, the composer is asked and writes 4 for
        // changed or 2 for same. Example: changed = 0, unchanged textIntent gives 2, and 2 and 3
        // equals 2, so the body is skipped when the composer is skipping.
        if (((if ((changed and 6) == 0) (if (composer.changed(textIntent)) 4 else 2) or changed else changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The nested null and length checks only guard the emit; the restart group below is
            // closed either way, so the start and end calls stay balanced.
            val profile = textIntent.profile
            if (profile != null) {
                val tagline = profile.tagline
                if (tagline != null && tagline.length > 0) {
                    // The tagline is read a second time through a safe call, so the label text is
                    // taken from the state at this point rather than from the checked local.
                    val current = textIntent.profile?.tagline
                    val text = current ?: ""
                    // Both theme values are cast from composition locals; a provider that supplies
                    // another type would throw ClassCastException here.
                    val style = (composer.consume(ThemeLocals.typography) as ThemeTypography).captionStyle
                    val color = (composer.consume(ThemeLocals.colors) as ThemeColors).labelColor
                    TextLabels.text(
                        text, androidx.compose.foundation.layout.a.o(
                            EmptyModifier.INSTANCE, 0.0f, 20.0f, 0.0f, 0.0f, 13
                        ), color, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
                    )
                }
            }
        }
        // endRestartGroup returns null when the group read no observable state; otherwise the
        // scope gets a block that re-runs this method.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The caller's original changed value is kept, not the computed dirty bits, so a rerun
            // compares textIntent again from scratch.
            scope.updateBlock = LabelRecompose(changed, 3, textIntent)
        }
    }

    /**
     * Lays out a settings row: an outer column that holds a row with a fixed title label and the
     * caller's settingsValue content, plus an optional subtitle line taken from subtitleRes.
     */
    @JvmStatic
    fun renderSettingsItem(
        settingsValue: ComposableBlock, modifier: UiModifier?, optionRes: Int?, startValue: Float?, enabled: Boolean,
        endValue: Float?, scale: Float, onChange: Function1<*, *>?, subtitleRes: Int?, composer: SlotComposer, changed: Int
    ) {
        composer.startRestartGroup(-1036123003)
        // The first slot (bits 1-3) tracks a fixed string id rather than a parameter, so it only
        // reports a change if that id differs from the one stored in the slot.
        var dirty: Int = if ((changed and 6) == 0) (if (composer.changedInt(2131886408)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(settingsValue)) 32 else 16)
        }
        // Slots for modifier (bits 7-9) come from the composer, and 0x6db6c00 sets both low bits
        // in the slots of the next six parameters, so optionRes through onChange always pass the
        // low-bit skip test without being compared.
        var dirtyAll: Int = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty) or 0x6db6c00
        // subtitleRes sits in slot 10 (bits 28-30), so it adds 536870912 when changed or 268435456
        // when the same.
        if ((0x30000000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composer.changed(subtitleRes)) 536870912 else 268435456)
        }
        var currentOption: Int?
        var currentStart: Float?
        var currentEnd: Float?
        var currentOnChange: Function1<*, *>?
        var currentEnabled = enabled
        var currentScale = scale
        // 0x12492493 selects bit 0 and the low bit of every slot; 306783378 is that mask without
        // bit 0. The method skips only when no force bit is set and every slot reports same or
        // fixed.
        if ((0x12492493 and dirtyAll) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            // When skipping, the caller's values are passed on unchanged to the recompose object
            // below.
            currentOption = optionRes
            currentStart = startValue
            currentEnd = endValue
            currentOnChange = onChange
        } else {
            val columnArrangement = Arrangements.columnTop
            val horizontal = Alignments.horizontalStart
            // Measurement policy for the outer column, built from top arrangement and start
            // alignment.
            val columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, horizontal, composer, 0)
            // The compound key hash, local map and materialized modifier are read before the node
            // is started, because they describe the node that is about to be created or reused.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            // startReusableNode opens the node group; createNode runs only while the composer is
            // inserting new content, and useNode reuses the node emitted on the previous pass.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setPolicy
            // Each update pushes a value into the node through its setter only when it differs
            // from what the node already holds, which keeps unchanged nodes untouched.
            NodeUpdates.update(composer, columnPolicy, setPolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdates.update(composer, localMap, setLocals)
            val setKey = NodeSetters.setCompositeKey
            // The composite key is written on first insertion, or whenever the stored key no
            // longer equals the current compound hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeSupport.updateCompositeKey(keyHash, composer, keyHash, setKey)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdates.update(composer, materialized, setModifier)
            val defaultModifier = EmptyModifier.INSTANCE
            // Row modifier built from the empty modifier with a 1.0f fraction; this row spreads
            // its children apart with spaceBetween and centers them vertically.
            val rowModifier = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f)
            val vertical = Alignments.verticalCenter
            // The 54 passed here is the changed-bit value for the row policy call, and it differs
            // from the 0 used for the column policies.
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, vertical, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.update(composer, rowPolicy, setPolicy)
            NodeUpdates.update(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeSupport.updateCompositeKey(rowKeyHash, composer, rowKeyHash, setKey)
            }
            NodeUpdates.update(composer, rowMaterialized, setModifier)
            val rowScope = RowReceiver.INSTANCE
            // Third nested node: an inner column with spaced-top arrangement that holds the title
            // label on the left of the row.
            val innerPolicy = ColumnPolicies.columnPolicy(ColumnArrangements.spacedTop, horizontal, composer, 0)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentLocalMap()
            val innerMaterialized = ModifierMaterializer.materialize(composer, defaultModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.update(composer, innerPolicy, setPolicy)
            NodeUpdates.update(composer, innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                ComposeSupport.updateCompositeKey(innerKeyHash, composer, innerKeyHash, setKey)
            }
            NodeUpdates.update(composer, innerMaterialized, setModifier)
            // Title label from a fixed string resource; the trailing ints are the call's changed
            // and default masks.
            TextLabels.text(
                StringResources.string(2131886408, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                composer, 0, 3072, 122878
            )
            // An empty replace group is opened and closed so the slot layout keeps a fixed shape
            // on every pass.
            composer.startReplaceGroup(-1778597938)
            composer.end(false)
            // This end(true) closes the inner column node before the caller's content is placed as
            // the row's next child.
            composer.end(true)
            // settingsValue receives the row scope; 0x70 keeps its own slot from bits 4-6, and 6
            // marks the scope argument's slot as fixed.
            settingsValue.invoke(rowScope, composer, (dirtyAll and 0x70) or 6)
            // Closes the row node; the subtitle below is therefore placed in the outer column
            // under the row.
            composer.end(true)
            composer.startReplaceGroup(-1063011852)
            composer.end(false)
            // The subtitle is wrapped in its own replace group, so switching subtitleRes between
            // null and a value replaces only this group's slots.
            composer.startReplaceGroup(-1062998799)
            if (subtitleRes != null) {
                // Spacer with a 4.0f size above the subtitle; the subtitle uses the caption style
                // and the theme's hint color.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.j(defaultModifier, 4.0f))
                val subtitle = StringResources.string(subtitleRes, composer)
                val style = (composer.consume(ThemeLocals.typography) as ThemeTypography).captionStyle
                TextLabels.text(
                    subtitle, null, (composer.consume(ThemeLocals.colors) as ThemeColors).hintColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
                )
            }
            composer.end(false)
            // Closes the outer column node, the last of the three nodes opened above.
            composer.end(true)
            // After a full pass the values handed to the recompose object are reset to null, true
            // and 1.0f, so a rerun driven by this scope gets those values instead of the caller's
            // optionRes, startValue, endValue, onChange, enabled and scale.
            currentOption = null
            currentEnd = null
            currentOnChange = null
            currentEnabled = true
            currentScale = 1.0f
            currentStart = null
        }
        // The recompose object keeps settingsValue, modifier and subtitleRes from the caller,
        // together with the original changed value.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SettingsItemRecompose(
                settingsValue, modifier, currentOption, currentStart, currentEnabled, currentEnd, currentScale,
                currentOnChange, subtitleRes, changed
            )
        }
    }

    /**
     * Builds the main screen: remembered navigation and sheet objects, launched and disposable
     * effects for intents and create events, an optional beta selection sheet, a base-URL dialog,
     * and a surface holding the main content. The parameter bits are split between changed (10
     * slots) and changed1 (7 slots).
     */
    @JvmStatic
    fun renderMainScreen(
        mainActivityState: MainActivityState,
        mainActivityCreateState: MainActivityCreateState,
        createSheetsState: CreateSheetsState,
        createFlowStarter: CreateFlowStarter,
        consumeCreateSnackbar: Function0<*>,
        removeDraft: Function0<*>,
        shouldShowBetaSelectionSheet: Function0<*>,
        onK1Click: Function0<*>,
        onK2Click: Function0<*>,
        restartApp: Function0<*>,
        setBaseUrlDialogShown: Function0<*>,
        saveSelectedBaseUrl: Function1<*, *>,
        upsellContinuation: UpsellContinuation,
        intent: Intent?,
        keepCreateSheets: Boolean,
        modifier: UiModifier?,
        showBaseUrlDialog: Boolean,
        composer: SlotComposer,
        changed: Int,
        changed1: Int
    ) {
        composer.startRestartGroup(-570573163)
        // Slots in changed: mainActivityState bits 1-3, mainActivityCreateState 4-6,
        // createSheetsState 7-9, createFlowStarter 10-12, and then the callbacks on to restartApp
        // at 28-30. Each check runs only when the caller left that slot at 0.
        var dirty: Int = if ((changed and 6) == 0) changed or (if (composer.changed(mainActivityState)) 4 else 2) else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(mainActivityCreateState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(createSheetsState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(createFlowStarter)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(consumeCreateSnackbar)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(removeDraft)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedInstance(shouldShowBetaSelectionSheet)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onK1Click)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onK2Click)) 67108864 else 33554432)
        }
        val dirtyFirst: Int = if ((changed and 0x30000000) == 0) dirty or (if (composer.changedInstance(restartApp)) 536870912 else 268435456) else dirty
        // The second mask starts again at bit 1, with setBaseUrlDialogShown as its first slot,
        // followed by saveSelectedBaseUrl, upsellContinuation, intent, keepCreateSheets, modifier
        // and showBaseUrlDialog.
        var dirtySecond: Int = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(setBaseUrlDialogShown)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) {
            dirtySecond = dirtySecond or (if (composer.changedInstance(saveSelectedBaseUrl)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirtySecond = dirtySecond or (if (composer.changed(upsellContinuation)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirtySecond = dirtySecond or (if (composer.changedInstance(intent)) 2048 else 1024)
        }
        // 0x30000 fills the modifier slot (bits 16-17), so modifier is never compared and never
        // blocks skipping.
        val dirtyWithModifier: Int = (if ((changed1 and 0x6000) == 0) dirtySecond or (if (composer.changedBoolean(keepCreateSheets)) 16384 else 8192) else dirtySecond) or 0x30000
        val dirtyLast: Int = if ((changed1 and 0x180000) == 0) dirtyWithModifier or (if (composer.changedBoolean(showBaseUrlDialog)) 1048576 else 524288) else dirtyWithModifier
        val currentModifier: UiModifier?
        if ((dirtyFirst and 0x12492493) == 306783378 && (0x92493 and dirtyLast) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            currentModifier = modifier
        } else {
            val defaultModifier = EmptyModifier.INSTANCE
            // Keeps the most recent consumeCreateSnackbar so the create-events effect can call it
            // without being re-created each time the lambda instance changes.
            val snackbarConsumer = StateRefs.rememberLatest(consumeCreateSnackbar, composer)
            val activityLocal = composer.consume(AndroidCompositionLocals_androidKt.b)
            // The composition local is cast to Activity, so this screen must be hosted by an
            // Activity context or a ClassCastException is thrown.
            val activity = activityLocal as Activity
            composer.startReplaceGroup(-1897455751)
            var navigatorValue = composer.rememberedValue()
            val empty = Sentinels.EMPTY
            // Sentinels.EMPTY marks a slot that has never been written, so the SheetNavigator is
            // built once and then reused on later passes.
            if (navigatorValue === empty) {
                navigatorValue = SheetNavigator()
                composer.updateRememberedValue(navigatorValue)
            }
            val sheetNavigator = navigatorValue as SheetNavigator
            composer.end(false)
            // The navigation controller is remembered with the sheet navigator registered, which
            // lets sheet destinations be shown through it.
            val navController = NavControllers.rememberController(arrayOf<ScreenNavigator>(sheetNavigator), composer)
            val snackbarHolder = SnackbarHolders.rememberSnackbarHolder(composer)
            composer.startReplaceGroup(1403511944)
            val sheetStatus = SheetStates.rememberSheetStatus(6, 2, composer, true)
            composer.startReplaceGroup(1824727812)
            var controllerValue = composer.rememberedValue()
            // SheetController wraps the sheet status that was remembered just above; it is built
            // once and survives while this group stays in the composition.
            if (controllerValue === empty) {
                controllerValue = SheetController(sheetStatus)
                composer.updateRememberedValue(controllerValue)
            }
            val sheetController = controllerValue as SheetController
            composer.end(false)
            composer.end(false)
            val scopeValue = composer.rememberedValue()
            // Reuses a remembered scope holder when one exists; otherwise one is created from an
            // empty coroutine context. The scope launches the coroutine work started by the
            // callbacks below.
            val scope = ((if (scopeValue === empty) ComposeSupport.rememberScopeHolder(Effects.createScopeContext(kotlin.coroutines.EmptyCoroutineContext, composer), composer) else scopeValue) as ScopeHolder).scope
            val latestIntent = StateRefs.rememberLatest(intent, composer)
            val dialogVisibility = DialogStates.rememberDialogVisibility(composer)
            val betaState = BetaSheets.rememberSelectionState(composer)
            composer.startReplaceGroup(-1897439420)
            val betaChanged = composer.changed(betaState)
            var dismissValue = composer.rememberedValue()
            // The dismiss lambda is rebuilt when betaState changes, so it never points to an
            // earlier selection state.
            if (betaChanged || dismissValue === empty) {
                dismissValue = BetaSheetDismiss(scope, betaState, 2)
                composer.updateRememberedValue(dismissValue)
            }
            val dismissBetaSheet = dismissValue as Function0<*>
            composer.end(false)
            composer.startReplaceGroup(-1897433896)
            // (dirtyLast and 0x380) == 256 means upsellContinuation's slot reported different,
            // which forces a new UpsellHandler; a new nav controller does the same.
            val upsellChanged = ((dirtyLast and 0x380) == 256) or composer.changed(navController)
            var upsellValue = composer.rememberedValue()
            if (upsellChanged || upsellValue === empty) {
                upsellValue = UpsellHandler(scope, upsellContinuation, navController, 1)
                composer.updateRememberedValue(upsellValue)
            }
            val onUpsell = upsellValue as Function1<*, *>
            composer.end(false)
            val unitKey = Unit
            composer.startReplaceGroup(-1897419874)
            // Keyed on latestIntent and navController; since the effect below is keyed on Unit,
            // the running coroutine is not restarted when either of these changes.
            val intentChanged = composer.changed(latestIntent) or composer.changedInstance(navController)
            var intentValue = composer.rememberedValue()
            if (intentChanged || intentValue === empty) {
                intentValue = IntentEffect(latestIntent, navController, null)
                composer.updateRememberedValue(intentValue)
            }
            val intentEffect = intentValue as Function2<*, *, *>
            composer.end(false)
            // A Unit key starts the intent effect once, when this call enters the composition, and
            // cancels it when the call leaves.
            Effects.launchedEffect(composer, unitKey, intentEffect)
            composer.startReplaceGroup(-1897412115)
            val navChanged = composer.changedInstance(navController)
            var disposeValue = composer.rememberedValue()
            if (navChanged || disposeValue === empty) {
                disposeValue = NavDisposer(navController, 2)
                composer.updateRememberedValue(disposeValue)
            }
            val navDisposer = disposeValue as Function1<*, *>
            composer.end(false)
            // Keyed on navController: the disposer is run and re-registered whenever the
            // controller instance changes, and also when this call leaves the composition.
            Effects.disposableEffect(navController, navDisposer, composer)
            // This runs during composition on every pass while resetCreateFlow stays true and
            // keepCreateSheets is false. It clears the active sheet and pops back only when there
            // is a current back-stack entry.
            if (mainActivityState.resetCreateFlow && !keepCreateSheets) {
                createSheetsState.setActiveSheet(null)
                if (navController.currentEntry() != null) {
                    VisitHandler.popBack(navController)
                }
            }
            val createEvents = mainActivityCreateState.createEvents
            composer.startReplaceGroup(-1897391940)
            // 0x70 == 32 and 0x380 == 256 test whether mainActivityCreateState or
            // createSheetsState reported different; new snackbar objects also rebuild the effect.
            val createChanged = ((dirtyFirst and 0x70) == 32) or ((dirtyFirst and 0x380) == 256) or composer.changed(snackbarHolder) or composer.changed(snackbarConsumer)
            var createValue = composer.rememberedValue()
            val holder = snackbarHolder
            if (createChanged || createValue === empty) {
                val effect = CreateEventsEffect(mainActivityCreateState, createSheetsState, holder, snackbarConsumer, null)
                composer.updateRememberedValue(effect)
                createValue = effect
            }
            val createEffect = createValue as Function2<*, *, *>
            composer.end(false)
            // Keyed on createEvents, so the effect restarts each time that object is replaced and
            // keeps running while it stays the same.
            Effects.launchedEffect(composer, createEvents, createEffect)
            composer.startReplaceGroup(-1897380500)
            // The predicate is invoked during composition; it must return a Boolean, or the cast
            // throws.
            if (shouldShowBetaSelectionSheet.invoke() as Boolean) {
                val trueKey: Boolean = true
                composer.startReplaceGroup(-1897378429)
                val betaSheetChanged = composer.changed(betaState)
                var betaEffectValue = composer.rememberedValue()
                if (betaSheetChanged || betaEffectValue === empty) {
                    betaEffectValue = BetaSheetEffect(betaState, null)
                    composer.updateRememberedValue(betaEffectValue)
                }
                val betaEffect = betaEffectValue as Function2<*, *, *>
                composer.end(false)
                // A constant true key starts the beta effect once while this branch stays in the
                // composition, and cancels it when the predicate turns false and the branch is
                // left.
                Effects.launchedEffect(composer, trueKey, betaEffect)
            }
            composer.end(false)
            composer.startReplaceGroup(-1897375206)
            // Reading visible subscribes this pass to it, so the sheet appears or disappears on
            // recomposition when the state flips.
            if (betaState.visible.getValue() as Boolean) {
                composer.startReplaceGroup(-1897370998)
                // 0x1c00000 isolates onK1Click's slot (bits 22-24); 8388608 there means different,
                // which rebuilds the first-option action that chains dismissing the sheet with
                // onK1Click.
                val firstChanged = composer.changed(dismissBetaSheet) or ((0x1c00000 and dirtyFirst) == 8388608)
                var firstValue = composer.rememberedValue()
                if (firstChanged || firstValue === empty) {
                    firstValue = ChainedAction(dismissBetaSheet, onK1Click, 2)
                    composer.updateRememberedValue(firstValue)
                }
                val onFirstOption = firstValue as Function0<*>
                composer.end(false)
                composer.startReplaceGroup(-1897367380)
                // 0xe000000 isolates onK2Click's slot (bits 25-27); the second option also
                // captures the activity and nav controller, so it is rebuilt when either of them
                // changes.
                val secondChanged = composer.changed(dismissBetaSheet) or ((0xe000000 and dirtyFirst) == 67108864) or composer.changedInstance(activity) or composer.changedInstance(navController)
                var secondValue = composer.rememberedValue()
                if (secondChanged || secondValue === empty) {
                    val action = CombinedAction(dismissBetaSheet, onK2Click, activity, navController, 1)
                    composer.updateRememberedValue(action)
                    secondValue = action
                }
                val onSecondOption = secondValue as Function0<*>
                composer.end(false)
                BetaSheets.selectionSheet(betaState, onFirstOption, onSecondOption, null, composer, 0)
            }
            composer.end(false)
            // While showBaseUrlDialog is true, each pass shows the dialog and reports it through
            // setBaseUrlDialogShown, so the caller can clear the flag.
            if (showBaseUrlDialog) {
                dialogVisibility.setVisible(true)
                setBaseUrlDialogShown.invoke()
            }
            composer.startReplaceGroup(-1897354265)
            // saveBits == 32 means saveSelectedBaseUrl reported different; restartBits ==
            // 536870912 means restartApp did, because 0x70000000 isolates slot 10.
            val saveBits = dirtyLast and 0x70
            val saveChanged = saveBits == 32
            val confirmChanged = composer.changed(dialogVisibility) or saveChanged or composer.changedInstance(scope)
            val restartBits = dirtyFirst and 0x70000000
            val confirmInvalid = confirmChanged or (restartBits == 536870912)
            var confirmValue = composer.rememberedValue()
            if (confirmInvalid || confirmValue === empty) {
                // The confirm callback captures the save function, dialog state, scope and restart
                // function, so any of them changing rebuilds it.
                val callback = CombinedCallback(saveSelectedBaseUrl, dialogVisibility, scope, restartApp, 6)
                composer.updateRememberedValue(callback)
                confirmValue = callback
            }
            val onConfirm = confirmValue as Function1<*, *>
            composer.end(false)
            composer.startReplaceGroup(-1897347056)
            val dismissChanged = composer.changed(dialogVisibility)
            var dismissDialogValue = composer.rememberedValue()
            if (dismissChanged || dismissDialogValue === empty) {
                dismissDialogValue = DismissAction(dialogVisibility, 5)
                composer.updateRememberedValue(dismissDialogValue)
            }
            val onDismiss = dismissDialogValue as Function0<*>
            composer.end(false)
            composer.startReplaceGroup(-1897344321)
            // The reset action checks the same keys as confirm again, because each remembered slot
            // has to compute its own invalidation.
            val saveChangedAgain = saveBits == 32
            val resetInvalid = composer.changed(dialogVisibility) or saveChangedAgain or composer.changedInstance(scope) or (restartBits == 536870912)
            var resetValue = composer.rememberedValue()
            if (resetInvalid || resetValue === empty) {
                val action = CombinedAction(saveSelectedBaseUrl, dialogVisibility, scope, restartApp, 2)
                composer.updateRememberedValue(action)
                resetValue = action
            }
            val onReset = resetValue as Function0<*>
            composer.end(false)
            // The dialog gets its visibility state plus the confirm, dismiss and reset callbacks,
            // each built above in its own replace group.
            BaseUrlDialogs.dialog(dialogVisibility, onConfirm, onDismiss, onReset, null, null, composer, 0)
            val statusHolder = ThemeState.statusHolder
            val insetsMap = InsetsRegistry.viewInsets
            // The status-bar inset is written into the shared holder on every pass, so readers of
            // that holder see the current value.
            statusHolder.setValue(InsetsSupport.current(composer).statusBars)
            // The surface content is a remembered lambda, keyed by a fixed group key, that
            // captures navigation, sheets, state and callbacks; 3072 and 6 are the call's changed
            // and default masks.
            Surfaces.surface(
                androidx.compose.foundation.layout.c.c, null, null,
                ComposableLambdas.remember(
                    1985854217,
                    MainScreenContent(navController, removeDraft, createSheetsState, sheetController, mainActivityState, onUpsell, createFlowStarter, mainActivityCreateState, holder, sheetNavigator),
                    composer
                ), composer, 3072, 6
            )
            // The recompose object receives the empty modifier instead of the caller's, because
            // the body above never uses modifier.
            currentModifier = defaultModifier
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = MainScreenRecompose(
                mainActivityState, mainActivityCreateState, createSheetsState, createFlowStarter, consumeCreateSnackbar,
                removeDraft, shouldShowBetaSelectionSheet, onK1Click, onK2Click, restartApp, setBaseUrlDialogShown,
                saveSelectedBaseUrl, upsellContinuation, intent, keepCreateSheets, currentModifier, showBaseUrlDialog,
                changed, changed1
            )
        }
    }

    /**
     * Shows two labeled XSmall buttons side by side in a row, with a 9.0f spacer between them and
     * each button wired to its own click callback.
     */
    @JvmStatic
    fun renderConfirmButtons(onPrimaryClick: Function0<*>, onSecondaryClick: Function0<*>, composer: SlotComposer, changed: Int) {
        composer.startRestartGroup(-1923797474)
        val dirty: Int = if ((changed and 6) == 0) (if (composer.changedInstance(onPrimaryClick)) 4 else 2) or changed else changed
        val dirtyAll: Int = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onSecondaryClick)) 32 else 16) else dirty
        // 0x13 checks bit 0 and the low bits of both callback slots; 18 means both reported same
        // with no force bit set.
        if ((dirtyAll and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val defaultModifier = EmptyModifier.INSTANCE
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.rowStart, Alignments.verticalTop, composer, 0)
            val keyHash: Int = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, defaultModifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.update(composer, rowPolicy, NodeSetters.setPolicy)
            NodeUpdates.update(composer, localMap, NodeSetters.setLocals)
            val setKey = NodeSetters.setCompositeKey
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeSupport.updateCompositeKey(keyHash, composer, keyHash, setKey)
            }
            NodeUpdates.update(composer, materialized, NodeSetters.setModifier)
            val firstLabel = StringResources.string(2131886252, composer)
            val size = ButtonSize.XSmall
            // Shifting dirtyAll left by 3 moves onPrimaryClick's slot (bits 1-3) into bits 4-6,
            // the slot of the button's second parameter, its click handler.
            Buttons.labeledButton(
                firstLabel, onPrimaryClick, null, null, true, false, null, size, StaticContents.firstButtonIcon, composer,
                ((dirtyAll shl 3) and 0x70) or 0x6c06000, 108
            )
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.m(defaultModifier, 9.0f))
            // onSecondaryClick already sits in bits 4-6, so its slot is passed through without a
            // shift.
            Buttons.labeledButton(
                StringResources.string(2131886745, composer), onSecondaryClick, null, null, true, false, null, size,
                StaticContents.secondButtonIcon, composer, (dirtyAll and 0x70) or 0x6c06000, 108
            )
            // Closes the row node opened above; both buttons and the spacer are its children.
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart object gets the original changed value, so a rerun compares both
            // callbacks again.
            scope.updateBlock = ButtonPairRecompose(onPrimaryClick, onSecondaryClick, changed, 1)
        }
    }

    /**
     * Resolves the profile settings model when needed, collects its UI state, builds remembered
     * navigation and action callbacks, and hands them all to renderSettingsContent.
     */
    @JvmStatic
    fun renderSettingsNavigation(
        navigateBack: NavAction,
        navigateToEditProfile: NavAction,
        navigateToCredits: NavCallback,
        navigateToSubscription: NavCallback,
        viewModel: ProfileSettingsModel?,
        composer: SlotComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-1606041434)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.changedInstance(navigateBack)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(navigateToEditProfile)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(navigateToCredits)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(navigateToSubscription)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // 0x2000 sets only the low bit of viewModel's slot (bits 13-15), so the passed model
            // counts as unchanged without being compared.
            dirty = dirty or 0x2000
        }
        val currentModel: ProfileSettingsModel?
        if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            currentModel = viewModel
        } else {
            // Default parameter values are computed inside a defaults group so they can be skipped
            // when still valid.
            composer.startDefaults()
            val dirtyAll: Int
            // With bit 0 of changed set and defaults still valid, the passed viewModel is kept and
            // the defaults group is skipped.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                currentModel = viewModel
                // Clearing bits 13-15 drops viewModel's slot, so later checks that read dirtyAll
                // ignore it.
                dirtyAll = dirty and 0xe000.inv()
            } else {
                // In this branch the model is always resolved from the current owner, whatever
                // viewModel was passed.
                composer.startReplaceableGroup(1890788296)
                val owner = OwnerLocals.current(composer)
                // Without an owner there is no store to get the model from, so composition fails
                // here with an IllegalStateException.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val factory = ScreenScaffolds.rememberFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that implement DefaultsProvider supply their own creation extras; every
                // other owner gets the empty extras.
                val extras = if (owner is DefaultsProvider) owner.defaultExtras() else EmptyModelExtras.INSTANCE
                val model = ModelProviders.obtain(ProfileSettingsModel::class.java, owner, factory, extras, composer)
                composer.end(false)
                composer.end(false)
                currentModel = model as ProfileSettingsModel
                dirtyAll = dirty and 0xe000.inv()
            }
            composer.endDefaults()
            // Collecting the flow subscribes this pass to uiState, so each new state value
            // triggers a recomposition.
            val uiState = FlowStates.collect(currentModel!!.uiState, composer)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val dialogVisibility = DialogStates.rememberDialogVisibility(composer)
            val scopeValue = composer.rememberedValue()
            val empty = Sentinels.EMPTY
            val scope = ((if (scopeValue === empty) ComposeSupport.rememberScopeHolder(Effects.createScopeContext(kotlin.coroutines.EmptyCoroutineContext, composer), composer) else scopeValue) as ScopeHolder).scope
            val contract = ResultContract(8)
            composer.startReplaceGroup(-1697636811)
            // The result callback captures the context, scope, dialog state and model, and is
            // rebuilt when any one of them changes.
            val resultChanged = composer.changedInstance(context) or composer.changedInstance(scope) or composer.changedInstance(currentModel) or composer.changed(dialogVisibility)
            var resultValue = composer.rememberedValue()
            if (resultChanged || resultValue === empty) {
                resultValue = CombinedCallback(context, scope, dialogVisibility, currentModel, 10)
                composer.updateRememberedValue(resultValue)
            }
            val onResult = resultValue as Function1<*, *>
            composer.end(false)
            // The launcher is remembered together with its contract, and its results are routed to
            // onResult.
            val launcher = BetaSheets.rememberResultLauncher(contract, onResult, composer, 0)
            val state = uiState.getValue() as ProfileState2
            composer.startReplaceGroup(-1697589034)
            val modelChanged = composer.changedInstance(currentModel)
            var socialValue = composer.rememberedValue()
            if (modelChanged || socialValue === empty) {
                // Bound reference to the model's onSocialIconClicked(String), rebuilt only when
                // the model instance changes.
                socialValue = MethodReferenceAction(1, currentModel, ProfileSettingsModel::class.java, "onSocialIconClicked", "onSocialIconClicked(Ljava/lang/String;)V", 0, 5)
                composer.updateRememberedValue(socialValue)
            }
            val onSocialIconClick = socialValue as BoundReference
            composer.end(false)
            composer.startReplaceGroup(-1697610192)
            val always = true
            // (dirtyAll and 0x70) == 32 means navigateToEditProfile reported different.
            val editChanged = ((dirtyAll and 0x70) == 32) or composer.changedInstance(currentModel)
            var editValue = composer.rememberedValue()
            if (editChanged || editValue === empty) {
                editValue = ProfileNavAction(navigateToEditProfile, 0, currentModel)
                composer.updateRememberedValue(editValue)
            }
            val onEditProfile = editValue as Function0<*>
            composer.end(false)
            composer.startReplaceGroup(-1697606346)
            val modelChangedAgain = composer.changedInstance(currentModel)
            var modelActionValue = composer.rememberedValue()
            if (modelChangedAgain || modelActionValue === empty) {
                modelActionValue = ModelAction(10, currentModel)
                composer.updateRememberedValue(modelActionValue)
            }
            val onModelAction = modelActionValue as Function0<*>
            // One call closes the model-action group, opens the next replace group and returns
            // that slot's remembered value.
            var constantValue = GroupHelpers.endAndStartReplace(composer, false, -1697594917)
            if (constantValue === empty) {
                // ConstantAction depends on no keys, so it is created once and never rebuilt.
                constantValue = ConstantAction(25)
                composer.updateRememberedValue(constantValue)
            }
            val onConstantAction = constantValue as Function0<*>
            composer.end(false)
            composer.startReplaceGroup(-1697593868)
            val launchChanged = composer.changedInstance(launcher) or composer.changedInstance(currentModel)
            var launchValue = composer.rememberedValue()
            if (launchChanged || launchValue === empty) {
                launchValue = ProfileNavAction(launcher, 1, currentModel)
                composer.updateRememberedValue(launchValue)
            }
            val onLaunch = launchValue as Function0<*>
            composer.end(false)
            composer.startReplaceGroup(-1697602357)
            // The plan action is rebuilt when uiState, the model, or either navigateToCredits
            // (0x380 == 256) or navigateToSubscription (0x1c00 == 2048) changes.
            val planChanged = composer.changed(uiState) or ((dirtyAll and 0x380) == 256) or (if ((dirtyAll and 0x1c00) != 2048) false else always) or composer.changedInstance(currentModel)
            var planValue = composer.rememberedValue()
            if (planChanged || planValue === empty) {
                val action = CombinedAction(navigateToCredits, navigateToSubscription, currentModel, uiState, 6)
                composer.updateRememberedValue(action)
                planValue = action
            }
            val onOpenPlan = planValue as Function0<*>
            composer.end(false)
            // Shifting left by 3 moves navigateBack's slot to bits 4-6, where onBack sits; 0x6000
            // marks onConstantAction's slot as fixed, because that lambda never changes.
            renderSettingsContent(
                state, navigateBack, onEditProfile, onModelAction, onConstantAction, onLaunch, onOpenPlan,
                onSocialIconClick as Function1<*, *>, null, composer, ((dirtyAll shl 3) and 0x70) or 0x6000
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The recompose object receives the resolved model, so a rerun reuses it instead of
            // the caller's viewModel; 14 is passed unexplained, as it is written.
            scope.updateBlock = SettingsNavigationRecompose(
                navigateBack, navigateToEditProfile as RouteAction, navigateToCredits as RouteAction,
                navigateToSubscription as RouteAction, currentModel, changed, 14
            )
        }
    }

    /**
     * Renders the settings screen as a scaffold with an empty title, a back action and a fixed
     * top-bar content, and the body is a remembered lambda that captures the state and all action
     * callbacks.
     */
    @JvmStatic
    fun renderSettingsContent(
        state: ProfileState2,
        onBack: Function0<*>,
        onEditProfile: Function0<*>,
        onModelAction: Function0<*>,
        onConstantAction: Function0<*>,
        onLaunch: Function0<*>,
        onOpenPlan: Function0<*>,
        onSocialIconClick: Function1<*, *>,
        modifier: UiModifier?,
        composer: SlotComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-1040044019)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onEditProfile)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onModelAction)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onConstantAction)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onLaunch)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onOpenPlan)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onSocialIconClick)) 8388608 else 4194304)
        }
        val currentModifier: UiModifier?
        if ((0x492493 and dirty) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            currentModifier = modifier
        } else {
            val defaultModifier = EmptyModifier.INSTANCE
            // (dirty and 0x70) passes onBack's slot unchanged, since onBack is also the scaffold's
            // second parameter.
            ScreenScaffolds.scaffold(
                "", onBack, null, StaticContents.topBarContent, null, null,
                ComposableLambdas.remember(
                    -2114596109,
                    SettingsContent(state, onLaunch, onConstantAction, onOpenPlan, onEditProfile, onModelAction, onSocialIconClick),
                    composer
                ), composer, (dirty and 0x70) or 0x180c06, 52
            )
            // The recompose object receives the empty modifier, because the body never uses the
            // caller's modifier.
            currentModifier = defaultModifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SettingsContentRecompose(
                state, onBack, onEditProfile, onModelAction, onConstantAction, onLaunch, onOpenPlan, onSocialIconClick,
                currentModifier, changed
            )
        }
    }

    /**
     * Shows a dialog driven by the given visibility state, with a fixed title string and a
     * remembered button block that calls closeCreateFlow or removeDraft.
     */
    @JvmStatic
    fun renderCloseFlowDialog(closeCreateFlow: Function0<*>, removeDraft: Function0<*>, state: DialogVisibility, composer: SlotComposer, changed: Int) {
        composer.startRestartGroup(-1696598686)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.changedInstance(closeCreateFlow)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(removeDraft)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(state)) 256 else 128)
        }
        // 0x93 covers bit 0 and the low bits of the three slots; 146 is that mask without bit 0.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Shifting right by 6 moves state's slot (bits 7-9) down to bits 1-3, the dialog's
            // first parameter; 0x180180 fills the slots of the fixed arguments.
            DialogStates.showDialog(
                state,
                null,
                true,
                null,
                StringResources.string(2131886201, composer),
                null,
                ComposableLambdas.remember(-1152908290, CloseFlowButtons(closeCreateFlow, removeDraft, 2), composer),
                composer,
                ((dirty shr 6) and 0xe) or 0x180180,
                42
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CloseFlowRecompose(closeCreateFlow, removeDraft, state, changed, 0)
        }
    }

    /**
     * Renders a full-width row of 32.0f icons spread out with spaceBetween, one icon for each
     * non-empty social handle, and each icon passes its index to onSocialIconClick.
     */
    @JvmStatic
    fun renderSocialIcons(state: ProfileState2, onSocialIconClick: Function1<*, *>, modifier: UiModifier?, composer: SlotComposer, changed: Int) {
        composer.startRestartGroup(-1515748467)
        val dirty: Int = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
        // 0x180 fills modifier's slot (bits 7-8), so modifier is never compared and the skip test
        // covers only state and the callback.
        val dirtyAll: Int = (if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onSocialIconClick)) 32 else 16) else dirty) or 0x180
        val currentModifier: UiModifier?
        if ((dirtyAll and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            currentModifier = modifier
        } else {
            val defaultModifier = EmptyModifier.INSTANCE
            val rowModifier = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f)
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.verticalTop, composer, 6)
            val keyHash: Int = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.update(composer, rowPolicy, NodeSetters.setPolicy)
            NodeUpdates.update(composer, localMap, NodeSetters.setLocals)
            val setKey = NodeSetters.setCompositeKey
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeSupport.updateCompositeKey(keyHash, composer, keyHash, setKey)
            }
            NodeUpdates.update(composer, materialized, NodeSetters.setModifier)
            // Each icon sits in its own replace group, so an icon that appears or disappears
            // shifts no remembered slots of the others.
            composer.startReplaceGroup(-552715027)
            val profile = state.profile
            val empty = Sentinels.EMPTY
            if (profile != null) {
                val socials = profile.socials
                if (socials != null) {
                    val handle = socials.firstHandle
                    if (handle != null && handle.length > 0) {
                        val painter = VisitHandler.loadPainter(2131231014, composer, 0)
                        val tint = (composer.consume(ThemeLocals.colors) as ThemeColors).iconColor
                        val iconModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 32.0f)
                        composer.startReplaceGroup(-552703923)
                        // The click lambda is rebuilt when state's slot reads 4 (different) or the
                        // callback's slot reads 32 (different).
                        val invalid = (if ((dirtyAll and 0x70) == 32) 1 else 0) or (if ((dirtyAll and 0xe) == 4) 1 else 0)
                        var clickValue = composer.rememberedValue()
                        if (invalid != 0 || clickValue === empty) {
                            // The index passed to SocialIconClick counts icons in display order
                            // from 0 to 5, which does not follow the handle names: firstHandle
                            // gets 0, thirdHandle 1, fifthHandle 2, sixthHandle 3, secondHandle 4
                            // and fourthHandle 5.
                            clickValue = SocialIconClick(onSocialIconClick, state, 0)
                            composer.updateRememberedValue(clickValue)
                        }
                        val onClick = clickValue as Function0<*>
                        composer.end(false)
                        // The icon modifier adds a click handler that runs onClick; the 7 is the
                        // default mask for that call.
                        IconViews.icon(painter, null, androidx.compose.foundation.a.e(iconModifier, false, null, onClick, 7), tint, composer, 48, 0)
                    }
                }
            }
            composer.end(false)
            composer.startReplaceGroup(-552699420)
            // The remaining five icon groups share this single read of the profile, while the
            // first group above read state.profile on its own.
            val profileAgain = state.profile
            if (profileAgain != null) {
                val socials = profileAgain.socials
                if (socials != null) {
                    val handle = socials.thirdHandle
                    if (handle != null && handle.length > 0) {
                        val painter = VisitHandler.loadPainter(2131231067, composer, 0)
                        val tint = (composer.consume(ThemeLocals.colors) as ThemeColors).iconColor
                        val iconModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 32.0f)
                        composer.startReplaceGroup(-552688502)
                        val invalid = (if ((dirtyAll and 0xe) == 4) 1 else 0) or (if ((dirtyAll and 0x70) == 32) 1 else 0)
                        var clickValue = composer.rememberedValue()
                        if (invalid != 0 || clickValue === empty) {
                            clickValue = SocialIconClick(onSocialIconClick, state, 1)
                            composer.updateRememberedValue(clickValue)
                        }
                        val onClick = clickValue as Function0<*>
                        composer.end(false)
                        IconViews.icon(painter, null, androidx.compose.foundation.a.e(iconModifier, false, null, onClick, 7), tint, composer, 48, 0)
                    }
                }
            }
            composer.end(false)
            composer.startReplaceGroup(-552684095)
            if (profileAgain != null) {
                val socials = profileAgain.socials
                if (socials != null) {
                    val handle = socials.fifthHandle
                    if (handle != null && handle.length > 0) {
                        val painter = VisitHandler.loadPainter(2131231075, composer, 0)
                        val tint = (composer.consume(ThemeLocals.colors) as ThemeColors).iconColor
                        val iconModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 32.0f)
                        composer.startReplaceGroup(-552673301)
                        val invalid = (if ((dirtyAll and 0xe) == 4) 1 else 0) or (if ((dirtyAll and 0x70) == 32) 1 else 0)
                        var clickValue = composer.rememberedValue()
                        if (invalid != 0 || clickValue === empty) {
                            clickValue = SocialIconClick(onSocialIconClick, state, 2)
                            composer.updateRememberedValue(clickValue)
                        }
                        val onClick = clickValue as Function0<*>
                        composer.end(false)
                        IconViews.icon(painter, null, androidx.compose.foundation.a.e(iconModifier, false, null, onClick, 7), tint, composer, 48, 0)
                    }
                }
            }
            composer.end(false)
            composer.startReplaceGroup(-552668857)
            if (profileAgain != null) {
                val socials = profileAgain.socials
                if (socials != null) {
                    val handle = socials.sixthHandle
                    if (handle != null && handle.length > 0) {
                        val painter = VisitHandler.loadPainter(2131231076, composer, 0)
                        val tint = (composer.consume(ThemeLocals.colors) as ThemeColors).iconColor
                        val iconModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 32.0f)
                        composer.startReplaceGroup(-552657877)
                        val invalid = (if ((dirtyAll and 0xe) == 4) 1 else 0) or (if ((dirtyAll and 0x70) == 32) 1 else 0)
                        var clickValue = composer.rememberedValue()
                        if (invalid != 0 || clickValue === empty) {
                            clickValue = SocialIconClick(onSocialIconClick, state, 3)
                            composer.updateRememberedValue(clickValue)
                        }
                        val onClick = clickValue as Function0<*>
                        composer.end(false)
                        IconViews.icon(painter, null, androidx.compose.foundation.a.e(iconModifier, false, null, onClick, 7), tint, composer, 48, 0)
                    }
                }
            }
            composer.end(false)
            composer.startReplaceGroup(-552653433)
            if (profileAgain != null) {
                val socials = profileAgain.socials
                if (socials != null) {
                    val handle = socials.secondHandle
                    if (handle != null && handle.length > 0) {
                        val painter = VisitHandler.loadPainter(2131231064, composer, 0)
                        val tint = (composer.consume(ThemeLocals.colors) as ThemeColors).iconColor
                        val iconModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 32.0f)
                        composer.startReplaceGroup(-552642453)
                        val invalid = (if ((dirtyAll and 0xe) == 4) 1 else 0) or (if ((dirtyAll and 0x70) == 32) 1 else 0)
                        var clickValue = composer.rememberedValue()
                        if (invalid != 0 || clickValue === empty) {
                            clickValue = SocialIconClick(onSocialIconClick, state, 4)
                            composer.updateRememberedValue(clickValue)
                        }
                        val onClick = clickValue as Function0<*>
                        composer.end(false)
                        IconViews.icon(painter, null, androidx.compose.foundation.a.e(iconModifier, false, null, onClick, 7), tint, composer, 48, 0)
                    }
                }
            }
            composer.end(false)
            composer.startReplaceGroup(-552638013)
            if (profileAgain != null) {
                val socials = profileAgain.socials
                if (socials != null) {
                    val handle = socials.fourthHandle
                    if (handle != null && handle.length > 0) {
                        val painter = VisitHandler.loadPainter(2131231074, composer, 0)
                        val tint = (composer.consume(ThemeLocals.colors) as ThemeColors).iconColor
                        val iconModifier = androidx.compose.foundation.layout.c.j(defaultModifier, 32.0f)
                        composer.startReplaceGroup(-552627157)
                        val invalid = (if ((dirtyAll and 0xe) == 4) 1 else 0) or (if ((dirtyAll and 0x70) == 32) 1 else 0)
                        var clickValue = composer.rememberedValue()
                        if (invalid != 0 || clickValue === empty) {
                            clickValue = SocialIconClick(onSocialIconClick, state, 5)
                            composer.updateRememberedValue(clickValue)
                        }
                        val onClick = clickValue as Function0<*>
                        composer.end(false)
                        IconViews.icon(painter, null, androidx.compose.foundation.a.e(iconModifier, false, null, onClick, 7), tint, composer, 48, 0)
                    }
                }
            }
            composer.end(false)
            // end(true) closes the row node; the six end(false) calls before it each close one
            // icon group.
            composer.end(true)
            // The recompose object gets the empty modifier; 24 is passed unexplained, as it is
            // written.
            currentModifier = defaultModifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SocialIconsRecompose(state, onSocialIconClick, currentModifier, changed, 24)
        }
    }

    /**
     * Places the given content in a box node whose modifier is the caller's, and changed comes
     * first in the parameter list here.
     */
    @JvmStatic
    fun renderBoxedContent(
        changed: Int,
        content: ComposableBlock,
        composer: SlotComposer,
        modifier: UiModifier?
    ) {
        composer.startRestartGroup(-1177876616)
        // modifier occupies slot 1 (bits 1-3) and content slot 2 (bits 4-6).
        var dirty: Int = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val policy = BoxPolicy.INSTANCE
            val keyHash: Int = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            // Realigns content's slot for the inner call. Example: dirty = 36 (modifier 4, content
            // 32). Shifting left by 3 and masking 0x70 gives 32; shifting right by 3 and masking
            // 0xe gives 4, and or 0x180 makes 388; 32 or 388 is 420. 420 shl 6 and 0x380 is 256,
            // or 6 is 262.
            val contentBits: Int = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.update(composer, policy, NodeSetters.setPolicy)
            NodeUpdates.update(composer, localMap, NodeSetters.setLocals)
            val setKey = NodeSetters.setCompositeKey
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeSupport.updateCompositeKey(keyHash, composer, keyHash, setKey)
            }
            NodeUpdates.update(composer, materialized, NodeSetters.setModifier)
            // (262 shr 6) and 0xe gives 4, so content's "different" bit ends up in the
            // first-parameter slot of the call that runs the content and closes the node.
            ComposeUtils.invokeContentAndEnd((contentBits shr 6) and 0xe, content, composer, true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart object keeps modifier, content and the original changed value.
            scope.updateBlock = BoxedContentRecompose(modifier, content, changed, 0)
        }
    }

    /**
     * Requires 0 <= i5 < list5.size; an empty list rejects every index, and the message reports
     * both the index and the size.
     */
    @JvmStatic
    fun checkIndex(i5: Int, list5: List<*>) {
        val size: Int = list5.size
        if (i5 < 0 || i5 >= size) {
            throw IndexOutOfBoundsException("Index $i5 is out of bounds. The list has $size elements.")
        }
    }

    /**
     * The key is checked first, so an entry with both sides null reports the null key.
     */
    @JvmStatic
    fun checkNotNullEntry(key: Any?, value: Any?) {
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        }
        if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    /**
     * Zero passes; only negative values throw, and str names the value in the message.
     */
    @JvmStatic
    fun checkNonNegative(i: Int, str: String) {
        if (i < 0) {
            throw IllegalArgumentException("$str cannot be negative but was: $i")
        }
    }

    /**
     * Maps 0, 1, 2, 3, 5 and 6 to FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER_CROP and
     * CENTER_INSIDE. Every other value, including 4 and any negative number, falls back to CENTER;
     * for example toScaleType(4) returns CENTER.
     */
    @JvmStatic
    fun toScaleType(i: Int): ImageView.ScaleType {
        val value: ImageView.ScaleType =
            if (i == 0) ImageView.ScaleType.FIT_XY else if (i == 1) ImageView.ScaleType.FIT_START else if (i == 2) ImageView.ScaleType.FIT_CENTER else if (i == 3) ImageView.ScaleType.FIT_END else if (i == 5) ImageView.ScaleType.CENTER_CROP else if (i == 6) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER
        return value
    }

}
