/*
 * Draws one of five Compose screen bodies from a single three-argument lambda object. Each
 * constructor sets `branch` and stores its arguments in the shared untyped slots; `invoke`
 * switches on `branch`, casts those slots back to the constructor's types and emits that layout.
 * `invoke` receives a padding or column-scope argument, the Composer and an integer of changed
 * flags, and returns early through skipToGroupEnd when the flags and the composer allow it.
 * Otherwise it builds column, row and box nodes by hand, closing each startReusableNode with
 * end(true) and each startReplaceGroup with end(false). It keeps click handlers in remembered
 * composer slots so the same instances survive recomposition.
 */
package unnamed

import androidx.compose.ui.Modifier as FillElement
// Branch 2's policy slot holds the home's snackbar host.
import androidx.compose.material3.SnackbarHostState as PolicyHolder
import java.util.Locale

class ScreenLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Picks the layout `invoke` draws: 0 is the describe-style form, 1 the profile settings list,
     * 2 the home content, 3 the image lab column, and any other value (set only to 4 here) the top
     * bar with its profile menu.
     */
    @JvmField
    val branch: Int
    /**
     * What each of the following slots holds depends on which constructor ran. For example,
     * `onDone` holds onCredits in branch 1 but onAction in branch 4. `invoke` casts every slot
     * back to that constructor's type, so a slot must only be read inside its own branch.
     */
    @JvmField
    val model: Any?
    @JvmField
    val content: Any?
    @JvmField
    val onTap: Any?
    @JvmField
    val onRetry: Any?
    @JvmField
    val flag: Any?
    @JvmField
    val onClose: Any?
    @JvmField
    val onCancel: Any?
    @JvmField
    val visible: Any?
    @JvmField
    val onDone: Function<*>

    /**
     * Branch 3 (image lab). In `invoke`, retryCounter and doneCounter become the two
     * MediaTypeHandler arguments of ImageLab.content, and onCreate and onEdit become its last two
     * callbacks, in that order.
     */
    constructor(
        columnScope: ColumnScope,
        contentState: ImageLabState,
        retryCounter: MediaTypeHandler,
        doneCounter: MediaTypeHandler,
        titleHolder: LoadingStateHolder,
        subtitleHolder: LoadingStateHolder,
        loader: LoadingStateController,
        onCreate: Function1<*, *>,
        onEdit: Function1<*, *>
    ) {
        branch = 3
        model = columnScope
        content = contentState
        onRetry = retryCounter
        visible = doneCounter
        flag = titleHolder
        onCancel = subtitleHolder
        onClose = loader
        onDone = onCreate
        onTap = onEdit
    }

    /**
     * Branch 2 (home). `invoke` forwards every slot except the branch number into
     * HomeContentLambda, together with the padding it receives at draw time.
     */
    constructor(
        columnScope: ColumnScope,
        state: MainActivityState,
        navController: AppNavController,
        callback: SuspendRunnerContinuation,
        viewModel: HomeState,
        onDismiss: Function1<*, *>,
        uriCallback: UriCallback,
        policy: PolicyHolder,
        navigation: BottomSheetNavigator
    ) {
        branch = 2
        model = columnScope
        content = state
        onTap = navController
        onRetry = callback
        visible = viewModel
        onDone = onDismiss
        flag = uriCallback
        onCancel = policy
        onClose = navigation
    }

    /**
     * Branch 0 (describe-style form). counterA supplies the pager's selected index, counterB is
     * the page state, and onDismiss, navigation and both counters feed the remembered page-change
     * handler.
     */
    constructor(
        state: DescribeStyleState,
        insets: ListScrollState,
        onDismiss: Function1<*, *>,
        navigation: CoroutineScope2,
        counterA: MutableCounter,
        counterB: MutableCounter,
        onNext: Function1<*, *>,
        navArg: NavCallbackIndexedRoute,
        onBack: Function0<*>
    ) {
        branch = 0
        model = state
        content = insets
        onDone = onDismiss
        onRetry = navigation
        visible = counterA
        flag = counterB
        onTap = onNext
        onCancel = navArg
        onClose = onBack
    }

    /**
     * Branch 1 (profile settings). The nine callbacks are spread over the slots: onEmail and
     * onPassword drive the two value rows, the other six drive the menu items in the order
     * credits, subscription, logout, delete, help, back.
     */
    constructor(
        model: ProfileState2,
        onEmail: Function0<*>,
        onPassword: Function0<*>,
        onCredits: Function0<*>,
        onSubscription: Function0<*>,
        onLogout: Function0<*>,
        onDelete: Function0<*>,
        onHelp: Function0<*>,
        onBack: Function0<*>
    ) {
        branch = 1
        this.model = model
        onClose = onEmail
        content = onPassword
        onDone = onCredits
        onTap = onSubscription
        onRetry = onLogout
        visible = onDelete
        flag = onHelp
        onCancel = onBack
    }

    /**
     * Branch 4 (top bar and menu). The first four callbacks must already be UnitAction instances;
     * otherwise the casts below throw ClassCastException here, at construction, rather than when
     * the screen draws.
     */
    constructor(
        model: MainScreenState,
        onHeaderClick: Function0<*>,
        onTopItem: Function0<*>,
        onMiddleItem: Function0<*>,
        onBottomItem: Function0<*>,
        onConfirmAction: Function0<*>,
        onFooterAction: Function0<*>,
        menuVisible: MutableCounter,
        onAction: Function1<*, *>
    ) {
        branch = 4
        this.model = model
        content = onHeaderClick as UnitAction
        onTap = onTopItem as UnitAction
        onRetry = onMiddleItem as UnitAction
        flag = onBottomItem as UnitAction
        // onConfirmAction is stored uncast because `invoke` wraps it, and closes the menu, before
        // passing it on.
        onClose = onConfirmAction
        onCancel = onFooterAction
        visible = menuVisible
        onDone = onAction
    }

    /**
     * p2 is always the Composer and p3 the changed-flags integer. p1 is PaddingValues in branches
     * 0 to 3 and ColumnScope otherwise; a wrong type throws ClassCastException at the cast in that
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val rectangle = RectangleShapes.rectangle
        val modifier = BaseModifier.INSTANCE
        // Remembered slots hold this sentinel until they are first written, so each `=== empty`
        // check below means "first composition at this position".
        val empty = ComposerSentinels.EMPTY
        when (branch) {
            0 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                // Bits 1 to 3 hold the padding's state. When they are 0 the code asks
                // composer.changed and ORs in 4 (changed) or 2 (same). Example: changed = 16 with
                // the padding unchanged gives 18, and 18 and 0x13 = 18, so the body is skipped if
                // isSkipping() is true. Any value with bit 0 set is odd, so it can never equal 18
                // and never skips.
                val changed = (p3 as Number).toInt()
                // Skip when the padding is unchanged and the composer allows skipping
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Each node below follows one fixed sequence: compute the policy, key hash,
                    // local map and materialized modifier; start a reusable node; create it on
                    // insert or reuse it otherwise; then write the policy, local map, key hash and
                    // modifier in that order.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val columnModifier = ComposedModifiers.materialize(composer, modifier)
                    val factory = UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    Updaters.set(composer, localMap, setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one. This avoids rewriting it on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    Updaters.set(composer, columnModifier, setModifier)
                    // The optional pager block gets its own replace group, closed at the
                    // end(false) after the `if`, so its remembered handler does not shift the
                    // slots that follow when suggestions switches between null and non-null.
                    composer.startReplaceGroup(-1261588915)
                    val state = model as DescribeStyleState
                    // With no suggestions, both the pager and its spacer are left out and only the
                    // input row is drawn.
                    if (state.suggestions != null) {
                        val selectedIndexState = visible as MutableCounter
                        val selectedIndex = (selectedIndexState.getValue() as Number).toInt()
                        val pageState = flag as MutableCounter
                        val itemContent = Composables.rememberLambda(236479734, ContentLambda(state, 6, pageState), composer)
                        composer.startReplaceGroup(-1261580633)
                        val onSelect = onDone as Function1<*, *>
                        val scope = onRetry as CoroutineScope2
                        // A non-short-circuit `or` is used so all three changed checks run on
                        // every composition and stay in step with the composer's recorded values.
                        val invalid = composer.changed(onSelect) or composer.changed(state) or composer.changedInstance(scope)
                        var onPageChange = composer.rememberedValue()
                        // The handler is rebuilt only on first composition or when onSelect, state
                        // or scope change; otherwise the remembered instance is reused.
                        if (invalid || onPageChange === empty) {
                            onPageChange = PageChangeHandler(onSelect, state, scope, selectedIndexState, pageState)
                            composer.updateRememberedValue(onPageChange)
                        }
                        val pageChangeAction = onPageChange as Function1<*, *>
                        composer.end(false)
                        // `content` holds the insets argument, here used as the pager's scroll
                        // state; selectedIndex is read from the counter during composition.
                        SuggestionPager.show(content as ListScrollState, selectedIndex, state.suggestions, itemContent, pageChangeAction, null, composer, 3072)
                        CommonComposables.spacer(composer, androidx.compose.foundation.layout.c.j(modifier, 16f))
                    }
                    composer.end(false)
                    // The row spans the full width and applies the padding passed to this lambda,
                    // so only the row, not the pager above it, is inset by it.
                    val rowModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c(modifier, 1.0f), padding)
                    val rowAlignment = Alignments.rowCenter
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentLocalMap()
                    val materializedRow = ComposedModifiers.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, setMeasurePolicy)
                    Updaters.set(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, materializedRow, setModifier)
                    val rowScope = RowScopeImpl.INSTANCE
                    // Weights 0.55 and 0.45 add up to 1, so after the fixed 16 spacer the input
                    // takes 55% of the remaining row width and the button 45%.
                    val inputModifier = rowScope.weight(modifier, 0.55f, true)
                    val inputDefaults = InputDefaults.INSTANCE
                    val route = onCancel as NavCallbackIndexedRoute
                    // onTap carries the text-change callback and onCancel the navigation route;
                    // continueEnabled is passed through to the input.
                    Composables.textInput(state.describeStyleInput, state.continueEnabled, inputDefaults, onTap as Function1<*, *>, inputModifier, route, composer, 0, 0)
                    CommonComposables.spacer(composer, androidx.compose.foundation.layout.c.j(modifier, 16f))
                    val buttonModifier = rowScope.weight(modifier, 0.45f, true)
                    // The button runs the onBack callback stored in onClose and is enabled only
                    // while submitEnabled is true.
                    Buttons.primaryButton(Strings.resource(2131886378, composer), onClose as Function0<*>, buttonModifier, null, state.submitEnabled, false, null, null, null, composer, 0, 488)
                    // The first end(true) closes the row node and the second the column node;
                    // removing or reordering either leaves the composer's node stack unbalanced.
                    composer.end(true)
                    composer.end(true)
                }
                Unit
            }
            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as branch 0: for example, changed = 0 with an unchanged padding
                // becomes 2, and 2 and 0x13 = 2 ≠ 18, so the body is drawn.
                if (((if ((6 and changed) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val contentModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c, paddingValues)
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a.l(contentModifier, 32f, spacing)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val columnModifier = ComposedModifiers.materialize(composer, paddedModifier)
                    val factory = UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    Updaters.set(composer, localMap, setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    Updaters.set(composer, columnModifier, setModifier)
                    CommonComposables.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))
                    val headerModifier = androidx.compose.foundation.layout.a.m(modifier, 0.0f, 12f, 1)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.boxTopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentLocalMap()
                    val materializedBox = ComposedModifiers.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, boxPolicy, setMeasurePolicy)
                    Updaters.set(composer, boxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, materializedBox, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    // Locale.ROOT keeps the uppercase title the same whatever the device language.
                    val title = Strings.resource(2131886697, composer).uppercase(Locale.ROOT)
                    // The title style is read from the current typography local, so the header
                    // follows the theme in effect at this point.
                    val titleStyle = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).labelStyle
                    Texts.text(title, boxScope.a(modifier, Alignments.boxCenter), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65532)
                    // Closes the header box before the dividers and rows, which belong to the
                    // outer column.
                    composer.end(true)
                    Dividers.divider(0, 3, 0L, composer, null)
                    val usernameLabel = Strings.resource(2131886861, composer)
                    val profile = model as ProfileState2
                    // A missing user or username shows as an empty value; the row is still drawn.
                    val username = profile.user?.username ?: ""
                    // The username row opens the onEmail callback stored in onClose.
                    SettingsRows.valueRow(usernameLabel, username, null, onClose as Function0<*>, composer, 0, 4)
                    Dividers.divider(0, 3, 0L, composer, null)
                    val bioLabel = Strings.resource(2131886116, composer)
                    val bio = profile.user?.tagline ?: ""
                    // The bio row opens the onPassword callback stored in `content`.
                    SettingsRows.valueRow(bioLabel, bio, null, content as Function0<*>, composer, 0, 4)
                    Dividers.divider(0, 3, 0L, composer, null)
                    // The six items map to the constructor's callbacks as onDone→onCredits,
                    // onTap→onSubscription, onRetry→onLogout, visible→onDelete, flag→onHelp and
                    // onCancel→onBack.
                    MenuItems.item(Strings.resource(2131886552, composer), Painters.resource(2131231014, composer, 0), onDone as Function0<*>, null, composer, 0)
                    MenuItems.item(Strings.resource(2131886557, composer), Painters.resource(2131231067, composer, 0), onTap as Function0<*>, null, composer, 0)
                    MenuItems.item(Strings.resource(2131886851, composer), Painters.resource(2131231075, composer, 0), onRetry as Function0<*>, null, composer, 0)
                    MenuItems.item(Strings.resource(2131886260, composer), Painters.resource(2131231076, composer, 0), visible as Function0<*>, null, composer, 0)
                    MenuItems.item(Strings.resource(2131886257, composer), Painters.resource(2131231064, composer, 0), flag as Function0<*>, null, composer, 0)
                    MenuItems.item(Strings.resource(2131886259, composer), Painters.resource(2131230981, composer, 0), onCancel as Function0<*>, null, composer, 0)
                    // Closes the column; it is the only node left open in this branch.
                    composer.end(true)
                }
                Unit
            }
            2 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((6 and changed) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding is provided to everything under this point through PaddingLocals
                    // and is also passed directly into HomeContentLambda.
                    val providedPadding = PaddingLocals.LOCAL_PADDING.provides(paddingValues)
                    val policy = onCancel as PolicyHolder
                    val navigator = onClose as BottomSheetNavigator
                    val scope = model as ColumnScope
                    val labScope = content as MainActivityState
                    val navController = onTap as AppNavController
                    val continuation = onRetry as SuspendRunnerContinuation
                    val homeState = visible as HomeState
                    val onDismiss = onDone as Function1<*, *>
                    val uriCallback = flag as UriCallback
                    // This branch builds no node of its own, so unlike the other branches it has
                    // no matching end call.
                    Composables.provide(
                        providedPadding,
                        Composables.rememberLambda(
                            193327171,
                            HomeContentLambda(scope, labScope, navController, continuation, homeState, onDismiss, uriCallback, policy, paddingValues, navigator),
                            composer
                        ),
                        composer,
                        56
                    )
                }
                Unit
            }
            3 -> {
                // p1 is cast only to check its type; the padding is never read. The skip test
                // below therefore ignores its bits and checks only bits 0 and 4.
                p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Example: changed = 16 gives 16 and 0x11 = 16 and may skip; changed = 17 gives 17
                // and is always drawn.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Takes weight 2.0 inside the ColumnScope passed to the constructor, not
                    // inside any scope received at draw time.
                    val weighted = ColumnScopeImpl.weight(model as ColumnScope, 2.0f)
                    val baseColor = Colors.BASE
                    val columnBackground = androidx.compose.foundation.a.b(weighted, baseColor, rectangle)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val columnModifier = ComposedModifiers.materialize(composer, columnBackground)
                    val factory = UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    Updaters.set(composer, localMap, setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    Updaters.set(composer, columnModifier, setModifier)
                    val buttonShape = ButtonShapes.shape
                    val buttonModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(modifier, baseColor, rectangle), 16f)
                    val buttonHeight = 220f
                    composer.startReplaceGroup(2086468217)
                    // This handler has no inputs, so it is created once on first composition and
                    // never replaced.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = EmptyActions(0)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.end(false)
                    // The image button has a height of 220 and uses the remembered handler above
                    // as its click action.
                    SettingsRows.imageButton(2131231081, onClickAction, buttonModifier, buttonShape, 2131886440, null, buttonHeight, composer, 1576368, 32)
                    val boxModifier = androidx.compose.foundation.a.b(modifier, baseColor, rectangle).then(androidx.compose.foundation.layout.c.c)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.boxTopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentLocalMap()
                    val materializedBox = ComposedModifiers.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, boxPolicy, setMeasurePolicy)
                    Updaters.set(composer, boxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, materializedBox, setModifier)
                    CommonComposables.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 8f))
                    // A new OptionList of the three options is built on every composition that
                    // reaches this point.
                    val options = Lists.listOf(PrimaryOption.INSTANCE, SecondaryOption.INSTANCE, TertiaryOption.INSTANCE)
                    val optionList = OptionList(options)
                    val firstHandler = onRetry as MediaTypeHandler
                    val secondHandler = visible as MediaTypeHandler
                    val titleHolder = flag as LoadingStateHolder
                    val subtitleHolder = onCancel as LoadingStateHolder
                    val loader = onClose as LoadingStateController
                    val onCreate = onDone as Function1<*, *>
                    // The loader and both holders come from the constructor; the last argument,
                    // 48, is a flags value passed through unchanged.
                    ImageLab.content(content as ImageLabState, optionList, firstHandler, secondHandler, titleHolder, subtitleHolder, loader, onCreate, onTap as Function1<*, *>, composer, 48)
                    // Closes the box, then the column, in reverse order of opening.
                    composer.end(true)
                    composer.end(true)
                }
                Unit
            }
            else -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same two-bit skip test as branch 3; the ColumnScope in p1 is cast but never
                // used.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.c.c
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.boxTopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val boxModifier = ComposedModifiers.materialize(composer, fill)
                    val factory = UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, boxPolicy, UiNodeOps.setMeasurePolicy)
                    Updaters.set(composer, localMap, UiNodeOps.setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, boxModifier, UiNodeOps.setModifier)
                    val icon = Icons.vector(2131231056, composer, 6)
                    composer.startReplaceGroup(1949151686)
                    // The open-menu toggle is remembered once with the menuVisible counter it
                    // first sees and is not rebuilt afterwards.
                    var openMenu = composer.rememberedValue()
                    val menuVisible = visible as MutableCounter
                    if (openMenu === empty) {
                        openMenu = StateToggleLambdas(menuVisible, 10)
                        composer.updateRememberedValue(openMenu)
                    }
                    val onOpenMenu = openMenu as Function0<*>
                    composer.end(false)
                    val onHeaderClick = content as UnitAction
                    val screenState = model as MainScreenState
                    // The title slot is drawn by ContentLambda from the screen state and the
                    // header-click action.
                    val titleContent = Composables.rememberLambda(757307321, ContentLambda(screenState, onHeaderClick as Function0<*>), composer)
                    val onAction = onDone as Function1<*, *>
                    // The top bar gets an empty title string, so its heading comes from
                    // titleContent; actions are drawn by TopBarActions using onDone's callback.
                    CommonComposables.topBar("", null, icon, true, onOpenMenu, titleContent, null, null, true,
                        Composables.rememberLambda(751740248, TopBarActions(0, onAction), composer), composer, 906193926, 194)
                    // This replace group wraps the whole menu block and is always closed at the
                    // end(false) after the `if`, whether or not the menu is shown.
                    composer.startReplaceGroup(1949165268)
                    // The counter's value must be a Boolean here; the menu, scrim and remembered
                    // handlers exist only while it is true.
                    if (menuVisible.getValue() as Boolean) {
                        // The scrim fills the box with the base colour at alpha 0.6 and is made
                        // clickable below so that a tap outside the menu runs closeMenu.
                        val scrim = androidx.compose.foundation.a.b(fill, Colors.withAlpha(0.6f, Colors.BASE), rectangle)
                        composer.startReplaceGroup(1949173759)
                        // Separate remembered toggles are used for the scrim tap and for menu
                        // dismissal, each created once with its own index.
                        var closeMenu = composer.rememberedValue()
                        if (closeMenu === empty) {
                            closeMenu = StateToggleLambdas(menuVisible, 11)
                            composer.updateRememberedValue(closeMenu)
                        }
                        val onScrimClick = closeMenu as Function0<*>
                        composer.end(false)
                        BoxLayout.box(androidx.compose.foundation.a.e(scrim, false, null, onScrimClick, 7), composer, 0)
                        val user = screenState.user
                        composer.startReplaceGroup(1949178527)
                        var dismissMenu = composer.rememberedValue()
                        if (dismissMenu === empty) {
                            dismissMenu = StateToggleLambdas(menuVisible, 12)
                            composer.updateRememberedValue(dismissMenu)
                        }
                        val onDismissMenu = dismissMenu as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(1949189271)
                        val onConfirmAction = onClose as Function0<*>
                        val confirmChanged = composer.changed(onConfirmAction)
                        var confirm = composer.rememberedValue()
                        // Unlike the toggles, this wrapper is rebuilt whenever the onConfirmAction
                        // instance changes, so it never calls an outdated callback.
                        if (confirmChanged || confirm === empty) {
                            confirm = DismissThenAction(onConfirmAction, menuVisible, 4)
                            composer.updateRememberedValue(confirm)
                        }
                        val onConfirmClick = confirm as Function0<*>
                        composer.end(false)
                        // Passed in order: header, top, middle and bottom items from the
                        // UnitAction slots, then the wrapped confirm action, then onFooterAction
                        // from onCancel.
                        ProfileMenus.menu(user, onDismissMenu, onHeaderClick as Function0<*>, onTap as UnitAction as Function0<*>, onRetry as UnitAction as Function0<*>,
                            flag as UnitAction as Function0<*>, onConfirmClick, onCancel as Function0<*>, null, composer, 48)
                    }
                    composer.end(false)
                    // Closes the outer box node opened at the start of this branch.
                    composer.end(true)
                }
                Unit
            }
        }
    }
}
