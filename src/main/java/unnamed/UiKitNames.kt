package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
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
