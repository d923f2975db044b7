/*
 * Composable UI functions written against a recorder-style composition API, plus a few standalone
 * set and hashing helpers. Each composable follows one protocol: open a restart group, fold
 * per-parameter change bits from changed into dirty, and skip the body when every tracked slot
 * reports unchanged and the composer is skipping. Otherwise it emits nodes and remembered values.
 * Last, it registers a restarter on the returned scope so the function can be re-run with the same
 * arguments. Remembered callbacks are rebuilt only when the slot of an input they capture reports
 * a change, or when nothing is stored yet. The two screen-level functions resolve a view model
 * from the local store owner before handing off to a content function.
 */
package unnamed

import ai.brarazo.mobile.feature.featured.memory.ui.FeaturedMemoryViewModel as FeaturedMemoriesViewModel
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Objects
import java.util.SortedSet
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.FeaturedMemoryState as FeaturedMemoriesState

/**
 * Shared top-level two-element buffer; every caller that reads or writes it shares this one array.
 */
val intPair = IntArray(2)

// Murmur3-style bit smearing
fun mix(value: Int): Int {
    // Kotlin Int multiplication wraps on overflow, so both products stay within 32 bits; an input
    // of 0 yields 0, since any product or rotation of 0 stays 0.
    return Integer.rotateLeft(value * -862048943, 15) * 461845907
}

/**
 * Emits a full-width row holding a circular icon box tinted with the theme accent, followed by
 * body text. The text slot sits in dirty bits 1-3 and the icon slot in bits 4-6. The body is
 * reused only when (dirty and 0x93) equals 146 (0x92): text's slot must read 2 and icon's 16,
 * while the forced 0x180 always supplies the 128 part.
 */
fun benefitRow(text: AnnotatedText?, icon: StateFactory?, modifier: UiModifier?, composer: CompositionRecorder, changed: Int) {
    composer.startRestartGroup(-549856635)
    // The low bits of changed hold the caller's change state for each parameter
    var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(text)) 4 else 2) else changed
    // Icon's slot gets 32 when composer.changed reports a change and 16 otherwise; or-ing 0x180
    // marks the modifier slot without comparing it.
    dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(icon)) 32 else 16) else dirty) or 0x180
    val usedModifier: UiModifier?
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = BaseModifier.instance
        val rowModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.c(base, 1.0f), 80f, 0.0f, 2)
        val verticalAlignment = Alignments.centerVertically
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalValues()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        val constructor = NodeOps.constructor
        // On first composition (inserting) a new layout node is built from constructor; on
        // recomposition the existing node is reused and the setters below update it in place.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        ComposeUtils.set(composer, rowPolicy, setMeasurePolicy)
        val setLocalValues = NodeOps.setLocalValues
        ComposeUtils.set(composer, rowLocals, setLocalValues)
        val setCompositeKeyHash = NodeOps.setCompositeKeyHash
        // The composite key hash is written only when inserting or when the remembered value
        // differs, so an unchanged hash costs no update.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            CommonHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = NodeOps.setModifier
        ComposeUtils.set(composer, rowMaterialized, setModifier)
        val rowScope = RowScopeHolder.instance
        val iconBoxModifier = androidx.compose.foundation.layout.c.j(base, 40f)
        val colorsKey = ThemeLocals.colors
        val iconBackground = androidx.compose.foundation.a.b(iconBoxModifier, (composer.consume(colorsKey) as ThemeColors).iconBackground, Shapes.circle)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocalValues()
        val boxMaterialized = ModifierMaterializer.materialize(composer, iconBackground)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(composer, boxPolicy, setMeasurePolicy)
        ComposeUtils.set(composer, boxLocals, setLocalValues)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            CommonHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        ComposeUtils.set(composer, boxMaterialized, setModifier)
        val tint = (composer.consume(colorsKey) as ThemeColors).accent
        // Only API 29 and above build the filter through BlendFilterFactory; older releases fall
        // back to PorterDuffColorFilter, with the tint converted to ARGB and mode 5 mapped through
        // BlendModes.
        val tintFilter = TintFilter(
            tint,
            5,
            if (Build.VERSION.SDK_INT >= 29) BlendFilterFactory.instance.create(tint, 5)
            else PorterDuffColorFilter(ComposeUtils.toArgb(tint), BlendModes.toPorterDuffMode(5))
        )
        // (dirty shr 3) and 0xe moves icon's slot from bits 4-6 down to bits 1-3, its
        // first-argument position here; for example dirty 0x1A4 gives 0x34, masked to 4, so a
        // changed icon (32) arrives as changed (4). 0x1b0 fills the constant slots.
        IconComposables.icon(icon, "benefit icon", androidx.compose.foundation.layout.c.j(base, 24f), null, tintFilter, composer,
            ((dirty shr 3) and 0xe) or 0x1b0, 56)
        // Closes the icon box node; the second end(true) below closes the row node, so the two
        // node scopes must stay paired in this order.
        composer.end(true)
        val bodyStyle = (composer.consume(ThemeLocals.typography) as ThemeTypography).body
        val textColor = (composer.consume(colorsKey) as ThemeColors).textColor
        // Text receives only dirty and 0xe, its own slot, and is weighted 1.0 in the row so it
        // takes the width left after the icon box.
        TextComposables.text(text, rowScope.weight(base, 1.0f, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 1, false, 0, 0,
            null, null, bodyStyle, composer, dirty and 0xe, 48, 129016)
        composer.end(true)
        usedModifier = base
    }
    // The restarter stores the caller's original changed value, not dirty, so a re-run recomputes
    // the slots from scratch.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ThreeArgRestarter(text, icon, usedModifier, changed, 3)
    }
}

