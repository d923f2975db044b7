/*
 * Hosts content in a platform dialog whose window has no title and a transparent background, and
 * whose decor fitting comes from the dialog properties. The init block sets up the window,
 * installs a DialogFrameLayout as the content view and copies the anchor view's lifecycle,
 * view-model-store and saved-state owners onto it. It then applies the changeable settings through
 * updateParameters, which can be called again later to swap the dismiss callback and properties.
 * Back presses and touches the base dialog accepts as outside touches go to that callback, while
 * cancel does nothing, so only the callback ends the dialog.
 */
package unnamed

import ai.brarazo.mobile.R

import android.os.Build
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

internal class EdgeToEdgeDialog(
    private var onDismiss: () -> Unit,
    private var properties: DialogProperties,
    private val anchorView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID
) : ComponentDialog(
    ContextThemeWrapper(
        anchorView.context,
        R.style.Base_Theme_RevenueCatSample,
    )
) {

    /**
     * Adjust bits of the window's starting soft input mode, captured once in init and re-applied
     * by updateParameters below Android S.
     */
    private val softInputMode: Int

    private val dialogLayout: DialogFrameLayout

    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            properties.securePolicy == SecureFlagPolicy.SecureOn
        }

        val window =
            this@EdgeToEdgeDialog.window ?: error("Dialog has no window")
        // The mask keeps only the adjust part (resize, pan or nothing) and drops the keyboard
        // visibility state bits.
        softInputMode = window.attributes.softInputMode and
                WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
        // Window features must be requested before content is set, so this has to stay ahead of
        // setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, properties.decorFitsSystemWindows)

        dialogLayout = DialogFrameLayout(context, window).apply {
            // The tag embeds dialogId, so each dialog instance gets its own tag value.
            setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
            setClipChildren(false)
            // 8 dp converted with the supplied density, for example 16 px at density 2.0.
            elevation = with(density) { 8.dp.toPx() }
            outlineProvider = RoundedOutlineProvider(0)
        }

        (window.decorView as? ViewGroup)?.let { disableClipChildren(it) }

        // Set the dialog content.
        setContentView(dialogLayout)
        // The dialog window is its own view root, so owner lookups from inside it would not reach
        // the anchor's tree; setting the owners on the content view makes them findable there.
        dialogLayout.setViewTreeLifecycleOwner(anchorView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(anchorView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(anchorView.findViewTreeSavedStateRegistryOwner())

        updateParameters(onDismiss, properties, layoutDirection)

        // Back presses call the onDismiss field, which updateParameters may have replaced, rather
        // than closing the dialog.
        onBackPressedDispatcher.addCallback(this) {
            this@EdgeToEdgeDialog.onDismiss()
        }
    }

    override fun cancel() {
        // Do nothing. This [Dialog] should be dismissed only through [onDismiss].
    }

    /**
     * Stores the new callback and properties, then reapplies the secure flag, layout direction,
     * width handling and soft input mode to the live window.
     */
    fun updateParameters(
        onDismiss: () -> Unit,
        properties: DialogProperties,
        layoutDirection: LayoutDirection
    ) {
        this@EdgeToEdgeDialog.onDismiss = onDismiss
        this@EdgeToEdgeDialog.properties = properties
        // Inherit keeps the anchor's secure state; SecureOn or SecureOff overrides it either way.
        var isFlagSecureEnabled = anchorView.isFlagSecureEnabled()
        when (properties.securePolicy) {
            SecureFlagPolicy.Inherit -> {}
            SecureFlagPolicy.SecureOn -> isFlagSecureEnabled = true
            SecureFlagPolicy.SecureOff -> isFlagSecureEnabled = false
        }
        // With FLAG_SECURE as the mask only that bit changes, set when enabled and cleared
        // otherwise, leaving all other window flags as they are.
        window!!.setFlags(
            if (isFlagSecureEnabled) WindowManager.LayoutParams.FLAG_SECURE
            else WindowManager.LayoutParams.FLAG_SECURE.inv(),
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val direction = when (layoutDirection) {
            LayoutDirection.Ltr -> LayoutDirection.Ltr
            LayoutDirection.Rtl -> LayoutDirection.Rtl
        }.ordinal
        dialogLayout.layoutDirection = direction
        // The window is reset to wrap content only on a switch from non-platform to platform
        // width; the stored flag is updated afterwards, so the comparison must run first.
        if (properties.usePlatformDefaultWidth &&
            !dialogLayout.usePlatformDefaultWidth
        ) {
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialogLayout.usePlatformDefaultWidth = properties.usePlatformDefaultWidth

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            window?.setSoftInputMode(softInputMode)
        }
    }

    /**
     * Handles touches outside of the Dialog bounds.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The base dialog calls cancel and returns true for a touch it treats as outside; cancel
        // is a no-op here, so the dialog closes only if dismissOnClickOutside allows it.
        val result = super.onTouchEvent(event)
        if (result && properties.dismissOnClickOutside) {
            onDismiss()
        }
        return result
    }

    companion object {
        /**
         * Clears clipping on each nested ViewGroup from the decor down, but stops at
         * DialogFrameLayout so the children inside the content keep their own clip setting.
         */
        private fun disableClipChildren(viewGroup: ViewGroup) {
            viewGroup.clipChildren = false

            if (viewGroup is DialogFrameLayout) {
                return
            }

            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child is ViewGroup) {
                    disableClipChildren(child)
                }
            }
        }
    }
}
