package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// More Compose runtime, layout and view-model names as the create, library, explore, billing and
// image-lab screens call them; each joins a holder in ComposeRuntimeNames.kt / ComposeUiNames.kt.

// Layout policies and arrangements.
typealias Columns = ColumnPolicies
typealias ColumnLayouts = ColumnPolicies
typealias Rows = RowPolicies
typealias ArrangementDefaults = Arrangements
typealias RowArrangements = Arrangements
typealias RowScope = RowScopeObject
typealias RowScopeHolder = RowScopeObject
typealias ShapeConstants = Shapes

fun ColumnPolicies.columnMeasurePolicy(
    arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal,
    composer: Composer, changed: Int
) = measurePolicy(arrangement, alignment, composer, changed)



/** The screens' body: a Column whose content receives the column scope. */
typealias ScreenScope = ColumnScope

/** The screen container in compiled form: (modifier, arrangement, alignment, content); a set defaults bit takes the default. */
object Scaffolds {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun scaffold(
        modifier: Modifier?, arrangement: Arrangement.Vertical?, alignment: Alignment.Horizontal?, content: Any,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        Column(modifier ?: Modifier, arrangement ?: Arrangement.Top, alignment ?: Alignment.Start) {
            content.slot(this, currentComposer, 0)
        }
    }
}

/** The same screen container (e), under its short name. */
object id0 {
    @JvmStatic fun e(
        modifier: Modifier?, arrangement: Arrangement.Vertical?, alignment: Alignment.Horizontal?, content: Any,
        composer: Composer, changed: Int, defaults: Int
    ) = Scaffolds.scaffold(modifier, arrangement, alignment, content, composer, changed, defaults)
}

/** rememberScrollState (z) and verticalScroll (G). */
object xg1 {
    @JvmStatic fun z(composer: Composer): ScrollState = composer.composeCall { rememberScrollState() }
    @JvmStatic fun G(modifier: Modifier?, state: ScrollState): Modifier = (modifier ?: Modifier).verticalScroll(state)
}

/** Modifier.clickable(onClick) (x). */
object l86 {
    @JvmStatic fun x(modifier: Modifier?, onClick: () -> Unit): Modifier = (modifier ?: Modifier).clickable(onClick = onClick)
}

// The app's buttons (UiKitNames.kt) under more names: the secondary button takes the compact
// (surface) colours unless given others; the text button is the dialog bar's secondary button.
object SecondaryButtons {
    @JvmStatic fun secondaryButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
        tracker: androidx.compose.foundation.interaction.MutableInteractionSource?, size: AppButtonSize?, trailing: Function2<*, *, *>?,
        composer: Composer, changed: Int, defaults: Int
    ) = Buttons.button(
        text, onClick, modifier, colors ?: ButtonColorSets.compactColors(0, composer), enabled, filled, tracker, size, trailing,
        composer, changed, defaults and 8.inv()
    )
}

typealias TextButtons = SecondaryButton

fun SecondaryButton.textButton(
    text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, filled: Boolean,
    tracker: androidx.compose.foundation.interaction.MutableInteractionSource?, size: AppButtonSize?, colors: AppButtonColors?,
    composer: Composer, changed: Int, defaults: Int
) = render(text, onClick, modifier, enabled, filled, tracker, size, colors, composer, changed, defaults)

object ButtonColorDefaults {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun textButtonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer) =
        AppButtonColors(packedColor(container), packedColor(content), packedColor(disabledContainer), packedColor(disabledContent))
}

// Sheets and snackbars.
typealias SnackbarState = androidx.compose.material3.SnackbarHostState
typealias MessageHostState = androidx.compose.material3.SnackbarHostState
typealias MessageHost = androidx.compose.material3.SnackbarHostState
typealias MessageDisplay = androidx.compose.material3.SnackbarHostState

/** Shows [message] in the snackbar, suspending until it is dismissed. */
suspend fun androidx.compose.material3.SnackbarHostState.showMessage(message: String) {
    showSnackbar(message)
}

/** rememberModalBottomSheetState(skipPartiallyExpanded) in compiled form. */
@OptIn(ExperimentalMaterial3Api::class)
object Sheets {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun rememberState(changed: Int, defaults: Int, composer: Composer, skipPartiallyExpanded: Boolean): SheetState =
        composer.composeCall { rememberModalBottomSheetState(skipPartiallyExpanded) }
}

@OptIn(ExperimentalMaterial3Api::class)
object SheetStates {
    @JvmStatic fun rememberSheetStatus(changed: Int, defaults: Int, composer: Composer, skipPartiallyExpanded: Boolean): SheetState =
        Sheets.rememberState(changed, defaults, composer, skipPartiallyExpanded)
}

// Navigation as the creation screens read it.
typealias ComposableNode = NavBackStackEntry
typealias ButtonScope = androidx.compose.foundation.layout.RowScope