/**
 * Horizontal lazy row of style suggestions that scrolls lazyListState to index whenever index
 * changes. The five tracked parameters occupy 3-bit slots at 0xe, 0x70, 0x380, 0x1c00 and 0xe000,
 * and 0x30000 marks the modifier slot without comparing it. Skipping needs (dirty and 0x12493) to
 * equal 74898 (0x12492), which means every slot holds its unchanged value and bit 0 is clear.
 */
fun styleSuggestionsRow(
    lazyListState: LazyListState,
    index: Int,
    suggestions: Suggestions,
    slot: Slot,
    onStyleSuggestionClick: Function1<Any?, Unit>,
    modifier: UiModifier?,
    composer: CompositionRecorder,
    changed: Int
) {
    composer.startRestartGroup(-1772580054)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(lazyListState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(suggestions)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(slot)) 2048 else 1024)
    }
    dirty = (if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onStyleSuggestionClick)) 16384 else 8192) else dirty) or 0x30000
    val usedModifier: UiModifier?
    if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = BaseModifier.instance
        composer.startReplaceGroup(-370766576)
        // The scroll effect is rebuilt when lazyListState's slot reads 4 or index's reads 32, so
        // it always captures the current pair; for example, a new index with caller bits 0 makes
        // changedInt true, giving 32 in bits 4-6.
        val scrollInvalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var scrollEffect = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (scrollInvalid || scrollEffect === empty) {
            scrollEffect = ScrollToIndexEffect(index, lazyListState, null)
            composer.updateRememberedValue(scrollEffect)
        }
        val scrollToIndex = scrollEffect as Function2<*, *, *>
        composer.end(false)
        // The launched effect is keyed on index, so the scroll coroutine restarts only when index
        // differs from the previous composition.
        Effects.launched(composer, index, scrollToIndex)
        val rowModifier = androidx.compose.foundation.layout.c.o(base)
        val arrangement = Arrangements.lazyStart
        val padding = 16f
        val contentPadding = androidx.compose.foundation.layout.a.c(padding, padding, 0.0f, 10)
        composer.startReplaceGroup(-370725227)
        // The items lambda captures suggestions, the click callback and slot, so it is rebuilt
        // when any of their slots reports a change (256, 16384 or 2048).
        val itemsInvalid = ((dirty and 0x380) == 256) or ((0xe000 and dirty) == 16384) or ((dirty and 0x1c00) == 2048)
        var items = composer.rememberedValue()
        if (itemsInvalid || items === empty) {
            items = SuggestionItems(suggestions, onStyleSuggestionClick, slot, 0)
            composer.updateRememberedValue(items)
        }
        val content = items as Function1<*, *>
        composer.end(false)
        // (dirty shl 3) and 0x70 shifts lazyListState's slot from bits 1-3 to 4-6, its
        // second-argument position in lazyRow; 0x180 fills the third slot.
        LayoutComposables.lazyRow(rowModifier, lazyListState, contentPadding, false, arrangement, null, null, false, content, composer,
            ((dirty shl 3) and 0x70) or 0x180)
        usedModifier = base
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // usedModifier is the base modifier after a full run and the caller's modifier after a
        // skip.
        scope.updateBlock = SuggestionsRowRestarter(lazyListState, index, suggestions, slot, onStyleSuggestionClick, usedModifier, changed)
    }
}

