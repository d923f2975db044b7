package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import kotlin.jvm.functions.Function0 as JvmFunction0
import kotlin.jvm.functions.Function2 as JvmFunction2

// The shared UI kit under the names the screens call it by: joins onto the app's own kit
// (AppUtils3.AppButton, ComposeHelpers2.TextActionButton, ButtonBar, ButtonContent, the preview
// composables). Kept apart from ComposeUiNames.kt, which joins library names only, so that file
// builds while these kit files are still out of the build.

/** The app button (AppUtils3.AppButton) as UiFunctions.button. */
fun UiFunctions.button(
    text: String, colors: AppButtonColors, onClick: Function0<*>, modifier: Modifier?, secondaryText: String?, enabled: Boolean,
    textVisible: Boolean, interactionSource: MutableInteractionSource?, border: BorderStroke?, size: AppButtonSize,
    leading: Function2<*, *, *>?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) {
    @Suppress("UNCHECKED_CAST")
    AppUtils3.AppButton(
        text, colors, onClick as Function0<Unit>, modifier ?: Modifier, secondaryText, enabled, textVisible, interactionSource, border,
        size, leading as Function2<Composer, Int, Unit>?, trailing as Function2<Composer, Int, Unit>?, composer, changed, changed1, defaults
    )
}

/** The app button (AppUtils3.AppButton) as z78.c. */
fun z78.c(
    text: String, colors: AppButtonColors, onClick: Function0<*>, modifier: Modifier?, secondaryText: String?, enabled: Boolean,
    textVisible: Boolean, interactionSource: MutableInteractionSource?, border: BorderStroke?, size: AppButtonSize,
    leading: Function2<*, *, *>?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = UiFunctions.button(
    text, colors, onClick, modifier, secondaryText, enabled, textVisible, interactionSource, border, size, leading, trailing,
    composer, changed, changed1, defaults
)

/** The content of an app button: ButtonContent with its slots, as a compiled-form lambda. */
class AppButtonContent(
    private val colors: AppButtonColors,
    private val enabled: Boolean,
    private val leading: Function2<Composer, Int, Unit>?,
    private val trailing: Function2<Composer, Int, Unit>?,
    private val text: String,
    private val size: AppButtonSize,
    private val singleLine: Boolean,
    private val subtitle: String?,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        composer.composeCall {
            ButtonContent(
                colors, enabled, leading?.let { slot -> { slot(currentComposer, 0) } },
                trailing?.let { slot -> { slot(currentComposer, 0) } }, text, size, singleLine, subtitle
            )
        }
    }
}

/** The text-and-colours button (ComposeHelpers2.TextActionButton) under the names each screen called it. */
object Buttons {
    @JvmStatic fun button(
        text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, size: AppButtonSize?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int
    ) = ComposeHelpers2.TextActionButton(
        text, onClick as JvmFunction0<*>, modifier, colors, enabled, filled, tracker, size, trailing as JvmFunction2<*, *, *>?, composer, changed, defaults)

    @JvmStatic fun primaryButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, size: AppButtonSize?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int
    ) = button(text, onClick, modifier, colors, enabled, filled, tracker, size, trailing, composer, changed, defaults)

    @JvmStatic fun labeledButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, size: AppButtonSize?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int
    ) = button(text, onClick, modifier, colors, enabled, filled, tracker, size, trailing, composer, changed, defaults)

    @JvmStatic fun filledButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, size: AppButtonSize?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int
    ) = button(text, onClick, modifier, colors, enabled, filled, tracker, size, trailing, composer, changed, defaults)

    @JvmStatic fun PrimaryButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, size: AppButtonSize?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int
    ) = button(text, onClick, modifier, colors, enabled, filled, tracker, size, trailing, composer, changed, defaults)
}

typealias PrimaryButtons = Buttons
typealias FilledButtons = Buttons
typealias PrimaryButtonKt = Buttons

/**
 * The dialog button bar's buttons: the same button with the colours moved after (enabled, filled,
 * tracker, size); the defaults mask is moved to match.
 */
object PrimaryButton {
    @JvmStatic fun render(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, size: AppButtonSize?, composer: Composer, changed: Int, defaults: Int
    ) = ComposeHelpers2.TextActionButton(
        text, onClick as JvmFunction0<*>, modifier, null, enabled, filled, tracker, size, null, composer, changed,
        (defaults and 7) or ((defaults and 0x78) shl 1) or 8 or 256
    )
}

object SecondaryButton {
    @JvmStatic fun render(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, size: AppButtonSize?, colors: AppButtonColors?, composer: Composer, changed: Int, defaults: Int
    ) = ComposeHelpers2.TextActionButton(
        text, onClick as JvmFunction0<*>, modifier, colors, enabled, filled, tracker, size, null, composer, changed,
        (defaults and 7) or ((defaults and 0x78) shl 1) or (if (defaults and 0x80 != 0) 8 else 0) or 256
    )
}

