// Library pieces (ComposeFoundation) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.R
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Trace
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.util.TreeSet
import kotlin.coroutines.coroutineContext
import java.nio.Buffer
import java.security.cert.X509Certificate
import java.util.Objects
import java.util.SortedSet
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import com.revenuecat.purchases.paywalls.events.PaywallStoredEvent
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Format
import java.util.AbstractList
import java.util.RandomAccess
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuffColorFilter
import java.io.File
import java.io.StringReader
import java.util.AbstractCollection
import java.util.Locale
import java.util.concurrent.Executor
import org.xmlpull.v1.XmlPullParserFactory
import ai.brarazo.mobile.core.network.dto.ImageSize
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Arrays
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import android.graphics.Canvas
import android.os.BadParcelableException
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flow
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.sqrt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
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
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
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
import androidx.compose.ui.focus.FocusOwnerImpl
import android.view.View
import android.widget.TextView
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** From ComposeHelpers.kt. */
object ComposeHelpersTextBoundaryPieces {
        /**
         * Returns the index just past the grapheme that starts at index. An emoji end found by the
         * emoji processor wins. The platform character BreakIterator is used when emoji support is
         * not configured or not loaded, when index is out of range, or when no emoji end is found.
         */
        @JvmStatic
        fun nextCharacterBoundary(index: Int, content: String): Int {
            var emojiBoundary: Int? = null
            var emojiSupport: EmojiSupport? = null
            if (EmojiSupport.isConfigured()) {
                val instance = EmojiSupport.get()
                // Only load state 1 lets the emoji path run; any other state leaves emojiSupport
                // null.
                if (instance.loadState() == 1) {
                    emojiSupport = instance
                }
            }
            if (emojiSupport != null) {
                val processor = emojiSupport.helper.processor as EmojiTextProcessor
                // An index outside 0 until length gives -1, which sends control to the
                // BreakIterator fallback.
                val spanEnd = if (index >= 0 && index < content.length) {
                    val text: CharSequence = content
                    val spans = (text as? Spanned)?.getSpans(index, index + 1, EmojiSpanMarker::class.java)
                    // Without a span, the processor scans a window of at most 16 characters on
                    // each side, clamped to the text, and the callback's end is used. For index 20
                    // in a 30-character text, the window runs from 4 to 30.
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
                if (spanEnd != -1) {
                    emojiBoundary = spanEnd
                }
            }
            if (emojiBoundary != null) {
                return emojiBoundary
            }
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(content)
            // following gives the first boundary after index, or BreakIterator.DONE when index is
            // already at the last boundary.
            return iterator.following(index)
        }

        /**
         * Mirrors nextCharacterBoundary but returns where the grapheme ending at index starts,
         * using the emoji span start or BreakIterator.preceding.
         */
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
                // The character before index is the one inspected, clamped so that index 0 looks
                // at position 0. For index 5 in a 30-character text, position is 4 and the window
                // runs from 0 to 20.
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
            // preceding gives the last boundary before index, or BreakIterator.DONE when index is
            // at the first boundary.
            return iterator.preceding(index)
        }
}

/** From AppUtils2.kt. */
object AppUtils2FoundationPieces {
    /**
     * Keeps the x and y sample buffers of holder in step with state. It clears them in some
     * states, feeds history and the current position when not anchored, and records the time of
     * this call in lastTime.
     */
    fun resetCacheIfNeeded(holder: CacheHolder, state: LayoutState) {
        // Both buffers, their write indexes and lastTime are reset together, so no sample from an
        // earlier sequence stays behind.
        if (isNotHiddenSelection(state)) {
            holder.xSamples.entries.fill(null)
            holder.xSamples.index = 0
            holder.ySamples.entries.fill(null)
            holder.ySamples.index = 0
            holder.lastTime = 0L
        }
        if (!isAnchored(state)) {
            // Every history entry is added in list order before the current position, and a null
            // history adds only the current position. Each packed position is split into its x and
            // y parts for the two buffers.
            for (anchor in (state.history ?: emptyList<AnchoredLine>())) {
                holder.xSamples.add(unpackX(anchor.position), anchor.time)
                holder.ySamples.add(unpackY(anchor.position), anchor.time)
            }
            holder.xSamples.add(unpackX(state.position), state.time)
            holder.ySamples.add(unpackY(state.position), state.time)
        }
        // When anchored, a gap of more than 40 since the last call clears the buffers. With
        // lastTime 100 and time 150 the gap is 50, so they are cleared, while time 130 keeps them.
        if (isAnchored(state) && state.time - holder.lastTime > 40L) {
            holder.xSamples.entries.fill(null)
            holder.xSamples.index = 0
            holder.ySamples.entries.fill(null)
            holder.ySamples.index = 0
            holder.lastTime = 0L
        }
        // Runs in every case, so the zero written by a reset above never survives the call.
        holder.lastTime = state.time
    }