/**
 * Wraps the featured memories body in a container filled with the theme's container color. Every
 * parameter, including modifier, is compared, so skipping requires (dirty and 0x2493) to equal
 * 9362 (0x2492).
 */
fun featuredMemoriesContent(
    state: FeaturedMemoriesState?,
    navigateToFullScreenPlayer: Function1<Any?, Unit>?,
    navigateToFeaturedMemory: Function1<Any?, Unit>?,
    onCreateSimilarClick: Function1<Any?, Unit>?,
    modifier: UiModifier?,
    composer: CompositionRecorder,
    changed: Int
) {
    composer.startRestartGroup(196989343)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigateToFullScreenPlayer)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigateToFeaturedMemory)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCreateSimilarClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // (dirty shr 12) and 0xe moves modifier's slot from bits 13-15 to bits 1-3, since modifier
        // is the container's first argument; for example, a changed modifier (0x4000) arrives as
        // 4. 0xc00 marks the fourth slot, the body lambda.
        UiHelpers.container(
            modifier,
            null,
            SolidFill((composer.consume(ThemeLocals.colors) as ThemeColors).container),
            LambdaFactory.composableLambda(
                725420459,
                FeaturedContentBody(state, navigateToFullScreenPlayer, navigateToFeaturedMemory, onCreateSimilarClick, 1),
                composer
            ),
            composer,
            ((dirty shr 12) and 0xe) or 0xc00,
            2
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = FeaturedRestarter(state, navigateToFullScreenPlayer, navigateToFeaturedMemory, onCreateSimilarClick, modifier, changed, 6)
    }
}

/**
 * Screen entry point that obtains FeaturedMemoriesViewModel, collects its state and renders
 * featuredMemoriesContent with the three navigation callbacks.
 */
fun featuredMemoriesScreen(
    navigateToFullScreenPlayer: Function1<Any?, Unit>,
    navigateToFeaturedMemory: Function1<Any?, Unit>,
    onCreateSimilarClick: Function1<Any?, Unit>,
    modifier: UiModifier?,
    viewModel: FeaturedMemoriesViewModel?,
    composer: CompositionRecorder,
    changed: Int
) {
    composer.startRestartGroup(1563907296)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navigateToFullScreenPlayer)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigateToFeaturedMemory)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCreateSimilarClick)) 256 else 128)
    }
    // Modifier and viewModel are never compared: 0xc00 always marks modifier's slot, and 0x2000 is
    // added for viewModel when the caller supplied no bits there.
    var flags = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        flags = dirty or 0x2c00
    }
    val usedModifier: UiModifier?
    val usedViewModel: FeaturedMemoriesViewModel?
    if ((flags and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedModifier = modifier
        usedViewModel = viewModel
    } else {
        // Inside the defaults group, a set bit 0 in changed with still-valid defaults keeps the
        // passed modifier and view model; otherwise the base modifier and a newly obtained view
        // model replace them.
        composer.startDefaults()
        val contentFlags: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            contentFlags = flags and 0xe000.inv()
            usedModifier = modifier
            usedViewModel = viewModel
        } else {
            val base = BaseModifier.instance
            composer.startReplaceableGroup(1890788296)
            // Resolving the view model needs a store owner from the composition locals; with none,
            // this throws IllegalStateException before any content is emitted.
            val owner = LocalStoreOwner.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = ModelFactories.defaultFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Owners that provide default creation extras pass them to the lookup; all others use
            // ExtrasDefaults.empty.
            val extras = if (owner is HasDefaultExtras) owner.defaultExtras() else ExtrasDefaults.empty
            val model = ModelLookup.obtain(FeaturedMemoriesViewModel::class.java, owner, factory, extras, composer)
            composer.end(false)
            composer.end(false)
            usedViewModel = model as FeaturedMemoriesViewModel
            usedModifier = base
            // Clearing 0xe000 drops the viewModel slot, which has no counterpart among
            // featuredMemoriesContent's parameters.
            contentFlags = flags and 0xe000.inv()
        }
        composer.endDefaults()
        // (contentFlags shl 3) and 0xfff0 shifts each callback and modifier slot up one position
        // because content takes state first; bits 0-3 stay 0, so content compares the collected
        // state itself. For example, 4 in bits 1-3 lands as 32 in bits 4-6.
        featuredMemoriesContent(
            StateCollectors.collect(usedViewModel!!.state, composer).value as FeaturedMemoriesState,
            navigateToFullScreenPlayer,
            navigateToFeaturedMemory,
            onCreateSimilarClick,
            usedModifier,
            composer,
            (contentFlags shl 3) and 0xfff0
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = FeaturedRestarter(navigateToFullScreenPlayer, navigateToFeaturedMemory, onCreateSimilarClick, usedModifier, usedViewModel, changed)
    }
}

