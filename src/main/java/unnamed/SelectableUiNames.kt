package unnamed

import android.graphics.BlendModeColorFilter
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Compose names of the selectable rows, check boxes, plan squares and the text field with a
// placeholder, in the compiled form their callers use.

typealias UiShape = Shape

object ShapeDefaults {
    @JvmField val rounded: Shape = RoundedCornerShape(6.dp)
}

/** A text style of one colour. */
fun SimpleTextStyle(color: Long): TextStyle = TextStyle(color = packedColor(color))

/** A tint filter of [color] in blend mode [mode] (its number); the platform filter is built by the caller. */
@Suppress("UNUSED_PARAMETER")
fun TintFilter(color: Long, mode: Int, platformFilter: android.graphics.ColorFilter): ColorFilter =
    ColorFilter.tint(packedColor(color), blendModeOf(mode))

fun ModifierExtensions.toPorterDuffMode(mode: Int): android.graphics.PorterDuff.Mode = DrawModifiers.toPorterDuffMode(mode)

/** An image without content scale or alpha (both at their defaults). */
fun UiPrimitives.image(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, colorFilter: ColorFilter?,
    composer: Composer, changed: Int, defaults: Int,
) = ImageViews.painterImage(painter, contentDescription, modifier, alignment, null, 1f, colorFilter, composer, changed, defaults or 0x30)

/** A column's spacing, its children aligned as [alignment] aligns vertically. */
fun Arrangements.spacedBy(space: Float, alignment: Alignment): Arrangement.Vertical =
    Arrangement.spacedBy(space.dp, BiasAlignment.Vertical((alignment as BiasAlignment).verticalBias))

/** Reports the opposite of [checked] to [onCheckedChange] (kind 0), as a toggle does. */
class CheckedChangeHandler(val kind: Int, val onCheckedChange: Function1<*, *>?, val checked: Boolean) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (onCheckedChange as ((Boolean) -> Any?)?)?.invoke(!checked)
    }
}

object UiWidgets {
    fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }

    @Suppress("UNCHECKED_CAST")
    fun toggleable(modifier: Modifier, enabled: Boolean, onToggle: Function1<*, *>): Modifier =
        modifier.clickable(enabled = enabled) { (onToggle as (Any?) -> Any?).invoke(Unit) }

    /** A one-line text field that shows [placeholder] in [placeholderColor] while empty. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun textField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier, textStyle: TextStyle, cursorColor: Long,
        label: Any?, placeholderColor: Long, placeholder: String, readOnly: Boolean, isError: Boolean, singleLine: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, keyboardOptions: Any?, keyboardActions: Any?, interactionSource: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.composeCall {
            BasicTextField(
                value, onValueChange as (String) -> Unit, modifier, readOnly = readOnly, textStyle = textStyle,
                singleLine = singleLine, cursorBrush = SolidColor(packedColor(cursorColor)),
                decorationBox = { inner ->
                    if (value.isEmpty()) Text(placeholder, color = packedColor(placeholderColor), style = textStyle)
                    inner()
                },
            )
        }
    }
}

/** rememberSaveable with inputs given as a non-null array. */
fun Saveables.rememberSaveable(inputs: Array<Any>, key: String?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
    ComposeRuntimeCalls.rememberSaveable(arrayOf<Any?>(*inputs), key, init, composer, changed, defaults)

/** The view model of [modelClass] from [owner], in compiled form. */
@Suppress("UNCHECKED_CAST")
fun UiFunctions.viewModel(
    modelClass: Class<*>, owner: androidx.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.ViewModelProvider.Factory?,
    extras: androidx.lifecycle.viewmodel.CreationExtras, composer: Composer,
): androidx.lifecycle.ViewModel =
    ViewModels.get(modelClass as Class<androidx.lifecycle.ViewModel>, owner, factory, extras, composer)

// The settings route's platform parts: the link opener and the option sheet's state.
typealias LinkOpener = androidx.compose.ui.platform.UriHandler

object PlatformLocals {
    @JvmField val linkOpener = androidx.compose.ui.platform.LocalUriHandler
    @JvmField val handler = androidx.compose.ui.platform.LocalUriHandler
}

typealias PlatformHandler = androidx.compose.ui.platform.UriHandler

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object SupportCalls {
    fun rememberOverlayState(composer: Composer): androidx.compose.material3.SheetState =
        composer.composeCall { androidx.compose.material3.rememberModalBottomSheetState() }
}
