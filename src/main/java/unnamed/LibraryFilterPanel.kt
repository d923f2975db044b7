/*
 * Draws one of three Compose panels from one Function2 class, with caseIndex, fixed by the chosen
 * public constructor, selecting the body. Case 0 is a picker sheet with a header row, a chip wired
 * to onPickClick and the user's library list. Case 1 is a centred column that hands all five
 * callbacks to a share options column. Case 2 is a filter sheet with Newest and Oldest radio
 * buttons, six tag sections split by category, and apply and clear actions. The five fields are
 * loosely typed slots whose meaning depends on the case, and each branch must close every node and
 * group it opens.
 */
package unnamed

import androidx.compose.ui.Modifier as FillElement
import unnamed.PanelColors as Color

/**
 * p1 must be the Composer and p2 a Number carrying changed flags. Both are cast without checks, so
 * any other argument types throw ClassCastException.
 */
class LibraryFilterPanel : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0, 1 or 2 by the public constructors. The when in invoke sends every value other than
     * 0 and 1 to the case-2 body.
     */
    val caseIndex: Int
    /**
     * A Function0 in every case. It is wrapped as the chip click in case 0, is the first argument
     * of ShareOptionsColumn in case 1, and is wrapped as the apply-text click in case 2.
     */
    val onPickClick: Function0<*>
    /**
     * Holds a FilterViewModel in case 0, read for isBusy. It is a Function0 in case 1, and in case
     * 2 a MutableCounter whose value is the list of TagItem values.
     */
    val sheetState: Any
    /**
     * Holds a CreateSheetLauncher handed to ItemList in case 0 and a Function0 in case 1. In case
     * 2 it is a Function2 captured by the clear callback and used as that callback's remember key.
     */
    val filterState: Function<*>
    /**
     * A Function0 passed to ItemList in case 0 and a Function0 in case 1. In case 2 it is a
     * Function1 shared by all six tag sections.
     */
    val onOptionSelected: Function<*>
    /**
     * A MutableCounter holding a LibraryState in case 0 and a Function0 in case 1. In case 2 it is
     * a MutableCounter holding the sort choice as a nullable String.
     */
    val sortState: Any

    /**
     * Case 0. The arguments are reordered into the private constructor: e becomes onPickClick, r
     * sheetState, s filterState, i onOptionSelected and t sortState.
     */
    constructor(e: Function0<*>, r: FilterViewModel, s: CreateSheetLauncher, i: Function0<*>, t: MutableCounter) : this(0, e, r, s, i, t)
    /**
     * Case 1. All five slots hold Function0, but the same reordering applies, so i lands in
     * onOptionSelected and r in sheetState.
     */
    constructor(e: Function0<*>, i: Function0<*>, r: Function0<*>, s: Function0<*>, t: Function0<*>) : this(1, e, r, s, i, t)
    /**
     * Case 2. t, the MutableCounter for the sort string, goes to sortState, and r, the
     * MutableCounter for the tag list, goes to sheetState.
     */
    constructor(i: Function1<*, *>, t: MutableCounter, r: MutableCounter, s: Function2<*, *, *>, e: Function0<*>) : this(2, e, r, s, i, t)

    /**
     * Stores its arguments as given. The casts in invoke therefore hold only for the type pairing
     * each public constructor sets up for its case.
     */
    private constructor(caseIndex: Int, e: Function0<*>, r: Any, s: Function<*>, i: Function<*>, t: Any) {
        this.caseIndex = caseIndex
        this.onPickClick = e
        this.sheetState = r
        this.filterState = s
        this.onOptionSelected = i
        this.sortState = t
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch reads the same five slots under a different meaning, so a field cast is only
        // valid inside the branch whose constructor filled it.
        when (this.caseIndex) {
            0 -> {
                val command = p1 as Composer
                // Skips the whole body when the low two bits of the changed flags equal 2 and the
                // composer reports it may skip. For example, p2 = 6 gives 6 and 3 = 2, so a
                // skipping composer jumps to the group end, while p2 = 1 gives 1 and always
                // composes.
                if ((((p2 as Number).toInt() and 3) == 2) && command.skipping) {
                    command.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillMax: FillElement = androidx.compose.foundation.layout.c.c
                    val outerModifier = androidx.compose.foundation.layout.a.k(fillMax, 16f)
                    // Measure policy for the outer box, fetched for centre alignment with false.
                    // The same lookup supplies every box policy below.
                    val boxPolicy = PainterCache.getCached(VerticalAlignment.Center, false)
                    // The key hash and local map are read before the node starts, because the
                    // updateNode calls that follow write them into the node being opened.
                    val hash = command.compoundKeyHash
                    val locals = command.currentCompositionLocalMap()
                    val boxModifier = AppUtils3.applyOverscrollGrouped(command, outerModifier)
                    val nodeStorage = NodeSetters.nodeConstructor
                    // Opens a layout node. On first composition a node is built with the shared
                    // constructor, otherwise the existing node is reused. It stays open until a
                    // matching endGroup(true).
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    val periodicPolicy = NodeSetters.setMeasurePolicy
                    updateNode(command, boxPolicy, periodicPolicy)
                    val offset = NodeSetters.setLocalMap
                    updateNode(command, locals, offset)
                    val offsets = NodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when the stored value
                    // differs, so an unchanged hash causes no node update on recomposition.
                    if (command.inserting || command.rememberedValue() != hash) {
                        JsonStrings.updateKey(hash, command, hash, offsets)
                    }
                    val sizeholder = NodeSetters.setModifier
                    updateNode(command, boxModifier, sizeholder)
                    val scrollModifier = ModifierExtensions.then(androidx.compose.foundation.layout.c.b(modifier, 1.0f), ModifierExtensions.rememberScroll(command))
                    val columnArrangement = Arrangements.Top
                    val columnAlignment = VerticalAlignment.Start
                    val columnPolicy = LayoutUtils.rememberValue(columnArrangement, columnAlignment, command, 0)
                    val columnHash = command.compoundKeyHash
                    val columnLocals = command.currentCompositionLocalMap()
                    val columnModifier = AppUtils3.applyOverscrollGrouped(command, scrollModifier)
                    // Second node, nested in the box: a column that holds the header row and the
                    // weighted list column.
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    updateNode(command, columnPolicy, periodicPolicy)
                    updateNode(command, columnLocals, offset)
                    if (command.inserting || command.rememberedValue() != columnHash) {
                        JsonStrings.updateKey(columnHash, command, columnHash, offsets)
                    }
                    updateNode(command, columnModifier, sizeholder)
                    val columnScope = ColumnScopeImpl.INSTANCE
                    val headerWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
                    // Header row height, reused for the empty-library message so both take the
                    // same vertical space.
                    val headerHeight = 120f
                    val headerModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.d(headerWidth, headerHeight), 5f)
                    val rowAlignment = VerticalAlignment.CenterVertically
                    val rowPolicy = LayoutFunctions.rowMeasurePolicy(Arrangements.Start, rowAlignment, command, 48)
                    val rowHash = command.compoundKeyHash
                    val rowLocals = command.currentCompositionLocalMap()
                    val rowModifier = AppUtils3.applyOverscrollGrouped(command, headerModifier)
                    // Header row node. It is closed by the endGroup(true) after the chip, before
                    // the list column opens.
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    updateNode(command, rowPolicy, periodicPolicy)
                    updateNode(command, rowLocals, offset)
                    if (command.inserting || command.rememberedValue() != rowHash) {
                        JsonStrings.updateKey(rowHash, command, rowHash, offsets)
                    }
                    updateNode(command, rowModifier, sizeholder)
                    val rowScope = RowScope.INSTANCE
                    val selectedcolor = Color.White
                    val typographyLocal = TypographyHolder.LocalTypography
                    Text("Choose an Image", null, selectedcolor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (command.consume(typographyLocal) as Typography).titleLarge, command, 390, 0, 65530)
                    // A weight of 1 with fill true gives the spacer all width not taken by the
                    // title and the chip, which pushes the chip to the row's far end.
                    Spacer(command, rowScope.weight(modifier, 1.0f, true))
                    val title = StringResources.stringResource(2131886434, command)
                    // Replaceable group around the remembered click wrapper. Its key must differ
                    // from sibling group keys, and it is closed with endGroup(false) because it is
                    // not a node.
                    command.startReplaceableGroup(1736443443)
                    val confirmButton = this.onPickClick
                    val updateChanged = command.changed(confirmButton)
                    var callback = command.rememberedValue()
                    // The wrapper is rebuilt when onPickClick changes, or on first composition
                    // when the slot holds the Empty marker. Otherwise the stored instance is
                    // reused, so the chip keeps the same click object across recompositions.
                    if (updateChanged || callback === ComposerMarkers.Empty) {
                        callback = dispatcherProvider(confirmButton, 11)
                        command.updateRememberedValue(callback)
                    }
                    val onConfirm = callback as Function0<*>
                    command.endGroup(false)
                    val chipModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.a.e(modifier, false, null, onConfirm, 7), 10f, 0.0f, 0.0f, 0.0f, 14)
                    val chipShape = ChipDefaults.Shape
                    val colorSchemeLocal = TypographyHolder.LocalColorScheme
                    ChipComponents.Chip(title, chipModifier, null, chipShape, null, (command.consume(colorSchemeLocal) as ColorScheme).onSurface, TextStyleHelpers.chipColors((command.consume(colorSchemeLocal) as ColorScheme).primary, (command.consume(colorSchemeLocal) as ColorScheme).onSurface, command), command, 3072, 20)
                    // Closes the header row. The outer column and box stay open.
                    command.endGroup(true)
                    // A weight of 2 lets the list column take the height left after the header row
                    // inside the outer column.
                    val listColumnModifier = ColumnScopeImpl.weight(columnScope, 2.0f)
                    val listColumnPolicy = LayoutUtils.rememberValue(columnArrangement, columnAlignment, command, 0)
                    val listColumnHash = command.compoundKeyHash
                    val listColumnLocals = command.currentCompositionLocalMap()
                    val listColumnUpdated = AppUtils3.applyOverscrollGrouped(command, listColumnModifier)
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    updateNode(command, listColumnPolicy, periodicPolicy)
                    updateNode(command, listColumnLocals, offset)
                    if (command.inserting || command.rememberedValue() != listColumnHash) {
                        JsonStrings.updateKey(listColumnHash, command, listColumnHash, offsets)
                    }
                    updateNode(command, listColumnUpdated, sizeholder)
                    // Box inside the list column, so the item list and the empty-library message
                    // are stacked in the same top-start area.
                    val listBoxPolicy = PainterCache.getCached(VerticalAlignment.TopStart, false)
                    val listBoxHash = command.compoundKeyHash
                    val listBoxLocals = command.currentCompositionLocalMap()
                    val listBoxModifier = AppUtils3.applyOverscrollGrouped(command, fillMax)
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    updateNode(command, listBoxPolicy, periodicPolicy)
                    updateNode(command, listBoxLocals, offset)
                    if (command.inserting || command.rememberedValue() != listBoxHash) {
                        JsonStrings.updateKey(listBoxHash, command, listBoxHash, offsets)
                    }
                    updateNode(command, listBoxModifier, sizeholder)
                    // In this case sortState carries the library state. Its value is read once for
                    // the list and again for the empty check within the same composition.
                    val libraryState = this.sortState as MutableCounter
                    val shape = ItemListState((libraryState.value as LibraryState).usersLibrary)
                    val shaper = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.a.b(fillMax, (command.consume(colorSchemeLocal) as ColorScheme).surface, Shapes.Rectangle), 0.0f, 0.0f, 0.0f, 20f, 7)
                    // isBusy is passed straight through to ItemList together with the launcher and
                    // the Function0 from onOptionSelected.
                    val softFailure = (this.sheetState as FilterViewModel).isBusy
                    val description = this.onOptionSelected as Function0<*>
                    LibraryComposables.ItemList(shape, this.filterState as CreateSheetLauncher, softFailure, description, shaper, command, 0)
                    // The empty message gets its own replaceable group, so its presence can change
                    // between compositions without shifting the slots that follow. The group is
                    // opened and closed even when the library has items.
                    command.startReplaceableGroup(-1591892388)
                    if ((libraryState.value as LibraryState).usersLibrary.isEmpty()) {
                        val emphasized = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier, 1.0f), headerHeight), 30f)
                        val typography = (command.consume(typographyLocal) as Typography).labelLarge
                        Text("No items in user's library", emphasized, (command.consume(colorSchemeLocal) as ColorScheme).onSurface, 0L, null, null, null, 0L, null, SpecAdapter(3), 0L, 0, false, 0, 0, null, typography, command, 54, 0, 65016)
                    }
                    // Closes the empty-message group. The four endGroup(true) calls then close,
                    // innermost first, the list box, the list column, the outer column and the
                    // outer box. Dropping or reordering one would leave the composer's node stack
                    // unbalanced.
                    command.endGroup(false)
                    command.endGroup(true)
                    command.endGroup(true)
                    command.endGroup(true)
                    command.endGroup(true)
                }
            }
            1 -> {
                val command = p1 as Composer
                // Same skip guard as case 0: low bits equal to 2 while the composer may skip mean
                // nothing is emitted.
                if ((((p2 as Number).toInt() and 3) == 2) && command.skipping) {
                    command.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val cover = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
                    val sr = VerticalAlignment.CenterHorizontally
                    val rowAdapterStrategy = LayoutUtils.rememberValue(Arrangements.Top, sr, command, 48)
                    val rowVariant = command.compoundKeyHash
                    val ownerRegistry = command.currentCompositionLocalMap()
                    val appearance = AppUtils3.applyOverscrollGrouped(command, cover)
                    val nodeStorage = NodeSetters.nodeConstructor
                    // The only node in this branch: a full-width column with centred children,
                    // closed by the single endGroup(true) at the end.
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    updateNode(command, rowAdapterStrategy, NodeSetters.setMeasurePolicy)
                    updateNode(command, ownerRegistry, NodeSetters.setLocalMap)
                    val periodicPolicy = NodeSetters.setCompositeKeyHash
                    if (command.inserting || command.rememberedValue() != rowVariant) {
                        JsonStrings.updateKey(rowVariant, command, rowVariant, periodicPolicy)
                    }
                    updateNode(command, appearance, NodeSetters.setModifier)
                    // Spacers of 30, 42 and 56 surround the heading and the options column.
                    val offsetBackedColumn = androidx.compose.foundation.layout.c.d(modifier, 30f)
                    Spacer(command, offsetBackedColumn)
                    val heading = StringResources.stringResource(2131886558, command)
                    val headingStyle = (command.consume(TypographyHolder.LocalTypography) as Typography).bodyLarge
                    Text(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, command, 0, 0, 65534)
                    val offsetBackedColumnInstance = androidx.compose.foundation.layout.c.d(modifier, 42f)
                    Spacer(command, offsetBackedColumnInstance)
                    val scrollModifier = ModifierExtensions.scroll(modifier, ModifierExtensions.rememberScroll(command))
                    // All five slots are Function0 here. They reach ShareOptionsColumn in the
                    // order onPickClick, onOptionSelected, sheetState, filterState, sortState,
                    // which is not the field order, so swapping two of them wires the wrong
                    // action.
                    val arg1 = this.filterState as Function0<*>
                    val arg2 = this.sortState as Function0<*>
                    val settings = this.sheetState as Function0<*>
                    val arg4 = this.onOptionSelected as Function0<*>
                    val arg5 = this.onPickClick
                    ComposeUiUtils.ShareOptionsColumn(arg5, arg4, settings, arg1, arg2, scrollModifier, command, 0)
                    val offsetBackedColumnInstanceCopy = androidx.compose.foundation.layout.c.d(modifier, 56f)
                    Spacer(command, offsetBackedColumnInstanceCopy)
                    command.endGroup(true)
                }
            }
            else -> {
                val command = p1 as Composer
                if ((((p2 as Number).toInt() and 3) == 2) && command.skipping) {
                    command.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val cover = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.c, 16f)
                    val sr = PainterCache.getCached(VerticalAlignment.Center, false)
                    val changedKey = command.compoundKeyHash
                    val ownerRegistry = command.currentCompositionLocalMap()
                    val appearance = AppUtils3.applyOverscrollGrouped(command, cover)
                    val nodeStorage = NodeSetters.nodeConstructor
                    // Outer box node, closed by the last endGroup(true) of this branch.
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    val periodicPolicy = NodeSetters.setMeasurePolicy
                    updateNode(command, sr, periodicPolicy)
                    val offset = NodeSetters.setLocalMap
                    updateNode(command, ownerRegistry, offset)
                    val offsets = NodeSetters.setCompositeKeyHash
                    if (command.inserting || command.rememberedValue() != changedKey) {
                        JsonStrings.updateKey(changedKey, command, changedKey, offsets)
                    }
                    val sizeholder = NodeSetters.setModifier
                    updateNode(command, appearance, sizeholder)
                    val horizontalAlignment = VerticalAlignment.Start
                    val durationSlot = LayoutUtils.rememberValue(Arrangements.Top, horizontalAlignment, command, 48)
                    val rowVariant = command.compoundKeyHash
                    val ownerRegistry2 = command.currentCompositionLocalMap()
                    val appearance2 = AppUtils3.applyOverscrollGrouped(command, modifier)
                    // Column inside the box, closed by the second-to-last endGroup(true).
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    updateNode(command, durationSlot, periodicPolicy)
                    updateNode(command, ownerRegistry2, offset)
                    if (command.inserting || command.rememberedValue() != rowVariant) {
                        JsonStrings.updateKey(rowVariant, command, rowVariant, offsets)
                    }
                    updateNode(command, appearance2, sizeholder)
                    val str = StringResources.stringResource(2131886751, command)
                    val typographyLocal = TypographyHolder.LocalTypography
                    val headingStyle = (command.consume(typographyLocal) as Typography).bodyLarge
                    val textColor = Color.White
                    Text(str, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, command, 384, 0, 65530)
                    val rowArrangement = Arrangements.Start
                    val integer = VerticalAlignment.CenterVertically
                    val cursor = LayoutFunctions.rowMeasurePolicy(rowArrangement, integer, command, 54)
                    val hash = command.compoundKeyHash
                    val locals = command.currentCompositionLocalMap()
                    val backing = AppUtils3.applyOverscrollGrouped(command, modifier)
                    // Row for the Newest option, closed right after its label.
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    updateNode(command, cursor, periodicPolicy)
                    updateNode(command, locals, offset)
                    if (command.inserting || command.rememberedValue() != hash) {
                        JsonStrings.updateKey(hash, command, hash, offsets)
                    }
                    updateNode(command, backing, sizeholder)
                    val radioSize = 42f
                    val offsetBackedColumn1 = androidx.compose.foundation.layout.c.j(modifier, radioSize)
                    val date = this.sortState as MutableCounter
                    // The sort choice is a nullable String. Newest shows as selected only on an
                    // exact match, so a null or any other value leaves both radio buttons
                    // unselected.
                    val current = (date.value as String?) == "Newest"
                    val colorSchemeLocal = TypographyHolder.LocalColorScheme
                    val radioColors = RadioDefaults.colors((command.consume(colorSchemeLocal) as ColorScheme).onSurface, command, 2)
                    // The Newest handler is created only when the slot holds Empty, with no
                    // changed key. It keeps the first MutableCounter it captured for the rest of
                    // its life, and the Oldest handler below works the same way.
                    command.startReplaceableGroup(1935231073)
                    var newestClick = command.rememberedValue()
                    val empty = ComposerMarkers.Empty
                    if (newestClick === empty) {
                        newestClick = SortAdapter(date, 13)
                        command.updateRememberedValue(newestClick)
                    }
                    val onNewest = newestClick as Function0<*>
                    command.endGroup(false)
                    RadioButtonComposables.RadioButton(current, onNewest, offsetBackedColumn1, radioColors, command, 432, 0)
                    Text("Newest", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (command.consume(typographyLocal) as Typography).labelLarge, command, 390, 0, 65530)
                    command.endGroup(true)
                    val edgeInsets = LayoutFunctions.rowMeasurePolicy(rowArrangement, integer, command, 54)
                    val hash2 = command.compoundKeyHash
                    val ascending = command.currentCompositionLocalMap()
                    val ascendingModule = AppUtils3.applyOverscrollGrouped(command, modifier)
                    // Row for the Oldest option, built the same way as the Newest row and closed
                    // after its label.
                    command.startReusableNode()
                    if (command.inserting) command.createNode(nodeStorage) else command.useNode()
                    updateNode(command, edgeInsets, periodicPolicy)
                    updateNode(command, ascending, offset)
                    if (command.inserting || command.rememberedValue() != hash2) {
                        JsonStrings.updateKey(hash2, command, hash2, offsets)
                    }
                    updateNode(command, ascendingModule, sizeholder)
                    val spoofed = androidx.compose.foundation.layout.c.j(modifier, radioSize)
                    val actual = (date.value as String?) == "Oldest"
                    val loggerStyle = RadioDefaults.colors((command.consume(colorSchemeLocal) as ColorScheme).onSurface, command, 2)
                    command.startReplaceableGroup(1935255969)
                    var oldestClick = command.rememberedValue()
                    if (oldestClick === empty) {
                        oldestClick = SortAdapter(date, 14)
                        command.updateRememberedValue(oldestClick)
                    }
                    val onOldest = oldestClick as Function0<*>
                    command.endGroup(false)
                    RadioButtonComposables.RadioButton(actual, onOldest, spoofed, loggerStyle, command, 432, 0)
                    Text("Oldest", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (command.consume(typographyLocal) as Typography).labelLarge, command, 390, 0, 65530)
                    command.endGroup(true)
                    Spacer(command, androidx.compose.foundation.layout.a.o(modifier, 0.0f, 30f, 0.0f, 0.0f, 13))
                    val callbackString = StringResources.stringResource(2131886362, command)
                    // sheetState holds the full tag list. Each element must be a TagItem, or the
                    // cast inside a filter throws.
                    val tagState = this.sheetState as MutableCounter
                    // Each section receives only the items whose category equals one literal. A
                    // TagItem of any other category appears in no section, and the list is
                    // filtered six times on every composition.
                    val buffer = TagList((tagState.value as List<*>).filter { (it as TagItem).category == "Media" })
                    // The same Function1 is shared by all six sections, so a tap in any section
                    // reaches one handler.
                    val userMessage = this.onOptionSelected as Function1<*, *>
                    ComposeUiHelpers.TitledTagSection(callbackString, buffer, userMessage, null, command, 384)
                    val consumer = StringResources.stringResource(2131886364, command)
                    val sampleBuffer = TagList((tagState.value as List<*>).filter { (it as TagItem).category == "Upscale" })
                    ComposeUiHelpers.TitledTagSection(consumer, sampleBuffer, userMessage, null, command, 384)
                    val feature = StringResources.stringResource(2131886360, command)
                    val buffer1 = TagList((tagState.value as List<*>).filter { (it as TagItem).category == "Feature" })
                    ComposeUiHelpers.TitledTagSection(feature, buffer1, userMessage, null, command, 384)
                    val historyTitle = StringResources.stringResource(2131886365, command)
                    val buffer2 = TagList((tagState.value as List<*>).filter { (it as TagItem).category == "Version" })
                    ComposeUiHelpers.TitledTagSection(historyTitle, buffer2, userMessage, null, command, 384)
                    val ratingTitle = StringResources.stringResource(2131886363, command)
                    val buffer3 = TagList((tagState.value as List<*>).filter { (it as TagItem).category == "Rated" })
                    ComposeUiHelpers.TitledTagSection(ratingTitle, buffer3, userMessage, null, command, 384)
                    val sizeTitle = StringResources.stringResource(2131886361, command)
                    val buffer4 = TagList((tagState.value as List<*>).filter { (it as TagItem).category == "ImageSize" })
                    ComposeUiHelpers.TitledTagSection(sizeTitle, buffer4, userMessage, null, command, 384)
                    // Bottom action row holding the apply text in a weighted box and the
                    // fixed-size clear button.
                    val paddings = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.c(modifier, 1.0f), 0.0f, 20f, 0.0f, 5f, 5)
                    val columnLocalHost = LayoutFunctions.rowMeasurePolicy(Arrangements.SpaceBetween, VerticalAlignment.Top, command, 6)
                    val stateHash = command.compoundKeyHash
                    val stateLocals = command.currentCompositionLocalMap()
                    val stateSubstituted = AppUtils3.applyOverscrollGrouped(command, paddings)
                    val hostStorage = NodeSetters.nodeConstructor
                    command.startReusableNode()
                    if (command.inserting) command.createNode(hostStorage) else command.useNode()
                    val hostPolicy = NodeSetters.setMeasurePolicy
                    updateNode(command, columnLocalHost, hostPolicy)
                    val hostLocals = NodeSetters.setLocalMap
                    updateNode(command, stateLocals, hostLocals)
                    val hostOffsets = NodeSetters.setCompositeKeyHash
                    if (command.inserting || command.rememberedValue() != stateHash) {
                        JsonStrings.updateKey(stateHash, command, stateHash, hostOffsets)
                    }
                    val hostModifier = NodeSetters.setModifier
                    updateNode(command, stateSubstituted, hostModifier)
                    val rowScope = RowScope.INSTANCE
                    // A weight of 1 with fill true lets this box take the row width the clear
                    // button leaves.
                    val rowSpacer = rowScope.align(rowScope.weight(modifier, 1.0f, true))
                    val rowRuntime = PainterCache.getCached(VerticalAlignment.TopStart, false)
                    val runtimeSend = command.compoundKeyHash
                    val runtimeReceive = command.currentCompositionLocalMap()
                    val bodyReceive = AppUtils3.applyOverscrollGrouped(command, rowSpacer)
                    // Inner box node for the apply text, closed by the endGroup(true) right after
                    // the text.
                    command.startReusableNode()
                    if (command.inserting) command.createNode(hostStorage) else command.useNode()
                    updateNode(command, rowRuntime, hostPolicy)
                    updateNode(command, runtimeReceive, hostLocals)
                    if (command.inserting || command.rememberedValue() != runtimeSend) {
                        JsonStrings.updateKey(runtimeSend, command, runtimeSend, hostOffsets)
                    }
                    updateNode(command, bodyReceive, hostModifier)
                    val innerCheckMod = androidx.compose.foundation.layout.b.a
                    val innerApply = StringResources.stringResource(2131886376, command)
                    val textStyle = (command.consume(TypographyHolder.LocalTypography) as Typography).titleLarge
                    val clearModifier = innerCheckMod.a(modifier, VerticalAlignment.CenterStart)
                    val edgePadding = 10f
                    val launchInMod = androidx.compose.foundation.layout.a.o(clearModifier, edgePadding, 0.0f, 0.0f, 0.0f, 14)
                    // Same remember pattern as the case-0 chip: the apply wrapper is rebuilt when
                    // onPickClick changes or when the slot holds Empty.
                    command.startReplaceableGroup(-1501411214)
                    val listener = this.onPickClick
                    val listenerChanged = command.changed(listener)
                    var applyClick = command.rememberedValue()
                    if (listenerChanged || applyClick === empty) {
                        applyClick = dispatcherProvider(listener, 12)
                        command.updateRememberedValue(applyClick)
                    }
                    val onApply = applyClick as Function0<*>
                    command.endGroup(false)
                    Text(innerApply, androidx.compose.foundation.a.e(launchInMod, false, null, onApply, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, command, 0, 0, 65532)
                    // Closes the weighted box, so the clear button below is placed directly in the
                    // row.
                    command.endGroup(true)
                    val clearButton = StringResources.stringResource(2131886374, command)
                    val currentSize = ButtonSize.XSmall
                    val sizeModule = rowScope.align(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.m(modifier, 100f), 0.0f, 0.0f, edgePadding, 0.0f, 11))
                    // The clear handler captures filterState, the tag list holder and the sort
                    // holder. Only a change of filterState rebuilds it, because the two holders
                    // are not keys.
                    command.startReplaceableGroup(1935335707)
                    val states = this.filterState as Function2<*, *, *>
                    val statesChanged = command.changed(states)
                    var clearClick = command.rememberedValue()
                    if (statesChanged || clearClick === empty) {
                        clearClick = SheetCallback(states, tagState, date, 1)
                        command.updateRememberedValue(clearClick)
                    }
                    val onClear = clearClick as Function0<*>
                    command.endGroup(false)
                    SettingsButton(clearButton, onClear, sizeModule, false, false, currentSize, null, null, 0, null, command, 818085888, 344)
                    // Closes the action row, the column and the outer box, in that order, matching
                    // the three nodes still open.
                    command.endGroup(true)
                    command.endGroup(true)
                    command.endGroup(true)
                }
            }
        }
        return Unit
    }
}