// Composable lambdas.
typealias LambdaFactory = ComposableLambdas

fun ComposableLambdas.composableLambda(key: Int, block: Any, composer: Composer) = rememberLambda(key, block, composer)

// Node updates and groups.
typealias NodeKeys = NodeUpdater
typealias CommonHelpers = NodeUpdater
typealias GroupHelpers = ComposerGroups

fun NodeUpdater.applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
    applyKeyHash(hash, composer, value, setter)

fun ComposerGroups.restartGroup(composer: Composer, isNode: Boolean, key: Int): Any? = restartReplaceGroup(composer, isNode, key)

// State.
typealias StateCollector = StateCollectors
typealias FlowStates = StateCollectors

object UiPrimitives {
    @JvmStatic fun <T> mutableState(value: T, policy: SnapshotMutationPolicy<T>) = mutableStateOf(value, policy)
}

object Saveables {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, key: String?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
        ComposeRuntimeCalls.rememberSaveable(inputs, key, init, composer, changed, defaults)
}

// View models: the store owner, its factory, default extras and the lookup.
typealias LocalStoreOwner = ViewModelLocals
typealias ViewModelOwners = ViewModelLocals
typealias ViewModelOwnerLocals = ViewModelLocals
typealias ModelFactories = ViewModelFactories
typealias ModelLookup = ViewModels
typealias ExtrasDefaults = CreationExtrasHolder
typealias HasDefaultExtras = HasDefaultViewModelProviderFactory
typealias b43 = HasDefaultViewModelProviderFactory

/** CreationExtras.Empty (b). */
object vd1 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}

fun HasDefaultViewModelProviderFactory.e(): CreationExtras = defaultViewModelCreationExtras

fun HasDefaultViewModelProviderFactory.defaultExtras(): CreationExtras = defaultViewModelCreationExtras

fun ViewModelFactories.defaultFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = create(owner, composer)

fun <VM : ViewModel> ViewModels.obtain(
    modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer
): VM = get(modelClass, owner, factory, extras, composer)

// Small stdlib and text helpers.
object TextRanges {
    @JvmStatic fun start(range: TextRange): Int = range.start
    @JvmStatic fun end(range: TextRange): Int = range.end
    @JvmStatic fun max(range: TextRange): Int = range.max
}

object SelectionRange {
    @JvmStatic fun min(range: TextRange): Int = range.min
    @JvmStatic fun max(range: TextRange): Int = range.max
}

object StringUtils {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun contains(text: CharSequence, char: Char): Boolean = text.contains(char)
}

object Rounding {
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
}

object ListSlices {
    @JvmStatic fun first(count: Int, list: List<*>): List<*> = list.take(count)
    @JvmStatic fun last(count: Int, list: List<*>): List<*> = list.takeLast(count)
}

// The screens' view models and states under the names their routes use.
typealias DescribeIdeaViewModel = ai.brarazo.mobile.feature.create.ui.describeIdea.DescribeIdeaViewModel
typealias SelectSongViewModel = MusicPlayerViewModel // 2: the only song-choice view model the component builds
/** The song screen's one-argument references (5 stores the own audio, 6 plays or pauses a song). */
typealias FunctionReference1 = ReferenceDispatcher
typealias AspectRatioViewModel = ImageLabAspectRatioViewModel // 35: the image lab's ratio (AspectRatioRoute)
typealias StyleViewModel = StyleDescribeViewModel

/** The aspect ratios in their declared order. */
fun AspectRatio.Companion.all(): List<AspectRatio> = getAll()

typealias AspectOption = AspectRatio

/** The library nav graph's fade transitions: kind 28 fades in, 29 out (LambdaSwitch2). */
typealias NavTransition = LambdaSwitch2

// Lazy grids and the nav host in compiled form.
typealias GridColumns = androidx.compose.foundation.lazy.grid.GridCells.Fixed

/** LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content). */
object Grids {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun verticalGrid(
        columns: androidx.compose.foundation.lazy.grid.GridCells, modifier: Modifier?,
        state: androidx.compose.foundation.lazy.grid.LazyGridState?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean, content: Any,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns, modifier ?: Modifier,
            state ?: androidx.compose.foundation.lazy.grid.rememberLazyGridState(),
            contentPadding ?: androidx.compose.foundation.layout.PaddingValues(0.dp),
            reverseLayout,
            verticalArrangement ?: Arrangement.Top,
            horizontalArrangement ?: Arrangement.Start,
            flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            defaults and 256 != 0 || userScrollEnabled
        ) { (content as (androidx.compose.foundation.lazy.grid.LazyGridScope) -> Unit).invoke(this) }
    }
}

/**
 * NavHost(navController, startDestination, modifier, contentAlignment, route, enter, exit, popEnter, popExit,
 * sizeTransform, builder); a null transition keeps NavHost's default (pop transitions follow enter and exit).
 */
