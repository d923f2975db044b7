/*
 * Renders one of fourteen Compose UI bodies from a single ComposableFunction3 object: variant
 * picks a branch of invoke, and the four untyped slots first to fourth are cast to whatever that
 * branch expects. The secondary constructors take typed arguments and reorder them into the slots
 * for variants 2, 4, 6 and 8; other variants are built through the primary constructor. Each call
 * receives an optional scope receiver, the composer and the changed bit mask. Most branches follow
 * one shape: decide whether to skip, emit layout nodes, remember click lambdas keyed on their
 * captured inputs, then call shared components.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import androidx.compose.ui.Modifier as FillElement

/**
 * Composable content lambdas; [variant] selects which body runs and the four captured values are
 * interpreted per variant.
 */
class ComposeContentLambda2(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val fourth: Any?,
	@JvmField val variant: Int,
) : ComposableFunction3 {

	/**
	 * Places uiState in first, onContinue in second, scrollPosition in third and onTextChange in
	 * fourth, so the slot order differs from the parameter order; variant 2 reads them back in
	 * exactly this layout.
	 */
	constructor(uiState: HomeScreenUiState, onContinue: Function0<*>, onTextChange: Function1<*, *>, scrollPosition: ScrollPosition) :
		this(uiState, onContinue, scrollPosition, onTextChange, 2)

	/**
	 * navState goes to first, onLibraryClick to second, navigator to third and onLibraryIcon to
	 * fourth for variant 6; navState may be null, which variant 6 treats as neither item selected.
	 */
	constructor(navState: NavState?, navigator: AppNavigator, onLibraryClick: Function0<*>, onLibraryIcon: Function0<*>) :
		this(navState, onLibraryClick, navigator, onLibraryIcon, 6)

	/**
	 * onClear lands in first and valueProvider in second, swapping their parameter order, with
	 * clearVisible in third and onValueChange in fourth, matching how variant 4 casts them.
	 */
	constructor(valueProvider: Function0<*>, onClear: Function0<*>, onValueChange: Function1<*, *>, clearVisible: ValueState) :
		this(onClear, valueProvider, clearVisible, onValueChange, 4)

	/**
	 * controller, text, inputState and onConfirm fill first to fourth for variant 8; controller
	 * sits in first because both the confirm and the cancel handlers read it from there.
	 */
	constructor(onConfirm: Function1<*, *>, controller: DialogController, text: String, inputState: MutableValueState) :
		this(controller, text, inputState, onConfirm, 8)

	/**
	 * Runs the body chosen by variant, with receiver as the scope (padding, row or dialog scope
	 * where a branch uses one), composerArg as the composer and changedArg as the changed bit
	 * mask. Each branch casts the slots to fixed types, so a slot holding the wrong type throws
	 * ClassCastException when the lambda is invoked, not when it is built.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
		// Any variant outside 0 to 12, negative values included, runs the else branch.
		when (variant) {
			0 -> {
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				// Skips only when the mask reads 16 after keeping bits 0 and 4 and the composer
				// also reports it may skip. For example, changed = 16 skips when allowed, while
				// changed = 17 or 0 forces the body to run.
				if ((changed and 0x11) == 16 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val title = TextComponents.stringResource(2131886138, composer)
					val icon = IconComponents.painterResource(2131230991, composer, 6)
					// The navigation and actions lambdas both go through LambdaMemo.rememberLambda
					// with distinct fixed keys; second supplies the navigation callback, while
					// third and fourth feed the actions lambda.
					val navigation = LambdaMemo.rememberLambda(1743632010, ActionLambda(second as () -> Unit, 1), composer)
					val actions = LambdaMemo.rememberLambda(
						210595533,
						StateEventLambda(third as ContentState, 2, fourth as (Any?) -> Unit),
						composer
					)
					LayoutComponents.topBar(title, null, icon, false, first as TopBarStyle, null, navigation, null, false, actions, composer, 806879232, 426)
				}
			}
			1 -> {
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val fill: FillElement = androidx.compose.foundation.layout.c.c
					// fourth is the caller's content, wrapped by ContentWrapperLambda and passed
					// as the scaffold body; first, second and third go to the scaffold as a
					// two-argument lambda, a ComposableFunction3 and a ScaffoldStyle.
					val body = LambdaMemo.rememberLambda(-390354545, ContentWrapperLambda(fourth as ComposableFunction3, 0), composer)
					ScaffoldComponents.scaffold(fill, first as (Any?, Any?) -> Unit, second as ComposableFunction3, third as ScaffoldStyle, body, composer, 24582, 0)
				}
			}
			2 -> {
				val padding = receiver as ContentPadding
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				// Bit 1/2 of the changed mask tells whether the padding argument changed.
				val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
				// When bits 1 and 2 are both clear, the caller did not know whether padding
				// changed, so composer.changed(padding) adds 4 (changed) or 2 (same). Skipping
				// needs (dirty and 0x13) == 18. With changed = 16 and unchanged padding, dirty =
				// 18 and the body can skip. If padding changed, dirty = 20, 20 and 0x13 = 16, and
				// the body runs.
				if ((dirty and 0x13) == 18 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val modifier = EmptyModifier.INSTANCE
					val paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.j(modifier, padding), 32f, 16f)
					val arrangement: VerticalArrangement = Arrangements.top
					val alignment: HorizontalAlignment = Alignments.start
					// Builds a column node by hand: the measure policy, current locals and
					// materialized modifier are computed before startNode so they can be applied
					// to the node right after it exists.
					val columnPolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0)
					val keyHash = composer.compoundKeyHash
					val locals = composer.currentLocals()
					val materialized = ModifierUtils.materialize(composer, paddedModifier)
					val factory: NodeFactory = UiNodeOps.nodeFactory
					composer.startNode()
					// createNode runs only while inserting, that is, on the first composition of
					// this position; on recomposition useNode reuses the existing node so its
					// state persists.
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					val setMeasurePolicy: NodeSetter = UiNodeOps.setMeasurePolicy
					// Each NodeUpdater.update applies a value to the current node through the
					// given setter; every node in this file gets measure policy, locals, key hash
					// and modifier in this order.
					NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
					val setLocalMap: NodeSetter = UiNodeOps.setLocalMap
					NodeUpdater.update(composer, locals, setLocalMap)
					val setKeyHash: NodeSetter = UiNodeOps.setKeyHash
					// The key hash setter runs on insertion or when the stored value no longer
					// equals the current compound key hash; otherwise the node keeps the hash it
					// already has.
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						NodeHashes.updateHash(keyHash, composer, keyHash, setKeyHash)
					}
					val setModifier: NodeSetter = UiNodeOps.setModifier
					NodeUpdater.update(composer, materialized, setModifier)
					val uiState = first as HomeScreenUiState
					val text = uiState.text
					val label = TextComponents.stringResource(2131886237, composer)
					val status: InputStatus? = uiState.status
					// An InvalidInput status disables the field and drops the done callback, so
					// the field cannot be submitted until the status changes; any other status,
					// including null, enables the field with second as the callback.
					val onDone: (() -> Unit)? = if (status is InvalidInput) null else second as () -> Unit
					val enabled = status !is InvalidInput
					// The group around the remembered change lambda gives its slot a fixed key
					// position, so rememberedValue reads back the value stored on the previous
					// pass.
					composer.startGroup(-322232185)
					val onTextChange = fourth as (Any?) -> Unit
					val textChangeChanged = composer.changed(onTextChange)
					var remembered = composer.rememberedValue()
					// A new ValueChangeLambda is built only on first composition (the EMPTY
					// marker) or when onTextChange differs from the last pass; otherwise the field
					// keeps the stored callback.
					if (textChangeChanged || remembered === ComposerDefaults.EMPTY) {
						remembered = ValueChangeLambda(2, onTextChange)
						composer.updateRememberedValue(remembered)
					}
					val onValueChange = remembered as (Any?) -> Unit
					composer.endGroup(false)
					InputFields.field(text, onValueChange, null, label, onDone, enabled, true, composer, 1572864, 4)
					LayoutComponents.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 48f))
					// third is the scroll position, and only the inner column built next gets this
					// modifier, so the heading and body text scroll while the input field above
					// them stays in the outer column.
					val scrollModifier = Scrolling.verticalScroll(modifier, third as ScrollPosition)
					val innerPolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0)
					val innerKeyHash = composer.compoundKeyHash
					val innerLocals = composer.currentLocals()
					val innerMaterialized = ModifierUtils.materialize(composer, scrollModifier)
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					NodeUpdater.update(composer, innerPolicy, setMeasurePolicy)
					NodeUpdater.update(composer, innerLocals, setLocalMap)
					if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
						NodeHashes.updateHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
					}
					NodeUpdater.update(composer, innerMaterialized, setModifier)
					val heading = TextComponents.stringResource(2131886239, composer)
					val typographyLocal: ThemeLocal = ThemeLocals.typography
					// Heading and body styles come from the typography local consumed at this
					// point, so a theme change recomposes these texts with the new styles.
					val headingStyle: TextStyleSpec = (composer.consume(typographyLocal) as TextStyles).title
					TextViews.text(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0,
						65534)
					LayoutComponents.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 8f))
					TextViews.text(TextComponents.stringResource(2131886234, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, (composer.consume(typographyLocal) as TextStyles).body, composer, 0, 0, 65534)
					// The first endGroup(true) closes the inner scrolling column node and the
					// second closes the outer padded column; the order must mirror the two
					// startNode calls.
					composer.endGroup(true)
					composer.endGroup(true)
				}
			}
			3 -> {
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				val visible: ValueState = first as MutableValueState
				// first holds a Boolean state. True shows the option list built from second, third
				// and fourth; false shows the StateContentLambda body, which captures the same
				// state object.
				if (visible.value as Boolean) {
					// Distinct group keys per branch keep the two bodies in separate slot groups,
					// so flipping the flag discards the other branch's memoized lambda instead of
					// reusing it.
					composer.startGroup(1964736989)
					val body = LambdaMemo.rememberLambda(
						-2089800441,
						OptionListLambda(second as List<*>, third as DialogController, fourth as (Any?) -> Unit, 1),
						composer
					)
					// Shifts changed three bits left, keeps bits 4 to 6, then ors in 6; for
					// changed = 2 this yields (16 and 0x70) or 6 = 22.
					DialogScope.content(body, composer, ((changed shl 3) and 0x70) or 6)
					composer.endGroup(false)
				} else {
					composer.startGroup(1965816936)
					val body = LambdaMemo.rememberLambda(-1455182064, StateContentLambda(3, visible), composer)
					DialogScope.content(body, composer, ((changed shl 3) and 0x70) or 6)
					composer.endGroup(false)
				}
			}
			4 -> {
				val padding = receiver as ContentPadding
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				// Same receiver check as variant 2: padding's change state is resolved through
				// composer.changed only when the caller left bits 1 and 2 clear.
				val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
				if ((dirty and 0x13) == 18 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val modifier = EmptyModifier.INSTANCE
					val paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
						padding), 32f, 16f)
					val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
					val keyHash = composer.compoundKeyHash
					val locals = composer.currentLocals()
					val materialized = ModifierUtils.materialize(composer, paddedModifier)
					val factory: NodeFactory = UiNodeOps.nodeFactory
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					NodeUpdater.update(composer, columnPolicy, UiNodeOps.setMeasurePolicy)
					NodeUpdater.update(composer, locals, UiNodeOps.setLocalMap)
					val setKeyHash: NodeSetter = UiNodeOps.setKeyHash
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						NodeHashes.updateHash(keyHash, composer, keyHash, setKeyHash)
					}
					NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
					// second is a provider invoked on every run of this body; its result must be
					// an InputValue, and only its text is shown.
					val text = ((second as () -> Any?).invoke() as InputValue).text
					val label = TextComponents.stringResource(2131886444, composer)
					// The clear action is offered only while the Boolean in third is true;
					// otherwise null is passed for onClear.
					val onClear: (() -> Unit)? = if ((third as ValueState).value as Boolean) first as () -> Unit
						else null
					val fieldModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
					// fourth receives edits, while first serves only as the clear action and is
					// never used as the change handler.
					TextComponents.textField(text, fourth as (Any?) -> Unit, fieldModifier, label, true, onClear, null, composer, 25008)
					composer.endGroup(true)
				}
			}
			5 -> {
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val modifier = EmptyModifier.INSTANCE
					val paddedModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c,
						BackgroundColors.surface, BasicShapes.rectangle), 16f)
					val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
					val keyHash = composer.compoundKeyHash
					val locals = composer.currentLocals()
					val materialized = ModifierUtils.materialize(composer, paddedModifier)
					val factory: NodeFactory = UiNodeOps.nodeFactory
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					NodeUpdater.update(composer, columnPolicy, UiNodeOps.setMeasurePolicy)
					NodeUpdater.update(composer, locals, UiNodeOps.setLocalMap)
					val setKeyHash: NodeSetter = UiNodeOps.setKeyHash
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						NodeHashes.updateHash(keyHash, composer, keyHash, setKeyHash)
					}
					NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
					val modeIcon = IconComponents.painterResource(2131230999, composer, 6)
					val modeTitle = TextComponents.stringResource(2131886146, composer)
					val uiState = first as ImageLabUiState
					val settings: StoredImageLabSettings? = uiState.settings
					val modeTextId: Int
					// A null settings object or any generationType other than "animated" falls to
					// the second text; each branch opens its own group key around the string
					// lookup.
					if (settings?.generationType == "animated") {
						composer.startGroup(-312397060)
						modeTextId = 2131886110
					} else {
						composer.startGroup(-312395171)
						modeTextId = 2131886705
					}
					val modeText = TextComponents.stringResource(modeTextId, composer)
					composer.endGroup(false)
					val valueColor: Long = TextColors.secondary
					// second, third and fourth are the click handlers of the mode, ratio and seed
					// rows in that order, with a 20f spacer between rows.
					SettingRows.row(modeIcon, modeTitle, modeText, valueColor, second as () -> Unit, composer, 3072)
					val spacing = 20f
					LayoutComponents.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))
					val ratioIcon = IconComponents.painterResource(2131230970, composer, 6)
					val ratioTitle = TextComponents.stringResource(2131886115, composer)
					val currentSettings: StoredImageLabSettings? = uiState.settings
					// Falls back to the literal "16:9" when settings or aspectRatio is null;
					// otherwise the ratio's label() text is shown.
					val ratioText = currentSettings?.aspectRatio?.label() ?: "16:9"
					SettingRows.row(ratioIcon, ratioTitle, ratioText, valueColor, third as () -> Unit, composer, 3072)
					LayoutComponents.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))
					val seedIcon = IconComponents.painterResource(2131231058, composer, 6)
					val seedTitle = TextComponents.stringResource(2131886736, composer)
					val seed: String? = currentSettings?.seed
					// A seed that is null or empty shows "No seed value added", and a non-empty
					// seed is shown as is; both branches produce a non-null string before toString
					// runs.
					SettingRows.row(seedIcon, seedTitle,
						(if (!seed.isNullOrEmpty()) currentSettings?.seed else "No seed value added").toString(),
						valueColor, fourth as () -> Unit, composer, 3072)
					composer.endGroup(true)
				}
			}
			6 -> {
				val row = receiver as RowContentScope
				val composer = composerArg as UiComposer
				var changed = (changedArg as Number).toInt()
				// Resolves whether the row scope changed only when bits 1 and 2 arrive clear, in
				// the same way as the padding branches.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.changed(row)) 4 else 2)
				}
				if ((changed and 0x13) == 18 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val haptics = composer.consume(CompositionLocals.haptics) as Haptics
					val createItem = CreateNavItem.INSTANCE
					val navState = first as NavState?
					val createRoute: String? = navState?.destination?.route
					// The create item is selected only when the current route equals
					// "SelectK2OptionType"; a null navState or destination leaves it unselected.
					val createSelected = createRoute == "SelectK2OptionType"
					composer.startGroup(985545641)
					val hapticsChanged = composer.changedInstance(haptics)
					val navigator = third as AppNavigator
					// The create click lambda is rebuilt on first composition, or when either the
					// haptics instance or the navigator instance differs from the last pass.
					val createChanged = hapticsChanged or composer.changedInstance(navigator)
					var createClick = composer.rememberedValue()
					val empty: EmptyMarker = ComposerDefaults.EMPTY
					if (createChanged || createClick === empty) {
						createClick = NavItemClickLambda(haptics, navigator, 0)
						composer.updateRememberedValue(createClick)
					}
					val onCreateClick = createClick as () -> Unit
					composer.endGroup(false)
					val createIcon = NavIcons.createIcon
					val modifier = EmptyModifier.INSTANCE
					val itemModifier = row.weight(modifier, 1.0f, true)
					// Keeps the row scope's bits 1 to 3 from changed and adds fixed bits; for
					// changed = 20, (20 and 0xe) = 4, and 4 or 0x6030 = 0x6034. Both items receive
					// this same value.
					val itemChanged = (changed and 0xe) or 0x6030
					NavigationItems.item(row, createItem, createSelected, onCreateClick, createIcon, itemModifier, false, composer, itemChanged)
					val libraryItem = LibraryNavItem.INSTANCE
					val libraryRoute: String? = navState?.destination?.route
					// The library item is selected only for route "MyLibrary"; both items read the
					// route from the same nullable navState.
					val librarySelected = libraryRoute == "MyLibrary"
					composer.startGroup(985569408)
					val libraryHapticsChanged = composer.changedInstance(haptics)
					val onLibrary = second as () -> Unit
					// Unlike the create click, onLibrary is compared with changed rather than
					// changedInstance; a difference in it or in haptics builds a new
					// ActionItemClickLambda.
					val libraryChanged = libraryHapticsChanged or composer.changed(onLibrary)
					var libraryClick = composer.rememberedValue()
					if (libraryChanged || libraryClick === empty) {
						libraryClick = ActionItemClickLambda(haptics, onLibrary, 0)
						composer.updateRememberedValue(libraryClick)
					}
					val onLibraryClick = libraryClick as () -> Unit
					composer.endGroup(false)
					// fourth becomes the library icon via IconContentLambda. Both items get weight
					// 1 with fill set to true, so they share the row width equally.
					NavigationItems.item(row, libraryItem, librarySelected, onLibraryClick,
						LambdaMemo.rememberLambda(-2123573729, IconContentLambda(fourth as () -> Unit, 4), composer),
						androidx.compose.ui.platform.a.a(row.weight(modifier, 1.0f, true), TextComponents.stringResource(2131886816, composer)), false, composer,
						itemChanged)
				}
			}
			7 -> {
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val modifier = EmptyModifier.INSTANCE
					val headerModifier = androidx.compose.foundation.layout.c.c(modifier, 0.8f)
					// first supplies the profile; a null user passes a null name and photo to the
					// header, while credits are still read from the profile.
					val profile = first as ProfileState
					val user: UserInfo? = profile.user
					val displayName = user?.displayName
					val photoUrl = user?.photoUrl
					val credits = profile.credits
					val onProfileClick = second as () -> Unit
					// second is given as both of the header's first two click handlers and third
					// as the next one; fourth drives the icon button after the header.
					ProfileHeader.header(displayName, photoUrl, credits, onProfileClick, onProfileClick, third as () -> Unit, headerModifier, 0L, false, null,
						composer, 12582912, 0, 1792)
					IconComponents.iconButton(IconComponents.painterResource(2131231059, composer, 6), fourth as () -> Unit, null, false, null, false,
						composer, 0, 60)
					LayoutComponents.spacer(composer, androidx.compose.foundation.layout.c.m(modifier, 20f))
				}
			}
			8 -> {
				val dialog = receiver as DialogScope
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				// third is the same state object passed to both the body lambda and the confirm
				// handler.
				val inputState = third as MutableValueState
				val body = LambdaMemo.rememberLambda(714388280, TextStateLambda(second as String, 8, inputState), composer)
				// The body is emitted before the buttons. Like variants 3 and 9, this branch has
				// no skip check, so it runs in full on every invocation.
				DialogScope.content(body, composer, ((changed shl 3) and 0x70) or 6)
				val confirmText = TextComponents.stringResource(2131886377, composer)
				composer.startGroup(-1699093038)
				val onConfirm = fourth as (Any?) -> Unit
				val confirmChanged = composer.changed(onConfirm)
				val controller = first as DialogController
				val anyChanged = confirmChanged or composer.changed(controller)
				var confirm = composer.rememberedValue()
				val empty: EmptyMarker = ComposerDefaults.EMPTY
				// The confirm handler is rebuilt on first composition or when onConfirm or
				// controller changes, and it captures inputState along with them.
				if (anyChanged || confirm === empty) {
					confirm = ConfirmClickLambda(onConfirm, controller, inputState)
					composer.updateRememberedValue(confirm)
				}
				val onConfirmClick = confirm as () -> Unit
				composer.endGroup(false)
				// Shifts changed six bits left and keeps bits 7 to 9; for changed = 4 the result
				// is 256. The same value goes to both buttons.
				val buttonChanged = (changed shl 6) and 0x380
				dialog.primaryButton(buttonChanged, composer, confirmText, onConfirmClick)
				val cancelText = TextComponents.stringResource(2131886375, composer)
				composer.startGroup(-1699086954)
				val hideController = first as DialogController
				val hideChanged = composer.changed(hideController)
				var hide = composer.rememberedValue()
				if (hideChanged || hide === empty) {
					// Cancel is a bound reference to controller.hide, remembered and rebuilt only
					// when the controller changes.
					hide = BoundFunctionReference(0, hideController, DialogController::class.java, "hide", "hide()V", 0, 22)
					composer.updateRememberedValue(hide)
				}
				val hideReference = hide as KotlinFunctionRef
				composer.endGroup(false)
				dialog.secondaryButton(buttonChanged, composer, cancelText, hideReference as () -> Unit)
			}
			9 -> {
				val dialog = receiver as DialogScope
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				val header = DialogContents.header
				// Fixed header content from DialogContents, using the same shifted-mask formula as
				// the other dialog content calls.
				DialogScope.content(header, composer, ((changed shl 3) and 0x70) or 6)
				val firstText = TextComponents.stringResource(2131886391, composer)
				composer.startGroup(2083445244)
				val controller = first as DialogController
				val controllerChanged = composer.changed(controller)
				val onFirst = second as () -> Unit
				val firstChanged = controllerChanged or composer.changed(onFirst)
				var firstAction = composer.rememberedValue()
				val empty: EmptyMarker = ComposerDefaults.EMPTY
				// Each of the three actions pairs controller with one callback (second, third or
				// fourth) in a SheetActionLambda with its own number. Each is rebuilt when either
				// the controller or that callback changes.
				if (firstChanged || firstAction === empty) {
					firstAction = SheetActionLambda(controller, onFirst, 5)
					composer.updateRememberedValue(firstAction)
				}
				val onFirstClick = firstAction as () -> Unit
				composer.endGroup(false)
				val buttonChanged = (changed shl 6) and 0x380
				dialog.primaryButton(buttonChanged, composer, firstText, onFirstClick)
				val modifier = EmptyModifier.INSTANCE
				val spacing = 10f
				LayoutComponents.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))
				val secondText = TextComponents.stringResource(2131886868, composer)
				composer.startGroup(2083452467)
				val secondControllerChanged = composer.changed(controller)
				val onSecond = third as () -> Unit
				val secondChanged = secondControllerChanged or composer.changed(onSecond)
				var secondAction = composer.rememberedValue()
				if (secondChanged || secondAction === empty) {
					secondAction = SheetActionLambda(controller, onSecond, 6)
					composer.updateRememberedValue(secondAction)
				}
				val onSecondClick = secondAction as () -> Unit
				composer.endGroup(false)
				// All three actions use primaryButton with the same mask; only the final cancel
				// uses textButton.
				dialog.primaryButton(buttonChanged, composer, secondText, onSecondClick)
				LayoutComponents.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))
				val thirdText = TextComponents.stringResource(2131886860, composer)
				composer.startGroup(2083460074)
				val thirdControllerChanged = composer.changed(controller)
				val onThird = fourth as () -> Unit
				val thirdChanged = thirdControllerChanged or composer.changed(onThird)
				var thirdAction = composer.rememberedValue()
				if (thirdChanged || thirdAction === empty) {
					thirdAction = SheetActionLambda(controller, onThird, 7)
					composer.updateRememberedValue(thirdAction)
				}
				val onThirdClick = thirdAction as () -> Unit
				composer.endGroup(false)
				dialog.primaryButton(buttonChanged, composer, thirdText, onThirdClick)
				LayoutComponents.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))
				val cancelText = TextComponents.stringResource(2131886375, composer)
				composer.startGroup(2083476348)
				val hideChanged = composer.changed(controller)
				var hide = composer.rememberedValue()
				if (hideChanged || hide === empty) {
					// Bound reference to controller.hide, rebuilt only when the controller
					// changes, like the cancel button of variant 8.
					val reference = BoundFunctionReference(0, controller, DialogController::class.java, "hide", "hide()V", 0, 23)
					composer.updateRememberedValue(reference)
					hide = reference
				}
				val hideReference = hide as KotlinFunctionRef
				composer.endGroup(false)
				dialog.textButton(buttonChanged, composer, cancelText, hideReference as () -> Unit)
			}
			10 -> {
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val modifier = EmptyModifier.INSTANCE
					// first is the enclosing scope, and the outer column takes weight 2.0f within
					// it.
					val weighted = ColumnScopeImpl.weight(first as ScreenScope, 2.0f)
					val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
					val keyHash = composer.compoundKeyHash
					val locals = composer.currentLocals()
					val materialized = ModifierUtils.materialize(composer, weighted)
					val factory: NodeFactory = UiNodeOps.nodeFactory
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					val setMeasurePolicy: NodeSetter = UiNodeOps.setMeasurePolicy
					NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
					val setLocalMap: NodeSetter = UiNodeOps.setLocalMap
					NodeUpdater.update(composer, locals, setLocalMap)
					val setKeyHash: NodeSetter = UiNodeOps.setKeyHash
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						NodeHashes.updateHash(keyHash, composer, keyHash, setKeyHash)
					}
					val setModifier: NodeSetter = UiNodeOps.setModifier
					NodeUpdater.update(composer, materialized, setModifier)
					val fill: FillElement = androidx.compose.foundation.layout.c.c
					val refreshState = second as RefreshState
					// second is the refresh state shared by the refreshable modifier on the box
					// and the indicator emitted later, so gestures and the indicator work on one
					// state object.
					val refreshModifier = ModifierUtils.refreshable(fill, refreshState)
					val boxPolicy: BoxMeasurePolicy = Boxes.measurePolicy(Alignments.contentAlignment, false)
					val boxKeyHash = composer.compoundKeyHash
					val boxLocals = composer.currentLocals()
					val boxMaterialized = ModifierUtils.materialize(composer, refreshModifier)
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					NodeUpdater.update(composer, boxPolicy, setMeasurePolicy)
					NodeUpdater.update(composer, boxLocals, setLocalMap)
					if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
						NodeHashes.updateHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
					}
					NodeUpdater.update(composer, boxMaterialized, setModifier)
					val boxScope = androidx.compose.foundation.layout.b.a
					val galleryState = third as GalleryUiState
					// The grid is emitted first inside the box, so the empty text and the
					// indicator that follow are drawn above it.
					GalleryGrid.grid(galleryState.feed, fourth as (Any?) -> Unit, fill, composer, 384)
					// The group opens whether or not the feed is empty, so the slot structure
					// after it is the same in both cases; the text inside appears only when items
					// is empty.
					composer.startGroup(871284438)
					if (galleryState.feed.items.isEmpty()) {
						val emptyText = TextComponents.stringResource(2131886646, composer)
						val emptyModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier,
							1.0f), 120f), 30f)
						val emptyStyle: TextStyleSpec = (composer.consume(ThemeLocals.typography) as TextStyles).label
						TextViews.text(emptyText, emptyModifier, (composer.consume(ThemeLocals.colors) as ColorPalette).onBackground, 0L, null, null, null, 0L, null,
							TextAlignValue(3), 0L, 0, false, 0, 0, null, emptyStyle, composer, 48, 0, 65016)
					}
					composer.endGroup(false)
					val indicatorModifier = boxScope.a(modifier, Alignments.overlayAlignment)
					val indicatorColor: Long = (composer.consume(ThemeLocals.colors) as ColorPalette).accent
					// galleryState.refreshing decides whether the indicator shows, and
					// indicatorColor is the palette's accent color.
					RefreshIndicator.indicator(galleryState.refreshing, refreshState, indicatorModifier, indicatorColor, 0L, false, composer, 64, 48)
					// Closes the box node and then the weighted column node, mirroring the two
					// startNode calls.
					composer.endGroup(true)
					composer.endGroup(true)
				}
			}
			11 -> {
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val title = TextComponents.stringResource(2131886390, composer)
					val subtitle = TextComponents.stringResource(2131886423, composer)
					val settings: StoredImageLabSettings? = (first as GalleryUiState).settings
					var value: String? = null
					// value stays null when settings or its selection is null; otherwise the
					// selection's toString text is shown.
					if (settings?.selection != null) {
						value = settings.selection.toString()
					}
					composer.startGroup(348281215)
					val scope = third as TaskScope
					val scopeChanged = composer.changedInstance(scope)
					val target = fourth as TargetState
					val anyChanged = scopeChanged or composer.changed(target)
					var remembered = composer.rememberedValue()
					// The select handler built by LaunchLambda captures the scope in third and the
					// target in fourth, and is rebuilt when either changes; second is passed as
					// the row's other click handler.
					if (anyChanged || remembered === ComposerDefaults.EMPTY) {
						remembered = LaunchLambda(scope, target, 6)
						composer.updateRememberedValue(remembered)
					}
					val onSelect = remembered as () -> Unit
					composer.endGroup(false)
					OptionRows.row(title, subtitle, value, second as () -> Unit, onSelect, null, 2131231048, null, 2131231048, composer, 12582912)
				}
			}
			12 -> {
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				if ((changed and 0x11) == 16 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val preview = first as PreviewState
					val modifier = EmptyModifier.INSTANCE
					// Shows the card only for a PreviewReady whose media is non-null; any other
					// preview state, including a ready one without media, emits a Boxes.box
					// instead, in a separate group.
					if (preview is PreviewReady && preview.media != null) {
						composer.startGroup(-189527219)
						val cardModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
						val onOpen = second as () -> Unit
						// second, third and fourth are the card's three click handlers in that
						// order.
						PreviewCard.card(preview.media, preview.caption, preview.details, preview.metadata, onOpen, third as () -> Unit,
							fourth as () -> Unit, cardModifier, composer, 12582912)
						composer.endGroup(false)
					} else {
						composer.startGroup(-188954432)
						Boxes.box(ModifierUtils.fillParent(modifier), composer, 0)
						composer.endGroup(false)
					}
				}
			}
			else -> {
				val padding = receiver as ContentPadding
				val composer = composerArg as UiComposer
				val changed = (changedArg as Number).toInt()
				val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
				if ((dirty and 0x13) == 18 && composer.isSkipping()) {
					composer.skipGroup()
				} else {
					val modifier = EmptyModifier.INSTANCE
					composer.startGroup(-1315290449)
					var remembered = composer.rememberedValue()
					// The placement callback is remembered with no key, so it is built once per
					// composition position and keeps the first holder from first, even if later
					// invocations carry a different one.
					if (remembered === ComposerDefaults.EMPTY) {
						remembered = SizeCaptureLambda(first as MutableHolder, 7)
						composer.updateRememberedValue(remembered)
					}
					val onPlaced = remembered as (Any?) -> Unit
					composer.endGroup(false)
					val rowModifier = androidx.compose.foundation.layout.c.c(androidx.compose.ui.layout.a.d(modifier, onPlaced),
						1.0f)
					val spacing = 16f
					// 16f fills three of the four values and padding.bottom() supplies the last,
					// so only that value follows the receiver's padding.
					val paddedModifier = androidx.compose.foundation.layout.a.n(rowModifier, spacing, spacing, spacing, padding.bottom())
					val verticalAlignment = Alignments.rowAlignment
					// Three tiles follow, with second, third and fourth as their click handlers,
					// placed by the evenly spaced row arrangement.
					val rowPolicy: RowMeasurePolicy = RowLayout.measurePolicy(Arrangements.evenSpacing, verticalAlignment, composer, 54)
					val keyHash = composer.compoundKeyHash
					val locals = composer.currentLocals()
					val materialized = ModifierUtils.materialize(composer, paddedModifier)
					val factory: NodeFactory = UiNodeOps.nodeFactory
					composer.startNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					NodeUpdater.update(composer, rowPolicy, UiNodeOps.setMeasurePolicy)
					NodeUpdater.update(composer, locals, UiNodeOps.setLocalMap)
					val setKeyHash: NodeSetter = UiNodeOps.setKeyHash
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						NodeHashes.updateHash(keyHash, composer, keyHash, setKeyHash)
					}
					NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
					ActionTiles.tile(IconComponents.painterResource(2131230980, composer, 6), TextComponents.stringResource(2131886188, composer),
						second as () -> Unit, null, composer, 0)
					ActionTiles.tile(IconComponents.painterResource(2131231005, composer, 6), TextComponents.stringResource(2131886369, composer),
						third as () -> Unit, null, composer, 0)
					ActionTiles.tile(IconComponents.painterResource(2131231025, composer, 6), TextComponents.stringResource(2131886421, composer),
						fourth as () -> Unit, null, composer, 0)
					// Closes the row node opened by startNode.
					composer.endGroup(true)
				}
			}
		}
		// Every branch ends here, so callers get Unit from any variant.
		return Unit
	}
}
