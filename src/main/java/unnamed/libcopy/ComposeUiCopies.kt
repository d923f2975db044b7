// Library pieces (ComposeUi) moved unchanged out of the app files that held them; nothing calls them.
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
object UiHelpersTextPieces {
    @JvmStatic
    fun createTextStyle(
        str: String,
        style: TextStyleSpec,
        constraints: Long,
        density: ScreenDensity,
        fontResolver: FontResolver,
        annotations: AnnotationList?,
        lineLimit: Int,
        defaults: Int
    ): TextParagraph {
        // Bit 32 of defaults means annotations was omitted, and the empty list replaces whatever
        // was passed. The second list is always empty.
        val currentAnnotations: AnnotationList? = if ((defaults and 32) != 0) AnnotationList.EMPTY else annotations
        val emptyAnnotations: AnnotationList = AnnotationList.EMPTY
        return TextParagraph(
            ParagraphLayoutInfo(
                str,
                style,
                currentAnnotations,
                emptyAnnotations,
                fontResolver,
                density
            ), lineLimit, false, constraints
        )
    }
}