object NavHosts {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun navHost(
        navController: androidx.navigation.NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?,
        route: String?, enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?, popExitTransition: Any?,
        sizeTransform: Any?, builder: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {

        val enter = (enterTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition)?) ?: { androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(700)) }
        val exit = (exitTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition)?)
            ?: { androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(700)) }
        androidx.navigation.compose.NavHost(
            navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route,
            enter, exit,
            (popEnterTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition)?) ?: enter,
            (popExitTransition as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition)?) ?: exit,
            sizeTransform as (androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.SizeTransform?)?,
            builder as androidx.navigation.NavGraphBuilder.() -> Unit
        )
    }
}

/** The home nav host's graph is the app's graph builder (same seven captures, in the same order). */
typealias HomeGraphBuilder = AppNavHostBuilder

// The view-model lookup of the library route.
typealias LocalOwners = ViewModelLocals
typealias ExtrasProvider = HasDefaultViewModelProviderFactory
typealias EmptyExtras = CreationExtrasHolder

typealias IntState = androidx.compose.runtime.MutableIntState

/** Composer.defaultsInvalid and skipping called as functions. */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid
fun Composer.skipping(): Boolean = skipping

/** The column measure policy as the compiled-form screens ask LayoutUtils for it (arrangement, alignment, composer, changed). */
fun LayoutUtils.rememberValue(
    first: Arrangement.Vertical, second: Alignment.Horizontal, composer: Composer, changed: Int
): androidx.compose.ui.layout.MeasurePolicy = ColumnPolicies.measurePolicy(first, second, composer, changed)

fun ModifierExtensions.G(modifier: Modifier?, state: ScrollState): Modifier = scroll(modifier, state)
fun ModifierExtensions.z(composer: Composer): ScrollState = rememberScroll(composer)
fun ModifierExtensions.rememberScrollState(composer: Composer): ScrollState = rememberScroll(composer)
fun ModifierExtensions.scrollWith(modifier: Modifier?, state: ScrollState): Modifier = scroll(modifier, state)

@androidx.compose.runtime.Composable
fun ModifierExtensions.rememberScrollHolder(): ScrollState = rememberScrollState()

/** TextAlign by its int value, as the library panel's texts build it. */
fun SpecAdapter(value: Int): androidx.compose.ui.text.style.TextAlign = TextAlignValue(value)

fun ComposeUtils.stringResource(id: Int, composer: Composer): String = StringResources.get(id, composer)

// Function references the routes remember and hand on as plain functions (callable references:
// the app's reference dispatchers extend CallableReference, which is no KFunction).
typealias MethodReference = kotlin.reflect.KCallable<*>
typealias BoundReference = kotlin.reflect.KCallable<*>

// Callers that import kotlin.jvm.functions.Function0/2 pass that type; these take it as well.
fun Effects.launched(composer: Composer, key: Any?, block: kotlin.jvm.functions.Function2<*, *, *>) =
    launched(composer, key, block as Function2<*, *, *>)

fun Effects.launchedWithKeys(key1: Any?, key2: Any?, key3: Any?, block: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer) =
    launchedWithKeys(key1, key2, key3, block as Function2<*, *, *>, composer)

fun androidx.compose.foundation.a.e(
    modifier: Modifier?, enabled: Boolean, onClickLabel: String?, onClick: kotlin.jvm.functions.Function0<*>, mask: Int
): Modifier = e(modifier, enabled, onClickLabel, onClick as Function0<*>, mask)

