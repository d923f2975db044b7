/*
 * Renders one of three Compose screen bodies from a single two-argument function object. The
 * private constructor's generic fields hold each body's captured values, and kind picks the branch
 * in invoke. Each public constructor fixes kind and places its arguments into those fields by
 * position, and invoke casts them back from the same fields, so a constructor's mapping and its
 * branch's casts must change together. invoke receives the composer and changed flags, skips when
 * allowed, and otherwise emits nodes and remembered callbacks in a start/end order that must stay
 * balanced. Kind 0 wraps a sheet screen, kind 1 a feed with a footer and optional progress, and
 * kind 2 a prompt form with a header, an input field and action buttons.
 */
package unnamed

import ai.brarazo.mobile.R

import androidx.compose.ui.Modifier as FillElement
// The prompt body's submit state is the media upload's.
import unnamed.MediaUploadState as SubmitState

/**
 * Composable body shared by three screens; [kind] selects which body runs and
 * how the captured values are interpreted.
 */
class ComposeSlotLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val model: Any?,
    @JvmField val state: Any?,
    @JvmField val secondState: Any?,
    @JvmField val status: Any?,
    @JvmField val onChange: Function1<Any?, Any?>,
    @JvmField val action: Any?,
    @JvmField val secondAction: Any?,
    @JvmField val callback: Any?,
    @JvmField val overlay: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the feed body (kind 1). The column scope goes to host, the view model to model, the
     * feed state to state and the controller to secondState. The navigator goes to status, the
     * footer state to action, the insets to secondAction, the content source to callback and the
     * overlay state to overlay. Branch 1 of invoke reads each value back from exactly these
     * fields.
     */
    constructor(
        scope: ColumnLayoutScope,
        feedState: FeedUiState,
        navigator: NavigationHost,
        controller: FeedController,
        viewModel: ScreenViewModel,
        onChange: Function1<Any?, Any?>,
        source: ContentSource,
        footerState: FooterState,
        insets: InsetPaddings,
        overlayState: OverlayState
    ) : this(1, scope, viewModel, feedState, controller, navigator, onChange, footerState, insets, source, overlayState)

    /**
     * Builds the sheet-screen body (kind 0). The two sheet controllers land in state and
     * secondState and the navigator in status, which is where branch 0 reads them; the remaining
     * arguments keep their order.
     */
    constructor(
        uiState: ScreenUiState,
        viewModel: ScreenViewModel,
        firstSheet: SheetController,
        secondSheet: SheetController,
        navigator: NavigationHost,
        onChange: Function1<Any?, Any?>,
        action: Function0<Any?>,
        secondAction: Function0<Any?>,
        callback: Function1<Any?, Any?>,
        overlayState: OverlayState
    ) : this(0, uiState, viewModel, firstSheet, secondSheet, navigator, onChange, action, secondAction, callback, overlayState)

    /**
     * Builds the prompt body (kind 2). text goes to model, title to state, the placeholder state
     * to secondState, the submit state to status, onSubmit to callback and the second button's
     * visibility state to overlay. In this branch the field names do not describe the values they
     * hold.
     */
    constructor(
        keyboardHost: KeyboardHost,
        text: String,
        onChange: Function1<Any?, Any?>,
        title: String,
        onSubmit: Function1<Any?, Any?>,
        placeholder: ValueState,
        action: Function0<Any?>,
        secondAction: Function0<Any?>,
        submitState: SubmitState,
        showSecondAction: ValueState
    ) : this(2, keyboardHost, text, title, placeholder, submitState, onChange, action, secondAction, onSubmit, showSecondAction)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch follows the same convention: p1 is the composer and p2 the changed flags.
        // When the low two bits equal 2 and the composer reports it may skip, nothing is emitted
        // and the group is skipped; every branch returns Unit.
        when (kind) {
            0 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = host as ScreenUiState
                    // Each remembered callback sits in its own replace group so its slot keeps a
                    // fixed position. The reference is rebuilt only when the view model changed or
                    // the slot still holds the empty marker on first composition, so one dismiss
                    // callback instance survives recompositions.
                    composer.startReplaceGroup(-490268355)
                    val viewModel = model as ScreenViewModel
                    val viewModelChanged = composer.changed(viewModel)
                    var dismiss = composer.rememberedValue()
                    val empty = ComposerMarkers.EMPTY
                    if (viewModelChanged || dismiss === empty) {
                        val reference = BoundMethodRef(0, viewModel, ScreenViewModel::class.java, "dismiss", "dismiss()V", 0, 14)
                        composer.updateRememberedValue(reference)
                        dismiss = reference
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-490266293)
                    val firstSheet = state as SheetController
                    val firstSheetChanged = composer.changed(firstSheet)
                    var showFirst = composer.rememberedValue()
                    // Same pattern keyed on the first sheet controller, giving a stable callback
                    // bound to its show method.
                    if (firstSheetChanged || showFirst === empty) {
                        showFirst = BoundMethodRef(0, firstSheet, SheetController::class.java, "show", "show()V", 0, 15)
                        composer.updateRememberedValue(showFirst)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-490263863)
                    val secondSheet = secondState as SheetController
                    val secondSheetChanged = composer.changed(secondSheet)
                    var showSecond = composer.rememberedValue()
                    // Keyed on the second controller alone, so replacing one sheet does not
                    // rebuild the other sheet's callback.
                    if (secondSheetChanged || showSecond === empty) {
                        showSecond = BoundMethodRef(0, secondSheet, SheetController::class.java, "show", "show()V", 0, 16)
                        composer.updateRememberedValue(showSecond)
                    }
                    composer.end(false)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
                    // The sheet screen receives the three remembered callbacks alongside the ones
                    // passed to the constructor; uiState.data is read here, during composition.
                    ScreenComponents.sheetScreen(
                        status as NavigationHost, uiState.data, dismiss as Function0<Any?>, onChange,
                        action as Function0<Any?>, secondAction as Function0<Any?>, callback as Function1<Any?, Any?>,
                        showFirst as Function0<Any?>, showSecond as Function0<Any?>, fillMaxSize, composer, 805306368
                    )
                    // The overlay host follows the sheet screen in the same group and reads the
                    // overlay state passed as the last constructor argument.
                    HostOverlays.overlayHost(overlay as OverlayState, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val base = EmptyModifier.instance
                    // The box takes weight 1 in the column scope held in host.
                    val weighted = ColumnScopeImpl.weight(host as ColumnLayoutScope, 1.0f)
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.defaultBoxAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierOps.materialize(composer, weighted)
                    val factory = NodeOps.factory
                    // Opens the box's layout node: on first composition a node is created from the
                    // factory, otherwise the existing one is reused. It stays open until the
                    // end(true) at the close of the branch, so everything emitted in between
                    // becomes its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, boxPolicy, NodeOps.setMeasurePolicy)
                    ComposeHelpers.update(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The compound key hash is written only when inserting or when the remembered
                    // hash differs, so an unchanged position costs no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, materialized, NodeOps.setModifier)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    val feedState = state as FeedUiState
                    val enabled = feedState.enabled
                    val fullWidth = androidx.compose.foundation.layout.c.c(base, 1.0f)
                    // The event handler is rebuilt when any of its five captured values changes.
                    // The navigator is compared by instance rather than by equality, so an equal
                    // but new navigator still rebuilds the handler.
                    composer.startReplaceGroup(-1727937451)
                    val controller = secondState as FeedController
                    val controllerChanged = composer.changed(controller)
                    val viewModel = model as ScreenViewModel
                    val viewModelChanged = controllerChanged or composer.changed(viewModel)
                    val onChangeChanged = viewModelChanged or composer.changed(onChange)
                    val source = callback as ContentSource
                    val sourceChanged = onChangeChanged or composer.changed(source)
                    val navigator = status as NavigationHost
                    val anyChanged = sourceChanged or composer.changedInstance(navigator)
                    var handler = composer.rememberedValue()
                    if (anyChanged || handler === ComposerMarkers.EMPTY) {
                        handler = FeedCallbacks(controller, viewModel, onChange, source, navigator, 1)
                        composer.updateRememberedValue(handler)
                    }
                    val eventHandler = handler as FeedEventHandler
                    composer.end(false)
                    // The feed list reads the enabled flag from the feed state and is emitted
                    // before the footer, the overlay host and the progress indicator, so it comes
                    // first among the box's children.
                    FeedList.feedList(navigator, enabled, eventHandler, source, fullWidth, false, composer, 221184)
                    val horizontalPadding = 24f
                    // The footer modifier gets 24 twice and a bottom value of the bottom inset
                    // plus 8, so an inset of 16 gives 24, and is then aligned within the box.
                    val footerModifier = boxScope.a(
                        androidx.compose.foundation.layout.a.o(
                            base, horizontalPadding, 0.0f, horizontalPadding,
                            (secondAction as InsetPaddings).bottom() + 8, 2
                        ),
                        Alignments.footerAlignment
                    )
                    val footerContent = FooterSlots.content
                    Footer.footer(action as FooterState, footerModifier, footerContent, composer, 384)
                    HostOverlays.overlayHost(overlay as OverlayState, composer, 0)
                    // The progress indicator has its own replace group, so the group structure is
                    // the same whether or not it shows. It is emitted only while showProgress is
                    // true.
                    composer.startReplaceGroup(-1727849045)
                    if (feedState.showProgress) {
                        CommonWidgets.progressIndicator(
                            androidx.compose.foundation.layout.a.k(
                                ModifierOps.withInsets(boxScope.a(base, Alignments.indicatorAlignment)), 16f
                            ),
                            composer, 0
                        )
                    }
                    composer.end(false)
                    // end(false) closes replace groups and end(true) closes layout nodes; each
                    // must pair with its own start, or the composer's group structure goes out of
                    // step.
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val base = EmptyModifier.instance
                    // The outer column's modifier is padded by 16, and its measure policy combines
                    // the main arrangement with the column alignment.
                    val fullSize = androidx.compose.foundation.layout.c.b(
                        androidx.compose.foundation.layout.c.c(base, 1.0f), 1.0f
                    )
                    val padding = 16f
                    val padded = androidx.compose.foundation.layout.a.k(fullSize, padding)
                    val arrangement = Arrangements.mainArrangement
                    val columnPolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.columnAlignment, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierOps.materialize(composer, padded)
                    val factory = NodeOps.factory
                    // Opens the outer column node. The final end(true) closes it after the spacer,
                    // header row, input field and actions row have been emitted as its children,
                    // in that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeHelpers.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    ComposeHelpers.update(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeHelpers.update(composer, materialized, setModifier)
                    val columnScope = ColumnScopeImpl.INSTANCE
                    val verticalSpacing = 30f
                    // A spacer of 30 precedes the header; the same 30 is reused as a padding value
                    // of the actions row.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(base, verticalSpacing))

                    // Header row: title and text button.
                    val headerWidth = androidx.compose.foundation.layout.c.c(base, 1.0f)
                    // Opens the header row node, which is closed by the end(true) after the text
                    // button.
                    val headerPolicy = RowPolicies.rowPolicy(arrangement, Alignments.rowAlignment, composer, 54)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentLocals()
                    val headerModifier = ModifierOps.materialize(composer, headerWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, headerPolicy, setMeasurePolicy)
                    ComposeHelpers.update(composer, headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        KeyHashes.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, headerModifier, setModifier)
                    val bodyStyle = (composer.consume(ThemeLocals.typography) as TypeScale).bodyStyle
                    val colorsLocal = ThemeLocals.colors
                    val titleColor = (composer.consume(colorsLocal) as ColorPalette).titleColor
                    // The title text comes from state and is drawn with the theme's body style and
                    // title color.
                    TextLabels.text(
                        state as String, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65530
                    )
                    val buttonLabel = StringResources.get(R.string.settings_custom_title, composer)
                    // The submit callback captures the current text, so it is rebuilt whenever
                    // text or onSubmit changes. Without this, the button would submit the text
                    // from an earlier composition.
                    composer.startReplaceGroup(1434212504)
                    val onSubmit = callback as Function1<Any?, Any?>
                    val submitChanged = composer.changed(onSubmit)
                    val text = model as String
                    val changed = submitChanged or composer.changed(text)
                    var submit = composer.rememberedValue()
                    val empty = ComposerMarkers.EMPTY
                    if (changed || submit === empty) {
                        submit = BoundCallback(2, text, onSubmit)
                        composer.updateRememberedValue(submit)
                    }
                    val submitAction = submit as Function0<Any?>
                    composer.end(false)
                    // The button uses the accent color for its content, and its button colors are
                    // built from the palette's surface and accent colors.
                    CommonWidgets.textButton(
                        buttonLabel, null, submitAction, null, null,
                        (composer.consume(colorsLocal) as ColorPalette).accentColor,
                        ColorUtils.buttonColors(
                            (composer.consume(colorsLocal) as ColorPalette).surfaceColor,
                            (composer.consume(colorsLocal) as ColorPalette).accentColor,
                            composer
                        ),
                        composer, 0, 26
                    )
                    composer.end(true)

                    // Input field with a gradient text style.
                    val fieldModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.c(ColumnScopeImpl.weight(columnScope, 1.0f), 1.0f),
                        0.0f, 20f, 0.0f, 0.0f, 13
                    )
                    // Three color stops feed a gradient brush, which the field's text style uses
                    // at 18 sp.
                    val gradientColors = listOf(
                        ColorValue(ColorValue.gradientStart),
                        ColorValue(ComposeHelpers.color(4289415100L)),
                        ColorValue(ComposeHelpers.color(4293874512L))
                    )
                    val fieldStyle = TextAppearance(Brushes.gradient(gradientColors), TextUnits.sp(18))
                    val fieldColor = (composer.consume(colorsLocal) as ColorPalette).accentColor
                    // The placeholder is the state's current value, cast to String.
                    val placeholder = (secondState as ValueState).getValue() as String
                    val keyboardOptions = KeyboardConfig(0, 7, 119)
                    // The done handler is remembered and keyed only on the keyboard host.
                    composer.startReplaceGroup(738693005)
                    val keyboardHost = host as KeyboardHost
                    val hostChanged = composer.changed(keyboardHost)
                    var onDone = composer.rememberedValue()
                    if (hostChanged || onDone === empty) {
                        onDone = DoneHandler(keyboardHost, 1)
                        composer.updateRememberedValue(onDone)
                    }
                    val doneAction = onDone as Function1<Any?, Any?>
                    composer.end(false)
                    val keyboardActions = KeyboardCallbacks(62, doneAction)
                    ScreenComponents.inputField(
                        text, onChange, fieldModifier, null, fieldColor, fieldStyle, 0L, placeholder, false, false, false,
                        keyboardOptions, keyboardActions, null, null, null, composer, 196608, 48, 59208
                    )

                    // Actions row: primary icon button with optional progress, then optional second button.
                    val actionsModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.c(base, 1.0f), 0.0f, padding, 0.0f, verticalSpacing, 5
                    )
                    // Opens the actions row node, which is closed by the end(true) after the
                    // optional second button.
                    val actionsPolicy = RowPolicies.rowPolicy(Arrangements.startArrangement, Alignments.actionsRowAlignment, composer, 6)
                    val actionsKeyHash = composer.compoundKeyHash
                    val actionsLocals = composer.currentLocals()
                    val actionsMaterialized = ModifierOps.materialize(composer, actionsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, actionsPolicy, setMeasurePolicy)
                    ComposeHelpers.update(composer, actionsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                        KeyHashes.applyKeyHash(actionsKeyHash, composer, actionsKeyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, actionsMaterialized, setModifier)
                    val iconAlignment = Alignments.iconBoxAlignment
                    val iconBoxPolicy = BoxPolicies.boxPolicy(iconAlignment, false)
                    val iconBoxKeyHash = composer.compoundKeyHash
                    val iconBoxLocals = composer.currentLocals()
                    val iconBoxModifier = ModifierOps.materialize(composer, base)
                    // The icon box nests inside the actions row, so the progress indicator shares
                    // the primary button's box and alignment.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, iconBoxPolicy, setMeasurePolicy)
                    ComposeHelpers.update(composer, iconBoxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != iconBoxKeyHash) {
                        KeyHashes.applyKeyHash(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, iconBoxModifier, setModifier)
                    val iconBoxScope = androidx.compose.foundation.layout.b.a
                    val iconSize = 42f
                    val iconModifier = androidx.compose.foundation.layout.c.j(base, iconSize)
                    val primaryIcon = IconSlots.primaryIcon
                    // The primary button invokes secondAction, which is the eighth argument of the
                    // prompt constructor.
                    IconButtons.iconButton(secondAction as Function0<Any?>, iconModifier, false, null, null, primaryIcon, composer, 196656, 28)
                    composer.startReplaceGroup(-879012986)
                    // The indicator shows only while the submit state equals the Submitting
                    // instance; its replace group exists either way.
                    if ((status as SubmitState) == Submitting.instance) {
                        Indicators.circular(
                            androidx.compose.foundation.layout.c.j(iconBoxScope.a(base, iconAlignment), 25f),
                            ColorValue.indicatorColor, 0.0f, 0L, 0, composer, 48, 28
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                    composer.startReplaceGroup(1434283673)
                    // The second button appears only when the boolean held in overlay is true. It
                    // is offset by 15 and given the same 42 size as the primary button.
                    if ((overlay as ValueState).getValue() as Boolean) {
                        val secondIconModifier = androidx.compose.foundation.layout.c.j(
                            androidx.compose.foundation.layout.a.o(base, 15f, 0.0f, 0.0f, 0.0f, 14), iconSize
                        )
                        val secondaryIcon = IconSlots.secondaryIcon
                        IconButtons.iconButton(action as Function0<Any?>, secondIconModifier, false, null, null, secondaryIcon, composer, 196656, 28)
                    }
                    composer.end(false)
                    // Closes the actions row, then the outer column.
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
