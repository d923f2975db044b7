package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Compose UI / foundation names as the renamed code calls them, joined to the real APIs.
// Dp values come in as their float value, colours as the packed Color long.

// ---- Modifier ----
typealias kx4 = Modifier
typealias UiModifier = Modifier

/** Modifier.then */
fun Modifier.W(other: Modifier): Modifier = then(other)

/** The empty Modifier under the names the code reads it by. */
object hx4 {
    @JvmField val d: Modifier = Modifier
}

object EmptyModifier : Modifier by Modifier {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
}

object ModifierRoot : Modifier by Modifier {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
    @JvmField val companion: Modifier = Modifier
}

object BaseModifier : Modifier by Modifier {
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val instance: Modifier = Modifier
}

// ---- Alignment ----
/** Alignment.Companion (fields in declaration order) with the structural equality policy R8 put beside them. */
object i42 {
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
    @JvmField val X: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** Alignment.Companion under the names each screen gave it. */
object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val columnStart: Alignment.Horizontal = Alignment.Start
    @JvmField val horizontalStart: Alignment.Horizontal = Alignment.Start
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val childAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val verticalTop: Alignment.Vertical = Alignment.Top
    @JvmField val actionsRowAlignment: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowCenter: Alignment.Vertical = Alignment.CenterVertically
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
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun h(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
    @JvmStatic fun i(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)
}

/** Arrangement: the spacing arrangements. */
object hs {
    @JvmField val a: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val b: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val c: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}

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
    @JvmField val mainArrangement: Arrangement.Horizontal = Arrangement.Start
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val evenSpacing: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun rowSpaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun spacedByAligned(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.dp, alignment)
    @JvmStatic fun spacedByAligned(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical =
        Arrangement.spacedBy(space.dp, alignment)
}

// ---- measure policies (RowKt, ColumnKt, BoxKt) ----
object RowPolicies {
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.rowPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.rowPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.rowPolicy(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.columnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.columnPolicy(arrangement, alignment, composer, changed)
}

typealias ColumnLayout = ColumnPolicies

/** RowKt.rowMeasurePolicy */
object tk6 {
    @JvmStatic fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.rowPolicy(arrangement, alignment, composer, changed)
}

/** ColumnKt.columnMeasurePolicy */
object du0 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutInternals.columnPolicy(arrangement, alignment, composer, changed)
}

/** BoxKt: the (cached) box measure policy. */
object Boxes {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutInternals.boxPolicy(alignment, propagateMinConstraints)
}

typealias BoxLayout = Boxes
typealias BoxLayouts = Boxes
typealias BoxHelpers = Boxes

// ---- padding values ----
fun PaddingValues.bottom(): Float = calculateBottomPadding().value
fun PaddingValues.bottomPadding(): Float = calculateBottomPadding().value
fun PaddingValues.top(): Float = calculateTopPadding().value
fun PaddingValues.start(direction: LayoutDirection): Float = calculateStartPadding(direction).value
fun PaddingValues.end(direction: LayoutDirection): Float = calculateEndPadding(direction).value

// ---- calling real composables from compiled-form code ----
/** Runs a composable lambda in this composer (see the compiled-form recipe). */
@Suppress("UNCHECKED_CAST")
fun <R> Composer.composeCall(content: @Composable () -> R): R = (content as (Composer, Int) -> R).invoke(this, 1)

/** Calls compiled-form content (a (Composer, Int) -> Unit) from a composable. */
@Suppress("UNCHECKED_CAST")
@Composable
fun composableContent(content: Any?) {
    (content as? (Composer, Int) -> Unit)?.invoke(currentComposer, 1)
}