/**
 * Themed button that calls onClick, with colors taken from the theme's container, content and
 * muted entries and the label from ButtonLabels.content. It skips when (dirty and 0x13) equals 18:
 * onClick's slot reads 2, modifier's reads 16 and bit 0 is clear.
 */
fun actionButton(onClick: Function0<Unit>, modifier: UiModifier?, composer: CompositionRecorder, changed: Int) {
    composer.startRestartGroup(-974243126)
    val clickDirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) clickDirty or (if (composer.changed(modifier)) 32 else 16) else clickDirty
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val buttonModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
        val shape = Shapes.rounded(48f)
        val horizontal = 24f
        val vertical = 14f
        val contentPadding = Insets(horizontal, vertical, horizontal, vertical)
        composer.startReplaceGroup(-1322730320)
        val baseColor = ColorConstants.baseColor
        val colorsKey = ThemeLocals.colors
        val style = ButtonStyles.resolve(
            ButtonStyles.colors(
                baseColor,
                (composer.consume(colorsKey) as ThemeColors).container,
                (composer.consume(colorsKey) as ThemeColors).content,
                (composer.consume(colorsKey) as ThemeColors).muted,
                composer
            ),
            composer,
            0
        )
        composer.end(false)
        // (dirty and 0xe) forwards onClick's slot as the button's first slot; the remaining bits
        // of 0x30c30180 fill slots for the constant arguments. The modifier's slot is not
        // forwarded, since buttonModifier is derived from it.
        LayoutComposables.button(onClick, buttonModifier, true, shape, style, null, null, contentPadding, null, ButtonLabels.content, composer,
            (dirty and 0xe) or 0x30c30180, 320)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ButtonRestarter(onClick, modifier, changed, 4)
    }
}

/**
 * Determinate linear progress bar drawn in color over trackColor. All four slots are compared, and
 * skipping needs (dirty and 0x493) to equal 1170 (0x492).
 */
fun linearProgress(progress: Float, modifier: UiModifier?, color: Long, trackColor: Long, composer: CompositionRecorder, changed: Int) {
    var indicatorColor = color
    composer.startRestartGroup(959497971)
    var dirty = if ((changed and 6) == 0) (if (composer.changedFloat(progress)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedLong(indicatorColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedLong(trackColor)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        val flags: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            // Both branches clear 0x380, the color slot, so the indicator receives the color
            // without its change bits.
            flags = dirty and 0x380.inv()
        } else {
            // On first composition, or when defaults are invalid, the color argument is used as
            // given.
            indicatorColor = color
            flags = dirty and 0x380.inv()
        }
        composer.endDefaults()
        composer.startReplaceGroup(-929395828)
        // Progress is wrapped in a remembered lambda that is rebuilt only when progress's slot
        // reads 4; while the value is unchanged, the same provider instance is handed on.
        val progressChanged = (flags and 0xe) == 4
        var progressLambda = composer.rememberedValue()
        if (progressChanged || progressLambda === ComposerMarkers.empty) {
            progressLambda = { progress }
            composer.updateRememberedValue(progressLambda)
        }
        val progressProvider = progressLambda as Function0<*>
        composer.end(false)
        // (flags and 0x3f0) keeps the modifier slot and the cleared color slot in place. (flags
        // shl 3) and 0xe000 moves trackColor's slot from bits 10-12 to 13-15, its fifth-argument
        // position. Progress's bits are dropped, since a lambda is passed instead.
        ProgressIndicators.linear(progressProvider, modifier, indicatorColor, 0.0f, trackColor, 0, 0.0f, composer,
            (flags and 0x3f0) or ((flags shl 3) and 0xe000))
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ProgressRestarter(progress, modifier, indicatorColor, trackColor, changed, 0)
    }
}

/**
 * Indeterminate progress indicator. Bit 0 of defaults means modifier was omitted and becomes
 * BaseModifier.instance, and bit 1 means color was omitted and is replaced by the theme accent.
 * Skipping needs (dirty and 0x13) to equal 18.
 */
fun indeterminateProgress(changed: Int, defaults: Int, color: Long, composer: CompositionRecorder, modifier: UiModifier?) {
    var indicatorColor = color
    composer.startRestartGroup(2030818394)
    val modifierDefaulted = defaults and 1
    var dirty: Int
    if (modifierDefaulted != 0) {
        // A defaulted modifier is marked with 6, so the composer never compares it.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // A defaulted color always gets 16 without calling changedLong.
        dirty = dirty or (if ((defaults and 2) == 0 && composer.changedLong(indicatorColor)) 32 else 16)
    }
    val usedModifier: UiModifier?
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                // With retained defaults and a defaulted color, the color slot is cleared, which
                // leaves the comparison to the callee.
                dirty = dirty and 0x70.inv()
            }
            usedModifier = modifier
        } else {
            usedModifier = if (modifierDefaulted != 0) BaseModifier.instance else modifier
            if ((defaults and 2) != 0) {
                indicatorColor = (composer.consume(ThemeLocals.colors) as ThemeColors).accent
                dirty = dirty and 0x70.inv()
            }
        }
        composer.endDefaults()
        // dirty and 0x7e forwards the modifier and color slots in the same positions, matching the
        // callee's first two arguments.
        ProgressIndicators.indeterminate(usedModifier, indicatorColor, 0.0f, 0L, 0, composer, dirty and 0x7e, 28)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restarter keeps the resolved color and modifier together with the original changed
        // and defaults values.
        scope.updateBlock = IndicatorRestarter(usedModifier, indicatorColor, changed, defaults, 2)
    }
}