/** The text button: (subtitle, enabled, filled, tracker, colours, size) after the modifier. */
object PlainTextButton {
    @JvmStatic fun render(
        text: String, onClick: Function0<*>, modifier: Modifier?, subtitle: String?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, colors: AppButtonColors?, size: AppButtonSize?, composer: Composer, changed: Int, defaults: Int
    ) = ComposeHelpers2.TextActionButton(
        text, onClick as JvmFunction0<*>, modifier, colors, enabled, filled, tracker, size, null, composer, changed,
        (defaults and 7) or (if (defaults and 0x80 != 0) 8 else 0) or ((defaults and 0x70) shl 0) or
            (if (defaults and 0x100 != 0) 128 else 0) or 256
    )
}

object BorderedButton {
    @JvmStatic fun render(
        text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
        tracker: MutableInteractionSource?, size: AppButtonSize?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int
    ) = ComposeHelpers2.TextActionButton(
        text, onClick as JvmFunction0<*>, modifier, colors, enabled, filled, tracker, size, trailing as JvmFunction2<*, *, *>?, composer, changed, defaults)
}

/** The preview copy button (PreviewComposables.kt) under the name the preview slots call it by. */
object WidgetUtils {
    @Composable
    fun PreviewCopyButtonPlaceholder() = PreviewCopyButton()
}

// ---- the dialog button bar (ButtonBar) under the names the dialogs use ----
typealias DialogScope = ButtonBar

fun ButtonBar.primaryButton(changed: Int, composer: Composer, text: String, onClick: () -> Unit) = showPrimaryButton(changed, composer, text, onClick)
fun ButtonBar.confirmButton(changed: Int, composer: Composer, text: String, onClick: () -> Unit) = showPrimaryButton(changed, composer, text, onClick)
fun ButtonBar.secondaryButton(changed: Int, composer: Composer, text: String, onClick: () -> Unit) = showSecondaryButton(changed, composer, text, onClick)
fun ButtonBar.dismissButton(changed: Int, composer: Composer, text: String, onClick: () -> Unit) = showTextButton(changed, composer, text, onClick)
fun ButtonBar.Companion.content(content: ix0, composer: Composer, changed: Int) = ButtonBar.showContent(content, composer, changed)
fun ButtonBar.Companion.body(content: ix0, composer: Composer, changed: Int) = ButtonBar.showContent(content, composer, changed)

/** The button bar's buttons written in source form. */
@Composable
fun ButtonBar.showTextButton(text: String, onClick: () -> Unit) = showTextButton(0, currentComposer, text, onClick)

@Composable
fun ButtonBar.showOutlinedButton(text: String, onClick: () -> Unit) = showOutlinedButton(0, currentComposer, text, onClick)

/** A navigation item's icon slot. */
typealias IconContent = @Composable () -> Unit

/** The app's navigation items are material3's NavigationBarItem (the kit's selectable row). */
@Composable
fun RowScope.SelectableRow(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    enabled: Boolean,
    label: (@Composable () -> Unit)?,
    alwaysShowLabel: Boolean,
    colors: androidx.compose.material3.NavigationBarItemColors,
    interactionSource: MutableInteractionSource?,
) = NavigationBarItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors, interactionSource)

/** The item colours: selected icon and text, indicator, unselected icon and text. */
@Composable
fun itemColors(
    selectedIcon: androidx.compose.ui.graphics.Color,
    selectedText: androidx.compose.ui.graphics.Color,
    indicator: androidx.compose.ui.graphics.Color,
    unselectedIcon: androidx.compose.ui.graphics.Color,
    unselectedText: androidx.compose.ui.graphics.Color,
): androidx.compose.material3.NavigationBarItemColors =
    androidx.compose.material3.NavigationBarItemDefaults.colors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText)

/** The item's label: the text of [labelRes]. */
@Suppress("UNUSED_PARAMETER")
fun ItemLabel(labelRes: Int, fullSize: Boolean): @Composable () -> Unit = {
    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(labelRes))
}

/** The edge-to-edge dialog's root view in its window. */
class DialogFrameLayout(context: android.content.Context, val window: android.view.Window) : android.widget.FrameLayout(context) {
    /** Whether the dialog keeps the platform's default width. */
    var usePlatformDefaultWidth: Boolean = false
}

/** An outline with corners of [radius] px over the whole view, for the dialog's elevation shadow. */
class RoundedOutlineProvider(private val radius: Int) : android.view.ViewOutlineProvider() {
    override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}

