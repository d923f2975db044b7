/*
 * Controls the status bar for a view and its optional window. The constructor picks an insets
 * controller by SDK level. applyStatusBarColor sets the icon appearance through that controller
 * and writes the bar color to the window. Without a window there is no controller, and both steps
 * are skipped.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window

class SystemBarsController(
  val view: View,
  val window: Window?
) {
  val barsState: SystemBarsState?

  init {
    barsState = if (window != null) {
      val holder = SystemBarsState()
      val keyboardController = androidx.core.view.SoftwareKeyboardControllerCompat(view)
      val sdkInt = Build.VERSION.SDK_INT
      // API 35 and up, 30 to 34, and anything older each get a different controller class.
      if (sdkInt >= 35) {
        holder.impl = InsetsControllerApi35(window, keyboardController)
      } else if (sdkInt >= 30) {
        holder.impl = InsetsControllerApi30(window, keyboardController)
      } else {
        holder.impl = InsetsControllerLegacy(window, keyboardController)
      }
      holder
    } else {
      null
    }
  }

  companion object {
    /**
     * Sets the status bar color. When bit 2 of [mask] is set, [darkIcons] is derived
     * from the luminance of [color].
     */
    @JvmStatic
    fun applyStatusBarColor(
      controller: SystemBarsController,
      color: Long,
      darkIcons: Boolean,
      mask: Int
    ) {
      var useDarkIcons = darkIcons
      // When mask has the value-2 bit, the color decides: luminance above 0.5 means dark icons, so
      // white picks dark icons and black picks light ones.
      if ((mask and 2) != 0) {
        useDarkIcons = ComposeSupport.luminance(color) > 0.5f
      }
      val transformColorForLightContent = StatusBarDefaults.lightContentTransform
      val barsState = controller.barsState
      if (barsState != null) {
        (barsState.impl as InsetsControllerImpl).setLightStatusBars(useDarkIcons)
      }
      val window = controller.window
      if (window != null) {
        // If dark icons were requested but the controller does not report them in effect, the
        // color goes through the light-content transform first.
        val actualColor = when {
          useDarkIcons && (barsState == null || !(barsState.impl as InsetsControllerImpl).isLightStatusBars()) ->
            (transformColorForLightContent.invoke(PackedColor(color)) as PackedColor).value
          else -> color
        }
        window.statusBarColor = ComposeSupport.toArgb(actualColor)
      }
    }
  }
}