/**
 * Obtains PromptViewModel, wraps navigation and dismissal into remembered callbacks and renders
 * subscriptionPromptContent with them.
 */
fun subscriptionPrompt(
    navigateToSubscriptionScreen: SubscriptionNavigator,
    popThisScreen: ScreenPopper,
    viewModel: PromptViewModel?,
    composer: CompositionRecorder,
    changed: Int
) {
    var promptViewModel = viewModel
    composer.startRestartGroup(749891444)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navigateToSubscriptionScreen)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(popThisScreen)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The viewModel slot is never compared; it receives 0x80 whenever the caller gave no bits
        // for it.
        dirty = dirty or 0x80
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1890788296)
            val owner = LocalStoreOwner.current(composer)
            // Without a store owner in the composition locals, this throws IllegalStateException.
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = ModelFactories.defaultFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            val extras = if (owner is HasDefaultExtras) owner.defaultExtras() else ExtrasDefaults.empty
            val model = ModelLookup.obtain(PromptViewModel::class.java, owner, factory, extras, composer)
            composer.end(false)
            composer.end(false)
            promptViewModel = model as PromptViewModel
        }
        // Clearing 0x380 removes the viewModel slot before the remembered keys are read.
        val flags = dirty and 0x380.inv()
        composer.endDefaults()
        composer.startReplaceGroup(-282779362)
        val navigateChanged = (flags and 0xe) == 4
        var onSubscribe = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (navigateChanged || onSubscribe === empty) {
            // The subscribe callback captures only navigateToSubscriptionScreen, so it is rebuilt
            // only when that slot reads 4.
            onSubscribe = NavigationCallback(17, navigateToSubscriptionScreen)
            composer.updateRememberedValue(onSubscribe)
        }
        val subscribeAction = onSubscribe as Function0<*>
        composer.end(false)
        composer.startReplaceGroup(-282776635)
        val popChanged = (flags and 0x70) == 32
        // The dismiss callback captures both popThisScreen and the view model, so a different view
        // model instance rebuilds it even when popThisScreen is unchanged.
        val dismissInvalid = composer.changedInstance(promptViewModel) or popChanged
        var onDismiss = composer.rememberedValue()
        if (dismissInvalid || onDismiss === empty) {
            onDismiss = DismissCallback(popThisScreen, 14, promptViewModel)
            composer.updateRememberedValue(onDismiss)
        }
        val dismissAction = onDismiss as Function0<*>
        composer.end(false)
        // Content receives a null modifier and a changed value of 0, so it compares both callbacks
        // itself.
        subscriptionPromptContent(subscribeAction, dismissAction, null, composer, 0)
    }
    // After a skip, promptViewModel is still the viewModel argument, so the restarter receives
    // whatever the caller passed.
    val usedViewModel = promptViewModel
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ThreeArgRestarter(navigateToSubscriptionScreen, popThisScreen, usedViewModel, changed, 2)
    }
}