/** Whether the view's window is marked secure. */
fun android.view.View.isFlagSecureEnabled(): Boolean {
    val params = rootView.layoutParams as? android.view.WindowManager.LayoutParams ?: return false
    return (params.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0
}

/** The library's column helpers (ColumnKt) under the name the compiled-form screens call them by (rememberValue, in ScreenUiNames.kt). */
object LayoutUtils

/** A tween as the kit builds it (ComposeUtils.newTweenSpec): duration, delay, easing. */
typealias qz7 = androidx.compose.animation.core.TweenSpec<Float>

/** The text a key press commits to a text field. */
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand

/** A tween of [duration] ms with the default easing. */
fun ComposeUtils.newTweenSpec(duration: Int): androidx.compose.animation.core.TweenSpec<Float> = androidx.compose.animation.core.tween(duration)

// Scroll helpers: the list's smooth scroll to an item and the snapping fling.

typealias ListScrollScope = androidx.compose.foundation.gestures.ScrollScope
typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState
typealias ScrollCallback = (ListScrollScope, Int) -> Unit
typealias AnimationSpec2 = androidx.compose.animation.core.AnimationSpec<Float>

/** The first visible item's index, 0 while nothing is laid out. */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.firstVisibleItemIndex: Int get() = visibleItemsInfo.firstOrNull()?.index ?: 0

fun ListScrollState.lastVisibleItemIndex(): Int = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

/** The item's offset in the viewport; 0 when it is not laid out. */
fun ListScrollState.offsetOfItem(index: Int): Int = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.offset ?: 0

object ProtoAndComposeUtils {
    suspend fun animateFloat(initialValue: Float, targetValue: Float, animationSpec: AnimationSpec2, block: (Float, Float) -> Unit) =
        androidx.compose.animation.core.animate(initialValue, targetValue, 0f, animationSpec, block)
}

/** Rounds a resting point to whole [step]s. */
@Suppress("UNUSED_PARAMETER")
fun StepSnapper(kind: Int, step: Float): (Float) -> Float = { value -> kotlin.math.round(value / step) * step }

/** The one-dimensional vector the decay loop fills. */
class sl(@JvmField var a: Float) {
    fun b(): Int = 1

    @Suppress("UNUSED_PARAMETER")
    fun e(index: Int, value: Float) {
        a = value
    }
}

/** The animatable's current value. */
fun AnimatableState.d(): Float = value

/** animateTo in its compiled call form (target, spec, initial velocity, block, continuation, mask). */
object gk {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(animatable: AnimatableState, target: Float, spec: Any?, velocity: Float, block: Any?, continuation: kotlin.coroutines.Continuation<Any?>, mask: Int): Any? =
        (suspend {
            val onFrame = block as (AnimatableState.() -> Unit)? ?: {}
            // With no spec the animatable's own default spring runs.
            (spec as androidx.compose.animation.core.AnimationSpec<Float>?)?.let { animatable.animateTo(target, it, velocity, onFrame) }
                ?: animatable.animateTo(target, initialVelocity = velocity, block = onFrame)
        } as (kotlin.coroutines.Continuation<Any?>) -> Any?)(continuation)
}

typealias nl = androidx.compose.animation.core.AnimationResult<Float, androidx.compose.animation.core.AnimationVector1D>

val nl.a: androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D> get() = endState
val androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>.e: androidx.compose.runtime.State<Float> get() = this

// The timer text and the time picker dialog.

typealias StyleProvider = androidx.compose.ui.text.TextStyle
typealias TimeUnitKind = kotlin.time.DurationUnit
typealias ContentColor = androidx.compose.ui.graphics.Color

@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.text.TextStyle.resolve(composer: Composer): androidx.compose.ui.text.TextStyle = this

object ColorLocals {
    @JvmField val contentColor = androidx.compose.material3.LocalContentColor
}

/** A duration as minutes and seconds, e.g. 1:05; hours are counted in the minutes. */
object DurationFormatter {
    fun format(duration: kotlin.time.Duration): String =
        duration.inWholeMinutes.toString() + ":" + (duration.inWholeSeconds % 60).toString().padStart(2, '0')
}

/** The dialog's content slot. */
@Composable
fun ButtonBar.showContent(content: @Composable () -> Unit) = content()

/** The time picker: hours (when the limit allows more than one) and minutes, each stepped up and down. */
@Composable
fun TimePickerContent(state: TimePickerState) {
    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        if (state.hasMultipleHours) {
            androidx.compose.material3.TextButton({ state.setTime(state.hours.intValue - 1, state.minutes.intValue) }) { androidx.compose.material3.Text("-") }
            androidx.compose.material3.Text(state.hours.intValue.toString() + " h")
            androidx.compose.material3.TextButton({ state.setTime(state.hours.intValue + 1, state.minutes.intValue) }) { androidx.compose.material3.Text("+") }
        }
        androidx.compose.material3.TextButton({ state.setTime(state.hours.intValue, state.minutes.intValue - 1) }) { androidx.compose.material3.Text("-") }
        androidx.compose.material3.Text(state.minutes.intValue.toString() + " m")
        androidx.compose.material3.TextButton({ state.setTime(state.hours.intValue, state.minutes.intValue + 1) }) { androidx.compose.material3.Text("+") }
    }
}
