// Library pieces (ComposeFoundation) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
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
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

/** From ComposeHelpers.kt. */
object ComposeHelpersTextBoundaryPieces {
        @JvmStatic
        fun nextCharacterBoundary(index: Int, content: String): Int {
            var emojiBoundary: Int? = null
            var emojiSupport: EmojiSupport? = null
            if (EmojiSupport.isConfigured()) {
                val instance = EmojiSupport.get()
                // The emoji-aware path runs only when EmojiSupport is configured and loadState()
                // is 1. Otherwise the platform BreakIterator decides.
                if (instance.loadState() == 1) {
                    emojiSupport = instance
                }
            }
            if (emojiSupport != null) {
                val processor = emojiSupport.helper.processor as EmojiTextProcessor
                val spanEnd = if (index >= 0 && index < content.length) {
                    val text: CharSequence = content
                    val spans = (text as? Spanned)?.getSpans(index, index + 1, EmojiSpanMarker::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        (text as Spanned).getSpanEnd(spans[0])
                    } else {
                        (processor.process(
                            content,
                            Math.max(0, index - 16),
                            Math.min(content.length, index + 16),
                            Int.MAX_VALUE,
                            true,
                            EmojiBoundaryCallback(index)
                        ) as EmojiBoundaryCallback).end
                    }
                } else {
                    -1
                }
                // -1 means no emoji covers index, so the BreakIterator result is used instead.
                if (spanEnd != -1) {
                    emojiBoundary = spanEnd
                }
            }
            if (emojiBoundary != null) {
                return emojiBoundary
            }
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(content)
            // Returns BreakIterator.DONE when no boundary follows index.
            return iterator.following(index)
        }

        @JvmStatic
        fun previousCharacterBoundary(index: Int, content: String): Int {
            var emojiBoundary: Int? = null
            var emojiSupport: EmojiSupport? = null
            if (EmojiSupport.isConfigured()) {
                val instance = EmojiSupport.get()
                if (instance.loadState() == 1) {
                    emojiSupport = instance
                }
            }
            if (emojiSupport != null) {
                // Looks at the character just before index; at index 0 it looks at position 0.
                val position = Math.max(0, index - 1)
                val processor = emojiSupport.helper.processor as EmojiTextProcessor
                val spanStart = if (position >= 0 && position < content.length) {
                    val text: CharSequence = content
                    val spans = (text as? Spanned)?.getSpans(position, position + 1, EmojiSpanMarker::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        (text as Spanned).getSpanStart(spans[0])
                    } else {
                        (processor.process(
                            content,
                            Math.max(0, position - 16),
                            Math.min(content.length, position + 16),
                            Int.MAX_VALUE,
                            true,
                            EmojiBoundaryCallback(position)
                        ) as EmojiBoundaryCallback).start
                    }
                } else {
                    -1
                }
                if (spanStart != -1) {
                    emojiBoundary = spanStart
                }
            }
            if (emojiBoundary != null) {
                return emojiBoundary
            }
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(content)
            // Returns BreakIterator.DONE when no boundary precedes index.
            return iterator.preceding(index)
        }
}