fun UiFunctions.button(
    text: String, colors: AppButtonColors, onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier?, secondaryText: String?,
    enabled: Boolean, textVisible: Boolean, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    border: androidx.compose.foundation.BorderStroke?, size: AppButtonSize?, leading: kotlin.jvm.functions.Function2<*, *, *>?,
    trailing: Function2<*, *, *>?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = button(
    text, colors, onClick as Function0<*>, modifier, secondaryText, enabled, textVisible, interactionSource, border, size ?: AppButtonSize.Large,
    leading as Function2<*, *, *>?, trailing, composer, changed, changed1, defaults
)

// The exception of a when whose branches cover every case (never thrown in practice).
@Suppress("UNUSED_PARAMETER")
fun f85(code: Int) = NoWhenBranchMatchedException()

@Suppress("UNUSED_PARAMETER")
fun UnmatchedBranchException(code: Int) = NoWhenBranchMatchedException()

// ColorFilter.tint(color, blendMode) as the compiled code builds it: (color, blend mode value, the
// platform filter); the public API makes its own platform filter.
typealias j90 = androidx.compose.ui.graphics.ColorFilter

@Suppress("UNUSED_PARAMETER")
fun j90(color: Long, blendMode: Int, platformFilter: android.graphics.ColorFilter): androidx.compose.ui.graphics.ColorFilter =
    androidx.compose.ui.graphics.ColorFilter.tint(packedColor(color), blendModeOf(blendMode))

/** The PorterDuff mode of a blend mode value (V). */
@Suppress("UnusedReceiverParameter")
fun r58.V(blendMode: Int): android.graphics.PorterDuff.Mode = DrawModifiers.toPorterDuffMode(blendMode)

// Runtime and UI types under their short names in the compiled screens.
typealias o57 = androidx.compose.material3.SnackbarHostState
typealias tj5 = androidx.compose.runtime.MutableIntState
typealias m15 = androidx.compose.runtime.MutableState<Any?>

/** mutableIntStateOf (x). */
@Suppress("UnusedReceiverParameter")
fun py8.x(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

/** TextAlign by value (ln7). */
fun ln7(value: Int): androidx.compose.ui.text.style.TextAlign = TextAlignValue(value)

/** RowScopeInstance (a), with weight called as a(modifier, weight, fill). */
object wk6 {
    @JvmField val a: androidx.compose.foundation.layout.RowScope = LayoutInternals.ROW_SCOPE
}

fun androidx.compose.foundation.layout.RowScope.a(modifier: Modifier?, weight: Float, fill: Boolean): Modifier =
    (modifier ?: Modifier).weight(weight, fill)

/** The bottom-sheet navigator the featured-memory host adds to its nav controller. */
typealias SheetNavigator = BottomSheetNavigator

/** rememberNavController(navigators) in compiled form. */
fun AppComposables.rememberNavController(
    navigators: Array<out androidx.navigation.Navigator<out androidx.navigation.NavDestination>>, composer: Composer
): androidx.navigation.NavHostController = composer.composeCall { androidx.navigation.compose.rememberNavController(*navigators) }

// Graphics, text, layout and button names the screens' compiled code uses.

/** The tint filter of API 29 and later (BlendModeColorFilter), and the PorterDuff mode of older ones. */
typealias BlendFilterApi29 = BlendFilterFactory
typealias BlendModes = GraphicsUtils

fun BlendFilterFactory.createFilter(color: Long, mode: Int): android.graphics.ColorFilter = create(color, mode)

/**
 * SpanStyle in compiled form: (color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
 * fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
 * textDecoration, shadow, defaults); the screens pass the colour and the weight, the rest keep their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun TextSpanStyle(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, defaults: Int
): androidx.compose.ui.text.SpanStyle = androidx.compose.ui.text.SpanStyle(
    color = if ((defaults and 1) != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
    fontWeight = if ((defaults and 4) != 0) null else fontWeight,
)

fun androidx.compose.ui.text.AnnotatedString.Builder.build(): androidx.compose.ui.text.AnnotatedString = toAnnotatedString()

typealias ScaleModes = ContentScales

/** The top inset of a content padding, in dp. */
fun androidx.compose.foundation.layout.PaddingValues.topPadding(): Float = calculateTopPadding().value

typealias TypographyLocals = ThemeLocals

/** The scaffold's content padding, provided to the screens inside it. */
object PaddingLocals {
    @JvmField
    val LOCAL_PADDING = androidx.compose.runtime.compositionLocalOf { androidx.compose.foundation.layout.PaddingValues(0.dp) }
}

typealias PackedColors = AppColors

/** An app button's colours from packed colours: container, content, disabled container, disabled content. */
fun ButtonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) = AppButtonColors(
    androidx.compose.ui.graphics.Color(container.toULong()), androidx.compose.ui.graphics.Color(content.toULong()),
    androidx.compose.ui.graphics.Color(disabledContainer.toULong()), androidx.compose.ui.graphics.Color(disabledContent.toULong()),
)

/** The app's text button (ComposeHelpers2.TextActionButton) under the name the version row calls. */
@Suppress("FunctionName")
fun ActionButton(
    text: String, onClick: Function0<*>, modifier: UiModifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
    tracker: androidx.compose.foundation.interaction.MutableInteractionSource?, size: AppButtonSize?, trailing: Any?,
    composer: Composer, changed: Int, defaults: Int
) = ComposeHelpers2.TextActionButton(text, onClick as kotlin.jvm.functions.Function0<*>, modifier, colors, enabled, filled, tracker, size, trailing.castTo(), composer, changed, defaults)

@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T

typealias MediaResources = VectorResources

/** Boxes.box: an empty Box with the modifier, in compiled form. */
fun Boxes.box(modifier: Modifier?, composer: Composer, changed: Int) =
    composer.composeCall { androidx.compose.foundation.layout.Box(modifier ?: Modifier) }

/** Lists.listOf over the given elements. */
fun <T> Lists.listOf(vararg elements: T): List<T> = elements.toList()


object ArrangementPresets {
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}
