// Library pieces (ComposeUi) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.widget.TextView
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Arrays
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import android.graphics.Paint
import android.graphics.Typeface
import android.net.NetworkRequest
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.Serializable
import java.text.BreakIterator
import java.text.NumberFormat
import java.util.concurrent.Executors
import java.util.regex.Pattern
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

/** From ComposeHelpers.kt. */
object ComposeHelpersTextPieces {
        @JvmStatic
        fun toExtractedText(state: TutorialState): ExtractedText {
            val et = ExtractedText()
            val text = state.annotatedText.text
            et.text = text
            et.startOffset = 0
            et.partialEndOffset = text.length
            // A partialStartOffset of -1 marks the text as the full content rather than a partial
            // change.
            et.partialStartOffset = -1
            val selection = state.selection
            // min and max keep selectionStart <= selectionEnd, even when the selection runs
            // backwards.
            et.selectionStart = SelectionRange.min(selection)
            et.selectionEnd = SelectionRange.max(selection)
            // Text with no newline is reported as single-line.
            et.flags = if (!state.annotatedText.text.contains('\n')) {
                ExtractedText.FLAG_SINGLE_LINE
            } else {
                0
            }
            return et
        }

        @JvmStatic
        fun applyFontVariations(
            input: Typeface?,
            src: VariationSettingsList,
            context: Context
        ): Typeface? {
            val typefaceRef = PaintCache.threadLocalPaint

            if (input == null) {
                return null
            }

            val variationsList = src.settings
            // With no variations, the input typeface comes back unchanged and the Paint is left
            // untouched.
            if (variationsList.isEmpty()) {
                return input
            }

            // One Paint is kept per thread and reused, so calls on one thread share it. Each call
            // overwrites its typeface before applying the variation settings.
            val threadLocalTypeface = typefaceRef.get() ?: Paint().also {
                typefaceRef.set(it)
            }

            threadLocalTypeface.typeface = input
            val density = DensityProvider.fromContext(context)
            val variationSettings = variationsList.joinToString(
                transform = VariationSettingFormatter(18, density)
            )
            // The variations are applied through the Paint, and the Paint's typeface is read back
            // afterwards. Read it after this line, not before.
            threadLocalTypeface.fontVariationSettings = variationSettings
            return threadLocalTypeface.typeface
        }
}

/** From ComposeHelpers2.kt. */
object ComposeHelpers2TextPieces {
        @JvmStatic
        fun toExtractedText(state: TextFieldState): ExtractedText {
            val extracted = ExtractedText()
            val text = state.annotatedText.text
            extracted.text = text
            extracted.startOffset = 0
            // The whole text is reported each time: startOffset 0, partialEndOffset at full
            // length, and partialStartOffset -1, which tells the input method that the entire text
            // changed.
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = state.selection
            extracted.selectionStart = TextRanges.start(selection)
            extracted.selectionEnd = TextRanges.end(selection)
            // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text contains no
            // newline.
            extracted.flags = if (!StringUtils.contains(state.annotatedText.text, '\n')) 1 else 0
            return extracted
        }
}
