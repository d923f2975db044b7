// Library pieces (MaterialComponents) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method
import java.util.BitSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext

/** From UiHelpers.kt. */
object UiHelpersMaterialPieces {
    /**
     * Tints the button with one fixed colour taken from a stateful list for the combined state of
     * the layout and the button. It returns early when the button has no drawable, or when the
     * list is null or not stateful.
     */
    @JvmStatic
    fun applyStatefulTint(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?) {
        val drawable: Drawable? = button.drawable
        if (button.drawable == null || list == null || !list.isStateful) return
        // The layout's states come first and the button's are appended after them. For example,
        // layout states [a, b] and button states [c] give [a, b, c]. The list's default colour is
        // used when no entry matches that combined state.
        val drawableState1 = layout.drawableState
        val drawableState: IntArray = button.drawableState
        var i = drawableState1.size
        val arr = drawableState1.copyOf(drawableState1.size + drawableState.size)
        System.arraycopy(drawableState, 0, arr, i, drawableState.size)
        i = list.getColorForState(arr, list.defaultColor)
        // mutate() is called before tinting so that the tint stays on this button's drawable
        // instance and does not reach other users of the same drawable.
        val mutate = drawable!!.mutate()
        mutate.setTintList(ColorStateList.valueOf(i))
        button.setImageDrawable(mutate)
    }

    /**
     * Only updates the button's flags from whichever listeners are present; the listener itself is
     * not attached here. The button is focusable when it has either kind of listener, clickable
     * and pressable only with click listeners, and long-clickable only with a long-click listener.
     */
    @JvmStatic
    fun updateLongClickable(button: CheckableImageButton, listener: View.OnLongClickListener?) {
        val viewMap = ViewTagRegistry.registry
        val hasOnClickListeners = button.hasOnClickListeners()
        var focusable = false
        val importantYes = 1
        val hasLongClickListener: Boolean = listener != null
        if (hasOnClickListeners || hasLongClickListener) focusable = true else focusable = false
        button.isFocusable = focusable
        button.isClickable = hasOnClickListeners
        button.setPressable(hasOnClickListeners)
        button.isLongClickable = hasLongClickListener
        // The button is marked 2 (View.IMPORTANT_FOR_ACCESSIBILITY_NO) when neither listener is
        // present, and 1 (YES) otherwise.
        button.importantForAccessibility = if (!focusable) 2 else importantYes
    }

    /**
     * Like applyStatefulTint, but it also accepts a list that is not stateful and an optional tint
     * mode, and it does nothing when the button has no drawable.
     */
    @JvmStatic
    fun applyEndIconTint(
        layout: TextInputLayout,
        button: CheckableImageButton,
        list: ColorStateList?,
        mode: PorterDuff.Mode?
    ) {
        var drawable: Drawable? = button.drawable
        if (drawable != null) {
            val mutated: Drawable = drawable.mutate()
            // A stateful list is reduced to one colour for the combined layout and button state,
            // in the same layout-then-button order. Any other list, including null, is passed to
            // setTintList as it is.
            if (list != null && list.isStateful) {
                val drawableState: IntArray = layout.drawableState
                val drawableState2: IntArray = button.drawableState
                val i: Int = drawableState.size
                val arr: IntArray = drawableState.copyOf(drawableState.size + drawableState2.size)
                System.arraycopy(drawableState2, 0, arr, i, drawableState2.size)
                mutated.setTintList(ColorStateList.valueOf(list.getColorForState(arr, list.defaultColor)))
            } else mutated.setTintList(list)
            if (mode != null) mutated.setTintMode(mode)
            drawable = mutated
        }
        // mutate() can return the same instance. The drawable is only set again when it differs
        // from the current one, which avoids a needless setImageDrawable call.
        if (button.drawable !== drawable) button.setImageDrawable(drawable)
    }
}

// From UiHelpers.kt.
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
