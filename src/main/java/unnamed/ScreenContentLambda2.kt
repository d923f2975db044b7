/*
 * Renders six different screen fragments and a default one from a single composable lambda class,
 * choosing the fragment by the kind code set at construction. The four stored arguments are cast
 * differently in each branch. Every branch first checks the changed flags and the composer's state
 * and may skip its body. Otherwise it remembers callbacks in composer slots, rebuilding them only
 * when the objects they capture change, and then emits its UI. Kinds 0 to 5 build a prompt card, a
 * text field, a navigation host with an overlay, a chip label, a padded panel and a filter form;
 * any other value draws a status banner.
 */
package unnamed

import androidx.compose.ui.Modifier as FillElement
import unnamed.ZIndexModifier as ZIndexElement

/**
 * The primary constructor takes its properties in first, fourth, third, fifth order, so callers
 * must pass arguments in that order rather than by their numbering.
 */
class ScreenContentLambda2(
    val first: Any?,
    val fourth: Any?,
    val third: Any?,
    val fifth: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes its lambdas in third, fifth, fourth order, stores each in the property of the same
     * name and always selects kind 4.
     */
    constructor(first: CardState, third: Function0<*>, fifth: Function0<*>, fourth: Function0<*>) :
        this(first, fourth, third, fifth, 4)

    /**
     * Composer and changed flags arrive untyped and are cast here; the return value is always
     * Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // Each remember block below compares its slot read against this value and only creates and
        // stores a new object when they match.
        val empty = t01.a
        val modifierCompanion = hx4.d
        val composer = composerArg as a11
        val changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // Low two bits equal to 2 mark no changed input; only when composer.x() also
                // returns true is K called and the body skipped. Example: changed 6 gives 6 and 3
                // = 2.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.c.c
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a.k(fill, padding)
                    // Q with a fixed key and the p(false) further down bracket this remember
                    // block, so the key and the pairing must be kept together.
                    composer.Q(-2031677050)
                    val controller = first as BetaPromptController
                    val controllerChanged = composer.h(controller)
                    val promptState = fourth as BetaPromptState
                    val anyChanged = controllerChanged or composer.f(promptState)
                    var rememberedClick = composer.G()
                    // The click handler is rebuilt when the controller or the prompt state
                    // changes, so it never holds an outdated pair; an empty slot also forces
                    // creation.
                    if (anyChanged || rememberedClick == empty) {
                        rememberedClick = BetaPromptAction(controller, promptState, 1)
                        composer.a0(rememberedClick)
                    }
                    val onCardClick = rememberedClick as Function0<*>
                    composer.p(false)
                    val clickableModifier =
                        androidx.compose.foundation.a.e(paddedModifier, false, null, onCardClick, 7)
                    val boxMeasurePolicy = jb0.e(i42.t, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = z78.p(composer, clickableModifier)
                    val nodeFactory = p01.b
                    // When composer.O is set a node is created from the factory, otherwise d0 is
                    // called; the setters below then apply measure policy, locals, hash and
                    // modifier in that order.
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = p01.f
                    sf.N(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setLocals = p01.e
                    sf.N(composer, boxLocals, setLocals)
                    val setHash = p01.g
                    // Stores the group's key hash when the node is new or the hash changed
                    if (composer.O || composer.G() != boxHash) {
                        JsonStrings.updateCompositeHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = p01.d
                    sf.N(composer, boxModifier, setModifier)
                    // A second node, opened inside the box, repeats the same emission sequence and
                    // holds the two buttons.
                    val columnMeasurePolicy = du0.a(gs.e, i42.C, composer, 54)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = z78.p(composer, modifierCompanion)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    sf.N(composer, columnMeasurePolicy, setMeasurePolicy)
                    sf.N(composer, columnLocals, setLocals)
                    if (composer.O || composer.G() != columnHash) {
                        JsonStrings.updateCompositeHash(columnHash, composer, columnHash, setHash)
                    }
                    sf.N(composer, columnModifier, setModifier)
                    // The third stored argument is the first button's click callback, and the
                    // fifth is the second button's.
                    IconLabelButtonKt.IconLabelButton(
                        2131231079,
                        "Try Example Beta",
                        true,
                        third as Function0<*>,
                        null,
                        composer,
                        432
                    )
                    // A node sized with the same 16 value sits between the two buttons.
                    aj0.g(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, padding))
                    IconLabelButtonKt.IconLabelButton(
                        2131231016,
                        xh3.V(2131886112, composer),
                        false,
                        fifth as Function0<*>,
                        null,
                        composer,
                        384
                    )
                    // The two p(true) calls close the inner and the outer node, matching the two U
                    // calls above.
                    composer.p(true)
                    composer.p(true)
                }
            }
            // Text field whose text is first and whose change callback is fourth; third is passed
            // on as the third argument and fifth as the hint slot.
            1 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val colorsLocal = AppThemeLocals.colors
                    val textColor = (composer.k(colorsLocal) as AppColors).primaryText
                    val accent = (composer.k(colorsLocal) as AppColors).accent
                    // The cursor brush and the separate accent color argument are both built from
                    // the accent, which is read twice from the same local.
                    val cursorBrush = m77(accent)
                    val accentColor = (composer.k(colorsLocal) as AppColors).accent
                    val textStyle = (composer.k(AppThemeLocals.typography) as AppTypography).body
                    TextInputKt.TextInput(
                        first as String,
                        fourth as Function1<*, *>,
                        third as kx4,
                        cursorBrush,
                        accentColor,
                        textStyle,
                        textColor,
                        fifth as String,
                        false,
                        false,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        6,
                        64256
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Enter and exit transitions capture nothing, so they are created once when
                    // their slots are empty and are never rebuilt.
                    composer.Q(-1702603350)
                    var rememberedEnter = composer.G()
                    if (rememberedEnter == empty) {
                        rememberedEnter = TransitionLambda(15)
                        composer.a0(rememberedEnter)
                    }
                    val enterTransition = rememberedEnter as Function1<*, *>
                    var rememberedExit = ComposerSteps.nextGroupValue(composer, false, -1702601525)
                    if (rememberedExit == empty) {
                        rememberedExit = TransitionLambda(16)
                        composer.a0(rememberedExit)
                    }
                    val exitTransition = rememberedExit as Function1<*, *>
                    composer.p(false)
                    composer.Q(-1702600230)
                    val navController = first as u45
                    val controllerChanged = composer.h(navController)
                    val content = third as ix0
                    val anyChanged = controllerChanged or composer.f(content)
                    var rememberedBuilder = composer.G()
                    // The graph builder captures the navigation controller and the content, so a
                    // change in either one rebuilds it.
                    if (anyChanged || rememberedBuilder == empty) {
                        rememberedBuilder = NavGraphLambda(navController, 5, content)
                        composer.a0(rememberedBuilder)
                    }
                    val graphBuilder = rememberedBuilder as Function1<*, *>
                    composer.p(false)
                    // The start route carries a featured_id placeholder; the remembered
                    // transitions and graph builder are passed in alongside fourth.
                    mj1.g(
                        first as u45,
                        "featured_memory?featured_id={featured_id}",
                        fourth as kx4,
                        null,
                        null,
                        enterTransition,
                        exitTransition,
                        null,
                        null,
                        null,
                        graphBuilder,
                        composer,
                        1769520,
                        0
                    )
                    // The overlay host is emitted after the navigation host and uses fifth as its
                    // state.
                    OverlayHostKt.OverlayHost(fifth as OverlayState, composer, 0)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Leading and trailing slots are both optional and a null one is simply
                    // skipped; only the leading call sits inside a group.
                    composer.Q(-610148355)
                    @Suppress("UNCHECKED_CAST")
                    val leading = first as Function2<Any?, Any?, Any?>?
                    if (leading != null) {
                        leading.invoke(composer, 0)
                    }
                    composer.p(false)
                    val captionStyle = (composer.k(AppThemeLocals.typography) as AppTypography).caption
                    // Text color comes from the chip colors in fourth and the text style from the
                    // theme's caption.
                    val contentColor = (fourth as ChipColors).content
                    kq7.b(
                        third as String,
                        null,
                        contentColor,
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
                        captionStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    @Suppress("UNCHECKED_CAST")
                    val trailing = fifth as Function2<Any?, Any?, Any?>?
                    if (trailing != null) {
                        trailing.invoke(composer, 0)
                    }
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // The card content lambda gets all four stored values, reordered as drawer,
                    // scaffold, content and top bar.
                    val adj = androidx.compose.foundation.layout.a.m(z78.y(modifierCompanion), 0.0f, 16f, 1)
                    val content = fifth as Function0<*>
                    val topBar = fourth as Function0<*>
                    val drawer = first as CardState
                    val scaffold = third as Function0<*>
                    PanelKt.Panel(
                        adj,
                        null,
                        v42.F(-1128134827, CardContentLambda(drawer, scaffold, content, topBar, 7), composer),
                        composer,
                        384,
                        2
                    )
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Chip choices come from the filter catalog's option keys, copied into a list
                    // before they are wrapped.
                    val keys = FilterCatalog.options.keys
                    val list = jt0.k0(keys as Iterable<*>)
                    val choices = ChoiceList(list)
                    composer.Q(1570468945)
                    var rememberedToggle = composer.G()
                    // Third holds the selected set and fifth the query text; first is used as the
                    // keyboard controller and fourth as the apply callback.
                    val selectedState = third as m15
                    // The toggle handler captures only the selection state object, so it is
                    // created once and never rebuilt.
                    if (rememberedToggle == empty) {
                        rememberedToggle = StateUpdateLambda(selectedState, 5)
                        composer.a0(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as Function1<*, *>
                    composer.p(false)
                    val values = selectedState.value as Set<*>
                    ChipGroupKt.ChipGroup(choices, onToggle, SelectionSet(values), null, composer, 432)
                    val queryState = fifth as m15
                    val text = queryState.value as String
                    val layoutModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f)
                    val step24 = 24f
                    val fieldModifier = androidx.compose.foundation.layout.a.o(
                        layoutModifier,
                        step24,
                        70f,
                        step24,
                        0.0f,
                        8
                    )
                    val hint = xh3.V(2131886668, composer)
                    val colorsLocal = AppThemeLocals.colors
                    val highlight = (composer.k(colorsLocal) as AppColors).highlight
                    val cursorBrush = m77(highlight)
                    val highlightColor = (composer.k(colorsLocal) as AppColors).highlight
                    val inputStyle = (composer.k(AppThemeLocals.typography) as AppTypography).input
                    val textColor = (composer.k(colorsLocal) as AppColors).primaryText
                    val keyboardOptions = zy3(0, 7, 119)
                    composer.Q(1570498149)
                    val keyboardController = first as i77
                    val controllerChanged = composer.f(keyboardController)
                    var rememberedDone = composer.G()
                    // The done action is rebuilt whenever the keyboard controller changes, because
                    // it captures that controller.
                    if (controllerChanged || rememberedDone == empty) {
                        rememberedDone = KeyboardActionLambda(keyboardController, 0)
                        composer.a0(rememberedDone)
                    }
                    val onDone = rememberedDone as Function1<*, *>
                    composer.p(false)
                    val keyboardActions = xy3(62, onDone)
                    composer.Q(1570477850)
                    var rememberedChange = composer.G()
                    // Like the toggle, the change handler captures only the query state object and
                    // is created once.
                    if (rememberedChange == empty) {
                        rememberedChange = StateUpdateLambda(queryState, 6)
                        composer.a0(rememberedChange)
                    }
                    val onValueChange = rememberedChange as Function1<*, *>
                    composer.p(false)
                    TextInputKt.TextInput(
                        text,
                        onValueChange,
                        fieldModifier,
                        cursorBrush,
                        highlightColor,
                        inputStyle,
                        textColor,
                        hint,
                        false,
                        false,
                        false,
                        keyboardOptions,
                        keyboardActions,
                        null,
                        null,
                        null,
                        composer,
                        48,
                        48,
                        59136
                    )
                    // The divider is padded with 24 on both sides, 5 above and 60 below.
                    val dividerModifier = androidx.compose.foundation.layout.a.n(
                        modifierCompanion,
                        step24,
                        5f,
                        step24,
                        60f
                    )
                    pw3.a(0, 0, (composer.k(colorsLocal) as AppColors).divider, composer, dividerModifier)
                    val buttonModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f),
                        step24,
                        0.0f,
                        step24,
                        10f,
                        2
                    )
                    val buttonLabel = xh3.V(2131886760, composer)
                    // Apply is enabled when the query has text or at least one filter is selected;
                    // empty text with an empty set disables it.
                    val enabled = (queryState.value as String).length > 0 ||
                        !(selectedState.value as Set<*>).isEmpty()
                    composer.Q(1570515126)
                    val onApply = fourth as Function2<*, *, *>
                    val applyChanged = composer.f(onApply)
                    var rememberedApply = composer.G()
                    // Rebuilt when the apply callback changes; it also captures both states.
                    if (applyChanged || rememberedApply == empty) {
                        rememberedApply = ApplyFiltersLambda(onApply, queryState, selectedState, 0)
                        composer.a0(rememberedApply)
                    }
                    val onClick = rememberedApply as Function0<*>
                    composer.p(false)
                    PrimaryButtonKt.PrimaryButton(
                        buttonLabel,
                        onClick,
                        buttonModifier,
                        null,
                        enabled,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        488
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 5, negative ones included, draws the status banner.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    composer.Q(1070690249)
                    val state = first as StatusState
                    // A DetailedStatus with a non-null detail picks the first string resource;
                    // every other state, including a DetailedStatus with no detail, gets the
                    // second.
                    val description = xh3.V(
                        if (state is DetailedStatus && state.detail != null) 2131886796 else 2131886797,
                        composer
                    )
                    composer.p(false)
                    val painter = ue4.F(2131230991, composer, 6)
                    // The background uses a value read from the state held in third, and the
                    // ZIndex element is built from a value computed from the state held in fifth.
                    val background = androidx.compose.foundation.a.b(
                        modifierCompanion,
                        ((third as ec7).value as kt0).a,
                        t86.a
                    )
                    val zIndex = l6.C(((fifth as ec7).value as b02).d, composer)
                    StatusBannerKt.StatusBanner(
                        description,
                        z78.y(background.W(ZIndexElement(zIndex))),
                        0L,
                        painter,
                        fourth as xc1,
                        null,
                        composer,
                        0
                    )
                }
            }
        }
        // Every branch ends here, whether it drew its content or skipped it.
        return Unit
    }
}