    /**
     * Uses the bidi run direction at offset only when a neighbouring offset shares its line. Empty
     * text, or an offset whose neighbours both lie on other lines or outside the text, gets the
     * paragraph direction.
     */
    fun directionForOffset(layout: TextLayoutInfo, offset: Int): TextRunDirection {
        val input = layout.input
        if (input.text.text.length != 0) {
            val line = layout.lineForOffset(offset)
            // For text "ab" on one line, offset 0 skips the left check but finds offset 1 on the
            // same line, so the run direction is used.
            if (offset != 0 && line == layout.lineForOffset(offset - 1) ||
                offset != input.text.text.length && line == layout.lineForOffset(offset + 1)
            ) {
                return layout.bidiRunDirection(offset)
            }
        }
        return layout.paragraphDirection(offset)
    }
}

/** From AppUtils3.kt. */
object AppUtils3FoundationPieces {
        /**
         * Builds the scroll modifier in four steps. It resolves the optional bring-into-view spec,
         * picks a holder from the factory local or a fixed default, and adjusts reverse direction
         * for layout direction. It then passes all of them to gestures a.b.
         */
        @JvmStatic
        fun scrollableContainer(
            modifier: kx4,
            state: sp6,
            orientation: of5,
            enabled: Boolean,
            reverseDirection: Boolean,
            flingBehavior: yl2?,
            interactionSource: o05?,
            bringIntoViewSpec: qh5?,
            composer: a11,
            defaults: Int,
        ): kx4 {
            // Bit 0x40 of defaults marks bringIntoViewSpec as not supplied, so null is passed on
            // instead of the argument.
            val spec = if ((defaults and 0x40) != 0) null else bringIntoViewSpec
            val androidContext = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val factory = composer.k(pg5.a) as og5?
            val holder: qg5
            if (factory != null) {
                composer.Q(1586021609)
                // The holder is rebuilt when the context or the factory changes, or when the slot
                // still holds t01.a; otherwise the remembered one is reused.
                val invalid = composer.f(androidContext) or composer.f(factory)
                var remembered = composer.G()
                if (invalid || remembered === t01.a) {
                    remembered = qg(androidContext, factory)
                    composer.a0(remembered)
                }
                holder = remembered as qg
                composer.p(false)
            } else {
                // Each branch opens and closes its own group key, so the group structure differs
                // between the factory and no-factory cases.
                composer.Q(1586120933)
                composer.p(false)
                holder = qs0.F
            }
            val vertical = of5.Vertical
            // Only a horizontal orientation in Rtl keeps reverseDirection as given; every other
            // case inverts it, so Ltr vertical with false passes true.
            val appliedReverse =
                if ((composer.k(v11.l) as u04) == u04.Rtl && orientation != vertical) reverseDirection else !reverseDirection
            // The orientation-specific rr0 value and the holder's k() are chained onto modifier
            // before the scroll behaviour is applied.
            return androidx.compose.foundation.gestures.a.b(
                modifier.W(if (orientation == vertical) rr0.c else rr0.b).W(holder.k()),
                state,
                orientation,
                holder,
                enabled,
                appliedReverse,
                flingBehavior,
                interactionSource,
                spec,
            )
        }
}

