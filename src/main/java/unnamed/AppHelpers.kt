/*
 * Holds small standalone helpers (key-event mapping, XmlPullParser tag and attribute checks, a
 * size check on a content URI, and packing two 32-bit values into one Long) alongside composable
 * UI functions written directly against the Composer group API. Each composable follows the same
 * sequence. It opens a restart group and folds per-parameter change checks into a dirty bit mask.
 * It then either skips to the group end when every tracked input is unchanged or emits its
 * content. Finally it closes the group and installs an updateBlock that replays the call with the
 * original changed and defaults values. The two route functions resolve a ViewModel from
 * LocalViewModelStoreOwner when none is passed, build remembered callbacks bound to it, and hand
 * them to the matching screen function.
 */
package unnamed

import android.content.ContentResolver
import kotlin.jvm.internal.CallableReference
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.io.IOException
import java.util.AbstractCollection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object AppHelpers {

    fun areIntsEqual(first: Int, second: Int): Boolean = first == second

    /**
     * Only the integer key code is used; the conversion is delegated entirely to UiUtils.keyOf.
     */
    fun getKeyEventCode(event: KeyEvent): Long = UiUtils.keyOf(event.keyCode)

    // Maps the key event action (down = 0, up = 1) to the key event type value.
    fun keyEventType(event: KeyEvent): Int {
        val action = event.action
        val type: Int
        // Worked: action 0 gives 2, action 1 gives 1, and any other action value, such as 2, falls
        // through to 0.
        if (action != 0) {
            type = if (action != 1) 0 else 1
        } else {
            type = 2
        }
        return type
    }

    fun getStringResource(id: Int, composer: Composer): String {
        // The value read from the first local is discarded; the string is looked up through the
        // resources of the Context supplied by the second local.
        composer.consume(AndroidCompositionLocals_androidKt.a)
        return (composer.consume(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
    }

    @Throws(XmlPullParserException::class)
    fun isStartTagNamed(xmlPullParser: XmlPullParser, str: String): Boolean {
        // eventType 2 is XmlPullParser.START_TAG; the name comparison is exact and case-sensitive,
        // and a null name never matches.
        return xmlPullParser.eventType == 2 && xmlPullParser.name == str
    }

    @Throws(XmlPullParserException::class)
    fun isEndTagNamed(xmlPullParser: XmlPullParser, str: String): Boolean {
        // eventType 3 is XmlPullParser.END_TAG; like isStartTagNamed, this only inspects the
        // current event and never advances the parser.
        return xmlPullParser.eventType == 3 && xmlPullParser.name == str
    }

    @Throws(IOException::class)
    fun checkMediaFileSize(
        maximumSizeScalar: Long,
        contentResolver: ContentResolver,
        mediaUri: Uri,
    ) {
        // use closes the descriptor whether the check passes or throws; a null descriptor from
        // openAssetFileDescriptor is reported as IOException.
        contentResolver.openAssetFileDescriptor(mediaUri, "r").use { descriptor ->
            if (descriptor == null) {
                throw IOException("Could not process the file")
            } else {
                val fileSize = descriptor.length
                val bytesPerMegabyte: Long = 1024
                // The limit is compared in bytes, and a size equal to it passes. Only the message
                // converts to megabytes, using integer division: 10485760 reads "Max file size is
                // 10MB", and 15728641 also reads 15MB because the remainder is dropped. A
                // descriptor reporting unknown length (-1) stays below any non-negative limit.
                if (fileSize compareTo maximumSizeScalar > 0) {
                    throw UnsupportedOperationException(
                        "Max file size is " +
                                maximumSizeScalar / bytesPerMegabyte / bytesPerMegabyte + "MB"
                    )
                }
            }
        }
    }

    fun getAttributeValueByName(parser: XmlPullParser, name: String): String? {
        val attributeCount = parser.attributeCount
        // Scans attributes in index order and returns the first exact name match, so a repeated
        // name yields its first value; zero attributes or no match returns null.
        for (i in 0 until attributeCount) {
            if (parser.getAttributeName(i) == name) {
                return parser.getAttributeValue(i)
            }
        }
        return null
    }

    fun packIntPairAsLong(
        i: Int,
        j: Int,
    ): Long {
        // i fills the high 32 bits and j the low 32; masking j stops sign extension from
        // overwriting i. Example: i = 1, j = -1 gives 0x00000001FFFFFFFF, whereas without the mask
        // the result would be -1.
        return (i.toLong() shl 32) or
                (j.toLong() and 0xFFFFFFFFL)
    }

    fun packOffsetAsLong(offset: Long): Long {
        // Each component read from the packed offset is rounded to the nearest integer and packed
        // like packIntPairAsLong. Example: x 2.4 and y -1.6 round to 2 and -2, giving
        // 0x00000002FFFFFFFE.
        val x = Math.round(OffsetUtils.getX(offset))
        val y = Math.round(OffsetUtils.getY(offset))
        return (x.toLong() shl 32) or
                (y.toLong() and 0xFFFFFFFFL)
    }

    // Bits in `changed`/`dirty` follow the Compose compiler's change-tracking layout.
    fun updateAvailableBanner(
        changed: Int,
        defaults: Int,
        composer: Composer,
        modifier: Modifier?,
        onUpdateNowClick: Function0<*>,
    ) {
        var modifier = modifier
        // Everything below is bracketed by this restart group; endRestartGroup at the end must
        // pair with it to keep the composer's group stack balanced.
        composer.startRestartGroup(-1484816330)
        var dirty: Int
        // onUpdateNowClick owns bits 1-3 of the mask. When the caller left them at zero, the
        // lambda instance is compared here: 4 records it as changed, 2 as unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onUpdateNowClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bit 1 of defaults means no modifier was supplied. Its slot (bits 4-6) is then set to
        // 0x30 without comparison; otherwise the value is compared and 32 or 16 recorded.
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        // Mask 0x13 reads bit 0 plus the low bit of each slot. It equals 18 only when bit 0 is
        // clear and both parameters were recorded unchanged (2 + 16), and even then the composer
        // must also report that it is skipping.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The default is applied only on the executing path, so the skipped path keeps
            // whatever modifier value came in.
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.INSTANCE
            }
            // (dirty shr 3) and 0xe moves the modifier's bits 4-6 down to bits 1-3, the
            // first-parameter slot of CardLayout.render, where the modifier is passed; a default
            // modifier's 0x30 becomes 0x6.
            CardLayout.render(
                modifier, null, null,
                ComposableLambdas.rememberLambda(-1439765501, UpdateBannerContent(onUpdateNowClick, 0), composer),
                UpdateBannerSingletons.CONTENT, composer,
                (dirty shr 3) and 0xe or 0x6c00, 6
            )
        }
        // When a scope is returned, its block replays this call with the original changed and
        // defaults values, not the computed dirty mask.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = UpdateBannerRestart(onUpdateNowClick, modifier, changed, defaults)
        }
    }

    fun featuredMemoriesRoute(
        navigateToFeaturedMemory: FeaturedMemoryNavigator,
        viewModel: FeaturedMemoriesViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        var viewModel = viewModel
        composer.startRestartGroup(1806183951)
        var dirty: Int
        // navigateToFeaturedMemory owns bits 1-3. viewModel owns bits 4-6 and is never compared;
        // it is only marked 0x10 when the caller left it unset.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(navigateToFeaturedMemory)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or 0x10
        }
        // As in updateAvailableBanner, 0x13 against 18 requires bit 0 clear and both slots
        // recorded unchanged.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // Inside the defaults section, bit 0 of changed together with valid defaults skips
            // default resolution and keeps the passed viewModel; otherwise a ViewModel is fetched
            // from the owner.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                // Resolution needs a ViewModelStoreOwner in composition; without one this throws
                // IllegalStateException.
                val owner = LocalViewModelStoreOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = InteropUtils.defaultViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners implementing HasDefaultViewModelProviderFactory supply their own creation
                // extras; any other owner gets the empty extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val created = ViewModelUtils.get(FeaturedMemoriesViewModel::class.java, owner, factory, extras, composer)
                // These two endGroup calls close the two replaceable groups opened above,
                // innermost first.
                composer.endGroup(false)
                composer.endGroup(false)
                viewModel = created as FeaturedMemoriesViewModel
            }
            // Clearing bits 4-6 drops the viewModel slot, since after defaults the value may be a
            // freshly resolved instance rather than the argument those bits described.
            val dirtyWithoutViewModel = dirty and 0x70.inv()
            composer.endDefaults()
            val state = FlowStateUtils.collectAsState(viewModel!!.state, composer).value as FeaturedMemoriesState
            // Each remembered value sits in its own replace group, and the rememberedValue and
            // updateRememberedValue calls keep a fixed order so every recomposition reads the same
            // slot positions.
            composer.startReplaceGroup(653398681)
            // The click callback is rebuilt when the navigator slot reads 4 (changed), when the
            // ViewModel instance differs from the stored one, or when the slot still holds the
            // EMPTY sentinel on first composition; otherwise the stored lambda is reused, so the
            // screen sees a stable instance.
            val invalidCallback = ((dirtyWithoutViewModel and 0xe) == 4) or composer.changedInstance(viewModel)
            var onMemoryClick = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (invalidCallback || onMemoryClick === empty) {
                onMemoryClick = CallbackLambda(viewModel, 3, navigateToFeaturedMemory)
                composer.updateRememberedValue(onMemoryClick)
            }
            val function = onMemoryClick as Function1<*, *>
            composer.endGroup(false)
            composer.startReplaceGroup(653403255)
            // The loadNextPage reference depends only on the ViewModel, so a new navigator alone
            // does not rebuild it.
            val changedViewModel = composer.changedInstance(viewModel)
            var loadNextPage = composer.rememberedValue()
            if (changedViewModel || loadNextPage === empty) {
                val reference = FunctionRef(0, viewModel, FeaturedMemoriesViewModel::class.java, "loadNextPage", "loadNextPage()V", 0, 25)
                composer.updateRememberedValue(reference)
                loadNextPage = reference
            }
            val callableReference = loadNextPage as CallableReference
            composer.endGroup(false)
            // The screen receives 0 as its changed mask, so it compares every argument itself.
            featuredMemoriesScreen(state, function, callableReference as Function0<*>, null, composer, 0)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block captures the viewModel variable as it stands after resolution,
            // together with the original changed value.
            scope.updateBlock = ScopedRestartLambda(changed, 7, navigateToFeaturedMemory, viewModel)
        }
    }

    fun featuredMemoriesScreen(
        state: FeaturedMemoriesState,
        onMemoryClick: Function1<*, *>,
        onLoadNextPage: Function0<*>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(977906273)
        var dirty: Int
        // Slots: state in bits 1-3, compared by equality; onMemoryClick in bits 4-6 and
        // onLoadNextPage in bits 7-9, both compared by instance; modifier in bits 10-12, forced to
        // 0xc00 without comparison.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onMemoryClick)) 32 else 16)
        }
        val resultModifier: Modifier?
        if ((((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onLoadNextPage)) 256 else 128) else dirty) or 0xc00) and 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            // On the skipped path the incoming modifier goes to the restart block; on the
            // executing path the block receives ModifierCompanion.INSTANCE.
            resultModifier = modifier
        } else {
            val defaultModifier = ModifierCompanion.INSTANCE
            // The background comes from the current color scheme's backgroundColor, read from
            // LOCAL_COLOR_SCHEME during this composition.
            val background = ColorValue((composer.consume(ThemeLocals.LOCAL_COLOR_SCHEME) as ColorScheme).backgroundColor)
            ScreenScaffold.render(
                androidx.compose.ui.platform.a.a(
                    androidx.compose.foundation.layout.c.c,
                    StringResources.stringResource(2131886828, composer)
                ),
                null,
                background,
                ComposableLambdas.rememberLambda(1293181037, FeaturedMemoriesContent(state, onMemoryClick, onLoadNextPage, 1), composer),
                composer, 3072, 2
            )
            resultModifier = defaultModifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartCallback(state, onMemoryClick, onLoadNextPage, resultModifier, changed, 5)
        }
    }

    fun reasonsGrid(
        itemsList: ItemsList,
        onItemSelect: Function1<*, *>,
        selectedReasons: ReasonSelection,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(974617549)
        var dirty: Int
        // Slots: itemsList in bits 1-3; the constant 2 tracked in bits 4-6; onItemSelect in bits
        // 7-9; selectedReasons in bits 10-12; modifier forced to 0x6000 without comparison.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemsList)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(2)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onItemSelect)) 256 else 128)
        }
        val dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (composer.changed(selectedReasons)) 2048 else 1024) else dirty) or 0x6000
        val resultModifier: Modifier?
        if ((dirtyAll and 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val defaultModifier = ModifierCompanion.INSTANCE
            composer.startReplaceGroup(1490121588)
            var selection = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // The state is created only when the slot is EMPTY and has no keys. It therefore
            // starts from the first selectedReasons seen, and a later, different selectedReasons
            // argument does not reset it.
            if (selection === empty) {
                selection = SnapshotStates.mutableStateOf(selectedReasons, ComposeDefaults.STRUCTURAL_POLICY)
                composer.updateRememberedValue(selection)
            }
            val selectionState = selection as MutableState<*>
            composer.endGroup(false)
            val columns = GridColumns(2)
            val horizontalPadding = 16f
            val verticalPadding = 6f
            // 16f horizontal and 6f vertical padding, passed in start, top, end, bottom order.
            val contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            composer.startReplaceGroup(1490130049)
            // The grid content is rebuilt when itemsList's slot reads 4 or onItemSelect's bits 7-9
            // read 256. selectedReasons is not a key here because the content receives the
            // remembered selectionState instead.
            val invalid = (if ((dirtyAll and 0xe) == 4) 1 else 0) or (if ((dirtyAll and 0x380) != 256) 0 else 1)
            var content = composer.rememberedValue()
            if (invalid != 0 || content === empty) {
                content = GridItemsLambda(itemsList, onItemSelect, selectionState, 4)
                composer.updateRememberedValue(content)
            }
            val gridContent = content as Function1<*, *>
            composer.endGroup(false)
            // (dirtyAll shr 9) and 0x70 moves the modifier slot from bits 13-15 to bits 4-6, the
            // slot of the second argument where defaultModifier is passed; 0x6000 becomes 0x30.
            LazyGrids.verticalGrid(
                columns, defaultModifier, null, contentPadding, false, null, null, null, false,
                gridContent, composer, (dirtyAll shr 9) and 0x70, 500
            )
            resultModifier = defaultModifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartCallback(itemsList, onItemSelect, selectedReasons, resultModifier, changed, 10)
        }
    }

    fun memoriesGrid(
        memories: PagedMemories,
        isLoading: Boolean,
        bottomPadding: Float,
        onMemoryClick: Function1<*, *>,
        onTryAgainClick: Function1<*, *>,
        onStartCreatingClick: Function0<*>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val empty = ComposerConstants.EMPTY
        composer.startRestartGroup(995548167)
        var dirty: Int
        // There are seven three-bit slots from bit 1 upward: memories, isLoading, bottomPadding,
        // onMemoryClick, onTryAgainClick, onStartCreatingClick and modifier. Each slot records 2,
        // 16, 128 and so on (times 8 per slot) when unchanged, and double that when changed.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(memories)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(isLoading)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(bottomPadding)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onMemoryClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onTryAgainClick)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onStartCreatingClick)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
        }
        // 0x92493 against 599186 requires bit 0 clear and the unchanged bit of all seven slots (2
        // + 16 + 128 + 1024 + 8192 + 65536 + 524288).
        if ((dirty and 0x92493) == 599186 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val inputs = arrayOfNulls<Any>(0)
            val saver = StaggeredGridState.SAVER
            // The two constant zeros are compared against their stored copies, so the initializer
            // lambda is rebuilt only on first composition or if they differ. rememberSaveable
            // restores the grid state through StaggeredGridState.SAVER.
            val changedIndex = composer.changed(0) or composer.changed(0)
            var init = composer.rememberedValue()
            if (changedIndex || init === empty) {
                init = GridStateInitLambda(0, 0, 2)
                composer.updateRememberedValue(init)
            }
            val gridState = ComposeEffects.rememberSaveable(inputs, saver, init as Function0<*>, composer, 0, 4) as StaggeredGridState
            composer.startReplaceGroup(-1857039333)
            var size = composer.rememberedValue()
            // Size state starts at IntSize(0L) and is created once without keys; the same
            // MutableState is passed to every rebuilt content lambda, so its value survives
            // content rebuilds.
            if (size === empty) {
                size = SnapshotStates.mutableStateOf(IntSize(0L), ComposeDefaults.STRUCTURAL_POLICY)
                composer.updateRememberedValue(size)
            }
            val sizeState = size as MutableState<*>
            composer.endGroup(false)
            // The item count is the effect key, so adding items to the list changes the key; the
            // effect block itself is recreated only when the grid state instance changes.
            val itemCount: Int = (memories.items as List<*>).size
            composer.startReplaceGroup(-1857034857)
            val changedState = composer.changedInstance(gridState)
            var effect = composer.rememberedValue()
            if (changedState || effect === empty) {
                effect = ScrollToTopEffect(gridState, null)
                composer.updateRememberedValue(effect)
            }
            val effectBlock = effect as Function2<*, *, *>
            composer.endGroup(false)
            ComposeEffects.launchedEffect(composer, itemCount, effectBlock)
            val cells = StaggeredGridCells()
            val contentPadding = androidx.compose.foundation.layout.a.c(0.0f, 0.0f, bottomPadding, 7)
            val spacing = 8f
            val arrangement = Arrangements.spacedBy(spacing)
            composer.startReplaceGroup(-1857022876)
            // Content is rebuilt when memories (4), isLoading (32), onMemoryClick (2048),
            // onTryAgainClick (16384) or onStartCreatingClick (131072) reads changed.
            // bottomPadding is absent because it feeds only contentPadding.
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or
                    (if ((dirty and 0x1c00) == 2048) 1 else 0) or
                    (if ((0xe000 and dirty) == 16384) 1 else 0) or
                    (if ((0x70000 and dirty) == 131072) 1 else 0) or
                    (if ((dirty and 0x70) != 32) 0 else 1)
            var content = composer.rememberedValue()
            if (invalid != 0 || content === empty) {
                val gridContent = MemoryGridContent(memories, onMemoryClick, onTryAgainClick, onStartCreatingClick, isLoading, sizeState)
                composer.updateRememberedValue(gridContent)
                content = gridContent
            }
            val gridBody = content as Function1<*, *>
            composer.endGroup(false)
            // (dirty shr 15) and 0x70 drops the modifier's bits 19-21 into bits 4-6, its slot as
            // the second argument; a changed modifier, 1048576, becomes 32.
            StaggeredGrids.verticalStaggeredGrid(
                cells, modifier, gridState, contentPadding, false, spacing, arrangement, null, false,
                gridBody, composer, (dirty shr 15) and 0x70 or 0x1b0200
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = MemoryGridRestart(
                memories, isLoading, bottomPadding, onMemoryClick, onTryAgainClick, onStartCreatingClick, modifier, changed
            )
        }
    }

    fun outlinedRow(modifier: Modifier?, composer: Composer, changed: Int) {
        val content = RowSingletons.CONTENT
        composer.startRestartGroup(1511954618)
        var dirty: Int
        // modifier owns bits 1-3 and the fixed RowSingletons.CONTENT lambda owns bits 4-6;
        // skipping needs both unchanged (2 + 16 = 18) with bit 0 clear.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = ComposeDefaults.CENTER_VERTICALLY
            val horizontalArrangement = ArrangementDefaults.START
            // The chain wraps from the inside out. The incoming modifier gets the two layout calls
            // with 48f and 1.0f and is clipped to RoundedShapes.DEFAULT. It then goes to a
            // foundation call with containerColor and Shapes.RECTANGLE, is bordered 1f wide in
            // borderColor with the same rounded shape, and ends with a layout call taking 12f.
            val sized = androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.d(modifier, 48f), 1.0f)
            val shape = RoundedShapes.DEFAULT
            val clipped = UiUtils.clip(sized, shape)
            val colorSchemeLocal = ThemeLocals.LOCAL_COLOR_SCHEME
            val padded = androidx.compose.foundation.layout.a.k(
                UiUtils.border(
                    androidx.compose.foundation.a.b(
                        clipped,
                        (composer.consume(colorSchemeLocal) as ColorScheme).containerColor,
                        Shapes.RECTANGLE
                    ),
                    1f,
                    (composer.consume(colorSchemeLocal) as ColorScheme).borderColor,
                    shape
                ),
                12f
            )
            val measurePolicy = RowLayouts.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, padded)
            val factory = ComposeUiNodeDefaults.CONSTRUCTOR
            // A node is created only while inserting; on recomposition the existing node is reused
            // and only its properties are updated below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, measurePolicy, ComposeUiNodeDefaults.SET_MEASURE_POLICY)
            Updaters.set(composer, localMap, ComposeUiNodeDefaults.SET_LOCAL_MAP)
            val setKeyHash = ComposeUiNodeDefaults.SET_KEY_HASH
            // The key hash is written when inserting or when the stored value differs, so an
            // unchanged hash triggers no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdaters.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, materialized, ComposeUiNodeDefaults.SET_MODIFIER)
            // The content runs with RowScopeInstance as its receiver. Its flags keep this call's
            // bits 4-6 and set 6 in bits 1-3 for the scope argument.
            content.invoke(RowScopeInstance.INSTANCE, composer, dirty and 0x70 or 6)
            // This closes the node group opened by startReusableNode before the restart group is
            // ended.
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RowRestart(modifier, changed)
        }
    }

    fun selectMediaTypeRoute(
        navigateToSelectMediaType: MediaTypeNavigator,
        onCloseClick: Function0<*>,
        viewModel: SelectMediaTypeViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        var viewModel = viewModel
        composer.startRestartGroup(-98410925)
        var dirty: Int
        // Slots: navigator in bits 1-3, onCloseClick in bits 4-6, and viewModel in bits 7-9, set
        // to 0x80 without comparison; 0x93 against 146 (2 + 16 + 128) is the skip test.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(navigateToSelectMediaType)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onCloseClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or 0x80
        }
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // Default resolution matches featuredMemoriesRoute: the passed viewModel is kept when
            // bit 0 is set and defaults are valid; otherwise SelectMediaTypeViewModel is fetched
            // from the owner, throwing if none is provided.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                val owner = LocalViewModelStoreOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = InteropUtils.defaultViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultCreationExtras() else EmptyCreationExtras.INSTANCE
                val created = ViewModelUtils.get(SelectMediaTypeViewModel::class.java, owner, factory, extras, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                viewModel = created as SelectMediaTypeViewModel
            }
            // Bits 7-9 are cleared because viewModel may now hold a resolved instance that those
            // bits do not describe.
            val dirtyWithoutViewModel = dirty and 0x380.inv()
            composer.endDefaults()
            composer.startReplaceGroup(-1991128885)
            // onSelect is rebuilt on a changed navigator, a different ViewModel instance, or the
            // EMPTY sentinel on first composition.
            val invalid = ((dirtyWithoutViewModel and 0xe) == 4) or composer.changedInstance(viewModel)
            var onSelect = composer.rememberedValue()
            if (invalid || onSelect === ComposerConstants.EMPTY) {
                onSelect = CallbackLambda(viewModel, 19, navigateToSelectMediaType)
                composer.updateRememberedValue(onSelect)
            }
            val function = onSelect as Function1<*, *>
            composer.endGroup(false)
            // Only bits 4-6 pass through, already in onCloseClick's slot as the screen's second
            // parameter; the onSelect slot is left 0, so the screen compares that lambda itself.
            selectMediaTypeScreen(function, onCloseClick, composer, dirtyWithoutViewModel and 0x70)
        }
        val currentViewModel = viewModel
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = MediaSelectRestart(navigateToSelectMediaType, onCloseClick, currentViewModel, changed, 0)
        }
    }

    fun selectMediaTypeScreen(onSelect: Function1<*, *>, onCloseClick: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-311441809)
        val dirty: Int
        // onSelect owns bits 1-3 and onCloseClick bits 4-6. The onCloseClick check is computed
        // inline for the skip test alone and is never stored in dirty.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onSelect)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onCloseClick)) 32 else 16) else dirty) and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Both callbacks reach the scaffold only through the body lambda, which rememberLambda
            // keeps under its fixed key; the first three scaffold arguments are passed as null.
            ScreenScaffold.render(
                null, null, null,
                ComposableLambdas.rememberLambda(-2102386973, ScreenBodyLambda(onCloseClick, 24, onSelect), composer),
                composer, 3072, 7
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block replays with the original changed value and both callbacks.
            scope.updateBlock = ScopedRestartLambda(changed, 25, onSelect, onCloseClick)
        }
    }

}
