/*
 * Maps calls that carry dp sizes as plain floats onto foundation-layout modifiers and
 * PaddingValues. Their modifiers may be null and a mask may mark defaults. Each modifier function
 * with a modifier parameter starts from the empty Modifier on null and appends one layout
 * modifier. Set mask bits replace their argument with a default: 0.dp for padding, Dp.Unspecified
 * for size bounds, and Alignment.Center for wrapContentSize.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import unnamed.LayoutInternals

// The foundation-layout functions under the short names the compiled-form code calls them by.
// Sizes come in as the Dp's float value; `mask` is the default-argument mask (bit n: parameter n
// takes its default).

private fun Int.bit(n: Int) = (this shr n) and 1 != 0

/** Padding, aspect ratio, offset and insets (PaddingKt, AspectRatioKt, OffsetKt, WindowInsetsPadding). */
object a {
    /**
     * a(4f) gives 4.dp on all four sides.
     */
    @JvmStatic fun a(all: Float): PaddingValues = PaddingValues(all.dp)
    /**
     * Horizontal goes to start and end, vertical to top and bottom.
     */
    @JvmStatic fun b(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)
    /** PaddingValues(start, top, end, bottom); top always takes its default here. */
    @JvmStatic fun c(start: Float, end: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues(
        if (mask.bit(0)) 0.dp else start.dp, 0.dp, if (mask.bit(2)) 0.dp else end.dp, if (mask.bit(3)) 0.dp else bottom.dp
    )
    /**
     * aspectRatio requires a ratio above zero, given as width over height.
     */
    @JvmStatic fun d(modifier: Modifier?, ratio: Float): Modifier = (modifier ?: Modifier).aspectRatio(ratio)
    /**
     * Resolves end against the direction and returns the dp value as a plain float, the same unit
     * the inputs use.
     */
    @JvmStatic fun e(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateEndPadding(direction).value
    /**
     * Like e, but for the start side.
     */
    @JvmStatic fun f(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value
    @JvmStatic fun g(modifier: Modifier?): Modifier = (modifier ?: Modifier).navigationBarsPadding()
    /**
     * The lambda runs at placement with a Density receiver and returns a pixel IntOffset.
     */
    @JvmStatic fun h(modifier: Modifier?, offset: Density.() -> IntOffset): Modifier = (modifier ?: Modifier).offset(offset)
    /**
     * Offsets by x and y in dp.
     */
    @JvmStatic fun i(modifier: Modifier?, x: Float, y: Float): Modifier = (modifier ?: Modifier).offset(x.dp, y.dp)
    @JvmStatic fun j(modifier: Modifier?, padding: PaddingValues): Modifier = (modifier ?: Modifier).padding(padding)
    @JvmStatic fun j(modifier: Modifier?, all: Float): Modifier = (modifier ?: Modifier).padding(all.dp)
    /**
     * Gives the same result as the Float overload of j.
     */
    @JvmStatic fun k(modifier: Modifier?, all: Float): Modifier = (modifier ?: Modifier).padding(all.dp)
    @JvmStatic fun l(modifier: Modifier?, horizontal: Float, vertical: Float): Modifier = (modifier ?: Modifier).padding(horizontal.dp, vertical.dp)
    /**
     * Example: m(mod, 8f, 4f, 0b10) pads 8.dp horizontally and 0.dp vertically.
     */
    @JvmStatic fun m(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int): Modifier =
        (modifier ?: Modifier).padding(if (mask.bit(0)) 0.dp else horizontal.dp, if (mask.bit(1)) 0.dp else vertical.dp)
    /**
     * Start and end follow the layout direction.
     */
    @JvmStatic fun n(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        (modifier ?: Modifier).padding(start.dp, top.dp, end.dp, bottom.dp)
    /**
     * Example: mask 0b0101 zeroes start and end and keeps top and bottom.
     */
    @JvmStatic fun o(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = (modifier ?: Modifier).padding(
        if (mask.bit(0)) 0.dp else start.dp, if (mask.bit(1)) 0.dp else top.dp,
        if (mask.bit(2)) 0.dp else end.dp, if (mask.bit(3)) 0.dp else bottom.dp
    )
}

/** BoxScopeInstance: `b.a` is the scope, with align (a) and matchParentSize (b). */
object b {
    /**
     * The one shared BoxScopeNames; it wraps LayoutInternals.BOX_SCOPE.
     */
    @JvmField val a: BoxScopeNames = BoxScopeNames(LayoutInternals.BOX_SCOPE)
}

/**
 * align and matchParentSize are BoxScope members, so the short names reach them through
 * with(scope). All other BoxScope calls delegate to scope.
 */
class BoxScopeNames(private val scope: BoxScope) : BoxScope by scope {
    /**
     * align takes effect only on a direct child of a Box.
     */
    fun a(modifier: Modifier?, alignment: Alignment): Modifier = with(scope) { (modifier ?: Modifier).align(alignment) }
    /**
     * matchParentSize sizes the child to the Box after the other children are measured.
     */
    fun b(modifier: Modifier = Modifier): Modifier = with(scope) { (modifier ?: Modifier).matchParentSize() }
}

/** SizeKt: fill (a-c), height (d-f), size (i-l), width (m-n), wrap content (o-q). */
object c {
    /**
     * A ready fillMaxSize on the empty Modifier; it shares its name with the function c, which
     * fills width.
     */
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    /**
     * fraction must be within 0..1; 0.5f takes half the maximum height.
     */
    @JvmStatic fun a(modifier: Modifier?, fraction: Float = 1f): Modifier = (modifier ?: Modifier).fillMaxHeight(fraction)
    /**
     * Fills both dimensions by fraction.
     */
    @JvmStatic fun b(modifier: Modifier?, fraction: Float = 1f): Modifier = (modifier ?: Modifier).fillMaxSize(fraction)
    /**
     * Fills width by fraction.
     */
    @JvmStatic fun c(modifier: Modifier?, fraction: Float = 1f): Modifier = (modifier ?: Modifier).fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier?, height: Float): Modifier = (modifier ?: Modifier).height(height.dp)
    /**
     * Both bounds are always applied here; f is the form that can leave one unset.
     */
    @JvmStatic fun e(modifier: Modifier?, min: Float, max: Float): Modifier = (modifier ?: Modifier).heightIn(min.dp, max.dp)
    /**
     * A set bit leaves that bound Dp.Unspecified, so it does not constrain.
     */
    @JvmStatic fun f(modifier: Modifier?, min: Float, max: Float, mask: Int): Modifier =
        (modifier ?: Modifier).heightIn(if (mask.bit(0)) Dp.Unspecified else min.dp, if (mask.bit(1)) Dp.Unspecified else max.dp)
    /**
     * Example: mask 0b0011 drops both minimums and keeps both maximums.
     */
    @JvmStatic fun i(modifier: Modifier?, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        (modifier ?: Modifier).sizeIn(
            if (mask.bit(0)) Dp.Unspecified else minWidth.dp, if (mask.bit(1)) Dp.Unspecified else minHeight.dp,
            if (mask.bit(2)) Dp.Unspecified else maxWidth.dp, if (mask.bit(3)) Dp.Unspecified else maxHeight.dp
        )
    /**
     * One value sets a square.
     */
    @JvmStatic fun j(modifier: Modifier?, size: Float): Modifier = (modifier ?: Modifier).size(size.dp)
    @JvmStatic fun k(modifier: Modifier?, width: Float, height: Float): Modifier = (modifier ?: Modifier).size(width.dp, height.dp)
    @JvmStatic fun m(modifier: Modifier?, width: Float): Modifier = (modifier ?: Modifier).width(width.dp)
    /**
     * Same mask rule as f, for width.
     */
    @JvmStatic fun n(modifier: Modifier?, min: Float, max: Float, mask: Int): Modifier =
        (modifier ?: Modifier).widthIn(if (mask.bit(0)) Dp.Unspecified else min.dp, if (mask.bit(1)) Dp.Unspecified else max.dp)
    /**
     * The content measures at its own height.
     */
    @JvmStatic fun o(modifier: Modifier?): Modifier = (modifier ?: Modifier).wrapContentHeight()
    /**
     * Bit 0 or a null alignment falls back to Alignment.Center.
     */
    @JvmStatic fun p(modifier: Modifier?, alignment: Alignment?, mask: Int): Modifier =
        (modifier ?: Modifier).wrapContentSize(if (mask.bit(0) || alignment == null) Alignment.Center else alignment)
    /**
     * The content measures at its own width.
     */
    @JvmStatic fun q(modifier: Modifier?): Modifier = (modifier ?: Modifier).wrapContentWidth()
}