/** From XmpMotionPhotoParser.kt. */
object XmpMotionPhotoParserFoundationPieces {
        // Prefers the given index if it still holds the key, otherwise looks the key up.
        @JvmStatic
        fun findIndexForKey(index: Int, keyIndex: KeyedIndex, key: Any?): Int {
            // A null key or an empty index returns index unchanged, and so does a key that indexOf
            // cannot find. With keys a, b, c, index 5 and key b, index 5 is out of range, so the
            // lookup returns 1.
            if (key != null && keyIndex.itemCount() != 0) {
                if (index < keyIndex.itemCount() && key == keyIndex.keyAt(index)) {
                    return index
                }
                val found = keyIndex.indexOf(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }
}

/** From AudioComposeUtils.kt. */
object AudioComposeUtilsFoundationPieces {
        /** Whether [position] lies within the root-relative bounds of the attached layout node. */
        @JvmStatic
        fun isInsideBounds(handle: NodeHandle, position: Long): Boolean {
            // Returns false when the node is detached or the outer coordinator's tail is not
            // attached; otherwise it compares against root coordinates.
            val attached = (handle as UiNode).node.isAttached
            var inside = false
            if (attached) {
                val coordinator = NodeLookups.requireLayoutNode(handle).nodes.outerCoordinator as NodeCoordinator
                if (coordinator.tail.isAttached) {
                    val size = coordinator.measuredSize
                    val topLeft = coordinator.localToRoot(0L)
                    val left = Offsets.x(topLeft)
                    val top = Offsets.y(topLeft)
                    // measuredSize packs width in the high 32 bits and height in the low 32. With
                    // top-left (10, 20) and size 100 by 50, x must lie in 10..110 and y in 20..70,
                    // edges included.
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Offsets.x(position)
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Offsets.y(position)
                        if (top <= y && y <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }
}

// From ComposeHelpers3.kt.

fun obtainLineHeightCache(
    cache: LineHeightCache?,
    direction: Direction?,
    style: TextStyleSpec?,
    density: DensityProvider,
    fontResolver: FontResolver?
): LineHeightCache {
    // Reuses the given cache, then the shared lastInstance, when direction and font resolver are
    // the same objects, the style is equal and the density value matches; only otherwise is a new
    // cache built.
    if (cache != null && direction === cache.direction && style == cache.style && density.density() == cache.densityValues.density &&
        fontResolver === cache.fontResolver
    ) {
        return cache
    }
    val last = LineHeightCache.lastInstance
    if (last != null && direction === last.direction && style == last.style && density.density() == last.densityValues.density &&
        fontResolver === last.fontResolver
    ) {
        return last
    }
    // A new cache stores the style with defaults resolved for the direction, plus density and font
    // scale read once here.
    val resolvedStyle = TextStyles.resolveDefaults(style, direction)
    val densityValue = density.density()
    val fontScale = density.fontScale()
    val densityValues = DensityValues(densityValue, fontScale)
    val created = LineHeightCache(direction, resolvedStyle, densityValues, fontResolver)
    // The new cache becomes lastInstance, so a later call with matching inputs and no cache of its
    // own gets it back.
    LineHeightCache.lastInstance = created
    return created
}

// From ComposeUtils.kt.

// Waits until no pointer of the current event is pressed any more.
suspend fun runFinalCallbacks(scope: ak7) {
    // Checks field d of each change in the current event first, and returns without waiting if
    // none has it set. Otherwise it awaits the next event in the Final pass and checks that
    // event's changes again.
    var changes = scope.t.G.a as List<*>
    while (true) {
        var anyPressed = false
        var i = 0
        while (i < changes.size) {
            if ((changes[i] as ls5).d) {
                anyPressed = true
                break
            }
            i++
        }
        if (!anyPressed) {
            return
        }
        val event = scope.b(fs5.Final) as es5
        changes = event.a as List<*>
    }
}

// From RestartLambdas.kt.

@Suppress("UNCHECKED_CAST")
class ib0(private val changed: Int, private val kind: Int, private val p2: Any?) : Function2<Composer, Int, Unit> {
    /**
     * Recomposes by calling a again with p2 cast to kx4, setting bit 0 of changed before
     * updateChangedFlags adjusts the flags.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        a(p2 as kx4, composer, updateChangedFlags(changed or 1))
    }
}

/** From AppUtils3.kt. */
object AppUtils3PullRefreshPieces {
        /**
         * Binds onPull and onRelease of state as function references and hands them to d36 with
         * true. The result is attached to base through the nested-scroll helper and appended to
         * modifier with f93.t.
         */
        @JvmStatic
        fun pullToRefresh(modifier: kx4, state: h36): kx4 {
            val base = hx4.d
            val onPull = u25(1, state, h36::class.java, "onPull", "onPull\$ui_productionRelease(F)F", 0, 6)
            val onRelease = ti4(2, state, h36::class.java, "onRelease", "onRelease\$ui_productionRelease(F)F", 4, 4)
            return f93.t(modifier, f93.t(base, androidx.compose.ui.input.nestedscroll.a.a(base, d36(onPull, onRelease, true), null)))
        }
}

// From ComposeUiHelpers.kt.
@Composable
fun ItemPicker(
    item: PickerItem,
    alignment: PickerAlignment,
    content: @Composable () -> Unit,
) {
    // The position provider is remembered on alignment and item, so it is rebuilt only when one of
    // them changes.
    val positionProvider = remember(alignment, item) { PickerPositionProvider(alignment, item) }
    // clippingEnabled false lets the popup extend past the window bounds, and the popup is kept
    // out of system gesture areas.
    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(excludeFromSystemGesture = true, clippingEnabled = false),
        content = content,
    )
}


@Composable
fun DirectionalSwitch(
    item: PickerItem,
    isStart: Boolean,
    direction: Directionality,
    reverseDirection: Boolean,
    minSize: DpSize = DpSize.Unspecified,
    modifier: Modifier,
) {
    // The start handle sits on the left for Ltr without reversal or Rtl with reversal, and the end
    // handle takes the other side. For example, Rtl without reversal with isStart true gives
    // isLeft false, so RIGHT.
    val matchesDirection = direction == Directionality.Ltr && !reverseDirection ||
        direction == Directionality.Rtl && reverseDirection
    val isLeft = if (isStart) matchesDirection else !matchesDirection

    val alignment = if (isLeft) PickerAlignments.LEFT else PickerAlignments.RIGHT
    // The semantics block is remembered on isStart, item and isLeft, so a new lambda is made only
    // when one of them changes.
    val properties: SemanticsPropertyReceiver.() -> Unit = remember(isStart, item, isLeft) {
        { describePicker(item, isStart, isLeft) }
    }
    val semanticsModifier = modifier.semantics(mergeDescendants = false, properties = properties)
    val viewConfiguration = LocalViewConfiguration.current

    // The handle is drawn inside the popup with the current view configuration, the minimum size
    // and the side worked out above.
    ItemPicker(item, alignment) {
        PickerHandle(viewConfiguration, minSize, isLeft, semanticsModifier, item)
    }
}

@Composable
fun ClickableRow(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // The spacer has a fixed HandleMetrics size; composed builds the drawing modifier inside
    // composition for each element it is applied to, passing onClick and enabled through.
    Spacer(
        modifier = modifier
            .size(HandleMetrics.width, HandleMetrics.height)
            .composed { drawIndicator(onClick, enabled) }
    )
}

// The restart lambda of ItemProviderAdapter.kt (a LazyListItemProviderImpl copy that stays out), moved from RestartLambdas.kt.
@Suppress("UNCHECKED_CAST")
class RestartLambda(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Reruns Content with the stored index and key, setting bit 0 of changed before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        (p0 as ItemProviderAdapter).Content(p1 as Int, p2 as Any?, composer, updateChangedFlags(changed or 1))
    }
}

/** From ComposeHelpers2.kt. */
object ComposeHelpers2LazyPieces {
        /**
         * Composes one saved item in a restart group. It computes dirty flags for the four
         * parameters and skips when all are unchanged. Otherwise it provides key and a remembered
         * content lambda to the holder, and it registers a restarter for recomposition.
         */
        @JvmStatic
        fun SavedItem(provider: ItemProvider, holder: Any?, index: Int, key: Any?, composer: UiComposer, changed: Int) {
            var dirty: Int
            composer.startRestartGroup(1439843069)
            // Each parameter owns a slot of bits: 6, 48, 384 and 3072 here. When the caller left a
            // slot at zero, the composer is asked; a change sets 4, 32, 256 or 2048, and no change
            // sets 2, 16, 128 or 1024.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(provider)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changed(holder)) 32 else 16)
            }

            if ((changed and 384) == 0) {
                // index is compared as an Int, the other parameters as objects.
                dirty = dirty or (if (composer.changedInt(index)) 256 else 128)
            }

            val finalDirty = if ((changed and 3072) == 0) {
                dirty or (if (composer.changed(key)) 2048 else 1024)
            } else {
                dirty
            }

            // 1171 masks bit 0 and the low bit of every slot. All four unchanged gives
            // 2|16|128|1024 = 1170, so the body is skipped only then, and only while the composer
            // is skipping.
            if ((finalDirty and 1171) != 1170 || !composer.isSkipping()) {
                (holder as SaveableHolder).provide(key, LambdaMemo.rememberLambda(980966366, SavedItemContent(index, provider, key), composer), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }

            // A null scope means nothing can restart the group; otherwise the restarter keeps the
            // caller's original changed value, not dirty.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SavedItemRestarter(provider, holder, index, key, changed)
            }
        }

}

/** From AudioComposeUtils.kt. */
object AudioComposeUtilsMinMaxLinesPieces {
        /**
         * Both counts must be positive, and then minLines must not exceed maxLines. Equal counts
         * pass, so 2 and 2 is accepted, while 3 and 2 fails the second check and 0 and 5 fails the
         * first.
         */
        @JvmStatic
        fun validateMinMaxLines(minLines: Int, maxLines: Int) {
            if (minLines <= 0 || maxLines <= 0) {
                val message = "both minLines $minLines and maxLines $maxLines must be greater than zero"
                throw IllegalArgumentException(message)
            }
            if (minLines > maxLines) {
                val message = StringFormats.join("minLines ", minLines, maxLines, " must be less than or equal to maxLines ")
                throw IllegalArgumentException(message)
            }
        }
}
