/*
 * Adapts androidx.core's insets controller for the system bars controller. Each of the three
 * factories ignores its keyboard argument and returns the decor view's controller. Extension
 * functions read and write the light status-bar and navigation-bar appearance flags. Colours
 * travel as packed Long values, which the scrim transform turns back into Compose colours.
 */
package unnamed

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

// The system bars controller (SystemBarsController) on androidx.core's WindowInsetsControllerCompat,
// which picks the platform implementation by API level itself.

/** The window's insets controller, once the controller has a window. */
class SystemBarsState {
    /**
     * Null until set, and typed as Any, so readers must cast it before use.
     */
    var impl: Any? = null
}

typealias InsetsControllerImpl = WindowInsetsControllerCompat

/**
 * All three factories share one body, so the API-level name does not change which controller comes
 * back.
 */
@Suppress("UNUSED_PARAMETER")
fun InsetsControllerApi35(window: Window, keyboard: SoftwareKeyboardControllerCompat): WindowInsetsControllerCompat =
    WindowCompat.getInsetsController(window, window.decorView)

@Suppress("UNUSED_PARAMETER")
fun InsetsControllerApi30(window: Window, keyboard: SoftwareKeyboardControllerCompat): WindowInsetsControllerCompat =
    WindowCompat.getInsetsController(window, window.decorView)

@Suppress("UNUSED_PARAMETER")
fun InsetsControllerLegacy(window: Window, keyboard: SoftwareKeyboardControllerCompat): WindowInsetsControllerCompat =
    WindowCompat.getInsetsController(window, window.decorView)

/**
 * True asks for dark icons, which suit a light bar behind them.
 */
fun WindowInsetsControllerCompat.setLightStatusBars(light: Boolean) {
    isAppearanceLightStatusBars = light
}

fun WindowInsetsControllerCompat.isLightStatusBars(): Boolean = isAppearanceLightStatusBars

fun WindowInsetsControllerCompat.setLightNavigationBars(light: Boolean) {
    isAppearanceLightNavigationBars = light
}

fun WindowInsetsControllerCompat.isLightNavigationBars(): Boolean = isAppearanceLightNavigationBars

/** A colour as its packed value. */
class PackedColor(val value: Long) {
    companion object {
        /**
         * Color.value is a packed ULong, and toLong keeps the same 64 bits, so toULong in the
         * transform restores the colour exactly.
         */
        @JvmField val transparent: Long = Color.Transparent.value.toLong()
    }
}

/** Darkens a bar colour behind light content with a 30% black scrim. */
object StatusBarDefaults {
    /**
     * For example, an opaque white bar composites to 70% of each channel, a mid grey, still
     * opaque.
     */
    val lightContentTransform: (PackedColor) -> PackedColor = { original ->
        PackedColor(Color.Black.copy(alpha = 0.3f).compositeOver(Color(original.value.toULong())).value.toLong())
    }
}

typealias SystemBarDefaults = StatusBarDefaults

val SystemBarsController.insetsController: SystemBarsState? get() = barsState

/**
 * Hands this controller to the companion's applyStatusBarColor.
 */
fun SystemBarsController.setStatusBarColor(color: Long, darkIcons: Boolean) =
    SystemBarsController.applyStatusBarColor(this, color, darkIcons, 0)
