/*
 * Packs seven composable bodies into one two-argument function, where a caseId fixed at
 * construction picks the body. The three captured values are cast to whatever that body needs,
 * such as a callback, a state object or a string. Each body takes the composer and a changed-bits
 * argument, and skips itself when the low two bits equal 2 and the composer reports skipping;
 * otherwise it composes its content. Bodies that emit layout nodes follow the start,
 * create-or-reuse, set and end sequence. Click wrappers are cached with rememberedValue and
 * rebuilt only when a captured input changed or nothing was stored yet.
 */
package unnamed

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

/**
 * Instances are immutable once built: all four fields are vals, set once by whichever constructor
 * runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent2 : (Any?, Any?) -> Unit {
    /**
     * Selects the branch in invoke. Values 0 through 5 pick a specific body, and any other value,
     * including the 6 set by the header constructor, falls to the else branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Meaning depends on caseId: the link callback in case 5, the choice list in case 1, the icon
     * in the header branch. Each branch casts it, so a value of the wrong type fails with
     * ClassCastException during composition.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) {
        // General constructor: the caller must pair caseId with values of the types that the
        // chosen branch casts first, second and third to.
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Header constructor: fixes caseId at 6 so invoke takes the else branch, which reads third as
     * the title, first as the icon and second as the back callback.
     */
    constructor(title: String, icon: VectorIcon, onBackClick: () -> Unit) {
        caseId = 6
        third = title
        first = icon
        second = onBackClick
    }

    /**
     * Worked example of the skip test: changedArg 6 gives 6 and 3 = 2, so a skipping composer
     * jumps to the group end. changedArg 7 gives 7 and 3 = 3, so the body always runs.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (caseId) {
            // Case 5: a padded, horizontally centered column holding a clickable link text, a
            // 32-unit spacer and a full-width progress button. Here first is the link callback,
            // second the SubmitState and third the submit callback.
            5 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierRoot.INSTANCE
                    // Fills the width, applies bars padding, then passes 24 and 16 to a.l; case 2
                    // builds the same chain for its button.
                    val padded = a.l(ModifierUtils.barsPadding(c.c(modifier, 1.0f)), 24f, 16f)
                    val horizontal = Alignments.centerHorizontally
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontal, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, padded)
                    val factory = NodeSetters.nodeFactory
                    // Node emission order: startReusableNode, then createNode on first insertion
                    // or useNode when reusing, then the setters below; the end(true) at the end of
                    // this branch closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeSetters.setLocalMap)
                    val keySetter = NodeSetters.setKeyHash
                    // The key-hash setter runs only on insertion or when the stored value differs
                    // from the current compound key hash, so an unchanged key is not written again
                    // on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyUpdates.updateKeyHash(keyHash, composer, keyHash, keySetter)
                    }
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    val linkText = StringResources.string(2131886446, composer)
                    val textStyle = (composer.consume(ThemeLocals.typography) as TypographySet).linkStyle
                    val textColor = (composer.consume(ThemeLocals.colors) as ColorPalette).linkColor
                    // A replace group wraps the remember block so its slot is grouped on its own;
                    // the end(false) a few lines down closes it.
                    composer.startReplaceGroup(-1977494011)
                    val onTextClick = first as () -> Unit
                    val changed = composer.changed(onTextClick)
                    var rememberedValue = composer.rememberedValue()
                    // Rebuilds the click wrapper only when the link callback changed or nothing
                    // was remembered yet; otherwise the cached instance is passed to clickable
                    // again.
                    if (changed || rememberedValue === ComposerDefaults.EMPTY) {
                        rememberedValue = LinkClickLambdas(onTextClick, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.end(false)
                    Texts.text(
                        linkText,
                        Clickables.clickable(modifier, onClick),
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        65528
                    )
                    Spacers.spacer(composer, c.d(modifier, 32f))
                    val buttonText = StringResources.string(2131886378, composer)
                    val submitState = second as SubmitState
                    // Enabled only when the form is valid and not already submitting. For example,
                    // isValid true with isSubmitting true gives false, and isSubmitting is also
                    // passed on as the button's loading flag.
                    val enabled = submitState.isValid && !submitState.isSubmitting
                    val buttonModifier = c.c(modifier, 1.0f)
                    ProgressButtons.progressButton(
                        buttonText,
                        third as () -> Unit,
                        buttonModifier,
                        enabled,
                        submitState.isSubmitting,
                        false,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        composer,
                        384,
                        0,
                        2016
                    )
                    // Closes the column node opened by startReusableNode above.
                    composer.end(true)
                }
            }

            // Case 4: shows a modal sheet for one nav entry. first is the NavEntry, whose
            // destination must be a SheetDestination, second is the SheetNavigator and third is
            // the ModalSheetState.
            4 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = first as NavEntry
                    val destination = entry.destination as SheetDestination
                    composer.startReplaceGroup(1132672909)
                    val navigator = second as SheetNavigator
                    // Non-short-circuit or makes both change checks run on every pass; the event
                    // callback is rebuilt when either navigator or entry changed.
                    val changed = composer.changed(navigator) or composer.changedInstance(entry)
                    var rememberedValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (changed || rememberedValue === empty) {
                        rememberedValue = EntryCallbackLambdas(navigator, 9, entry)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onEntryEvent = rememberedValue as (Any?) -> Unit
                    composer.end(false)
                    // The event callback, built with code 9 around navigator and entry, is handed
                    // to EntryEffects.observe together with the entry.
                    EntryEffects.observe(entry, onEntryEvent, composer)
                    val containerColor = destination.sheetStyle.containerColor
                    composer.startReplaceGroup(1132679522)
                    val changed2 = composer.changed(navigator) or composer.changedInstance(entry)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed2 || rememberedValue2 === empty) {
                        // The dismiss action also captures navigator and entry, so it is tied to
                        // this particular entry and rebuilt under the same conditions as the event
                        // callback.
                        rememberedValue2 = EntryActionLambdas(navigator, 14, entry)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val onDismiss = rememberedValue2 as () -> Unit
                    composer.end(false)
                    // The drag handle and sheet content are remembered under fixed keys and both
                    // read the same destination; the content lambda also captures the entry.
                    val dragHandle = ComposableLambdas.remember(1952791489, DestinationLambdas(6, destination), composer)
                    val content = ComposableLambdas.remember(
                        -462649184,
                        DestinationContentLambdas(destination, 6, entry),
                        composer
                    )
                    ModalSheets.modalSheet(
                        onDismiss,
                        null,
                        null,
                        third as ModalSheetState,
                        containerColor,
                        0L,
                        dragHandle,
                        content,
                        composer,
                        14155776,
                        38
                    )
                }
            }

            // Case 3: a column with a header row followed by caller content. first is the
            // ComposableContent, second an optional flag callback and third the close callback.
            3 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierRoot.INSTANCE
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val policySetter = NodeSetters.setMeasurePolicy
                    Updaters.set(composer, columnPolicy, policySetter)
                    val localMapSetter = NodeSetters.setLocalMap
                    Updaters.set(composer, localMap, localMapSetter)
                    val keySetter = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyUpdates.updateKeyHash(keyHash, composer, keyHash, keySetter)
                    }
                    val modifierSetter = NodeSetters.setModifier
                    Updaters.set(composer, materialized, modifierSetter)
                    val columnScope = ColumnScopeObject.INSTANCE
                    // Full-width row padded by 16 with space-between arrangement, so when both
                    // icons are present the flag sits at the start and the close icon at the end.
                    val rowModifier = a.k(c.c(modifier, 1.0f), 16f)
                    val vertical = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, vertical, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierUtils.materialize(composer, rowModifier)
                    // A second reusable node nested inside the column. It reuses the same factory
                    // and setters, and the first end(true) below closes it before the column
                    // content is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, policySetter)
                    Updaters.set(composer, rowLocalMap, localMapSetter)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyUpdates.updateKeyHash(rowKeyHash, composer, rowKeyHash, keySetter)
                    }
                    Updaters.set(composer, rowMaterialized, modifierSetter)
                    // This group wraps the optional flag icon and is ended whether or not the icon
                    // was emitted, so the group structure stays balanced when onFlagClick is null.
                    composer.startReplaceGroup(1819248307)
                    val onFlagClick = second as (() -> Unit)?
                    val onClose = third as () -> Unit
                    // The flag icon is drawn only when a flag callback was supplied; with null
                    // only the close icon appears.
                    if (onFlagClick != null) {
                        val flagIcon = VectorResources.icon(2131231004, composer, 6)
                        val flagTint = (composer.consume(ThemeLocals.colors) as ColorPalette).iconColor
                        val flagModifier = c.j(modifier, 32f)
                        composer.startReplaceGroup(1819263320)
                        val changed = composer.changed(onFlagClick) or composer.changed(onClose)
                        var rememberedValue = composer.rememberedValue()
                        if (changed || rememberedValue === ComposerDefaults.EMPTY) {
                            // The flag click wrapper captures both the flag callback and onClose,
                            // and is rebuilt when either changes.
                            rememberedValue = IconClickLambdas(onFlagClick, onClose, 1)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val onClick = rememberedValue as () -> Unit
                        composer.end(false)
                        IconViews.icon(
                            flagIcon,
                            "flag icon",
                            androidx.compose.foundation.a.e(flagModifier, false, null, onClick, 7),
                            flagTint,
                            composer,
                            48,
                            0
                        )
                    }
                    composer.end(false)
                    // The close icon is always drawn, at size 24 against the flag's 32, and calls
                    // onClose directly without a remembered wrapper.
                    val closeIcon = VectorResources.icon(2131230991, composer, 6)
                    val closeTint = (composer.consume(ThemeLocals.colors) as ColorPalette).iconColor
                    IconViews.icon(
                        closeIcon,
                        "close icon",
                        androidx.compose.foundation.a.e(c.j(modifier, 24f), false, null, onClose, 7),
                        closeTint,
                        composer,
                        48,
                        0
                    )
                    // Ends the row node; the caller content is then invoked inside the column with
                    // the column scope.
                    composer.end(true)
                    (first as ComposableContent).invoke(columnScope, composer, 6)
                    // Ends the column node opened at the start of this branch.
                    composer.end(true)
                }
            }

            // Case 2: a lone submit button for an input form. first is the InputFormState, second
            // a one-argument submit callback and third the string handed to it.
            2 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonText = StringResources.string(2131886378, composer)
                    val formState = first as InputFormState
                    // Enabled only when not loading and the text is non-empty. For example, null
                    // or "" disables it, and a LoadingStatus both disables it and sets the loading
                    // flag on the next line.
                    val enabled = formState.status !is LoadingStatus && !formState.text.isNullOrEmpty()
                    val loading = formState.status is LoadingStatus
                    val modifier = a.l(ModifierUtils.barsPadding(c.c(ModifierRoot.INSTANCE, 1.0f)), 24f, 16f)
                    composer.startReplaceGroup(-1941001479)
                    val onSubmit = second as (Any?) -> Unit
                    val value = third as String
                    val changed = composer.changed(onSubmit) or composer.changed(value)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === ComposerDefaults.EMPTY) {
                        // The click wrapper holds value and onSubmit, so a new value or callback
                        // produces a new wrapper.
                        rememberedValue = SubmitLambdas(0, value, onSubmit)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.end(false)
                    ProgressButtons.progressButton(
                        buttonText,
                        onClick,
                        modifier,
                        enabled,
                        loading,
                        false,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        composer,
                        0,
                        0,
                        2016
                    )
                }
            }

            // Case 1: a column of buttons spaced 8 apart, one per item in first, followed by a
            // final button. second is the DialogState and third the selection callback.
            1 -> {
                val composer = composerArg as UiComposer
                // Same skip test as the other branches, written inverted: the body runs unless the
                // low bits are 2 and the composer is skipping.
                if (((changedArg as Number).toInt() and 3) != 2 || !composer.isSkipping()) {
                    val spacing = Arrangements.spacedBy(8f)
                    val horizontal = Alignments.centerHorizontally
                    val modifier = ModifierRoot.INSTANCE
                    val measurePolicy = ColumnPolicies.columnPolicy(spacing, horizontal, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeSetters.setLocalMap)
                    val keySetter = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyUpdates.updateKeyHash(keyHash, composer, keyHash, keySetter)
                    }
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    composer.startReplaceGroup(1287480172)
                    // The group opened just above spans the whole loop and is closed by the
                    // end(false) after it.
                    val items = first as List<*>
                    val size = items.size
                    var index = 0
                    val empty = ComposerDefaults.EMPTY
                    val dialogState = second as DialogState
                    // Loops by index over the captured list; an empty list emits only the final
                    // button.
                    while (index < size) {
                        // Each element must be a ChoiceItem or the cast fails; its value supplies
                        // the button label through Labels.labelOf.
                        val item = items[index] as ChoiceItem
                        val label = Labels.labelOf(item.value)
                        val itemModifier = c.c(modifier, 1.0f)
                        // The per-item group uses the same key on every iteration, so each item's
                        // remembered slot follows the previous one in order.
                        composer.startReplaceGroup(-1196305378)
                        val onSelect = third as (Any?) -> Unit
                        val changed = composer.changed(onSelect) or composer.changedInstance(item) or
                            composer.changed(dialogState)
                        var rememberedValue = composer.rememberedValue()
                        if (changed || rememberedValue === empty) {
                            // Each item's click wrapper captures the selection callback, that item
                            // and the dialog state, and is rebuilt when any of the three changes.
                            rememberedValue = ClickLambdas(onSelect, item, dialogState, 3)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val onClick = rememberedValue as () -> Unit
                        composer.end(false)
                        Buttons.button(
                            label,
                            onClick,
                            itemModifier,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            504
                        )
                        index++
                    }
                    composer.end(false)
                    val lastLabel = StringResources.string(2131886375, composer)
                    val lastModifier = c.c(modifier, 1.0f)
                    composer.startReplaceGroup(1287501697)
                    // The final button's wrapper depends only on dialogState, so it survives
                    // changes to the item list or selection callback.
                    val changed = composer.changed(dialogState)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === empty) {
                        rememberedValue = DialogActions(dialogState, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.end(false)
                    Buttons.button(
                        lastLabel,
                        onClick,
                        lastModifier,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        504
                    )
                    // Closes the column node, after the item buttons and the final button.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Case 0: an intro column spaced 29 apart with a clipped 196 by 147 image and an
            // XLarge button. first is the IntroController, second the IntroNavigator and third a
            // string argument.
            0 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangements.spacedBy(29f)
                    val horizontal = Alignments.centerHorizontally
                    val modifier = ModifierRoot.INSTANCE
                    val fill = c.c
                    val measurePolicy = ColumnPolicies.columnPolicy(spacing, horizontal, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    // Unlike the other branches, the column's materialized modifier is c.c itself
                    // rather than a chain built on ModifierRoot.INSTANCE.
                    val materialized = ModifierUtils.materialize(composer, fill)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeSetters.setLocalMap)
                    val keySetter = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyUpdates.updateKeyHash(keyHash, composer, keyHash, keySetter)
                    }
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    val image = ImageResources.load(2131230846, composer, 0)
                    val scale = ContentScales.defaultScale
                    Images.image(
                        image,
                        "top most image",
                        Clips.clip(c.k(modifier, 196f, 147f), ClipShapes.defaultShape),
                        null,
                        scale,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104
                    )
                    val label = StringResources.string(2131886333, composer)
                    val size = ComponentSize.XLarge
                    val buttonModifier = c.q(modifier)
                    composer.startReplaceGroup(2001590011)
                    val controller = first as IntroController
                    val changedController = composer.changedInstance(controller)
                    val navigator = second as IntroNavigator
                    // Non-short-circuit or accumulates the checks, so all three run on every pass
                    // and a change in controller, navigator or argument rebuilds the click
                    // wrapper.
                    val changedNavigator = changedController or composer.changedInstance(navigator)
                    val argument = third as String
                    val changed = changedNavigator or composer.changed(argument)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === ComposerDefaults.EMPTY) {
                        // The wrapper captures controller, navigator and argument together with
                        // code 0.
                        rememberedValue = ClickLambdas(controller, navigator, argument, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.end(false)
                    Buttons.button(
                        label,
                        onClick,
                        buttonModifier,
                        null,
                        false,
                        false,
                        size,
                        null,
                        null,
                        composer,
                        1573248,
                        440
                    )
                    // Closes the column node opened at the start of this branch.
                    composer.end(true)
                }
            }

            else -> {
                // Else branch, reached with caseId 6 from the header constructor or any unmatched
                // id: a header padded by insets, with third as the title, first as the icon and
                // second as the back callback.
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierUtils.insetsPadding(ModifierRoot.INSTANCE)
                    HeaderViews.header(
                        third as String,
                        modifier,
                        first as VectorIcon,
                        second as () -> Unit,
                        composer,
                        0,
                        0
                    )
                }
            }
        }
    }

}
