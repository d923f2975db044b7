// Library pieces (AndroidxCore) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.content.res.TypedArray
import android.os.Parcelable
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashSet
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ai.brarazo.mobile.R
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Trace
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.Locale
import java.util.TreeSet
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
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
import java.util.WeakHashMap

/** From UiHelpers.kt. */
object UiHelpersCorePieces {
    @JvmStatic
    fun setEditorSurroundingText(info: EditorInfo, sequence: CharSequence?) {
        val sdkInt = Build.VERSION.SDK_INT
        // Fills the editor info's surrounding text and selection from sequence, clamping it to at
        // most 2048 chars around the selection. On API 30 and up the platform call handles it and
        // nothing below runs.
        if (sdkInt >= 30) {
            EditorInfoApi30.setSurroundingText(info, sequence)
            return
        }
        // Below API 30 a null sequence throws here, so every later step can take the text as
        // present.
        Objects.requireNonNull(sequence)
        if (sdkInt >= 30) {
            EditorInfoApi30.setSurroundingText(info, sequence)
            return
        }
        val initialSelStart: Int = info.initialSelStart
        val initialSelEnd: Int = info.initialSelEnd
        // The initial selection may come reversed, as start above end; both bounds are ordered so
        // that selStart <= selEnd.
        val selStart: Int = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
        val selEnd: Int = if (initialSelStart > initialSelEnd) initialSelStart else initialSelEnd
        val length: Int = sequence!!.length
        // A selection that falls outside the text stores no text, with head and end both 0.
        if (selStart < 0 || selEnd > length) putSurroundingText(info, null as CharSequence?, 0, 0) else {
            val variation: Int = info.inputType and 0xfff
            // For these three input-type variations no text is stored. Any other text up to 2048
            // chars is stored whole, with the selection unchanged.
            if (variation == 129 || variation == 225 || variation == 18) putSurroundingText(info, null as CharSequence?, 0, 0) else if (length <= 2048) {
                putSurroundingText(info, sequence as CharSequence?, selStart, selEnd)
            } else {
                // Too long: keep at most 2048 chars around the selection, dropping a selection longer than 1024
                val selLength: Int = selEnd - selStart
                // A selection longer than 1024 chars is cut out completely, leaving the whole 2048
                // budget to the text around it.
                val keptSelLength: Int = if (selLength > 1024) 0 else selLength
                val afterLength: Int = sequence.length - selEnd
                val available: Int = 2048 - keptSelLength
                // Text after the selection gets whatever the text before it leaves, where the
                // before part may use up to 80% of the budget. For example, length 5000, selection
                // 3000..3100: available 1948, after = min(1900, 1948 - 1558) = 390, before = 1558,
                // start = 1442, so chars 1442..3490 are kept with selection 1558..1658.
                var after: Int = Math.min(afterLength, available - Math.min(selStart, (available * 0.8).toInt()))
                var before: Int = Math.min(selStart, available - after)
                var start: Int = selStart - before
                // If the window starts on the low half of a surrogate pair, that char is dropped
                // so the pair is not split.
                if (Character.isLowSurrogate(sequence[start])) {
                    start++
                    before--
                }
                // Likewise, a high surrogate at the window's end is dropped, because the low
                // surrogate it pairs with would fall outside the window.
                if (Character.isHighSurrogate(sequence[selEnd + after - 1])) {
                    after--
                }
                val selectionEnd: Int = before + keptSelLength
                val total: Int = selectionEnd + after
                // When the selection was cut out, the before and after pieces are joined, and head
                // and end both sit at before, which leaves an empty selection at the seam.
                // Otherwise one contiguous slice keeps its selection.
                if (keptSelLength != selLength) putSurroundingText(
                    info,
                    TextUtils.concat(sequence.subSequence(start, start + before), sequence.subSequence(selEnd, after + selEnd)),
                    before,
                    selectionEnd
                ) else putSurroundingText(
                    info,
                    sequence.subSequence(start, total + start),
                    before,
                    selectionEnd
                )
            }
        }
    }

