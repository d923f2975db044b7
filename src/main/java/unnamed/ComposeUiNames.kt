/*
 * Connects the names the rest of the program calls to the real Compose UI, foundation, material3,
 * navigation, lifecycle and Coil APIs. Most entries are typealiases, or singleton objects whose
 * fields hold library constants, often the same constant under several names. The callable entries
 * take an explicit Composer plus changed and defaults ints and pass the work to the real
 * composable through composeCall. A defaults int is a bit mask: when bit n is set, parameter n
 * takes the library default instead of the passed value. Dp values travel as Float, and colours,
 * sizes, offsets and text units travel as packed Longs, which packedColor, packedTextUnit,
 * SizeUtils and OffsetUtils unpack.
 */
package unnamed

import android.graphics.PorterDuff
import androidx.compose.foundation.Image
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import coil.compose.rememberAsyncImagePainter
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

// Compose UI / foundation names as the renamed code calls them, joined to the real APIs.
// Dp values come in as their float value, colours as the packed Color long.

// ---- Modifier ----
typealias Modifier = androidx.compose.ui.Modifier
/**
 * kx4 and UiModifier are more names for the same Modifier interface, so a value typed by either
 * one is any ordinary Modifier.
 */
typealias kx4 = Modifier
typealias UiModifier = Modifier

/** Modifier.then */
fun Modifier.W(other: Modifier): Modifier = then(other)

/** The empty Modifier under the names the code reads it by. */
object hx4 {
    // d is the Modifier companion itself, the empty chain. Calling then on it returns the other
    // modifier unchanged, so chains can safely start from d.
    @JvmField val d: Modifier = Modifier
}

/**
 * EmptyModifier, ModifierRoot and BaseModifier each implement Modifier by delegating to the empty
 * companion. The object itself can be passed wherever a Modifier is expected and behaves as the
 * empty chain. INSTANCE and instance hold that same empty Modifier.
 */
object EmptyModifier : Modifier by Modifier {
    val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
}

/**
 * Same delegation as EmptyModifier, with a third field, companion, for callers that read the empty
 * chain under that name.
 */
object ModifierRoot : Modifier by Modifier {
    val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
    @JvmField val companion: Modifier = Modifier
}

/**
 * A third holder of the empty chain. Its fields and its delegation match EmptyModifier's.
 */
object BaseModifier : Modifier by Modifier {
    val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
}

