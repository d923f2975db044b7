/*
 * Renders one of several Compose screen fragments from one three-argument callable, and the body
 * is chosen by the integer kind fixed at construction. Each constructor stores its captured values
 * in five untyped fields, and each branch of invoke casts those fields back to the types it needs,
 * so the constructor used and the kind must agree or a cast fails. The bodies are image-lab panels
 * with an action button and an overlay, a pull-to-refresh feed, two scaffolded screens, list rows
 * for picking a URI or editing text, and a subscription-plan loader. Callbacks given to child
 * composables are kept in the composer's remembered slots and rebuilt only when their inputs
 * change.
 */
package unnamed

import unnamed.ImageLabTopBarActions as TopBarActions
import unnamed.OverlayVisibility as ToggleState
import unnamed.ScreenMessageHost as Action

/**
 * Composable body shared by several screens; [kind] selects which one runs and
 * the remaining fields hold the values that body captured.
 */
class ScreenContentLambda4 : ComposableFunction3 {
    /**
     * Branch selector read by invoke. Values 0 to 11 each have a when branch, and any other value
     * falls to the final else body. That includes the 12 set by the constructor that takes a
     * SizeState first.
     */
    @JvmField
    val kind: Int

    /**
     * The five capture slots are typed Any? so one class can serve every branch. Each branch casts
     * the slots with as, so a slot that holds another type throws ClassCastException at that cast.
     * A null slot fails wherever the target type is non-null.
     */
    @JvmField
    val data: Any?

    @JvmField
    val flow: Any?

    @JvmField
    val state: Any?

    @JvmField
    val onAction: Any?

    @JvmField
    val onClick: Any?

    constructor(
        state: ImageLabState?,
        data: Any?,
        flow: Any?,
        onClick: Any?,
        onAction: Any?,
        kind: Int,
    ) {
        // General constructor: the caller passes kind directly and the ImageLabState goes into
        // state. Nothing here checks that the other four untyped slots match what the chosen
        // branch will later cast them to.
        this.kind = kind
        this.state = state
        this.data = data
        this.flow = flow
        this.onClick = onClick
        this.onAction = onAction
    }

    /**
     * Fixes kind at 12, which no when branch matches, so instances built here run the else body.
     * There the SizeState feeds the size callback, the Function0 drives the button, the
     * ToggleState sets the overlay flag and the VoidCallback goes to the overlay content.
     */
    constructor(
        data: SizeState?,
        state: ImageLabState?,
        onClick: Function0<*>?,
        flow: ToggleState?,
        onAction: VoidCallback?,
    ) {
        this.kind = 12
        this.data = data
        this.state = state
        this.onClick = onClick
        this.flow = flow
        this.onAction = onAction
    }

    /**
     * Fixes kind at 3, the feed branch. RefreshState goes to pullRefresh and to the indicator, and
     * FeedState supplies the items, the list state and the refreshing flag. The two Function1
     * values and the Function0 are handed to the feed list unchanged.
     */
    constructor(
        data: RefreshState?,
        flow: FeedState?,
        state: Function1<*, *>?,
        onAction: Function1<*, *>?,
        onClick: Function0<*>?,
    ) {
        this.kind = 3
        this.data = data
        this.flow = flow
        this.state = state
        this.onAction = onAction
        this.onClick = onClick
    }

    /**
     * General constructor for branches whose onClick is a Function0. Like the first constructor it
     * takes kind from the caller and stores every slot without checking it against the branch that
     * will read it.
     */
    constructor(
        data: Any?,
        flow: Any?,
        state: Any?,
        onClick: Function0<*>?,
        onAction: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.data = data
        this.flow = flow
        this.state = state
        this.onClick = onClick
        this.onAction = onAction
    }

    /**
     * Fixes kind at 1, the settings-style screen. onClick becomes the screen's own callback, while
     * the SettingsController and the other three Function0 values are captured into the content
     * lambda.
     */
    constructor(
        onClick: Function0<*>?,
        data: SettingsController?,
        flow: Function0<*>?,
        state: Function0<*>?,
        onAction: Function0<*>?,
    ) {
        this.kind = 1
        this.onClick = onClick
        this.data = data
        this.flow = flow
        this.state = state
        this.onAction = onAction
    }