/**
 * Container holding PromptBody with the two callbacks. The modifier slot is forced to 0x180, so
 * only the callbacks decide skipping, through (dirty and 0x93) equal to 146.
 */
fun subscriptionPromptContent(onSubscribe: Function0<*>?, onDismiss: Function0<*>?, modifier: UiModifier?, composer: CompositionRecorder, changed: Int) {
    composer.startRestartGroup(-1590261015)
    val subscribeDirty = if ((changed and 6) == 0) (if (composer.changedInstance(onSubscribe)) 4 else 2) or changed else changed
    val dirty = (if ((changed and 0x30) == 0) subscribeDirty or (if (composer.changedInstance(onDismiss)) 32 else 16) else subscribeDirty) or 0x180
    val usedModifier: UiModifier?
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = BaseModifier.instance
        // 3072 (0xc00) marks the fourth slot, the body lambda, and leaves the other container
        // slots without change bits.
        UiHelpers.container(
            androidx.compose.foundation.layout.c.c,
            null,
            null,
            LambdaFactory.composableLambda(1147099893, PromptBody(onSubscribe, onDismiss, 5), composer),
            composer,
            3072,
            6
        )
        usedModifier = base
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PromptContentRestarter(onSubscribe, onDismiss, usedModifier, changed, 2)
    }
}

/**
 * Selectable list row for one video duration option, followed by a divider. Selected occupies bits
 * 1-3, durationIndex bits 4-6 and the click callback bits 7-9.
 */
fun videoDurationRow(durationIndex: Int, changed: Int, composer: CompositionRecorder, onVideoDurationClick: Function0<Unit>, selected: Boolean) {
    composer.startRestartGroup(-253193204)
    var dirty = if ((changed and 6) == 0) (if (composer.changedBoolean(selected)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(durationIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onVideoDurationClick)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = BaseModifier.instance
        composer.startReplaceGroup(-1074743334)
        // The toggle handler adapts the no-argument click callback to a one-argument handler and
        // is rebuilt only when the callback's slot reads 256.
        val clickChanged = (dirty and 0x380) == 256
        var onToggle = composer.rememberedValue()
        if (clickChanged || onToggle === ComposerMarkers.empty) {
            onToggle = ClickAdapter(onVideoDurationClick, 4)
            composer.updateRememberedValue(onToggle)
        }
        val toggleHandler = onToggle as Function1<*, *>
        composer.end(false)
        // The whole row is toggleable with selected, so a tap anywhere on it invokes the handler.
        val rowModifier = androidx.compose.foundation.layout.a.m(SelectionModifiers.toggleable(base, selected, toggleHandler), 0.0f, 20f, 1)
        ListItems.item(2131886888, LambdaFactory.composableLambda(1004233033, DurationTrailing(durationIndex, selected), composer), rowModifier,
            null, null, false, null, 0.0f, null, null, composer, 48, 1016)
        Dividers.divider(0, 3, 0L, composer, null)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DurationRowRestarter(durationIndex, changed, onVideoDurationClick, selected)
    }
}

/**
 * Throws NullPointerException for null; any non-null value passes with no effect.
 */
fun checkProvidedNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Compares by the Set contract: the same object, or a Set of equal size whose elements are all
 * contained. For example, {1,2} against {2,1} gives true, and against a List is false. If
 * containsAll throws NullPointerException or ClassCastException, for instance from sets that
 * reject null or foreign types, the result is false instead of an exception.
 */
fun setEquals(set: Set<*>, other: Any?): Boolean {
    if (set === other) {
        return true
    }
    if (other is Set<*>) {
        return try {
            // With equal sizes, containsAll alone proves both sets hold the same elements, and the
            // cheap size test runs first.
            set.size == other.size && set.containsAll(other)
        } catch (e: NullPointerException) {
            false
        } catch (e: ClassCastException) {
            false
        }
    }
    return false
}

/**
 * Sums element hash codes, with null counting as 0, as the Set hashCode contract requires, so it
 * agrees with setEquals. For example, a set of Ints {1,2,3} gives 6.
 */
fun setHashCode(set: Set<*>): Int {
    var hash = 0
    for (element in set) {
        // The double inversion returns the same value; Int addition wraps on overflow, so large
        // sums stay within 32 bits.
        hash = (hash + (element?.hashCode() ?: 0)).inv().inv()
    }
    return hash
}