// ---- Alignment ----
/** Alignment.Companion (fields in declaration order) with the structural equality policy R8 put beside them. */
object i42 {
    /**
     * The nine two-dimensional alignments run e to x, row by row from TopStart to BottomEnd. y, z
     * and A are the vertical ones, and B, C and D the horizontal ones.
     */
    @JvmField val e: Alignment = Alignment.TopStart
    @JvmField val i: Alignment = Alignment.TopCenter
    @JvmField val r: Alignment = Alignment.TopEnd
    @JvmField val s: Alignment = Alignment.CenterStart
    @JvmField val t: Alignment = Alignment.Center
    @JvmField val u: Alignment = Alignment.CenterEnd
    @JvmField val v: Alignment = Alignment.BottomStart
    @JvmField val w: Alignment = Alignment.BottomCenter
    @JvmField val x: Alignment = Alignment.BottomEnd
    @JvmField val y: Alignment.Vertical = Alignment.Top
    @JvmField val z: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val A: Alignment.Vertical = Alignment.Bottom
    @JvmField val B: Alignment.Horizontal = Alignment.Start
    @JvmField val C: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val D: Alignment.Horizontal = Alignment.End
    /**
     * X is a structural equality policy: a mutable state using it counts a new value that equals()
     * the old one as no change. It is built once, when i42 is first touched.
     */
    @JvmField val X: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** Alignment.Companion under the names each screen gave it. */
object Alignments {
    /**
     * Every field here is one of Start, CenterHorizontally, Top, CenterVertically, TopStart,
     * TopEnd, Center or BottomCenter. Changing one field affects only the callers that read that
     * name.
     */
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val columnStart: Alignment.Horizontal = Alignment.Start
    @JvmField val horizontalStart: Alignment.Horizontal = Alignment.Start
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val childAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    /**
     * The Vertical fields suit a Row's verticalAlignment, and the Horizontal fields above suit a
     * Column's horizontalAlignment. The declared types keep one kind from being passed for the
     * other.
     */
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val verticalTop: Alignment.Vertical = Alignment.Top
    @JvmField val actionsRowAlignment: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowCenter: Alignment.Vertical = Alignment.CenterVertically
    /**
     * From here down the fields are two-dimensional Alignment values for a Box or for
     * BoxScope.align. They can't be passed where a Row or Column expects a one-axis alignment.
     */
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val boxTopStart: Alignment = Alignment.TopStart
    @JvmField val topStartAlignment: Alignment = Alignment.TopStart
    @JvmField val defaultBoxAlignment: Alignment = Alignment.TopStart
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    @JvmField val topEnd: Alignment = Alignment.TopEnd
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val boxCenter: Alignment = Alignment.Center
    @JvmField val contentAlignment: Alignment = Alignment.Center
    @JvmField val iconBoxAlignment: Alignment = Alignment.Center
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val overlayAlignment: Alignment = Alignment.BottomCenter
    @JvmField val indicatorAlignment: Alignment = Alignment.BottomCenter
    @JvmField val footerAlignment: Alignment = Alignment.BottomCenter
}

/**
 * instance and topStart are both TopStart, which is the content alignment Box uses when none is
 * given.
 */
object PolicyHolder {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val instance: Alignment = Alignment.TopStart
}

// ---- Arrangement ----
/** Arrangement: Start, End, Top, Bottom, Center, then spacedBy (g: either axis, h: row, i: column). */
object gs {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    /**
     * space is the dp value as a Float, so g(8f) spaces children 8.dp apart on either axis. h and
     * i also place the whole group by the given alignment when the children don't fill the line.
     */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun h(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
    @JvmStatic fun i(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)
}

/** Arrangement: the spacing arrangements. */
object hs {
    /**
     * These spread children over the free space. SpaceEvenly puts equal gaps between children and
     * at both ends, SpaceBetween puts no gap at the ends, and SpaceAround puts half-size gaps at
     * the ends. e is Center, the same value as gs.e.
     */
    @JvmField val a: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val b: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val c: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}

/**
 * The Top names hold Column's default vertical arrangement and the Start names hold Row's default
 * horizontal one. mainArrangement, spaceBetween and SpaceBetween all hold SpaceBetween.
 */
object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val columnTop: Arrangement.Vertical = Arrangement.Top
    @JvmField val defaultVertical: Arrangement.Vertical = Arrangement.Top
    @JvmField val column: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val rowStart: Arrangement.Horizontal = Arrangement.Start
    @JvmField val startArrangement: Arrangement.Horizontal = Arrangement.Start
    @JvmField val lazyStart: Arrangement.Horizontal = Arrangement.Start
    @JvmField val mainArrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val evenSpacing: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    /**
     * spacedBy and rowSpaced are the same call. Both return an arrangement usable on either axis:
     * spacedBy(12f) puts 12.dp between neighbours.
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun rowSpaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    /**
     * The two spacedByAligned overloads are told apart by the alignment's type. A Horizontal
     * alignment gives a row arrangement, and a Vertical one (the overload below) gives a column
     * arrangement.
     */
    @JvmStatic fun spacedByAligned(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.dp, alignment)
    @JvmStatic fun spacedByAligned(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical =
        Arrangement.spacedBy(space.dp, alignment)
}

// ---- measure policies (RowKt, ColumnKt, BoxKt) ----
object RowPolicies {
    /**
     * All three names pass the same four arguments to LayoutInternals.rowPolicy, so a Row built
     * through any of them gets the same policy for the same arrangement and alignment.
     */
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.rowPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.rowPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.rowPolicy(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    /**
     * Both names pass their arguments to LayoutInternals.columnPolicy unchanged. The arrangement
     * sets the vertical spacing and the alignment sets the horizontal placement.
     */
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.columnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.columnPolicy(arrangement, alignment, composer, changed)
}

/**
 * ColumnLayout is ColumnPolicies, so ColumnLayout.measurePolicy is the same call as
 * ColumnPolicies.measurePolicy.
 */
typealias ColumnLayout = ColumnPolicies

/** RowKt.rowMeasurePolicy */
object tk6 {
    /**
     * The same forwarding as RowPolicies.rowPolicy, reached as tk6.b.
     */
    @JvmStatic fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.rowPolicy(arrangement, alignment, composer, changed)
}

/** ColumnKt.columnMeasurePolicy */
object du0 {
    /**
     * The same forwarding as ColumnPolicies.columnPolicy, reached as du0.a.
     */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.columnPolicy(arrangement, alignment, composer, changed)
}

/** BoxKt: the (cached) box measure policy. */
object Boxes {
    /**
     * alignment places children that are smaller than the box. When propagateMinConstraints is
     * true, the box's minimum size is passed on so each child is at least that large. All four
     * names make the same call.
     */
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutInternals.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutInternals.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun rememberPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutInternals.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutInternals.boxPolicy(alignment, propagateMinConstraints)
}

/**
 * Four more names for Boxes. A call through any of them reaches the same four methods.
 */
typealias BoxLayout = Boxes
typealias BoxLayouts = Boxes
typealias BoxHelpers = Boxes
typealias BoxPolicies = Boxes

/** BoxKt.maybeCachedBoxMeasurePolicy */
object jb0 {
    /** Box(modifier) with no content. */
    @JvmStatic fun a(modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier means the empty chain. With no children, the Box's size comes only from
        // the modifier's constraints.
        composer.composeCall { Box(modifier ?: Modifier) }
    }
    /**
     * e returns the same policy Boxes.boxPolicy gives for these arguments.
     */
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutInternals.boxPolicy(alignment, propagateMinConstraints)
}

// ---- padding values ----
fun PaddingValues.bottom(): Float = calculateBottomPadding().value
/**
 * bottom and bottomPadding are the same call. Each returns the Dp's raw value, so 16.dp comes back
 * as 16f.
 */
fun PaddingValues.bottomPadding(): Float = calculateBottomPadding().value
fun PaddingValues.top(): Float = calculateTopPadding().value
/**
 * start and end take the layout direction because calculateStartPadding and calculateEndPadding
 * resolve the sides against it. The same PaddingValues can answer differently in left-to-right and
 * right-to-left layouts.
 */
fun PaddingValues.start(direction: LayoutDirection): Float = calculateStartPadding(direction).value
fun PaddingValues.end(direction: LayoutDirection): Float = calculateEndPadding(direction).value

// ---- calling real composables from compiled-form code ----
/** Runs a composable lambda in this composer (see the compiled-form recipe). */
@Suppress("UNCHECKED_CAST")
fun <R> Composer.composeCall(content: @Composable () -> R): R = (content as (Composer, Int) -> R).invoke(this, 1)

/**
 * Calls a compiled-form slot that takes one value (scope or padding). A composable lambda is a
 * Function2 first, which Kotlin's cast to Function3 refuses, so it is called as what it is.
 */
@Suppress("UNCHECKED_CAST")
fun Any.slot(p1: Any?, composer: Composer, changed: Int): Any? =
    if (this is androidx.compose.runtime.internal.ComposableLambda) invoke(p1, composer, changed)
    else (this as Function3<Any?, Composer, Int, Any?>).invoke(p1, composer, changed)

/** [slot] for content that takes two values (scope and entry, or scope and index). */
@Suppress("UNCHECKED_CAST")
fun Any.slot(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? =
    if (this is androidx.compose.runtime.internal.ComposableLambda) invoke(p1, p2, composer, changed)
    else (this as Function4<Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, composer, changed)

/** Calls compiled-form content (a (Composer, Int) -> Unit) from a composable. */
@Suppress("UNCHECKED_CAST")
@Composable
fun composableContent(content: Any?) {
    (content as? (Composer, Int) -> Unit)?.invoke(currentComposer, 1)
}

// ---- units and colours in their packed forms ----
private fun Int.bit(n: Int) = (this shr n) and 1 != 0

/** A Color from its packed long. */
fun packedColor(value: Long): Color = Color(value.toULong())

/** A TextUnit from its packed long (type in bits 32-33, value in the low 32 bits). */
fun packedTextUnit(value: Long): TextUnit = when (value and 0x300000000L) {
    // Type bits 01 mean sp, and the low 32 bits are read as a Float's raw bits. For example,
    // 0x141800000 gives 16.sp, because 0x41800000 is the bit pattern of 16f. Type bits 00 or 11
    // fall through to Unspecified.
    0x100000000L -> Float.fromBits(value.toInt()).sp
    // Type bits 10 read the same low half as an em value, so 0x23F800000 gives 1.em.
    0x200000000L -> Float.fromBits(value.toInt()).em
    else -> TextUnit.Unspecified
}

/** The text overflow mode by its int value. */
fun textOverflowOf(value: Int): TextOverflow = when (value) {
    // Only 2 and 3 are mapped. Every other value gives Clip, which is also what Text receives when
    // bit 11 of its defaults mask is set.
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** The blend mode by its int value. */
fun blendModeOf(value: Int): BlendMode = when (value) {
    // 5 has no entry, so it falls to SrcIn, as do negatives and values above 14.
    // DrawModifiers.toPorterDuffMode uses the same numbering and the same fallback.
    0 -> BlendMode.Clear
    1 -> BlendMode.Src
    2 -> BlendMode.Dst
    3 -> BlendMode.SrcOver
    4 -> BlendMode.DstOver
    6 -> BlendMode.DstIn
    7 -> BlendMode.SrcOut
    8 -> BlendMode.DstOut
    9 -> BlendMode.SrcAtop
    10 -> BlendMode.DstAtop
    11 -> BlendMode.Xor
    12 -> BlendMode.Plus
    13 -> BlendMode.Modulate
    14 -> BlendMode.Screen
    else -> BlendMode.SrcIn
}

/** The accessibility role by its int value. */
fun AccessibilityRole(value: Int): Role = when (value) {
    // 0, and any value outside 1 to 6, gives Button.
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    else -> Role.Button
}

/** A tint colour filter (ColorFilter.tint) from the packed colour and blend mode. */
@Suppress("UNUSED_PARAMETER")
fun BlendColorFilter(color: Long, mode: Int, platformFilter: android.graphics.ColorFilter?): ColorFilter =
    ColorFilter.tint(packedColor(color), blendModeOf(mode))

/**
 * TintColorFilter, ColorFilterHolder and BlendColorFilter are the same function. platformFilter is
 * not read, and the filter is built only from the packed colour and the blend mode number.
 */
@Suppress("UNUSED_PARAMETER")
fun TintColorFilter(color: Long, mode: Int, platformFilter: android.graphics.ColorFilter?): ColorFilter =
    ColorFilter.tint(packedColor(color), blendModeOf(mode))

@Suppress("UNUSED_PARAMETER")
fun ColorFilterHolder(color: Long, mode: Int, platformFilter: android.graphics.ColorFilter?): ColorFilter =
    ColorFilter.tint(packedColor(color), blendModeOf(mode))

/** Fixed colours (packed). */
object BaseColors {
    // Each field is the Color's ULong value with its bits kept as a Long, so
    // packedColor(BaseColors.white) gives back exactly Color.White.
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    // unspecified keeps Color.Unspecified's packed form. Unpacked by packedColor it is Unspecified
    // again, which composables read as "no colour given".
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()
}

/** The platform colour filter for a colour and blend mode. */
object BlendFilterFactory {
    /**
     * INSTANCE and instance both refer to the object itself, so BlendFilterFactory.INSTANCE.create
     * and BlendFilterFactory.create are the same call.
     */
    val INSTANCE = this
    @JvmField val instance = this
    /**
     * Builds the Compose tint filter first and then converts it to the platform type, so the mode
     * number goes through blendModeOf: mode 5 or an unknown mode becomes SrcIn.
     */
    fun create(color: Long, mode: Int): android.graphics.ColorFilter = ColorFilter.tint(packedColor(color), blendModeOf(mode)).asAndroidColorFilter()
}

typealias BlendModeFilters = BlendFilterFactory

/** BlendModeColorFilterHelper under its obfuscated name: k90.a.a(colour, mode). */
object k90 {
    /**
     * a holds the K90Helper object, so k90.a.a(colour, mode) reaches K90Helper.a and, through it,
     * BlendFilterFactory.create.
     */
    @JvmField val a = K90Helper
}

object K90Helper {
    fun a(color: Long, mode: Int): android.graphics.ColorFilter = BlendFilterFactory.create(color, mode)
}

// ---- shapes ----
object BasicShapes {
    /**
     * The one plain rectangle shape, with no rounding. Clipping to it cuts content at the bounds'
     * straight edges.
     */
    @JvmField val rectangle: Shape = RectangleShape
}

/** RectangleShape */
object t86 {
    @JvmField val a: Shape = RectangleShape
}

/** RoundedCornerShape(percent) */
object mk6 {
    /**
     * The Int is a percentage of the shorter side, not a dp value. a(50) rounds each corner by
     * half the shorter side, which turns a square into a circle; CornerShapes.rounded(50) would
     * instead round by 50.dp.
     */
    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}

object RoundedShapes {
    /**
     * medium rounds by 12.dp and DEFAULT by 8.dp. rounded takes the radius as a dp Float, so
     * rounded(4f) is RoundedCornerShape(4.dp).
     */
    @JvmField val medium: Shape = RoundedCornerShape(12.dp)
    @JvmField val DEFAULT: Shape = RoundedCornerShape(8.dp)
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

object CornerShapes {
    /**
     * Both overloads take dp, so rounded(12) and rounded(12f) give the same 12.dp shape. By
     * contrast, mk6.a(12) rounds by 12 percent.
     */
    @JvmStatic fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/**
 * rectangle, Rectangle and RECTANGLE are the same RectangleShape. circle is CircleShape, fully
 * rounded at any size.
 */
object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val Rectangle: Shape = RectangleShape
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmField val circle: Shape = CircleShape
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

typealias PlainShapes = BasicShapes

// ---- drawing modifiers ----
object DrawModifiers {
    /**
     * width is dp as a Float and color is a packed long. The stroke follows the given shape, and a
     * null modifier starts from the empty chain.
     */
    @JvmStatic fun border(modifier: Modifier?, width: Float, color: Long, shape: Shape): Modifier = (modifier ?: Modifier).border(width.dp, packedColor(color), shape)
    @JvmStatic fun clip(modifier: Modifier?, shape: Shape): Modifier = (modifier ?: Modifier).clip(shape)
    /**
     * The numbers match blendModeOf's: 12 maps to ADD, the platform counterpart of Plus, and 13 to
     * MULTIPLY, the counterpart of Modulate. 5, and anything else unmapped, is SRC_IN.
     */
    @JvmStatic fun toPorterDuffMode(mode: Int): PorterDuff.Mode = when (mode) {
        0 -> PorterDuff.Mode.CLEAR
        1 -> PorterDuff.Mode.SRC
        2 -> PorterDuff.Mode.DST
        3 -> PorterDuff.Mode.SRC_OVER
        4 -> PorterDuff.Mode.DST_OVER
        6 -> PorterDuff.Mode.DST_IN
        7 -> PorterDuff.Mode.SRC_OUT
        8 -> PorterDuff.Mode.DST_OUT
        9 -> PorterDuff.Mode.SRC_ATOP
        10 -> PorterDuff.Mode.DST_ATOP
        11 -> PorterDuff.Mode.XOR
        12 -> PorterDuff.Mode.ADD
        13 -> PorterDuff.Mode.MULTIPLY
        14 -> PorterDuff.Mode.SCREEN
        else -> PorterDuff.Mode.SRC_IN
    }
}

/**
 * Borders is DrawModifiers, so Borders.border and Borders.clip are the calls above.
 */
typealias Borders = DrawModifiers

// ---- text ----
/**
 * Text (material3) in compiled form: the parameters of Text, then composer, changed, changed1 and
 * the default mask (bit n: parameter n takes its default).
 */
object TextViews {
    /**
     * These invoke overloads serve direct calls from a composable, as in TextViews("Hi"). Their
     * defaults match Text's own, and only the modifier, colour and style can be set.
     */
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = LocalTextStyle.current) =
        Text(text, modifier, color, style = style)

    @Composable
    operator fun invoke(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = LocalTextStyle.current) =
        Text(text, modifier, color, style = style)

    /**
     * Bit 0 of defaults is never read, because text has no default; bits 1 to 16 follow Text's
     * parameters in order. For example, defaults 0b110 drops the passed modifier and colour, so
     * Text gets the empty chain and Color.Unspecified. changed and changed1 are not read.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // A null modifier or style counts as defaulted even when its bit is clear. fontStyle and
        // textAlign arrive untyped and must be a FontStyle or TextAlign or null, or the cast fails
        // during composition.
        composer.composeCall {
            Text(
                text,
                if (defaults.bit(1) || modifier == null) Modifier else modifier,
                if (defaults.bit(2)) Color.Unspecified else packedColor(color),
                if (defaults.bit(3)) TextUnit.Unspecified else packedTextUnit(fontSize),
                if (defaults.bit(4)) null else fontStyle as FontStyle?,
                if (defaults.bit(5)) null else fontWeight,
                if (defaults.bit(6)) null else fontFamily,
                if (defaults.bit(7)) TextUnit.Unspecified else packedTextUnit(letterSpacing),
                if (defaults.bit(8)) null else textDecoration,
                if (defaults.bit(9)) null else textAlign as TextAlign?,
                if (defaults.bit(10)) TextUnit.Unspecified else packedTextUnit(lineHeight),
                if (defaults.bit(11)) TextOverflow.Clip else textOverflowOf(overflow),
                if (defaults.bit(12)) true else softWrap,
                if (defaults.bit(13)) Int.MAX_VALUE else maxLines,
                if (defaults.bit(14)) 1 else minLines,
                if (defaults.bit(15)) null else onTextLayout,
                if (defaults.bit(16) || style == null) LocalTextStyle.current else style,
            )
        }
    }

    /** Text of an AnnotatedString, same parameters. */
    @JvmStatic
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // This mask is one bit longer than text()'s: inlineContent takes bit 15, onTextLayout
        // moves to bit 16 and style to bit 17. A null inlineContent becomes an empty map and a
        // null onTextLayout a no-op, because this Text overload needs non-null values.
        composer.composeCall {
            Text(
                text,
                if (defaults.bit(1) || modifier == null) Modifier else modifier,
                if (defaults.bit(2)) Color.Unspecified else packedColor(color),
                if (defaults.bit(3)) TextUnit.Unspecified else packedTextUnit(fontSize),
                if (defaults.bit(4)) null else fontStyle as FontStyle?,
                if (defaults.bit(5)) null else fontWeight,
                if (defaults.bit(6)) null else fontFamily,
                if (defaults.bit(7)) TextUnit.Unspecified else packedTextUnit(letterSpacing),
                if (defaults.bit(8)) null else textDecoration,
                if (defaults.bit(9)) null else textAlign as TextAlign?,
                if (defaults.bit(10)) TextUnit.Unspecified else packedTextUnit(lineHeight),
                if (defaults.bit(11)) TextOverflow.Clip else textOverflowOf(overflow),
                if (defaults.bit(12)) true else softWrap,
                if (defaults.bit(13)) Int.MAX_VALUE else maxLines,
                if (defaults.bit(14)) 1 else minLines,
                if (defaults.bit(15) || inlineContent == null) emptyMap() else inlineContent,
                if (defaults.bit(16) || onTextLayout == null) ({}) else onTextLayout,
                if (defaults.bit(17) || style == null) LocalTextStyle.current else style,
            )
        }
    }
}

/**
 * Four more names for TextViews. All of them reach the same invoke overloads, text and
 * annotatedText.
 */
typealias Texts = TextViews
typealias TextComposable = TextViews
typealias TextLabels = TextViews
typealias TextSlotComposable = TextViews

/** Text under its obfuscated name. */
object kq7 {
    /** ProvideTextStyle(style, content); content is a (Composer, Int) -> Unit. */
    @JvmStatic fun a(style: TextStyle, content: Any, composer: Composer, changed: Int) {
        // ProvideTextStyle merges style into the current LocalTextStyle for everything content
        // emits. content must be a (Composer, Int) -> Unit, or composableContent draws nothing.
        composer.composeCall { ProvideTextStyle(style) { composableContent(content) } }
    }

    /**
     * b passes every argument, mask included, unchanged to TextViews.text, so it follows the same
     * bit layout.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = TextViews.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
    )
}

object TextWeight {
    /**
     * bold is FontWeight.Bold, weight 700.
     */
    @JvmField val bold: FontWeight = FontWeight.Bold
}

// ---- spacer, icon, image ----
/** Spacer(modifier) in compiled form. */
object LayoutViews {
    /**
     * SpacerComposable and invoke reorder their arguments and pass them to spacer. invoke does not
     * read changed or defaults, so a null modifier is the only way to ask for the default.
     */
    @JvmStatic fun SpacerComposable(composer: Composer, modifier: Modifier?) = spacer(composer, modifier)

    /** Spacer called as (changed, defaults, composer, modifier). */
    operator fun invoke(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = spacer(composer, modifier)

    @JvmStatic fun spacer(composer: Composer, modifier: Modifier?) {
        // The Spacer's size comes only from its modifier. With a null modifier it takes the empty
        // chain and measures zero by zero.
        composer.composeCall { Spacer(modifier ?: Modifier) }
    }
}

/**
 * Four more names for LayoutViews, all reaching spacer.
 */
typealias Spacers = LayoutViews
typealias SpacerComposables = LayoutViews
typealias SpacerComposable = LayoutViews
typealias LayoutComponents = LayoutViews

/** Icon in compiled form: (icon, description, modifier, tint, composer, changed, defaults). */
object IconViews {
    /**
     * The Painter overload of icon goes to painterIcon. The ImageVector overload below applies the
     * same mask rules to a vector.
     */
    @JvmStatic fun icon(icon: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        painterIcon(icon, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // Bit 2 of defaults, or a null modifier, gives the empty chain. Bit 3 takes the tint from
        // LocalContentColor during composition, so the icon follows the surrounding content
        // colour. changed is not read.
        composer.composeCall {
            Icon(
                icon, contentDescription, if (defaults.bit(2) || modifier == null) Modifier else modifier,
                if (defaults.bit(3)) LocalContentColor.current else packedColor(tint)
            )
        }
    }

    @JvmStatic fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // Same rules as the vector overload. For example, defaults 0b1000 keeps the passed
        // modifier but replaces the tint with LocalContentColor.
        composer.composeCall {
            Icon(
                painter, contentDescription, if (defaults.bit(2) || modifier == null) Modifier else modifier,
                if (defaults.bit(3)) LocalContentColor.current else packedColor(tint)
            )
        }
    }
}

/** Image in compiled form. */
object ImageViews {
    /** (vector, description, modifier, alignment, colorFilter, composer, changed, defaults) */
    @JvmStatic fun vectorImage(
        image: ImageVector, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        // Only bit 2 of defaults is read. A null alignment gives Center, and the scale and alpha
        // are fixed at ContentScale.Fit and 1f, so this form can neither crop nor fade. A null
        // colorFilter means no filter.
        composer.composeCall {
            Image(
                image, contentDescription, if (defaults.bit(2) || modifier == null) Modifier else modifier,
                alignment ?: Alignment.Center, ContentScale.Fit, 1f, colorFilter
            )
        }
    }

    /** (painter, description, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults) */
    @JvmStatic fun painterImage(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) {
        // Bits 2 to 5 cover the modifier, alignment, contentScale and alpha, and a null in one of
        // the first three also picks its default. For example, defaults 0b100000 with alpha 0.3f
        // draws fully opaque, because bit 5 replaces the alpha with 1f.
        composer.composeCall {
            Image(
                painter, contentDescription, if (defaults.bit(2) || modifier == null) Modifier else modifier,
                if (defaults.bit(3) || alignment == null) Alignment.Center else alignment,
                if (defaults.bit(4) || contentScale == null) ContentScale.Fit else contentScale,
                if (defaults.bit(5)) 1f else alpha, colorFilter
            )
        }
    }
}

/**
 * ImageComposables is ImageViews, so its vectorImage, painterImage and the image extension are the
 * calls above.
 */
typealias ImageComposables = ImageViews

/** Image(painter ...) under another name. */
fun ImageViews.image(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
) = painterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

// ---- resources ----
/** stringResource(id) in compiled form. */
object StringResources {
    // get, string, getString, stringResource, resource and V all look up the id through
    // stringResource during composition, so the text follows the current configuration's
    // resources.
    @JvmStatic fun get(id: Int, composer: Composer): String = composer.composeCall { stringResource(id) }
    @JvmStatic fun string(id: Int, composer: Composer): String = composer.composeCall { stringResource(id) }
    @JvmStatic fun getString(id: Int, composer: Composer): String = composer.composeCall { stringResource(id) }
    // Inside this object, a one-argument stringResource call still reaches the library function,
    // because this member also needs a composer.
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = composer.composeCall { stringResource(id) }
    @JvmStatic fun resource(id: Int, composer: Composer): String = composer.composeCall { stringResource(id) }
    @JvmStatic fun V(id: Int, composer: Composer): String = composer.composeCall { stringResource(id) }
    // Nulls in formatArgs become the text null before formatting, so a %s given a null prints
    // null. map builds a new array for the vararg, and formatArgs is left as it was.
    @JvmStatic fun getFormattedString(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        composer.composeCall { stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }

    /** stringResource(id), for code written in source form. */
    @Composable @JvmStatic fun get(id: Int): String = stringResource(id)
}

/**
 * Four more names for StringResources. A call through any of them reaches the same members.
 */
typealias TextComponents = StringResources
typealias ResourceUi = StringResources
typealias Strings = StringResources
typealias StringResourceProvider = StringResources

/** stringResource under its obfuscated name. */
object xh3 {
    /**
     * V is the same lookup as StringResources.V.
     */
    @JvmStatic fun V(id: Int, composer: Composer): String = composer.composeCall { stringResource(id) }
    /**
     * W follows getFormattedString's rule: a null argument is formatted as the text null.
     */
    @JvmStatic fun W(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        composer.composeCall { stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }
}

/** A drawable as a vector image (ImageVector.vectorResource) or a painter (painterResource). */
object VectorResources {
    /** The app's icon button for a vector: (icon, onClick, modifier, enabled, tint, flag, composer, changed, defaults). */
    @JvmStatic fun toolButton(
        icon: ImageVector, onClick: Any?, modifier: Modifier?, enabled: Boolean, tint: Any?, flag: Boolean, composer: Composer, changed: Int, defaults: Int
    ) = iconButton(icon, null, onClick, modifier, if (defaults.bit(3)) true else enabled, null, composer)
    /**
     * load and vectorResource return an ImageVector for a drawable id, and icon returns a Painter
     * for the same id. ImageVector.vectorResource accepts only vector drawables, while
     * painterResource also takes bitmaps.
     */
    @JvmStatic fun load(id: Int, composer: Composer, changed: Int): ImageVector = composer.composeCall { ImageVector.vectorResource(id) }
    @JvmStatic fun vectorResource(id: Int, composer: Composer, changed: Int): ImageVector = composer.composeCall { ImageVector.vectorResource(id) }
    /**
     * icon gives a Painter through painterResource, usable with Icon or Image.
     */
    @JvmStatic fun icon(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { painterResource(id) }
}

/**
 * iconButton does not read tint or flag. It always shows no content description, and it forces
 * enabled to true when bit 3 of defaults is set. Its seven-argument call inside reaches the file's
 * private iconButton, whose null tint means LocalContentColor.
 */
object Painters {
    /** The app's icon button for a painter: (icon, onClick, modifier, enabled, tint, flag, composer, changed, defaults). */
    @JvmStatic fun iconButton(
        icon: Painter, onClick: Any?, modifier: Modifier?, enabled: Boolean, tint: Any?, flag: Boolean, composer: Composer, changed: Int, defaults: Int
    ) = iconButton(icon, null, onClick, modifier, if (defaults.bit(3)) true else enabled, null, composer)
    /** A painter of a bitmap (android Bitmap or ImageBitmap). */
    @JvmStatic fun fromBitmap(bitmap: Any, composer: Composer, changed: Int): Painter =
        BitmapPainter(if (bitmap is android.graphics.Bitmap) bitmap.asImageBitmap() else bitmap as ImageBitmap)
    @Composable @JvmStatic fun get(id: Int): Painter = painterResource(id)
    @JvmStatic fun resource(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { painterResource(id) }
    /**
     * Inside this object painterResource names this member, so these bodies spell out the full
     * package to reach the library function. resource, with one argument, reaches it because this
     * member needs three.
     */
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { androidx.compose.ui.res.painterResource(id) }
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { androidx.compose.ui.res.painterResource(id) }
    @JvmStatic fun loadPainter(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { androidx.compose.ui.res.painterResource(id) }
}

/**
 * Six more names for Painters. A call through any of them reaches the same members.
 */
typealias IconComponents = Painters
typealias PainterResources = Painters
typealias ImageResources = Painters
typealias ResourcePainters = Painters
typealias VectorPainters = Painters
typealias ResultViews = Painters

/** painterResource under its obfuscated name. */
object ue4 {
    /**
     * F is the same painter lookup as Painters.resource.
     */
    @JvmStatic fun F(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { painterResource(id) }
}

// ---- modifiers under helper names ----
/** Composer.materialize(modifier ?: Modifier) (ComposedModifierKt) and the window insets paddings beside it. */
object z78 {
    /**
     * p resolves composed modifiers, such as Modifier.composed blocks, against this composer so
     * the chain can be applied to a layout node. r pads only for the status bars and y only for
     * the navigation bars.
     */
    @JvmStatic fun p(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)
    @JvmStatic fun r(modifier: Modifier?): Modifier = (modifier ?: Modifier).statusBarsPadding()
    @JvmStatic fun y(modifier: Modifier?): Modifier = (modifier ?: Modifier).navigationBarsPadding()
}

/**
 * insetsPadding and barsPadding are the same call. Each pads for all the system bars at once,
 * unlike z78.r and z78.y.
 */
object ModifierUtils {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)
    @JvmStatic fun insetsPadding(modifier: Modifier?): Modifier = (modifier ?: Modifier).systemBarsPadding()
    @JvmStatic fun barsPadding(modifier: Modifier?): Modifier = (modifier ?: Modifier).systemBarsPadding()
}

/**
 * The same materialize and system bars padding as ModifierUtils, with a null modifier starting
 * from the empty chain.
 */
object ModifierSupport {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)
    @JvmStatic fun systemBarsPadding(modifier: Modifier?): Modifier = (modifier ?: Modifier).systemBarsPadding()
}

typealias ModifierMaterializer = ModifierSupport

/**
 * withInsets is systemBarsPadding, and materialize matches z78.p.
 */
object ModifierOps {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)
    @JvmStatic fun withInsets(modifier: Modifier?): Modifier = (modifier ?: Modifier).systemBarsPadding()
}

/**
 * The two then overloads are chosen by the second argument's type. A Modifier is appended, while a
 * ScrollState makes the chain scroll vertically with that state.
 */
object ModifierExtensions {
    @JvmStatic fun border(modifier: Modifier?, width: Float, color: Long, shape: Shape): Modifier = (modifier ?: Modifier).border(width.dp, packedColor(color), shape)
    @JvmStatic fun clip(modifier: Modifier?, shape: Shape): Modifier = (modifier ?: Modifier).clip(shape)
    @JvmStatic fun then(modifier: Modifier?, other: Modifier): Modifier = (modifier ?: Modifier).then(other)
    /** Modifier.verticalScroll(state) under the names the screens use. */
    @JvmStatic fun then(modifier: Modifier?, state: ScrollState): Modifier = (modifier ?: Modifier).verticalScroll(state)
    @JvmStatic fun scroll(modifier: Modifier?, state: ScrollState): Modifier = (modifier ?: Modifier).verticalScroll(state)
    @JvmStatic fun withScroll(modifier: Modifier?, state: ScrollState): Modifier = (modifier ?: Modifier).verticalScroll(state)
    /** rememberScrollState() */
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = composer.composeCall { rememberScrollState() }
    /**
     * initial is the starting scroll position in pixels. As with rememberScroll, the state is
     * remembered at this call site and keeps its position across recompositions.
     */
    @JvmStatic fun rememberState(initial: Int, composer: Composer): ScrollState = composer.composeCall { rememberScrollState(initial) }
}

object UiFunctions {
    /**
     * alpha 0f draws nothing, but the content keeps its layout space. Values in between fade the
     * content and its children together.
     */
    @JvmStatic fun alpha(modifier: Modifier?, alpha: Float): Modifier = (modifier ?: Modifier).alpha(alpha)
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)
}

object UiUtils {
    @JvmStatic fun clip(modifier: Modifier?, shape: Shape): Modifier = (modifier ?: Modifier).clip(shape)
    @JvmStatic fun border(modifier: Modifier?, width: Float, color: Long, shape: Shape): Modifier = (modifier ?: Modifier).border(width.dp, packedColor(color), shape)
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = composer.composeCall { stringResource(id) }
    /**
     * remember has no keys here, so the same SnackbarHostState survives recomposition at this call
     * site. A new one is made only after the call leaves the composition.
     */
    @JvmStatic fun rememberSnackbarState(composer: Composer): SnackbarHostState = composer.composeCall { remember { SnackbarHostState() } }
}

/** Spacer(modifier) under its obfuscated name. */
object aj0 {
    /**
     * g reorders nothing and passes straight to LayoutViews.spacer.
     */
    @JvmStatic fun g(composer: Composer, modifier: Modifier?) = LayoutViews.spacer(composer, modifier)
}

// ---- geometry ----
/** Size.width / Size.height of a packed Size. */
object SizeUtils {
    /**
     * The width sits in the high 32 bits and the height in the low 32 bits, each as a Float's raw
     * bits. For example, 0x4120000041A00000 gives width 10f and height 20f.
     */
    @JvmStatic fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    /**
     * toInt keeps the low 32 bits, which Float.fromBits reads as the height.
     */
    @JvmStatic fun height(size: Long): Float = Float.fromBits(size.toInt())
}

typealias SizeMath = SizeUtils

/** Size.getHeight (b) and Size.getWidth (d) of a packed Size. */
object i37 {
    /**
     * b is the height and d the width. Swapping them would transpose every size read through i37.
     */
    @JvmStatic fun b(size: Long): Float = SizeUtils.height(size)
    @JvmStatic fun d(size: Long): Float = SizeUtils.width(size)
}

/** Offset(x, y), packed. */
object OffsetUtils {
    @JvmStatic fun getX(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())
    @JvmStatic fun getY(offset: Long): Float = Float.fromBits(offset.toInt())
    /**
     * y's bits are masked because toLong sign-extends. For y = -1f the raw bits 0xBF800000 become
     * 0xFFFFFFFFBF800000, and without the mask the or would overwrite x in the high half.
     */
    @JvmStatic fun offset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

// ---- outlines (CodecShapeUtils' kind-20 shape: square top, rounded bottom corners) ----
typealias OutlineShape = Shape
/**
 * These aliases type the drawing code of a custom Shape: the Density it converts dp with, the
 * Outline it returns and the rectangle Outline.
 */
typealias DensityScale = androidx.compose.ui.unit.Density
typealias OutlineResult = androidx.compose.ui.graphics.Outline
typealias RectOutline = androidx.compose.ui.graphics.Outline.Rectangle

/**
 * Overloads on SizeUtils that take a Size object. A call with a Size picks these, and a call with
 * a Long picks the packed readers above.
 */
fun SizeUtils.width(size: androidx.compose.ui.geometry.Size): Float = size.width
fun SizeUtils.height(size: androidx.compose.ui.geometry.Size): Float = size.height

/**
 * Converts with this density's scale: at density 2, 8.dp becomes 16f pixels.
 */
fun DensityScale.toPx(dp: androidx.compose.ui.unit.Dp): Float = dp.toPx()

/** The shapes' corner radius (8, as in the kind-20 shape's own example). */
object ShapeDimens {
    // cornerRadius is a Dp, so drawing code converts it to pixels through a density, for example
    // with DensityScale.toPx.
    val cornerRadius = 8.dp
}

/** A platform path with the one arc box it reuses for its arcs. */
class ShapePath(val internalPath: android.graphics.Path = android.graphics.Path()) {
    /**
     * rectF is null until code that draws an arc sets it, so a reader must handle the null.
     */
    var rectF: android.graphics.RectF? = null
    /**
     * Only lineTo is forwarded. Other path operations go through internalPath directly.
     */
    fun lineTo(x: Float, y: Float) = internalPath.lineTo(x, y)
}

object GraphicsFactory {
    /**
     * Each call makes a new platform Path and leaves rectF null, so outlines built from separate
     * calls share no path state.
     */
    @JvmStatic fun newPath(): ShapePath = ShapePath()
}

fun PathOutline(path: ShapePath): OutlineResult =
    androidx.compose.ui.graphics.Outline.Generic(path.internalPath.asComposePath())

/**
 * The offset is unpacked with OffsetUtils, x from the high half and y from the low half, and
 * becomes the Rect's top-left corner, with the Size setting its extent.
 */
object RectUtils {
    /** Rect(offset, size) of a packed offset. */
    @JvmStatic fun fromOffsetAndSize(offset: Long, size: androidx.compose.ui.geometry.Size) =
        androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Offset(OffsetUtils.getX(offset), OffsetUtils.getY(offset)), size)
}

// ---- fixed colours ----
/** A boxed Color; the fixed colours below sit on its companion. */
typealias ColorValue = Color

/**
 * Each property builds its Color from a fixed ARGB constant on every read and returns the packed
 * Long, not a Color. packedColor or kt0 turns it back into a Color.
 */
val Color.Companion.scrim: Long get() = Color(0x99000000).value.toLong()
val Color.Companion.backdrop: Long get() = Color(0xCC0E0E12).value.toLong()
val Color.Companion.iconTint: Long get() = Color(0xFFE6E6EE).value.toLong()
val Color.Companion.gradientStart: Long get() = Color(0xFF7C5CFF).value.toLong()
val Color.Companion.indicatorColor: Long get() = Color(0xFFFF5C8A).value.toLong()

object Colors {
    // BASE is black, packed. The same bits as BaseColors.black.
    @JvmField val BASE: Long = Color.Black.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    // The alpha comes before the colour, and only the alpha changes. For example, withAlpha(0.5f,
    // Colors.BASE) gives black at half opacity, still packed.
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = packedColor(color).copy(alpha = alpha).value.toLong()
}

object UiColors {
    /**
     * backdrop reads Color.backdrop once, when UiColors is first used, so it holds the same packed
     * value as the extension property.
     */
    @JvmField val backdrop: Long = Color.backdrop
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
}

// ---- more alignment holders ----
object UiDefaults {
    /**
     * structuralPolicy works like i42.X: a state using it ignores a write that equals() its
     * current value. The remaining fields are alignments under more names.
     */
    @JvmField val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    @JvmField val alignStart: Alignment.Horizontal = Alignment.Start
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val alignCenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val alignTopStart: Alignment = Alignment.TopStart
    @JvmField val alignCenter: Alignment = Alignment.Center
}

/**
 * start, centerVertically and topStart repeat values found above. topCenter is TopCenter, with
 * content centred horizontally along the top edge.
 */
object PositionSet {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val topCenter: Alignment = Alignment.TopCenter
}

/**
 * Only Top and CenterVertically are vertical alignments here. Start and CenterHorizontally are
 * horizontal, and TopStart, CenterStart and Center are two-dimensional; each field's declared type
 * shows where it fits.
 */
object VerticalAlignment {
    @JvmField val Top: Alignment.Vertical = Alignment.Top
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val CenterStart: Alignment = Alignment.CenterStart
    @JvmField val Center: Alignment = Alignment.Center
}

// ---- layout scopes ----
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
/**
 * ContentPadding, InsetPadding and PaddingValues are the same foundation type, which Scaffold and
 * lazy lists hand to their content.
 */
typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection
typealias VerticalArrangement = Arrangement.Vertical
typealias HorizontalArrangement = Arrangement.Horizontal
typealias HorizontalAlignment = Alignment.Horizontal
typealias ColumnLayoutScope = androidx.compose.foundation.layout.ColumnScope
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias BoxLayoutScope = androidx.compose.foundation.layout.BoxScope
/**
 * sb0 is BoxScope, the receiver whose align modifier the extension a below uses.
 */
typealias sb0 = androidx.compose.foundation.layout.BoxScope

/** BoxScope.align with the modifier as first argument. */
fun androidx.compose.foundation.layout.BoxScope.a(modifier: Modifier?, alignment: Alignment): Modifier = with(this) { (modifier ?: Modifier).align(alignment) }
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** RowScopeInstance: weight and align called with the modifier as first argument. */
class RowScopeNames(@JvmField val scope: RowScope) {
    /**
     * with(scope) is needed because weight and align are declared inside RowScope and resolve only
     * with a RowScope receiver. With weights 1 and 2 and fill true, two children share the
     * leftover width one third to two thirds.
     */
    fun weight(modifier: Modifier?, weight: Float, fill: Boolean): Modifier = with(scope) { (modifier ?: Modifier).weight(weight, fill) }
    /**
     * align and a are the same call. Each places the child vertically within the row, overriding
     * the row's own verticalAlignment for that child.
     */
    fun align(modifier: Modifier?, alignment: Alignment.Vertical): Modifier = with(scope) { (modifier ?: Modifier).align(alignment) }
    fun a(modifier: Modifier?, alignment: Alignment.Vertical): Modifier = with(scope) { (modifier ?: Modifier).align(alignment) }
}

object RowScopeObject {
    /**
     * Built once, when RowScopeObject is first used, by wrapping LayoutInternals.ROW_SCOPE.
     * instance is the same object, not a second wrapper.
     */
    val INSTANCE = RowScopeNames(LayoutInternals.ROW_SCOPE)
    val instance = INSTANCE
}

typealias RowScopeImpl = RowScopeObject

/** ColumnScopeInstance, with weight called with the scope and modifier as arguments. */
class ColumnScopeImpl private constructor(scope: androidx.compose.foundation.layout.ColumnScope) :
    androidx.compose.foundation.layout.ColumnScope by scope {
    companion object {
        /**
         * The private constructor leaves INSTANCE as the only ColumnScopeImpl. Every ColumnScope
         * member is delegated to LayoutInternals.COLUMN_SCOPE.
         */
        val INSTANCE = ColumnScopeImpl(LayoutInternals.COLUMN_SCOPE)
        /**
         * The first overload starts a new chain and lets fill be chosen, while the second appends
         * to the given modifier and always fills. weight(scope, 1f) calls the first and
         * weight(scope, mod, 1f) the second.
         */
        @JvmStatic fun weight(scope: androidx.compose.foundation.layout.ColumnScope, weight: Float, fill: Boolean = true): Modifier =
            with(scope) { Modifier.weight(weight, fill) }
        @JvmStatic fun weight(scope: androidx.compose.foundation.layout.ColumnScope, modifier: Modifier?, weight: Float): Modifier =
            with(scope) { (modifier ?: Modifier).weight(weight, true) }
    }
}

typealias ColumnScopeObject = ColumnScopeImpl

/**
 * Another object that behaves as the empty Modifier by delegation. INSTANCE, instance and d all
 * hold the empty chain.
 */
object ModifierCompanion : Modifier by Modifier {
    val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
    @JvmField val d: Modifier = Modifier
}

// ---- more composables in compiled form ----
/** HorizontalDivider: (changed, defaults, colour, composer, modifier); a zero colour takes the default. */
object Dividers {
    /**
     * changed and defaults are not read, and the thickness is always DividerDefaults.Thickness.
     * Only a colour of exactly 0L takes DividerDefaults.color, and any other packed value is drawn
     * as given.
     */
    @JvmStatic fun divider(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) {
        composer.composeCall {
            HorizontalDivider(modifier ?: Modifier, DividerDefaults.Thickness, if (color == 0L) DividerDefaults.color else packedColor(color))
        }
    }
    /**
     * horizontalDivider makes the same call as divider, with the same argument order.
     */
    @JvmStatic fun horizontalDivider(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) =
        divider(changed, defaults, color, composer, modifier)
}

/** tween(durationMillis, delayMillis, easing) with its default mask. */
object AnimationSpecs {
    /**
     * tween(500, 100, null, 0b101) gives AnimationConstants.DefaultDurationMillis, delay 100 and
     * FastOutSlowInEasing, because bits 0 and 2 are set. A null easing means FastOutSlowInEasing
     * whatever the mask.
     */
    @JvmStatic fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
        if (mask.bit(0)) AnimationConstants.DefaultDurationMillis else durationMillis,
        if (mask.bit(1)) 0 else delayMillis,
        if (mask.bit(2) || easing == null) FastOutSlowInEasing else easing
    )
}

/** fadeIn / fadeOut (animationSpec, initial/target alpha) with the default mask. */
object Transitions {
    /**
     * Only bit 0 is read, so the starting alpha is always fadeIn's default. A null spec also means
     * the default spec.
     */
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (mask.bit(0) || spec == null) fadeIn() else fadeIn(spec)
    /**
     * fadeOut mirrors fadeIn: bit 0 or a null spec gives the default spec, and the target alpha
     * always stays at its default.
     */
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (mask.bit(0) || spec == null) fadeOut() else fadeOut(spec)
}

/** TextAlign by its int value. */
fun TextAlignValue(value: Int): TextAlign = when (value) {
    // 5, 0 and any other unmapped value give Start. Start and End follow the layout direction,
    // while Left and Right do not.
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    6 -> TextAlign.End
    else -> TextAlign.Start
}

/**
 * TextAlignment gives the same result as TextAlignValue for every value.
 */
fun TextAlignment(value: Int): TextAlign = TextAlignValue(value)

object UiConstants {
    // equalityPolicy is the structural equality policy, the same kind as i42.X. The alignments
    // repeat values found above under more names.
    @JvmField val equalityPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    @JvmField val columnCenter: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val columnStart: Alignment.Horizontal = Alignment.Start
    @JvmField val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val verticalTop: Alignment.Vertical = Alignment.Top
    @JvmField val boxCenter: Alignment = Alignment.Center
}

object ScrollSupport {
    /**
     * Both names remember the state at the call site with a starting position of 0.
     */
    @JvmStatic fun rememberState(composer: Composer): ScrollState = composer.composeCall { rememberScrollState() }
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composer.composeCall { rememberScrollState() }
    @JvmStatic fun verticalScroll(modifier: Modifier?, state: ScrollState): Modifier = (modifier ?: Modifier).verticalScroll(state)
}

object GraphicsUtils {
    /**
     * GraphicsUtils repeats DrawModifiers' clip and border and passes toPorterDuffMode to it, so
     * the numbering stays the same.
     */
    @JvmStatic fun clip(modifier: Modifier?, shape: Shape): Modifier = (modifier ?: Modifier).clip(shape)
    @JvmStatic fun border(modifier: Modifier?, width: Float, color: Long, shape: Shape): Modifier = (modifier ?: Modifier).border(width.dp, packedColor(color), shape)
    @JvmStatic fun toPorterDuffMode(mode: Int): PorterDuff.Mode = DrawModifiers.toPorterDuffMode(mode)
}

/**
 * ComposedModifiers and Modifiers are ModifierSupport, so their materialize and systemBarsPadding
 * are the calls above.
 */
typealias ComposedModifiers = ModifierSupport
typealias Modifiers = ModifierSupport

object SharedUtils {
    /**
     * materializeModifier resolves composed modifiers against this composer, as z78.p does.
     */
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)
}

object Icons {
    /** The app's icon button: (icon, onClick, modifier, enabled, tint, flag, composer, changed, defaults). */
    @JvmStatic fun button(
        icon: Painter, onClick: Any?, modifier: Modifier?, enabled: Boolean, tint: Any?, flag: Boolean, composer: Composer, changed: Int, defaults: Int
    ) = iconButton(icon, null, onClick, modifier, if (defaults.bit(3)) true else enabled, null, composer)
    /**
     * painter gives a Painter and vector an ImageVector for the same id. vector accepts only
     * vector drawables.
     */
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { painterResource(id) }
    @JvmStatic fun vector(id: Int, composer: Composer, changed: Int): ImageVector = composer.composeCall { ImageVector.vectorResource(id) }
}

/**
 * Both members return a Painter through painterResource. loadVectorResource here does not return
 * an ImageVector, whatever its name.
 */
object MediaUiKt {
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { painterResource(id) }
    @JvmStatic fun loadVectorResource(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { painterResource(id) }
}

object VisitHandler {
    /**
     * loadPainter is the same lookup as Painters.loadPainter.
     */
    @JvmStatic fun loadPainter(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { painterResource(id) }
}

/** A drawable as a painter. */
@Composable
fun loadImagePainter(id: Int): Painter = painterResource(id)

/** A drawable as a vector image. */
@Composable
fun loadVectorResource(id: Int): ImageVector = ImageVector.vectorResource(id)

/**
 * Shares its name with the one-argument composable above but returns a Painter, not an
 * ImageVector. The parameter lists decide which one a call reaches.
 */
fun loadVectorResource(id: Int, composer: Composer, changed: Int): Painter = composer.composeCall { painterResource(id) }

/** The plan card shapes. */
object PlanShapes {
    /**
     * Every plan shape rounds by 16.dp. The header shapes round only the top two corners and leave
     * the bottom square, so a body below can meet them edge to edge.
     */
    @JvmField val plain: Shape = RoundedCornerShape(16.dp)
    @JvmField val featuredFill: Shape = RoundedCornerShape(16.dp)
    @JvmField val featuredBorder: Shape = RoundedCornerShape(16.dp)
    @JvmField val headerFill: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    @JvmField val headerBorder: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
}

// ---- the app's button kit ----
typealias o05 = MutableInteractionSource
/**
 * InteractionTracker and o05 are MutableInteractionSource, the stream of press, focus and hover
 * interactions that a button reports.
 */
typealias InteractionTracker = MutableInteractionSource
typealias ha0 = BorderStroke

/** Button sizes, largest first; the text style of each. */
enum class AppButtonSize {
    /**
     * The sizes step down from Large, at 16.sp SemiBold, to XSmall, at 12.sp Medium. resolve
     * builds a new TextStyle on each call and sets only the size and the weight.
     */
    Large, Medium, Small, XSmall;

    fun resolve(): TextStyle = when (this) {
        Large -> TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Medium -> TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Small -> TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        XSmall -> TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

typealias ButtonSize = AppButtonSize
typealias ButtonTextStyle = AppButtonSize

/** The colours of an app button: container and content, enabled and disabled; the border follows the content. */
class AppButtonColors(
    val container: Color,
    val content: Color,
    val disabledContainer: Color,
    val disabledContent: Color,
) {
    /**
     * rememberUpdatedState keeps one State per call site and updates its value on each
     * recomposition, so readers of the State see enabled changes without a new object.
     */
    @Composable
    fun contentColor(enabled: Boolean): State<Color> = rememberUpdatedState(if (enabled) content else disabledContent)

    /**
     * Both composer-taking members run contentColor, so borderColor returns the very same kind of
     * state, carrying the content colour for the enabled flag.
     */
    fun contentColor(enabled: Boolean, composer: Composer): State<Color> = composer.composeCall { contentColor(enabled) }

    fun borderColor(enabled: Boolean, composer: Composer): State<Color> = composer.composeCall { contentColor(enabled) }
}

typealias ButtonColorSet = AppButtonColors
typealias ButtonContentColors = AppButtonColors
typealias aw3 = AppButtonColors

/** The colour sets of the app's buttons, from the theme. */
object ButtonColorSets {
    @JvmStatic fun defaultColors(composer: Composer): AppButtonColors = composer.composeCall {
        // Reads the theme colours during composition and unpacks each one with packedColor. When
        // enabled, content is onPrimary on primary; when disabled, it is muted on surfaceVariant.
        val colors = ThemeLocals.colors.current
        AppButtonColors(packedColor(colors.primary), packedColor(colors.onPrimary), packedColor(colors.surfaceVariant), packedColor(colors.muted))
    }
    @JvmStatic fun compactColors(changed: Int, composer: Composer): AppButtonColors = composer.composeCall {
        // The container stays surfaceVariant whether the button is enabled or not, and only the
        // content dims to muted. changed is not read.
        val colors = ThemeLocals.colors.current
        AppButtonColors(packedColor(colors.surfaceVariant), packedColor(colors.text), packedColor(colors.surfaceVariant), packedColor(colors.muted))
    }
    @JvmStatic fun compactOutlineColors(composer: Composer): AppButtonColors = composer.composeCall {
        // The container is transparent in both states, so only the content colour shows, and with
        // it the border, which follows the content.
        val colors = ThemeLocals.colors.current
        AppButtonColors(Color.Transparent, packedColor(colors.text), Color.Transparent, packedColor(colors.muted))
    }
}

object AppComposables {
    /**
     * theme hands changed, content and composer to AppTheme.Content in that function's own order,
     * adding false as its last argument.
     */
    @JvmStatic fun theme(content: Any, composer: Composer, changed: Int) = AppTheme.Content(changed, content, composer, false)
    @JvmStatic fun defaultButtonColors(composer: Composer): AppButtonColors = ButtonColorSets.defaultColors(composer)
}

/** Material 3 ButtonColors from the app's colours. */
object ButtonColorsMapper {
    /**
     * The fields go across in material3's order: container, content, disabled container, disabled
     * content. composer and changed are not read, so the result is not remembered.
     */
    @JvmStatic fun toButtonColors(colors: AppButtonColors, composer: Composer, changed: Int): ButtonColors =
        ButtonColors(colors.container, colors.content, colors.disabledContainer, colors.disabledContent)
}

/** BorderStroke(width, colour). */
object Strokes {
    /**
     * The ULong overload uses the colour's bits directly and the Long overload unpacks them with
     * packedColor, so the same bits give the same stroke. width is a whole number of dp.
     */
    @JvmStatic fun create(width: Int, color: ULong): BorderStroke = BorderStroke(width.dp, Color(color))
    @JvmStatic fun create(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, packedColor(color))
}

/** PaddingValues(start, top, end, bottom). */
fun mh5(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Material 3 Button (a) in compiled form, content a (RowScope, Composer, Int) -> Unit; and the
 * navigation destination builder (l), content a (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit.
 */
object go0 {
    // Null arguments or deep links become empty lists. enterTransition, exitTransition and mask
    // are not read, so each destination keeps the NavHost's transitions. content receives the
    // AnimatedContentScope as this and the back stack entry, with changed 0.
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun l(
        builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?,
        enterTransition: Any?, exitTransition: Any?, content: Any, mask: Int
    ) {
        builder.composable(route, arguments ?: emptyList(), deepLinks ?: emptyList()) { entry ->
            content.slot(this, entry, currentComposer, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape, colors: ButtonColors, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, changed1: Int
    ) {
        // content runs through slot with the Button's RowScope, so it must take (RowScope,
        // Composer, Int) or be a ComposableLambda. onClick's result is discarded, and changed and
        // changed1 are not read.
        composer.composeCall {
            Button(
                { onClick.invoke() }, modifier ?: Modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource
            ) { content.slot(this, currentComposer, 0) }
        }
    }
}

object SharedHelpers {
    /**
     * The composer is not used and nothing is remembered. Each call returns a new source, so the
     * caller keeps the one it needs across recompositions.
     */
    @JvmStatic fun newInteractionTracker(composer: Composer): MutableInteractionSource = MutableInteractionSource()
}

// ---- smaller joins ----
typealias InsetPadding = androidx.compose.foundation.layout.PaddingValues
/**
 * Orientation is foundation's gesture orientation, Vertical or Horizontal, as taken by scrollable
 * and draggable modifiers.
 */
typealias Orientation = androidx.compose.foundation.gestures.Orientation

/** Text (material3) in compiled form, called by its own name. */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = TextViews.text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
)

/** Spacer(modifier) in compiled form, called by its own name. */
fun Spacer(composer: Composer, modifier: Modifier?) = LayoutViews.spacer(composer, modifier)

/** The box measure policy under a cache name, and the empty-slot marker beside it. */
object PainterCache {
    // Composer.Empty is the value a composer returns for a slot not yet written. Comparing a
    // remembered slot against it tells the first composition apart from later ones.
    @JvmField val empty: Any? = Composer.Empty
    @JvmStatic fun getCached(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutInternals.boxPolicy(alignment, propagateMinConstraints)
}

/**
 * RowLayout and LayoutFunctions are RowPolicies, so all three row policy names are reachable
 * through them.
 */
typealias RowLayout = RowPolicies
typealias LayoutFunctions = RowPolicies

object ScrollHelpers {
    /**
     * These match ScrollSupport's members: a state remembered at the call site, and a vertical
     * scroll appended to the chain.
     */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composer.composeCall { rememberScrollState() }
    @JvmStatic fun verticalScroll(modifier: Modifier?, state: ScrollState): Modifier = (modifier ?: Modifier).verticalScroll(state)
}

/** Image in compiled form under other names: (painter, description, modifier, alignment, contentScale, alpha, colorFilter ...). */
object Images {
    /**
     * icon goes to ImageViews.vectorImage, so only bit 2 of defaults is read and the scale stays
     * Fit.
     */
    @JvmStatic fun icon(
        image: ImageVector, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int
    ) = ImageViews.vectorImage(image, contentDescription, modifier, alignment, colorFilter, composer, changed, defaults)

    /**
     * image goes to ImageViews.painterImage, so bits 2 to 5 of defaults apply.
     */
    @JvmStatic fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) = ImageViews.painterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}

object ImageComposable {
    /**
     * For direct calls from a composable. The alignment stays Center and the alpha 1f.
     */
    @Composable
    operator fun invoke(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null
    ) = Image(imageVector, contentDescription, modifier, colorFilter = colorFilter)

    /**
     * Unlike the vector form, this overload lets the caller choose the content scale, defaulting
     * to Fit.
     */
    @Composable
    operator fun invoke(
        painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit,
        colorFilter: ColorFilter? = null
    ) = Image(painter, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)

    /**
     * image and icon below pass to ImageViews with the masks unchanged.
     */
    @JvmStatic fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) = ImageViews.painterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    @JvmStatic fun icon(
        image: ImageVector, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int
    ) = ImageViews.vectorImage(image, contentDescription, modifier, alignment, colorFilter, composer, changed, defaults)
}

object ContentScales {
    /**
     * crop and thumbnail are both Crop, which fills the bounds and cuts off the overflow. standard
     * and fit are both Fit, which shows the whole image and may leave empty bands. fill stretches
     * the image without keeping its aspect ratio.
     */
    @JvmField val crop: ContentScale = ContentScale.Crop
    @JvmField val thumbnail: ContentScale = ContentScale.Crop
    @JvmField val standard: ContentScale = ContentScale.Fit
    @JvmField val fit: ContentScale = ContentScale.Fit
    @JvmField val inside: ContentScale = ContentScale.Inside
    @JvmField val fill: ContentScale = ContentScale.FillBounds
    @JvmField val fillWidth: ContentScale = ContentScale.FillWidth
}

/** Size(width, height) and Offset(x, y), packed. */
object SizeBuilder {
    /**
     * Uses OffsetUtils' packing, width high and height low, which is the layout SizeUtils reads
     * back. For example, SizeUtils.width(size(10f, 20f)) is 10f.
     */
    @JvmStatic fun size(width: Float, height: Float): Long = OffsetUtils.offset(width, height)
}

typealias OffsetBuilder = OffsetUtils

/** CornerRadius(x, y), packed. */
object CornerRadii {
    /**
     * Packs x high and y low in the same way, so a negative y is masked as in OffsetUtils.offset.
     */
    @JvmStatic fun of(x: Float, y: Float): Long = OffsetUtils.offset(x, y)
}

/** Dp <-> px in the current density. */
object DpConversion {
    /**
     * Both read LocalDensity during composition. At density 2, toPx(8f) is 16f and toDp(16) is 8f.
     */
    @JvmStatic fun toPx(dp: Float, composer: Composer): Float = composer.composeCall { with(LocalDensity.current) { dp.dp.toPx() } }
    @JvmStatic fun toDp(px: Int, composer: Composer): Float = composer.composeCall { with(LocalDensity.current) { px.toDp().value } }
}

/** RadioButton (material3) in compiled form: (selected, onClick, modifier, colors, composer, changed, defaults). */
object RadioButtonComposables {
    /**
     * A null onClick gives material3 a null handler, which leaves the radio button not clickable;
     * otherwise the wrapper drops onClick's result. enabled is always true, and changed and
     * defaults are not read.
     */
    @JvmStatic fun RadioButton(
        selected: Boolean, onClick: Function0<*>?, modifier: Modifier?, colors: RadioButtonColors?, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.composeCall {
            androidx.compose.material3.RadioButton(
                selected, onClick?.let { { it.invoke(); Unit } }, modifier ?: Modifier, true,
                colors ?: RadioButtonDefaults.colors()
            )
        }
    }
}

/** RadioButtonDefaults.colors(selectedColor) with its default mask. */
object RadioDefaults {
    /**
     * Bit 0 of mask ignores selectedColor and returns the default colours. Otherwise only the
     * selected colour is replaced and the unselected and disabled colours keep their defaults.
     */
    @JvmStatic fun colors(selectedColor: Long, composer: Composer, mask: Int): RadioButtonColors =
        composer.composeCall {
            if (mask.bit(0)) RadioButtonDefaults.colors()
            else RadioButtonDefaults.colors(selectedColor = packedColor(selectedColor))
        }
}

// ---- icon buttons ----
/** Runs a click handler the screens pass as a function (or a holder that is one). */
private fun clickOf(onClick: Any?): () -> Unit = { (onClick as? Function0<*>)?.invoke() }

/** An icon (painter or vector) in Material 3 IconButton. */
private fun iconButton(icon: Any, contentDescription: String?, onClick: Any?, modifier: Modifier?, enabled: Boolean, tint: Long?, composer: Composer) {
    // A null tint reads LocalContentColor inside IconButton's content, where it holds the button's
    // colour for its enabled state. icon must be an ImageVector or a Painter, or the cast fails
    // during composition.
    composer.composeCall {
        // clickOf checks the handler's type on each click, so an onClick that is not a Function0
        // gives a button that does nothing when pressed.
        IconButton(clickOf(onClick), modifier ?: Modifier, enabled) {
            val color = if (tint == null) LocalContentColor.current else packedColor(tint)
            when (icon) {
                is ImageVector -> Icon(icon, contentDescription, tint = color)
                else -> Icon(icon as Painter, contentDescription, tint = color)
            }
        }
    }
}

/** IconButton (material3) in compiled form: (onClick, modifier, enabled, colors, interactionSource, content ...). */
object IconButtons {
    /**
     * Bit 2 forces enabled, and null colors take IconButtonDefaults.iconButtonColors(). content
     * runs through composableContent, so it must be a (Composer, Int) -> Unit or the button stays
     * empty. imageIconButton's seven-argument call reaches the file's private iconButton, not this
     * member.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.composeCall {
            IconButton(
                { onClick.invoke() }, modifier ?: Modifier, if (defaults.bit(2)) true else enabled,
                colors ?: IconButtonDefaults.iconButtonColors(), interactionSource
            ) { composableContent(content) }
        }
    }

    /** (painter, description, modifier, tint, onClick, ...) */
    @JvmStatic fun imageIconButton(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, onClick: Any?, extra: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = iconButton(painter, contentDescription, onClick, modifier, true, if (defaults.bit(3)) null else tint, composer)
}

// ---- Coil ----
typealias ImageLoadRequest = coil.request.ImageRequest
/**
 * These aliases name Coil's request, its builder, memory cache key, crossfade factory and cache
 * policy.
 */
typealias ImageLoadRequestBuilder = coil.request.ImageRequest.Builder
typealias MemoryKey = coil.memory.MemoryCache.Key
typealias CrossfadeFactory = coil.transition.CrossfadeTransition.Factory
typealias CacheMode = coil.request.CachePolicy

/** rememberAsyncImagePainter(model) in compiled form. */
object ImagePainters {
    /**
     * remember and rememberPainter are the same call. The painter is remembered at the call site
     * and Coil starts a new request when model changes.
     */
    @JvmStatic fun remember(model: Any?, composer: Composer, changed: Int): Painter = composer.composeCall { rememberAsyncImagePainter(model) }
    @JvmStatic fun rememberPainter(model: Any?, composer: Composer, changed: Int): Painter = composer.composeCall { rememberAsyncImagePainter(model) }
}

/** CircularProgressIndicator (indeterminate): (modifier, colour, strokeWidth, trackColour, strokeCap, composer, changed, defaults). */
object ProgressIndicators {
    /**
     * strokeCap and changed are not read. Bits 1 to 3 of defaults pick the default colour, stroke
     * width and track colour, and a null modifier gives the empty chain. strokeWidth is dp as a
     * Float.
     */
    @JvmStatic fun circular(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.composeCall {
            CircularProgressIndicator(
                modifier ?: Modifier,
                if (defaults.bit(1)) ProgressIndicatorDefaults.circularColor else packedColor(color),
                if (defaults.bit(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                if (defaults.bit(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else packedColor(trackColor),
            )
        }
    }

    /**
     * indeterminate passes every argument unchanged to circular.
     */
    @JvmStatic fun indeterminate(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int
    ) = circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults)
}

/** CircularProgressIndicator under its obfuscated name. */
object ly5 {
    /**
     * b is the same call as ProgressIndicators.circular, with the same mask rules.
     */
    @JvmStatic fun b(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int
    ) = ProgressIndicators.circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults)
}

// ---- colour spaces, constraints, density ----
/** The named colour spaces (ColorSpaces). */
object ColorSpaceConstants {
    /**
     * Each field holds one of the ColorSpaces singletons, read once when the object is first used.
     */
    @JvmField val SRGB: ColorSpace = ColorSpaces.Srgb
    @JvmField val LINEAR_SRGB: ColorSpace = ColorSpaces.LinearSrgb
    @JvmField val EXTENDED_SRGB: ColorSpace = ColorSpaces.ExtendedSrgb
    @JvmField val LINEAR_EXTENDED_SRGB: ColorSpace = ColorSpaces.LinearExtendedSrgb
    @JvmField val BT709: ColorSpace = ColorSpaces.Bt709
    @JvmField val BT2020: ColorSpace = ColorSpaces.Bt2020
    @JvmField val DCI_P3: ColorSpace = ColorSpaces.DciP3
    @JvmField val DISPLAY_P3: ColorSpace = ColorSpaces.DisplayP3
    @JvmField val NTSC_1953: ColorSpace = ColorSpaces.Ntsc1953
    @JvmField val SMPTE_C: ColorSpace = ColorSpaces.SmpteC
    @JvmField val ADOBE_RGB: ColorSpace = ColorSpaces.AdobeRgb
    @JvmField val PRO_PHOTO_RGB: ColorSpace = ColorSpaces.ProPhotoRgb
    @JvmField val ACES: ColorSpace = ColorSpaces.Aces
    @JvmField val ACESCG: ColorSpace = ColorSpaces.Acescg
    @JvmField val CIE_XYZ: ColorSpace = ColorSpaces.CieXyz
    @JvmField val CIE_LAB: ColorSpace = ColorSpaces.CieLab
}

/** Constraints members of a packed Constraints. */
object ConstraintsValues {
    /**
     * Each call wraps the packed Long in a Constraints value and reads one field. A maxWidth or
     * maxHeight of Constraints.Infinity is what makes the matching hasBounded check false.
     */
    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight
}

typealias ConstraintsMath = ConstraintsValues
typealias ScreenDensity = androidx.compose.ui.unit.Density

// ---- scopes, states and builders under the screens' names ----
typealias ItemsListScope = androidx.compose.foundation.lazy.LazyItemScope
/**
 * ItemsListScope and ListItemScope are both LazyItemScope, the receiver of a lazy list item's
 * content.
 */
typealias ListItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias PageScope = androidx.compose.foundation.pager.PagerScope
typealias RowContentScope = RowScope
typealias RowLayoutScope = RowScope
/**
 * WeightRowScope names the holder object, not RowScope, so its INSTANCE gives RowScopeNames'
 * modifier-first weight and align.
 */
typealias WeightRowScope = RowScopeObject
typealias ConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope
typealias ScrollPosition = ScrollState
typealias ListState = androidx.compose.foundation.lazy.LazyListState
typealias ListItemInfo = androidx.compose.foundation.lazy.LazyListItemInfo
typealias RichTextBuilder = androidx.compose.ui.text.AnnotatedString.Builder
typealias AnnotatedTextBuilder = androidx.compose.ui.text.AnnotatedString.Builder
typealias Haptics = androidx.compose.ui.hapticfeedback.HapticFeedback
typealias KeyboardHost = androidx.compose.ui.platform.SoftwareKeyboardController
typealias RowMeasurePolicy = MeasurePolicy
typealias BoxMeasurePolicy = MeasurePolicy
typealias BoxAlignment = Alignment
/**
 * OverflowStrategy is the channel and flow buffer overflow choice: SUSPEND, DROP_OLDEST or
 * DROP_LATEST.
 */
typealias OverflowStrategy = kotlinx.coroutines.channels.BufferOverflow

/**
 * Returns the state's layoutInfo, which describes the visible items as of the last completed
 * layout.
 */
fun androidx.compose.foundation.lazy.LazyListState.layoutInfo() = layoutInfo

object AlignmentValues {
    /**
     * centerHorizontally and start repeat Alignment's horizontal values under this holder.
     */
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}

object RectangleShapes {
    /**
     * RectangleShapes.rectangle is the same RectangleShape as BasicShapes.rectangle.
     */
    @JvmField val rectangle: Shape = androidx.compose.ui.graphics.RectangleShape
}

/** verticalScroll(state) and rememberScrollState() in compiled form. */
object ScrollModifiers {
    /**
     * modifier is non-null here, unlike scroll. Appending Modifier.verticalScroll(state) gives the
     * same element as modifier.verticalScroll(state).
     */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier =
        modifier.then(Modifier.verticalScroll(state))
    @JvmStatic fun scroll(modifier: Modifier?, state: ScrollState): Modifier = (modifier ?: Modifier).verticalScroll(state)
    /**
     * The state is remembered at the call site with a starting position of 0.
     */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composer.composeCall { rememberScrollState() }
}

typealias Scrolling = ScrollModifiers

typealias DirectionMode = androidx.compose.ui.unit.LayoutDirection
/**
 * ModelStoreOwner and DefaultsProvider are the lifecycle interfaces a ViewModel lookup reads its
 * store and default factory from.
 */
typealias ModelStoreOwner = androidx.lifecycle.ViewModelStoreOwner
typealias DefaultsProvider = androidx.lifecycle.HasDefaultViewModelProviderFactory

object EmptyModelExtras {
    /**
     * CreationExtras.Empty holds no entries, so a ViewModel factory that reads a key from it gets
     * null.
     */
    @JvmField val INSTANCE: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}

/** RowScopeInstance. */
object RowReceiver {
    /**
     * The plain RowScope, for calls that use its members with the modifier as receiver.
     * RowScopeObject wraps this same scope.
     */
    @JvmField val INSTANCE: RowScope = LayoutInternals.ROW_SCOPE
}

/** The measure policy of a Box with content at the top start. */
object BoxPolicy {
    /**
     * Built once, at first use. A Box with this policy places each child at the top start and does
     * not pass its minimum constraints on to children.
     */
    @JvmField val INSTANCE: MeasurePolicy = LayoutInternals.boxPolicy(Alignment.TopStart, false)
}

/** A boxed Color (kt0) built from its packed value (a). */
typealias kt0 = Color
/**
 * kt0 and a are inverses: a keeps the ULong's bits as a Long and kt0 reads them back, so kt0(c.a)
 * equals c for any Color c.
 */
fun kt0(packed: Long): Color = Color(packed.toULong())
val Color.a: Long get() = value.toLong()

/** The animation easings (EasingKt) in their declared order. */
typealias s32 = Easing
/**
 * a, b, c and d are FastOutSlowIn, LinearOutSlowIn, FastOutLinearIn and Linear. Only d moves at
 * constant speed, and a speeds up and then slows down.
 */
object u32 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val b: Easing = androidx.compose.animation.core.LinearOutSlowInEasing
    @JvmField val c: Easing = androidx.compose.animation.core.FastOutLinearInEasing
    @JvmField val d: Easing = androidx.compose.animation.core.LinearEasing
}

/** Alignment.Horizontal */
typealias r70 = Alignment.Horizontal

/** ContentScale.Crop */
object a71 {
    /**
     * a is Crop: the image fills the bounds at its aspect ratio, and whatever overflows is cut
     * off.
     */
    @JvmField val a: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
}