    /**
     * Body for kind 11, called from invoke, which draws a URI row for primaryUri. The pick
     * callback wraps the PickerLauncher from data. The item action callback takes the Function1
     * handler from flow, the CoroutineHost from onClick and the MessageHost from onAction, so
     * these slots do not hold what their names suggest.
     */
    private fun renderItem(
        obj: Any?,
        p1: Any?,
        p2: Any?,
    ): Any {
        val q = obj as ListItemScope
        val composer = p1 as UiComposer
        val a = (p2 as Number).toInt()
        // The body runs unless the masked flags equal 16 and the composer allows skipping.
        // Example: a = 16 gives 16 and 17 = 16, so a skipping composer jumps to the group end. a =
        // 17 gives 17 and a = 0 gives 0, and in both cases the body always runs.
        if (a and 17 != 16 || !composer.isSkipping()) {
            val stringResource = StringResources.stringResource(2131886372, composer)
            val stringResource2 = StringResources.stringResource(2131886435, composer)
            // primaryUri is read each time the body runs, so the row shows the current
            // ImageLabState value rather than one fixed at construction.
            val uri = (state as ImageLabState).primaryUri
            // The replace group brackets the remembered slot, so rememberedValue reads the same
            // slot at this call site on every pass. PainterCache.empty is the marker for a slot
            // that has never been written.
            composer.startReplaceGroup(1069088273)
            val picker = data as PickerLauncher
            val changedPicker = composer.changed(picker)
            var pickCallback = composer.rememberedValue()
            val empty = PainterCache.empty
            // The UpdateAction is rebuilt only when the launcher changes or the slot is still
            // empty. Otherwise the stored instance is reused, so the row gets the same function
            // object across recompositions.
            if (changedPicker || pickCallback === empty) {
                pickCallback = UpdateAction(19, picker)
                composer.updateRememberedValue(pickCallback)
            }
            val onPick = pickCallback as Function0<*>
            composer.endGroup(false)
            composer.startReplaceGroup(1069091913)
            val handler = flow as Function1<*, *>
            val changedHandler = composer.changed(handler)
            val host = onClick as CoroutineHost
            // The changed results are joined with or, not ||, so all three comparisons run on
            // every pass. The number of composer calls stays the same whether or not an earlier
            // input changed.
            val changedHost = changedHandler or composer.changedInstance(host)
            val messages = onAction as MessageHost
            val changedAll = changedHost or composer.changed(messages)
            var actionCallback = composer.rememberedValue()
            if (changedAll || actionCallback === empty) {
                actionCallback = ItemActionCallback(handler, host, messages, 8)
                composer.updateRememberedValue(actionCallback)
            }
            val onItemAction = actionCallback as Function0<*>
            composer.endGroup(false)
            // The row gets the cached callbacks rather than new lambdas, so when its inputs are
            // unchanged it sees the same instances as on the previous pass.
            UriItemRow.row(
                stringResource, stringResource2, uri, onPick,
                onItemAction, null, 2131231044,
                null, 2131230987, composer, 12582912,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // Returns Unit whether the body ran or was skipped, as the callable's Any return requires.
        return Unit
    }

    /**
     * Called by the composition with the receiver or padding in obj, the composer in p1 and the
     * change flags as a Number in p2. Each branch casts all three itself. Kind 11 returns straight
     * from renderItem, kind 9 can throw, and every other branch that completes reaches the shared
     * return of Unit.
     */
    override fun invoke(
        obj: Any?,
        p1: Any?,
        p2: Any?,
    ): Any {
        when (kind) {
            0 -> {
                // Bottom-panel branch. A full-width column with the theme background holds a
                // padded row with one action button. After the row, the overlay content is passed
                // to androidx.compose.animation.a.b together with the ToggleState's current value.
                val padding = obj as ContentPadding
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                // Adds the "padding changed" bits only when the caller left them unset.
                val flags = if (a and 6 == 0) a or (if (composer.changed(padding)) 4 else 2) else a
                // By this point flags has bit 2 or bit 4 set. Example: a = 16 with unchanged
                // padding gives 18, and 18 and 19 = 18, so a skipping composer skips. With changed
                // padding it gives 20, and 20 and 19 = 16, so the body runs.
                if (flags and 19 != 18 || !composer.isSkipping()) {
                    val layoutModifier = ModifierCompanion.instance
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, PositionSet.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = MiscUtils.materialize(composer, layoutModifier)
                    val factory = UiNodeOps.nodeFactory
                    // Opens the column's node: a new node from the factory while inserting,
                    // otherwise the existing node is reused. The steps below then write the
                    // measure policy, locals, key hash and modifier onto that node in that order,
                    // and a later endGroup(true) closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    val setLocals = UiNodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written only on insertion or when the slot's remembered
                    // value differs from the current compound key hash. A reused node whose hash
                    // is unchanged is not written again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val colorSchemeLocal = MaterialThemeHolder.localColorScheme
                    val background = androidx.compose.foundation.a.b(
                        layoutModifier,
                        (composer.consume(colorSchemeLocal) as ThemeColors).background,
                        BasicShapes.rectangle
                    )
                    composer.startReplaceGroup(1756497513)
                    // Only the empty marker is checked, with no changed test. The IntSinkForwarder
                    // is therefore built once around the SizeState from data and reused on every
                    // later recomposition of this call site.
                    var sizeCallback = composer.rememberedValue()
                    val empty = PainterCache.empty
                    if (sizeCallback === empty) {
                        sizeCallback = IntSinkForwarder(data as SizeState, 1)
                        composer.updateRememberedValue(sizeCallback)
                    }
                    val onSized = sizeCallback as Function1<*, *>
                    composer.endGroup(false)
                    val filled = androidx.compose.foundation.layout.c.c(
                        androidx.compose.ui.layout.a.d(background, onSized),
                        1.0f
                    )
                    val f1 = 16f
                    val visible = flow as ToggleState
                    // The first three padding values are 16. The last is 15 while the overlay flag
                    // is true, and otherwise the incoming ContentPadding's bottom value. Example:
                    // with a bottom of 48 and the flag false the row gets 16, 16, 16, 48, and
                    // turning the flag on gives 16, 16, 16, 15.
                    val padded = androidx.compose.foundation.layout.a.n(
                        filled, f1, f1, f1,
                        if (visible.value as Boolean) 15f else padding.bottomPadding()
                    )
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, PositionSet.centerVertically, composer, 48)
                    val keyHash2 = composer.compoundKeyHash
                    val locals2 = composer.currentLocals()
                    val materialized2 = MiscUtils.materialize(composer, padded)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The row's node reuses the factory and setter objects fetched for the column,
                    // so it gets the same four updates in the same order under its own key hash.
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, locals2, setLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash2) {
                        KeyHashUpdater.update(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized2, setModifier)
                    val c103 = androidx.compose.foundation.layout.c.c(layoutModifier, 1.0f)
                    val stringResource = StringResources.stringResource(2131886382, composer)
                    val state3 = state as ImageLabState
                    // The type test on uploadStatus and the separate buttonEnabled field are
                    // passed to actionButton as two independent arguments. Neither value is
                    // combined with the other here.
                    val checkData2 = state3.uploadStatus is ScreenContentLambda4Check
                    val checkData222 = ModifierExtensions.rememberState(0, composer)
                    val onPrimary = (composer.consume(colorSchemeLocal) as ThemeColors).onPrimary
                    composer.startReplaceGroup(185927555)
                    val click = onClick as Function0<*>
                    val changedClick = composer.changed(click)
                    var clickCallback = composer.rememberedValue()
                    // Only the onClick function is compared, so the ClickCallback is rebuilt when
                    // onClick changes. Otherwise it is reused with the ToggleState it captured
                    // when it was first built.
                    if (changedClick || clickCallback === empty) {
                        clickCallback = ClickCallback(click, visible, 0)
                        composer.updateRememberedValue(clickCallback)
                    }
                    val fS = clickCallback as Function0<*>
                    composer.endGroup(false)
                    val wrapper = ButtonContentDefault.content
                    ComposableSingletons.actionButton(
                        stringResource, fS, c103, state3.buttonEnabled, checkData2, false, null, null, checkData222, onPrimary,
                        wrapper, composer, 384, 6, 224
                    )
                    // Closes the row's node, so the overlay call that follows is emitted as a
                    // later child of the column, not of the row.
                    composer.endGroup(true)
                    val state4 = visible.value as Boolean
                    val callback = onAction as VoidCallback
                    // The overlay gets the flag read just before and a content lambda remembered
                    // under a fixed key. OverlayContent captures the VoidCallback and the same
                    // ImageLabState the button used.
                    androidx.compose.animation.a.b(
                        state4,
                        null, null, null, null,
                        ComposableLambdas.rememberLambda(1364189265, OverlayContent(callback, 12, state3), composer),
                        composer, 1572870
                    )
                    // Closes the column's node. In this branch each startReusableNode is matched
                    // by exactly one endGroup(true), innermost first.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Scaffolded screen. It passes a title string, an icon painter, the onClick
                // Function0, TopBarActions.content as a slot value, and a body lambda built by
                // EnableElement from the SettingsController and the three other Function0 values.
                val gu = obj as ScreenScope
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                if (a and 17 != 16 || !composer.isSkipping()) {
                    val stringResource = StringResources.stringResource(2131886844, composer)
                    val painter = MediaUiKt.painter(2131230969, composer, 6)
                    val wrapper = TopBarActions.content
                    val stateCallback = state as Function0<*>
                    val actionCallback = onAction as Function0<*>
                    val controller = data as SettingsController
                    val flowCallback = flow as Function0<*>
                    // The body lambda is wrapped by ComposableLambdas.rememberLambda under a fixed
                    // key before it goes to the screen. The four captured values are cast here on
                    // every pass that runs the body.
                    val f17 = ComposableLambdas.rememberLambda(
                        1721824566,
                        EnableElement(controller, flowCallback, stateCallback, actionCallback, 5),
                        composer,
                    )
                    ColorConvertersKt.screen(
                        stringResource, null, painter, true,
                        onClick as Function0<*>, null, wrapper, null,
                        true, f17, composer, 907545600, 162
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Second scaffolded screen. data is cast to BackAction and flow to the
                // ScreenMessageHost imported as Action. The body is ScreenLambda2 over the
                // ActionsHolder in state and the onClick and onAction functions.
                val gu = obj as ScreenScope
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                if (a and 17 != 16 || !composer.isSkipping()) {
                    val stringResource2 = StringResources.stringResource(2131886439, composer)
                    val painter2 = MediaUiKt.painter(2131230968, composer, 6)
                    val holder = state as ActionsHolder
                    val click = onClick as Function0<*>
                    val action = onAction as Function0<*>
                    val f17 = ComposableLambdas.rememberLambda(
                        386541090,
                        ScreenLambda2(holder, click, action, 5),
                        composer,
                    )
                    ColorConvertersKt.screen(
                        stringResource2, null, painter2, true, data as BackAction,
                        null, null, flow as Action,
                        false, f17, composer, 805309440, 354
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Feed branch. A column offset by the top padding holds a box with pullRefresh
                // applied. Inside the box come the feed list and then the refresh indicator
                // aligned to top center.
                val padding = obj as ContentPadding
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                val flags = if (a and 6 == 0) a or (if (composer.changed(padding)) 4 else 2) else a
                if (flags and 19 != 18 || !composer.isSkipping()) {
                    val layoutModifier = ModifierCompanion.instance
                    val c94 = androidx.compose.foundation.layout.c.c
                    // Only the top value of the incoming padding is applied to the column. The
                    // bottom value is used later as part of the list's own bottom spacing, so it
                    // is not applied twice.
                    val layoutModifier2 = androidx.compose.foundation.layout.a.o(
                        c94, 0f, padding.topPadding(), 0f, 0f, 13
                    )
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(16), PositionSet.start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = MiscUtils.materialize(composer, layoutModifier2)
                    val factory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    val setLocals = UiNodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val checkData = androidx.compose.foundation.layout.a.m(
                        layoutModifier,
                        8f,
                        0.0f,
                        2
                    ).then(c94)
                    val refreshState = data as RefreshState
                    // The same RefreshState goes to pullRefresh here and to refreshIndicator
                    // below, so the box modifier and the indicator read one shared state object.
                    val c104 = MiscUtils.pullRefresh(checkData, refreshState)
                    val boxPolicy = BoxLayout.measurePolicy(PositionSet.topStart, false)
                    val keyHash2 = composer.compoundKeyHash
                    val locals2 = composer.currentLocals()
                    val materialized2 = MiscUtils.materialize(composer, c104)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, locals2, setLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash2) {
                        KeyHashUpdater.update(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized2, setModifier)
                    val c105 = androidx.compose.foundation.layout.b.a
                    val c106 = padding.bottomPadding()
                    val padding3 = composer.consume(LocalExtraPadding.local) as ContentPadding?
                    val f20 = c106 + (padding3?.bottomPadding() ?: 0f)
                    val feed = flow as FeedState
                    val items = feed.items
                    val onSelect = state as Function1<*, *>
                    // feedList is emitted before refreshIndicator, so the indicator is the later
                    // child in the box and is placed after the list.
                    AppHelpers.feedList(
                        items, feed.listState, f20, onSelect, onAction as Function1<*, *>, onClick as Function0<*>, c94,
                        composer, 1572864
                    )
                    val c108 = c105.a(layoutModifier, PositionSet.topCenter)
                    FeaturedMemoriesRoute.refreshIndicator(
                        feed.isRefreshing, refreshState,
                        c108, 0L, 0L,
                        false, composer, 64, 56
                    )
                    // The first endGroup(true) closes the box and the second closes the column, in
                    // the reverse of the order they were opened.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val padding2 = obj as ContentPadding
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                val flags = if (a and 6 == 0) a or (if (composer.changed(padding2)) 4 else 2) else a
                if (flags and 19 != 18 || !composer.isSkipping()) {
                    // Same panel as kind 0, but drawn only while activePlan is non-null and not
                    // done. Otherwise this branch emits nothing and calls no skip. Here onAction
                    // is cast to Function0 instead of VoidCallback, and the button content is
                    // ButtonContentPlan.
                    val state3 = state as ImageLabState
                    val activePlan = state3.activePlan
                    if (activePlan != null && !activePlan.isDone()) {
                        val layoutModifier = ModifierCompanion.instance
                        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, PositionSet.start, composer, 0)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentLocals()
                        val materialized = MiscUtils.materialize(composer, layoutModifier)
                        val factory = UiNodeOps.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setPolicy = UiNodeOps.setMeasurePolicy
                        NodeUpdater.set(composer, columnPolicy, setPolicy)
                        val setLocals = UiNodeOps.setLocals
                        NodeUpdater.set(composer, locals, setLocals)
                        val setKeyHash = UiNodeOps.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                        }
                        val setModifier = UiNodeOps.setModifier
                        NodeUpdater.set(composer, materialized, setModifier)
                        val colorSchemeLocal = MaterialThemeHolder.localColorScheme
                        val background = androidx.compose.foundation.a.b(
                            layoutModifier,
                            (composer.consume(colorSchemeLocal) as ThemeColors).background,
                            BasicShapes.rectangle
                        )
                        composer.startReplaceGroup(-636484615)
                        var sizeCallback = composer.rememberedValue()
                        val empty = PainterCache.empty
                        if (sizeCallback === empty) {
                            sizeCallback = IntSinkForwarder(data as SizeState, 5)
                            composer.updateRememberedValue(sizeCallback)
                        }
                        val onSized = sizeCallback as Function1<*, *>
                        composer.endGroup(false)
                        val filled = androidx.compose.foundation.layout.c.c(
                            androidx.compose.ui.layout.a.d(background, onSized),
                            1.0f
                        )
                        val f1 = 16f
                        val visible = flow as ToggleState
                        // Same padding rule as kind 0: 15 at the end while the overlay flag is
                        // set, else padding2's bottom value. The first three values are 16.
                        val padded = androidx.compose.foundation.layout.a.n(
                            filled, f1, f1, f1,
                            if (visible.value as Boolean) 15f else padding2.bottomPadding()
                        )
                        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, PositionSet.centerVertically, composer, 48)
                        val keyHash2 = composer.compoundKeyHash
                        val locals2 = composer.currentLocals()
                        val materialized2 = MiscUtils.materialize(composer, padded)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, rowPolicy, setPolicy)
                        NodeUpdater.set(composer, locals2, setLocals)
                        if (composer.inserting || composer.rememberedValue() != keyHash2) {
                            KeyHashUpdater.update(keyHash2, composer, keyHash2, setKeyHash)
                        }
                        NodeUpdater.set(composer, materialized2, setModifier)
                        val c103 = androidx.compose.foundation.layout.c.c(layoutModifier, 1.0f)
                        val stringResource = StringResources.stringResource(2131886382, composer)
                        val checkData2 = state3.uploadStatus is ScreenContentLambda4Check
                        val checkData222 = ModifierExtensions.rememberState(0, composer)
                        val onPrimary = (composer.consume(colorSchemeLocal) as ThemeColors).onPrimary
                        composer.startReplaceGroup(-1312924417)
                        val click = onClick as Function0<*>
                        val changedClick = composer.changed(click)
                        var clickCallback = composer.rememberedValue()
                        if (changedClick || clickCallback === empty) {
                            // The ClickCallback here is built around the same ToggleState that
                            // feeds the padding above and the overlay flag below, so all three
                            // read one object.
                            clickCallback = ClickCallback(click, visible, 2)
                            composer.updateRememberedValue(clickCallback)
                        }
                        val fS = clickCallback as Function0<*>
                        composer.endGroup(false)
                        val wrapper = ButtonContentPlan.content
                        ComposableSingletons.actionButton(
                            stringResource, fS, c103, state3.buttonEnabled, checkData2, false, null, null, checkData222,
                            onPrimary, wrapper, composer, 384, 6, 224
                        )
                        composer.endGroup(true)
                        val state4 = visible.value as Boolean
                        val callback = onAction as Function0<*>
                        androidx.compose.animation.a.b(
                            state4,
                            null, null, null, null,
                            ComposableLambdas.rememberLambda(915755861, OverlayContent(callback, 16, state3), composer),
                            composer, 1572870
                        )
                        composer.endGroup(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Same panel as kind 0, with ButtonContentSheet as the button content. The
                // remembered group keys and the callback instances are its own, so its slots do
                // not collide with those of the other panel branches.
                val padding3 = obj as ContentPadding
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                val flags = if (a and 6 == 0) a or (if (composer.changed(padding3)) 4 else 2) else a
                if (flags and 19 != 18 || !composer.isSkipping()) {
                    val layoutModifier = ModifierCompanion.instance
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, PositionSet.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = MiscUtils.materialize(composer, layoutModifier)
                    val factory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    val setLocals = UiNodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val colorSchemeLocal = MaterialThemeHolder.localColorScheme
                    val background = androidx.compose.foundation.a.b(
                        layoutModifier,
                        (composer.consume(colorSchemeLocal) as ThemeColors).background,
                        BasicShapes.rectangle
                    )
                    composer.startReplaceGroup(2086522905)
                    var sizeCallback = composer.rememberedValue()
                    val empty = PainterCache.empty
                    if (sizeCallback === empty) {
                        sizeCallback = IntSinkForwarder(data as SizeState, 6)
                        composer.updateRememberedValue(sizeCallback)
                    }
                    val onSized = sizeCallback as Function1<*, *>
                    composer.endGroup(false)
                    val c11 = androidx.compose.foundation.layout.c.c(
                        androidx.compose.ui.layout.a.d(background, onSized),
                        1.0f
                    )
                    val f1 = 16f
                    val visible = flow as ToggleState
                    // Bottom padding again depends on the overlay flag: 15 while it is set, else
                    // padding3's bottom value. Example: a bottom of 24 with the flag false gives a
                    // last value of 24.
                    val c10 = androidx.compose.foundation.layout.a.n(
                        c11, f1, f1, f1,
                        if (visible.value as Boolean) 15f else padding3.bottomPadding()
                    )
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, PositionSet.centerVertically, composer, 48)
                    val keyHash3 = composer.compoundKeyHash
                    val locals3 = composer.currentLocals()
                    val materialized3 = MiscUtils.materialize(composer, c10)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, locals3, setLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash3) {
                        KeyHashUpdater.update(keyHash3, composer, keyHash3, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized3, setModifier)
                    val c104 = androidx.compose.foundation.layout.c.c(layoutModifier, 1.0f)
                    val stringResource = StringResources.stringResource(2131886382, composer)
                    val state3 = state as ImageLabState
                    val checkData4 = state3.uploadStatus is ScreenContentLambda4Check
                    val checkData222 = ModifierExtensions.rememberState(0, composer)
                    val onPrimary = (composer.consume(colorSchemeLocal) as ThemeColors).onPrimary
                    composer.startReplaceGroup(-2101987021)
                    val click = onClick as Function0<*>
                    val changedClick = composer.changed(click)
                    var clickCallback = composer.rememberedValue()
                    if (changedClick || clickCallback === empty) {
                        clickCallback = ClickCallback(click, visible, 3)
                        composer.updateRememberedValue(clickCallback)
                    }
                    val data22222 = clickCallback as Function0<*>
                    composer.endGroup(false)
                    val wrapper = ButtonContentSheet.content
                    ComposableSingletons.actionButton(
                        stringResource, data22222, c104, state3.buttonEnabled, checkData4, false, null, null, checkData222,
                        onPrimary, wrapper, composer, 384, 6, 224
                    )
                    composer.endGroup(true)
                    val state4 = visible.value as Boolean
                    val onAction3 = onAction as VoidCallback
                    androidx.compose.animation.a.b(
                        state4, null, null, null, null,
                        ComposableLambdas.rememberLambda(-871905514, OverlayContent(onAction3, 18, state3), composer),
                        composer, 1572870
                    )
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                // URI row for primaryUri, built like renderItem. flow is the Function1 handler,
                // onClick the CoroutineHost and onAction the MessageHost. Only the second title
                // string, the icon resource and the callback instances differ.
                val q = obj as ListItemScope
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                if (a and 17 != 16 || !composer.isSkipping()) {
                    val stringResource = StringResources.stringResource(2131886372, composer)
                    val stringResource2 = StringResources.stringResource(2131886431, composer)
                    val uri = (state as ImageLabState).primaryUri
                    composer.startReplaceGroup(2054985568)
                    val picker = data as PickerLauncher
                    val changedPicker = composer.changed(picker)
                    var pickCallback = composer.rememberedValue()
                    val empty = PainterCache.empty
                    if (changedPicker || pickCallback === empty) {
                        pickCallback = UpdateAction(13, picker)
                        composer.updateRememberedValue(pickCallback)
                    }
                    val onPick = pickCallback as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(2054989209)
                    val handler = flow as Function1<*, *>
                    val changedHandler = composer.changed(handler)
                    val host = onClick as CoroutineHost
                    val changedHost = changedHandler or composer.changedInstance(host)
                    val messages = onAction as MessageHost
                    val changedAll = changedHost or composer.changed(messages)
                    var actionCallback = composer.rememberedValue()
                    if (changedAll || actionCallback === empty) {
                        actionCallback = ItemActionCallback(handler, host, messages, 5)
                        composer.updateRememberedValue(actionCallback)
                    }
                    val onItemAction = actionCallback as Function0<*>
                    composer.endGroup(false)
                    UriItemRow.row(
                        stringResource, stringResource2, uri, onPick,
                        onItemAction, null, 2131231047,
                        null, 2131230987, composer, 12582912,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // URI row for secondaryUri, built the same way as kind 6. It has its own group
                // keys, a different second title string and a different icon resource.
                val q = obj as ListItemScope
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                if (a and 17 != 16 || !composer.isSkipping()) {
                    val stringResource = StringResources.stringResource(2131886372, composer)
                    val stringResource2 = StringResources.stringResource(2131886410, composer)
                    val l = (state as ImageLabState).secondaryUri
                    composer.startReplaceGroup(2055016012)
                    val picker = data as PickerLauncher
                    val changedPicker = composer.changed(picker)
                    var pickCallback = composer.rememberedValue()
                    val empty = PainterCache.empty
                    if (changedPicker || pickCallback === empty) {
                        pickCallback = UpdateAction(14, picker)
                        composer.updateRememberedValue(pickCallback)
                    }
                    val onPick = pickCallback as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(2055020037)
                    val handler = flow as Function1<*, *>
                    val changedHandler = composer.changed(handler)
                    val host = onClick as CoroutineHost
                    val changedHost = changedHandler or composer.changedInstance(host)
                    val messages = onAction as MessageHost
                    val changedAll = changedHost or composer.changed(messages)
                    var actionCallback = composer.rememberedValue()
                    if (changedAll || actionCallback === empty) {
                        actionCallback = ItemActionCallback(handler, host, messages, 6)
                        composer.updateRememberedValue(actionCallback)
                    }
                    val onItemAction = actionCallback as Function0<*>
                    composer.endGroup(false)
                    UriItemRow.row(
                        stringResource, stringResource2, l, onPick,
                        onItemAction, null, 2131230973,
                        null, 2131230987, composer, 12582912,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                // Text field row for textValue. The reset callback captures the CoroutineHost from
                // data and the TextStateHolder from flow, and it is rebuilt when either changes.
                // The FunctionForwarder wraps the Function1 in onAction, and onClick is passed
                // straight through as a Function1.
                val q = obj as ListItemScope
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                if (a and 17 != 16 || !composer.isSkipping()) {
                    val stringResource = StringResources.stringResource(2131886414, composer)
                    val stringResource2 = StringResources.stringResource(2131886420, composer)
                    val text = (state as ImageLabState).textValue
                    composer.startReplaceGroup(2055043712)
                    val host = data as CoroutineHost
                    val changedHost = composer.changedInstance(host)
                    val textState = flow as TextStateHolder
                    val changedAll = changedHost or composer.changed(textState)
                    var resetCallback = composer.rememberedValue()
                    val empty = PainterCache.empty
                    if (changedAll || resetCallback === empty) {
                        resetCallback = ResetCallback(host, textState, 3)
                        composer.updateRememberedValue(resetCallback)
                    }
                    val onReset = resetCallback as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(2055049221)
                    val action = onAction as Function1<*, *>
                    val changedAction = composer.changed(action)
                    var forwardCallback = composer.rememberedValue()
                    // The forwarder depends only on the onAction function, so it is rebuilt just
                    // when that function changes or the slot is still empty.
                    if (changedAction || forwardCallback === empty) {
                        forwardCallback = FunctionForwarder(6, action)
                        composer.updateRememberedValue(forwardCallback)
                    }
                    val onForward = forwardCallback as Function0<*>
                    composer.endGroup(false)
                    ComposableSingletons.textFieldItem(
                        stringResource, stringResource2, text, onReset, onClick as Function1<*, *>,
                        onForward, null, null, 2131231066,
                        null, 0, composer, 805306368, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                // Subscription plans. data is compared against two singletons: a match with
                // PlanHolderObject.instance shows a progress indicator, and a match with
                // ErrorPlanObject.instance shows a fixed error message. A SubscriptionUiState
                // shows the plan content, and any other value, null included, throws.
                val paddingValues20 = obj as ContentPadding
                val composer = p1 as UiComposer
                var a = (p2 as Number).toInt()
                // Here a is reassigned instead of copied into a new value, so the padding bits
                // added now also reach the bit shift passed to SubscriptionScreen.content.
                if (a and 6 == 0) {
                    a = a or (if (composer.changed(paddingValues20)) 4 else 2)
                }
                if (a and 19 != 18 || !composer.isSkipping()) {
                    val loading = PlanHolderObject.instance
                    val state1 = data as ContentState?
                    if (state1 == loading) {
                        // Each outcome opens its own replace group key. Moving between loading,
                        // error and content therefore replaces the previous group's contents
                        // rather than reusing its slots.
                        composer.startReplaceGroup(1741677599)
                        CircularProgress.indicator(
                            0.0f, 0, 0L, composer,
                            androidx.compose.foundation.layout.a.j(
                                androidx.compose.foundation.layout.c.c, paddingValues20
                            )
                        )
                        composer.endGroup(false)
                    } else if (state1 == ErrorPlanObject.instance) {
                        composer.startReplaceGroup(-1842331073)
                        StatusMessage.text(
                            androidx.compose.foundation.layout.a.j(
                                androidx.compose.foundation.layout.c.c,
                                paddingValues20
                            ),
                            "Failed to load subscription plans",
                            composer,
                            48,
                            0
                        )
                        composer.endGroup(false)
                    } else {
                        if (state1 !is SubscriptionUiState) {
                            // An empty group is opened and closed before the throw, so the group
                            // calls at this point stay balanced.
                            composer.startReplaceGroup(1741676242)
                            composer.endGroup(false)
                            throw UnsupportedOperation(0)
                        }
                        composer.startReplaceGroup(1741695444)
                        val modifier = androidx.compose.foundation.layout.c.c
                        // The shift moves the padding's change bits from positions 1 to 3 up to
                        // positions 16 to 18 before the fixed bits are added. Example: a = 4 gives
                        // 4 shl 15 = 0x20000, which survives the 0x70000 mask, and or 0x180000
                        // yields 0x1A0000.
                        SubscriptionScreen.content(
                            state1, flow as Function1<*, *>, state as Function1<*, *>, onClick as Function0<*>,
                            onAction as ScrollStateHolder, paddingValues20,
                            modifier, composer, ((a shl 15) and 0x70000) or 0x180000
                        )
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                // URI row for secondaryUri with the same second title string and icon as kind 6.
                // It has its own group keys and callback instances, so its remembered slots are
                // separate.
                val q = obj as ListItemScope
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                if (a and 17 != 16 || !composer.isSkipping()) {
                    val stringResource = StringResources.stringResource(2131886372, composer)
                    val stringResource2 = StringResources.stringResource(2131886431, composer)
                    val l = (state as ImageLabState).secondaryUri
                    composer.startReplaceGroup(1069057725)
                    val picker = data as PickerLauncher
                    val changedPicker = composer.changed(picker)
                    var pickCallback = composer.rememberedValue()
                    val empty = PainterCache.empty
                    if (changedPicker || pickCallback === empty) {
                        pickCallback = UpdateAction(18, picker)
                        composer.updateRememberedValue(pickCallback)
                    }
                    val onPick = pickCallback as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(1069061750)
                    val handler = flow as Function1<*, *>
                    val changedHandler = composer.changed(handler)
                    val host = onClick as CoroutineHost
                    val changedHost = changedHandler or composer.changedInstance(host)
                    val messages = onAction as MessageHost
                    val changedAll = changedHost or composer.changed(messages)
                    var actionCallback = composer.rememberedValue()
                    if (changedAll || actionCallback === empty) {
                        actionCallback = ItemActionCallback(handler, host, messages, 7)
                        composer.updateRememberedValue(actionCallback)
                    }
                    val onItemAction = actionCallback as Function0<*>
                    composer.endGroup(false)
                    UriItemRow.row(
                        stringResource, stringResource2, l, onPick,
                        onItemAction, null, 2131231047,
                        null, 2131230987, composer, 12582912,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                // Kind 11's body is in renderItem, and its Unit result is returned directly
                // instead of falling through to the shared return.
                return renderItem(obj, p1, p2)
            }

            else -> {
                // Default panel, reached for kind 12 and for every other unmatched value. It is
                // like kind 0, but the row's bottom padding is always the incoming bottom value,
                // even while the overlay is shown, and the button content is ButtonContentPreview.
                val padding = obj as ContentPadding
                val composer = p1 as UiComposer
                val a = (p2 as Number).toInt()
                val flags = if (a and 6 == 0) a or (if (composer.changed(padding)) 4 else 2) else a
                if (flags and 19 != 18 || !composer.isSkipping()) {
                    val layoutModifier = ModifierCompanion.instance
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, PositionSet.start, composer, 0)
                    val stateSource = composer.compoundKeyHash
                    val topBar = composer.currentLocals()
                    val finalImage = MiscUtils.materialize(composer, layoutModifier)
                    val factory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val composed = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, composed)
                    val isApplier = UiNodeOps.setLocals
                    NodeUpdater.set(composer, topBar, isApplier)
                    val loadCurrent = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != stateSource) {
                        KeyHashUpdater.update(stateSource, composer, stateSource, loadCurrent)
                    }
                    val be2 = UiNodeOps.setModifier
                    NodeUpdater.set(composer, finalImage, be2)
                    val borderColor = MaterialThemeHolder.localColorScheme
                    val colorScheme = composer.consume(borderColor) as ThemeColors
                    val cJ5 = androidx.compose.foundation.a.b(layoutModifier, colorScheme.background, BasicShapes.rectangle)

                    composer.startReplaceGroup(-1392617797)
                    var checkData = composer.rememberedValue()
                    val empty = PainterCache.empty
                    if (checkData === empty) {
                        checkData = IntSinkForwarder(data as SizeState, 10)
                        composer.updateRememberedValue(checkData)
                    }
                    val res2 = checkData as Function1<*, *>
                    composer.endGroup(false)
                    val c2 = androidx.compose.foundation.layout.c.c(androidx.compose.ui.layout.a.d(cJ5, res2), 1.0f)
                    val f1 = 16f
                    // No overlay check is made here. Example: a bottom of 48 gives 16, 16, 16, 48
                    // whether or not the ToggleState is true.
                    val padding3 = androidx.compose.foundation.layout.a.n(
                        c2, f1, f1,
                        f1, padding.bottomPadding()
                    )

                    val layoutDirection2 = RowLayout.measurePolicy(Arrangements.start, PositionSet.centerVertically, composer, 48)

                    val stateSource2 = composer.compoundKeyHash
                    val topBar2 = composer.currentLocals()
                    val finalImage2 = MiscUtils.materialize(composer, padding3)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, layoutDirection2, composed)
                    NodeUpdater.set(composer, topBar2, isApplier)
                    if (composer.inserting || composer.rememberedValue() != stateSource2) {
                        KeyHashUpdater.update(stateSource2, composer, stateSource2, loadCurrent)
                    }
                    NodeUpdater.set(composer, finalImage2, be2)

                    val cFI3 = androidx.compose.foundation.layout.c.c(layoutModifier, 1.0f)
                    val buttonText = StringResources.stringResource(2131886382, composer)
                    val state3 = state as ImageLabState
                    val enabled = state3.uploadStatus is ScreenContentLambda4Check
                    val border = ModifierExtensions.rememberState(0, composer)
                    val colorScheme2 = composer.consume(borderColor) as ThemeColors
                    val supportingColor = colorScheme2.onPrimary
                    composer.startReplaceGroup(-706528939)
                    val click = onClick as Function0<*>
                    val changedClick = composer.changed(click)
                    var isPress3 = composer.rememberedValue()
                    // The ToggleState is cast before the remembered check because both the
                    // ClickCallback and the overlay flag below read it.
                    val visible = flow as ToggleState
                    if (changedClick || isPress3 === empty) {
                        isPress3 = ClickCallback(click, visible, 5)
                        composer.updateRememberedValue(isPress3)
                    }
                    val data3 = isPress3 as Function0<*>
                    composer.endGroup(false)

                    val cF4 = ButtonContentPreview.content

                    ComposableSingletons.actionButton(
                        buttonText, data3, cFI3, state3.buttonEnabled,
                        enabled, false, null, null, border,
                        supportingColor, cF4, composer, 384, 6, 224
                    )
                    // Closes the row's node, so the overlay that follows becomes the column's next
                    // child.
                    composer.endGroup(true)

                    val isVisible = visible.value as Boolean
                    val callback = onAction as VoidCallback
                    androidx.compose.animation.a.b(
                        isVisible,
                        null, null, null, null,
                        ComposableLambdas.rememberLambda(1170484413, OverlayContent(callback, 28, state3), composer),
                        composer, 1572870
                    )
                    // Closes the column's node opened at the start of this branch.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch that neither returns from renderItem nor throws ends here with Unit.
        return Unit
    }
}