    @JvmStatic
    fun putSurroundingText(info: EditorInfo, sequence: CharSequence?, selectionHead: Int, selectionEnd: Int) {
        // The extras bundle is created only if it is missing, so values already in it are kept.
        if (info.extras == null) info.extras = Bundle()
        // The text is copied into a SpannableStringBuilder so its spans go along with it. A null
        // sequence stores null under the text key.
        val builder: SpannableStringBuilder? = if (sequence != null) SpannableStringBuilder(sequence) else null
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
    }
}

// From ComposeUtils.kt.

fun getParentIntent(context: fo): Intent? {
    // Works out the intent that leads to the parent activity. The context's own parent intent is
    // used first. Failing that, the manifest's parent name for the context's component is looked
    // up, and a missing component surfaces as IllegalArgumentException.
    val pi =
        context.parentActivityIntent
    if (pi != null) {
        return pi
    }
    val parentName: String?
    try {
        val child = context.componentName
        parentName = getParentActivityName(context, child)
    } catch (e: PackageManager.NameNotFoundException) {
        throw IllegalArgumentException(e)
    }
    // A component with no declared parent gets no intent.
    if (parentName == null) {
        return null
    }
    val target = ComponentName(context, parentName)
    // A parent that has its own parent gets a plain intent aimed at it. A parent with none is
    // treated as a root and gets Intent.makeMainActivity.
    return try {
        val grandparent = getParentActivityName(context, target)
        if (grandparent == null) {
            Intent.makeMainActivity(target)
        } else {
            Intent().setComponent(target)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // If the parent named in the manifest cannot be resolved, this is logged and null is
        // returned instead of an exception.
        Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$parentName' in manifest")
        null
    }
}

// From ComposeUiHelpers.kt.

fun getParcelableCompat(key: String, bundle: Bundle): Any? {
    // From API 34 the typed read in BundleApi34 is used.
    if (Build.VERSION.SDK_INT >= 34) {
        return BundleApi34.getParcelable(key, bundle)
    }
    val parcelable: Parcelable? = bundle.getParcelable(key)
    // Below API 34 the value is read untyped and kept only if it is a ParcelableEntry. A missing
    // key gives null, because isInstance(null) is false.
    return if (!ParcelableEntry::class.java.isInstance(parcelable)) null else parcelable
}

/** From LibraryComposables.kt: a sorted-array search, the layout direction and tint mode codes. */
object LibraryComposablesAndroidxPieces {
        /**
         * Returns the index of [key], or -(insertion point + 1) when absent.
         */
        @JvmStatic
        fun binarySearch(values: IntArray, key: Int): Int {
            // Needs values sorted ascending. If a key appears more than once, any one of its
            // indices may be returned. An empty array returns -1.
            var high = values.size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves the sum even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = values[mid]
                if (key > midValue) {
                    low = mid + 1
                    continue
                }
                if (key >= midValue) {
                    return mid
                }
                high = mid - 1
            }
            // When the loop ends, low is the insertion point. For example, with [1, 3, 5] and key
            // 4 the loop ends at low = 2, and -3 is returned.
            low++
            return -low
        }

        @JvmStatic
        fun isLayoutRtl(view: View): Boolean {
            val viewTags: WeakHashMap<*, *> = ViewCompatCache.tags
            // The result rests only on whether the view's layoutDirection is 1.
            return view.layoutDirection == 1
        }

        @JvmStatic
        fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
            // The codes map as follows: 3 to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14 to MULTIPLY,
            // 15 to SCREEN and 16 to ADD. Any other value returns defaultMode, which may be null.
            if (value != 3) {
                if (value != 5) {
                    if (value != 9) {
                        return when (value) {
                            14 -> PorterDuff.Mode.MULTIPLY
                            15 -> PorterDuff.Mode.SCREEN
                            16 -> PorterDuff.Mode.ADD
                            else -> defaultMode
                        }
                    }
                    return PorterDuff.Mode.SRC_ATOP
                }
                return PorterDuff.Mode.SRC_IN
            }
            return PorterDuff.Mode.SRC_OVER
        }
}
