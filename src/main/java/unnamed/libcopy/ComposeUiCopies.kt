// Library pieces (ComposeUi) moved unchanged out of the app files that held them; nothing calls them.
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalViewConfiguration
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
import ai.brarazo.mobile.core.network.dto.ImageSize
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.SceneDataPreviewFrameSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.graphics.PorterDuffColorFilter
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import android.graphics.Bitmap
import android.view.accessibility.AccessibilityNodeInfo
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.net.URLEncoder
import java.util.WeakHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
import android.view.KeyEvent
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import kotlin.math.abs
import kotlin.math.sign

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
        // Bit 32 of defaults marks annotations as not supplied, and AnnotationList.EMPTY then
        // replaces whatever was passed. For example, defaults = 33 ignores annotations, while
        // defaults = 1 keeps them.
        val currentAnnotations: AnnotationList? = if ((defaults and 32) != 0) AnnotationList.EMPTY else annotations
        val emptyAnnotations: AnnotationList = AnnotationList.EMPTY
        // The second list given to ParagraphLayoutInfo is always empty. lineLimit and constraints
        // go to TextParagraph together with a fixed false.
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
            // The whole text is always sent: startOffset is 0 and partialEndOffset is the text
            // length. partialStartOffset is -1, which in the ExtractedText contract means the text
            // is not a partial change.
            et.text = text
            et.startOffset = 0
            et.partialEndOffset = text.length
            et.partialStartOffset = -1
            val selection = state.selection
            // min and max put the selection ends in order, so a selection made backwards still
            // gives selectionStart <= selectionEnd.
            et.selectionStart = SelectionRange.min(selection)
            et.selectionEnd = SelectionRange.max(selection)
            // Any newline in the text drops the single-line flag. Text without a newline,
            // including empty text, is marked single line.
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
            // The Paint is kept per thread, so two threads never reconfigure the same instance.
            // One thread reuses its Paint across calls instead of allocating a new one each time.
            val typefaceRef = PaintCache.threadLocalPaint

            // A null typeface gives null, and an empty settings list gives the input back
            // unchanged. Both cases return before any Paint is created or touched.
            if (input == null) {
                return null
            }

            val variationsList = src.settings
            if (variationsList.isEmpty()) {
                return input
            }

            val threadLocalTypeface = typefaceRef.get() ?: Paint().also {
                typefaceRef.set(it)
            }

            threadLocalTypeface.typeface = input
            val density = DensityProvider.fromContext(context)
            // Each setting is turned into text by VariationSettingFormatter using the context's
            // density. The pieces are joined with joinToString's default separator into one
            // settings string.
            val variationSettings = variationsList.joinToString(
                transform = VariationSettingFormatter(18, density)
            )
            // Reading typeface back after the variation string is set returns whatever typeface
            // the Paint holds at that point. That is not necessarily the input object.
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
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = state.selection
            extracted.selectionStart = TextRanges.start(selection)
            extracted.selectionEnd = TextRanges.end(selection)
            // 1 is the same value as ExtractedText.FLAG_SINGLE_LINE used by the TutorialState
            // variant. The other fields mirror that function, with the selection ends taken from
            // TextRanges.start and TextRanges.end.
            extracted.flags = if (!StringUtils.contains(state.annotatedText.text, '\n')) 1 else 0
            return extracted
        }
}

/** From LibraryComposables.kt. */
object LibraryComposablesUiPieces {
        /**
         * Maps a bitmap config index to the matching [Bitmap.Config], falling back to ARGB_8888.
         */
        @JvmStatic
        fun toBitmapConfig(config: Int): Bitmap.Config =
            if (BitmapConfigIds.isSame(config, 0)) Bitmap.Config.ARGB_8888
            else if (BitmapConfigIds.isSame(config, 1)) Bitmap.Config.ALPHA_8
            else if (BitmapConfigIds.isSame(config, 2)) Bitmap.Config.RGB_565
            else if (BitmapConfigIds.isSame(config, 3)) Bitmap.Config.RGBA_F16
            else if (BitmapConfigIds.isSame(config, 4)) Bitmap.Config.HARDWARE
            else Bitmap.Config.ARGB_8888

        /**
         * True when the summed horizontal distance between consecutive nodes exceeds the vertical one.
         */
        @JvmStatic
        fun isLaidOutHorizontally(nodes: ArrayList<*>): Boolean {
            // A list of zero or one node counts as horizontal, since there is no distance to
            // compare.
            val size = nodes.size
            val horizontal = true
            if (size < 2) {
                return true
            }
            val deltas: List<*>
            if (nodes.size != 0 && nodes.size != 1) {
                val collected = ArrayList<Any?>()
                deltas = collected
                var previous = nodes[0]
                val last = ListIndices.lastIndex(nodes)
                var index = 0
                // index is increased before the read, so the loop pairs nodes (0,1), (1,2) and so
                // on up to the last index. It yields size - 1 deltas of absolute center
                // differences.
                while (index < last) {
                    index++
                    val current = nodes[index]
                    val currentNode = current as AccessNode
                    val previousNode = previous as AccessNode
                    val delta = Packing.pack(
                        Math.abs(PointValue.x(previousNode.bounds().center()) - PointValue.x(currentNode.bounds().center())),
                        Math.abs(PointValue.y(previousNode.bounds().center()) - PointValue.y(currentNode.bounds().center()))
                    )
                    collected.add(PointValue(delta))
                    previous = current
                }
            } else {
                deltas = EmptyLists.INSTANCE
            }
            val total: Long
            // The deltas are summed component by component through PointValue.plus. With a single
            // delta, that delta is the total.
            if (deltas.size == 1) {
                total = (ListOps.first(deltas) as PointValue).packed
            } else {
                if (deltas.isEmpty()) {
                    throw UnsupportedOperationException("Empty collection can't be reduced.")
                }
                var sum = ListOps.first(deltas)
                val last = ListIndices.lastIndex(deltas)
                if (1 <= last) {
                    var index = 1
                    while (true) {
                        val next = (deltas[index] as PointValue).packed
                        val added = PointValue.plus((sum as PointValue).packed, next)
                        sum = PointValue(added)
                        if (index == last) {
                            break
                        }
                        index++
                    }
                }
                total = (sum as PointValue).packed
            }
            val dx = PointValue.x(total)
            // The result is horizontal only when the summed y distance is strictly below the
            // summed x distance; a tie returns false. Example: centers (0,0), (10,2), (20,1) give
            // deltas (10,2) and (10,1). The total is (20,3), and 3 < 20 returns true.
            return if (!(PointValue.y(total) < dx)) false else horizontal
        }

        /**
         * Focus state of the first focus target found in the node itself or below it.
         */
        @JvmStatic
        fun computeFocusState(focusNode: FocusEventNode): FocusStateValue {
            // The first pass looks at the node itself. A FocusTargetNode is checked directly, and
            // a DelegatingNode whose kindSet has bit 0x400 is opened into its delegates.
            val owner = focusNode as ModifierNodeBase
            var current: ModifierNodeBase? = owner.node
            var pending: NodeVector? = null
            while (true) {
                var matches = 0
                if (current == null) {
                    break
                }
                if (current is FocusTargetNode) {
                    val state = current.focusState()
                    val ordinal = state.ordinal
                    // Only states with ordinal 0, 1 or 2 end the search. A target in any other
                    // state is passed over and the walk goes on.
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                    var delegate = current.delegate
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            // The first matching delegate is followed in place without a stack.
                            // From the second match on, the node held so far and each further
                            // delegate are pushed to pending and popped later.
                            if (++matches == 1) {
                                current = delegate
                            } else {
                                if (pending == null) {
                                    pending = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                }
                                if (current != null) {
                                    pending.add(current)
                                    current = null
                                }
                                pending.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    // With exactly one match, continue reruns the loop on that delegate. Otherwise
                    // the next node is popped from pending, and a null from popOrNull ends the
                    // first pass.
                    if (matches == 1) {
                        continue
                    }
                }
                current = NodeUtils.popOrNull(pending)
            }
            val head = owner.node
            // The second pass needs an attached node. It throws before reading any children if the
            // node is unattached.
            if (!head.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val branches = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
            val firstChild = head.child
            // When the head has no child in its own chain, the search starts from the nodes
            // NodeUtils.addChildren pushes for it. Otherwise it starts from that first child.
            if (firstChild == null) {
                NodeUtils.addChildren(branches, head)
            } else {
                branches.add(firstChild)
            }
            while (branches.isNotEmpty()) {
                var branch: ModifierNodeBase? = branches.removeAt(branches.size - 1) as ModifierNodeBase
                // A branch whose aggregateChildKindSet lacks bit 0x400 is not visited itself. Only
                // what addChildren pushes for it is searched later, so a whole chain without the
                // bit is skipped.
                if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtils.addChildren(branches, branch)
                    continue
                }
                // Along one child chain, the first node with bit 0x400 is examined with its
                // delegates, using the same rule as the first pass: first match in place, the rest
                // on a stack. The break then leaves that chain, so nodes further down it are not
                // examined.
                while (branch != null) {
                    if ((branch.kindSet and 0x400) != 0) {
                        var nested: NodeVector? = null
                        while (branch != null) {
                            if (branch is FocusTargetNode) {
                                val state = branch.focusState()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                var delegate = branch.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++matches == 1) {
                                            branch = delegate
                                        } else {
                                            if (nested == null) {
                                                nested = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                            }
                                            if (branch != null) {
                                                nested.add(branch)
                                                branch = null
                                            }
                                            nested.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            branch = NodeUtils.popOrNull(nested)
                        }
                        break
                    }
                    branch = branch.child
                }
            }
            // This is reached when neither pass finds a target whose state ordinal is 0, 1 or 2.
            return FocusStateValue.Inactive
        }

        /**
         * Reports the cursor rectangle, in root coordinates, to the active input session.
         */
        @JvmStatic
        fun notifyFocusedRect(
            value: EditValue,
            delegate: TextDelegate,
            layout: LayoutResult,
            coordinates: LayoutCoords,
            session: InputSession,
            focused: Boolean,
            offsetMap: OffsetMap
        ) {
            // An unfocused field reports nothing and does no layout lookups.
            if (!focused) {
                return
            }
            // The larger selection end is mapped into transformed text before the cursor is
            // located, so the rectangle matches the displayed text.
            var offset = offsetMap.toTransformed(TextRanges.max(value.selection))
            val cursor: Bounds
            // Inside the text, the caret rectangle at offset is used. At or past the end, the
            // offset steps back one, so for "abc" an offset of 3 uses the rectangle of offset 2.
            if (offset < layout.input.text.value.length) {
                cursor = layout.cursorRect(offset)
            } else if (offset != 0) {
                offset--
                cursor = layout.cursorRect(offset)
            } else {
                // For empty text, a rectangle 1 wide is built at the origin. Its height is the low
                // 32 bits of the default size measured from the delegate's style, font resolver
                // and layout direction.
                val fontResolver = delegate.fontResolver
                val layoutDirection = delegate.layoutDirection
                val defaultSize = TextMetrics.measureDefault(delegate.style, fontResolver, layoutDirection)
                cursor = Bounds(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
            }
            // Only the top-left corner is converted to root coordinates. The rectangle's width and
            // height are carried over unchanged.
            val rootOffset = coordinates.localToRoot(Packing.pack(cursor.left, cursor.top))
            val rect = ComposeUtils.rectOf(
                Packing.pack(PointValue.x(rootOffset), PointValue.y(rootOffset)), Sizes.pack(cursor.width(), cursor.height())
            )
            // The rectangle is sent only while this session is still the service's current one, so
            // a replaced session reports nothing.
            if (session.service.current.get() == session) {
                session.platform.notifyFocusedRect(rect)
            }
        }

        /**
         * Walks up from [target] and refreshes every focus event node until the next focus target.
         */
        @JvmStatic
        fun invalidateFocusEvents(target: FocusTargetNode) {
            // The walk throws before doing anything if the target's own node is not attached.
            val self = target.node
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var layoutNode: LayoutNodeRef? = NodeUtils.layoutNode(target)
            var current: ModifierNodeBase? = self
            while (layoutNode != null) {
                // 0x1400 combines the two bits tested below, 0x400 and 0x1000. A layout node whose
                // head aggregate has neither bit is not scanned, and the walk moves on to its
                // parent.
                if (((layoutNode.nodes.head as ModifierNodeBase).aggregateChildKindSet and 0x1400) != 0) {
                    while (current != null) {
                        val kinds = current.kindSet
                        if ((kinds and 0x1400) != 0) {
                            // Reaching any node other than target with bit 0x400 ends the whole
                            // walk. So only focus event nodes between target and the next such
                            // ancestor are refreshed.
                            if (current !== self && (kinds and 0x400) != 0) {
                                return
                            }
                            // Each node with bit 0x1000 is visited with its delegates, first match
                            // in place and the rest on pending. Every FocusEventNode found
                            // receives the state computeFocusState works out for it.
                            if ((kinds and 0x1000) != 0) {
                                var visiting: ModifierNodeBase? = current
                                var pending: NodeVector? = null
                                while (visiting != null) {
                                    if (visiting is FocusEventNode) {
                                        val eventNode = visiting as FocusEventNode
                                        eventNode.onFocusEvent(computeFocusState(eventNode))
                                    } else if ((visiting.kindSet and 0x1000) != 0 && visiting is DelegatingNode) {
                                        var delegate = visiting.delegate
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x1000) != 0) {
                                                if (++matches == 1) {
                                                    visiting = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                    }
                                                    if (visiting != null) {
                                                        pending.add(visiting)
                                                        visiting = null
                                                    }
                                                    pending.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    visiting = NodeUtils.popOrNull(pending)
                                }
                            }
                        }
                        // The walk climbs through parent links. At the top of a chain it continues
                        // from the tail of the parent layout node's chain, so ancestors are met
                        // from nearest to farthest.
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) {
                        current = chain.tail as TailNode
                        continue
                    }
                }
                // With no parent layout node, or one without a chain, current is cleared. Nothing
                // more is scanned for that layout node, and a null layoutNode ends the loop.
                current = null
            }
        }

        /**
         * Fills the collection item info of a selectable node inside a selectable group.
         */
        @JvmStatic
        fun setCollectionItemInfo(info: NodeInfoCompat, node: AccessNode) {
            val config = node.config()
            val itemKey = SemanticsKeys.collectionItemInfo
            val existing = config.props.get(itemKey)
            val none: Any? = null
            if (existing != null) {
                throw ClassCastException()
            }
            // A node without a parent gets no collection item info.
            val parent = node.parent() ?: return
            val parentConfig = parent.config()
            val groupKey = SemanticsKeys.selectableGroup
            val group = parentConfig.props.get(groupKey)
            if (group != null) {
                val collectionConfig = parent.config()
                val collectionKey = SemanticsKeys.collectionInfo
                val collection = collectionConfig.props.get(collectionKey)
                val spec = (if (collection != null) collection else none) as CollectionInfoSpec?
                if (spec != null && (spec.rowCount < 0 || spec.columnCount < 0)) {
                    return
                }
                val ownConfig = node.config()
                val selectedKey = SemanticsKeys.selected
                // Only nodes that carry the selected property are placed; any other node returns
                // here without changing info.
                if (!ownConfig.props.containsKey(selectedKey)) {
                    return
                }
                val selectable = ArrayList<Any?>()
                // Siblings that carry selected are gathered. before counts those ordered ahead of
                // node by owner.order(), which gives the node's position among them.
                val children = AccessNode.childrenOf(parent, true, 4)
                val size = children.size
                var before = 0
                for (index in 0 until size) {
                    val child = children[index] as AccessNode
                    val childConfig = child.config()
                    if (childConfig.props.containsKey(SemanticsKeys.selected)) {
                        selectable.add(child)
                        if (child.owner.order() < node.owner.order()) {
                            before++
                        }
                    }
                }
                if (!selectable.isEmpty()) {
                    // The position goes to the column when the selectable siblings run
                    // horizontally, and to the row otherwise, with a span of 1 each. Example:
                    // three selectable siblings in a row with node last give before = 2, so row 0
                    // and column 2.
                    val horizontal = isLaidOutHorizontally(selectable)
                    val rowIndex = if (horizontal) 0 else before
                    val columnIndex = if (horizontal) before else 0
                    val selectedConfig = node.config()
                    val selectedValue = selectedConfig.props.get(SemanticsKeys.selected)
                    // A null selected value is reported as not selected.
                    val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex, 1, columnIndex, 1, false, (selectedValue ?: false) as Boolean
                    )
                    info.info.setCollectionItemInfo(itemInfo)
                }
            }
        }
}

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsUiPieces {
        // Releases the pooling container listeners of the view and all its descendants.
        @JvmStatic
        fun disposeViewObservers(view: View) {
            val views = pg8(view, null)
            val iterator = vv6.a(views)
            while (iterator.hasNext()) {
                val listeners = poolingContainerListenerHolder(iterator.next() as View).a
                // Each view's listener list is walked from index at0.g(listeners) down to 0, so
                // entries are handled last to first.
                for (index in at0.g(listeners) downTo 0) {
                    (listeners[index] as hg8).a.e()
                }
            }
        }

        @JvmStatic
        fun poolingContainerListenerHolder(view: View): bt5 {
            // The holder is created once per view and stored as a view tag under a fixed id. Later
            // calls on the same view return that same instance.
            var holder = view.getTag(2131362186) as bt5?
            if (holder == null) {
                holder = bt5()
                view.setTag(2131362186, holder)
            }
            return holder
        }

        @JvmStatic
        fun observeSnapshotChanges(node: jx4, block: Function0<*>) {
            var observer = node.u
            // The observer is created on the first call and kept in node.u, so repeated calls for
            // one node reuse one observer.
            if (observer == null) {
                observer = ib5(node as hb5)
                node.u = observer
            }
            (xg1.D(node) as ye).snapshotObserver.a(observer, m84.M, block)
        }

        @JvmStatic
        fun invalidateNode(node: xu6) {
            xg1.C(node).C()
        }
}

/** From AppUtils3.kt. */
object AppUtils3TextPieces {
        @JvmStatic
        fun applyFontVariation(synthesis: Int, result: Any?, font: wf6, fontWeight: pr2, fontStyle: Int): Any? {
            // Anything that is not a Typeface is returned unchanged, before any synthesis check.
            if (result !is Typeface) return result

            val synthesizeAll = mr2.a(synthesis, 1)
            val needsWeight = (synthesizeAll || mr2.a(synthesis, 2)) &&
                font.b != fontWeight &&
                fontWeight.a(pr2.r) >= 0 &&
                font.b.d < pr2.r.d

            val needsItalic = (mr2.a(synthesis, 1) || mr2.a(synthesis, 3)) &&
                !lr2.a(fontStyle, font.c)

            // When neither weight nor italic needs synthesis, the input Typeface comes back as is.
            if (!needsItalic && !needsWeight) return result

            // Whichever part is not synthesized keeps the font's own value, so only the part that
            // needs synthesis differs from the loaded font.
            val targetWeight: Int =
                if (needsWeight) fontWeight.d else font.b.d

            val targetItalic: Boolean =
                if (needsItalic) {
                    lr2.a(fontStyle, 1)
                } else {
                    lr2.a(font.c, 1)
                }

            return z18.a.a(result, targetWeight, targetItalic)
        }
}

// From ComposeUiHelpers.kt.

fun scheduleFocusInvalidation(node: FocusNode) {
    // The owner is cast to OwnerView and its focus owner to FocusOwnerImpl; either cast throws for
    // another type. The node is then queued in the scheduler's pendingNodes.
    val scheduler = ((NodeOwners.requireOwner(node) as OwnerView).focusOwner as FocusOwnerImpl).g
    scheduler.schedule(scheduler.pendingNodes, node)
}

fun focusStateOf(node: FocusNode): FocusOwnerState {
    return ((NodeOwners.requireOwner(node) as OwnerView).focusOwner as FocusOwnerImpl).h
}

/** From UiHelpers.kt. */
object UiHelpersLayoutPieces {
    @JvmStatic
    fun renderOptionRow(
        modifier: UiModifier?,
        action: ContentAlignment?,
        propagateMinSize: Boolean,
        content: ComposableBlock,
        composer: SlotComposer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(1781813501)
        // Each parameter has its own changed bits: modifier 0x6, alignment 0x30, propagateMinSize
        // 0x180, content 0xc00. A defaulted parameter sets both of its bits. Otherwise, when the
        // caller left them clear, the lower bit (2, 16, 128, 1024) marks unchanged and the upper
        // bit (4, 32, 256, 2048) marks changed.
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: UiModifier?
        if (modifierDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        val alignmentDefault = defaults and 2
        var currentAlignment: ContentAlignment?
        if (alignmentDefault != 0) {
            dirty = dirty or 0x30
            currentAlignment = action
        } else if ((changed and 0x30) == 0) {
            currentAlignment = action
            dirty = dirty or (if (composer.changed(action)) 32 else 16)
        } else {
            currentAlignment = action
        }
        val minSizeDefault = defaults and 4
        var currentPropagate = propagateMinSize
        if (minSizeDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedBoolean(propagateMinSize)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        // The mask 0x493 checks bit 0 plus each parameter's lower bit, and 1170 (0x492) is all the
        // lower bits with bit 0 clear. Example: with changed = 0 and nothing changed, dirty = 2 +
        // 16 + 128 + 1024 = 1170, so the body is skipped. New content gives 2048 in place of 1024,
        // and the body runs.
        if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Defaults are filled in only when the body runs, so the skip path hands the restart
            // lambda the values as they were passed.
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE
            }
            if (alignmentDefault != 0) {
                currentAlignment = Alignments.topStartAlignment
            }
            val unchanged = false
            if (minSizeDefault != 0) {
                currentPropagate = false
            }
            // The policy comes from the resolved alignment and flag. The cached content is rebuilt
            // when content's bits read 2048 or the policy changed; otherwise the earlier
            // PolicyContent is reused.
            val policy = BoxPolicies.rememberPolicy(currentAlignment, currentPropagate)
            val invalid = (if ((dirty and 0x1c00) == 2048) true else unchanged) or composer.changed(policy)
            var cached = composer.rememberedValue()
            if (invalid || cached === Sentinels.EMPTY) {
                cached = PolicyContent(policy, 4, content)
                composer.updateRememberedValue(cached)
            }
            // Only the modifier's bits (dirty and 0xe) are passed on to the layout call.
            CustomLayouts.layout(currentModifier, cached as Function2<*, *, *>, composer, dirty and 0xe)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda keeps the caller's original changed and defaults, so the rerun
            // makes the same default decisions.
            scope.updateBlock = OptionRowRecompose(currentModifier, currentAlignment, currentPropagate, content, changed, defaults)
        }
    }

    @JvmStatic
    fun renderComposeDialog(onDismiss: Function0<*>, settings: DialogSettings?, content: ComposableBlock, composer: SlotComposer, changed: Int) {
        composer.startRestartGroup(-2032877254)
        // The changed bits are onDismiss 0x6, settings 0x30 and content 0x180. Each is filled with
        // its lower bit for unchanged or its upper bit for changed when the caller left it clear.
        var dirty: Int = if ((changed and 6) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(settings)) 32 else 16)
        }
        val dirtyAll: Int = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
        // 146 is 2 + 16 + 128, the unchanged bit of each parameter with bit 0 clear. Any changed
        // parameter sets its upper bit instead, and the body runs.
        if ((dirtyAll and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            val density = composer.consume(UiLocals.density) as ScreenDensity
            val direction = composer.consume(UiLocals.layoutDirection) as DirectionMode
            val parentContext = ContextRefs.rememberParentContext(composer)
            val latestContent = StateRefs.rememberLatest(content, composer)
            // The dialog id is produced by IdFactories.randomId and kept by Effects.rememberSaved
            // under an empty input array. It is not tied to any argument.
            val dialogId = Effects.rememberSaved(arrayOf<Any>(), null, IdFactories.randomId, composer, 3072, 6) as UUID
            val viewChanged = composer.changed(view) or composer.changed(density)
            var wrapperValue = composer.rememberedValue()
            val empty = Sentinels.EMPTY
            // The wrapper is rebuilt only when the view or the density changes. Content changes
            // reach the existing dialog through latestContent, which the content lambda reads, so
            // they do not need a new wrapper.
            if (viewChanged || wrapperValue === empty) {
                val wrapper = DialogWrapper(onDismiss, settings, view, direction, density, dialogId)
                wrapperValue = wrapper
                val contentLambda = DialogContentLambda(latestContent, 1)
                val block = ComposableBlock(488261145, contentLambda, true)
                val layout = wrapper.dialogLayout
                // The layout gets its parent context and content before createOnAttach is set and
                // recompose is called, so its first composition already has both.
                layout.setParentCompositionContext(parentContext)
                layout.contentState.setValue(block)
                layout.createOnAttach = true
                layout.recompose()
                composer.updateRememberedValue(wrapperValue)
            }
            val dialog = wrapperValue as DialogWrapper
            val dialogChanged = composer.changedInstance(dialog)
            var disposerValue = composer.rememberedValue()
            // The disposer is tied to the dialog instance, so a rebuilt wrapper gets a fresh
            // disposable effect for the new dialog.
            if (dialogChanged || disposerValue === empty) {
                disposerValue = DialogDisposer(dialog, 0)
                composer.updateRememberedValue(disposerValue)
            }
            Effects.disposableEffect(dialog, disposerValue as Function1<*, *>, composer)
            // The updater is rebuilt in three cases: the dialog instance changes, onDismiss's bits
            // read 4 or the settings' bits read 32, or the direction changes. It then runs through
            // Effects.sideEffect.
            val updateChanged = composer.changedInstance(dialog) or ((dirtyAll and 0xe) == 4) or ((dirtyAll and 0x70) == 32) or composer.changed(direction)
            var updaterValue = composer.rememberedValue()
            if (updateChanged || updaterValue === empty) {
                updaterValue = DialogUpdater(dialog, onDismiss, settings, direction, 1)
                composer.updateRememberedValue(updaterValue)
            }
            Effects.sideEffect(updaterValue as Function0<*>, composer)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives the same three arguments and the caller's original
            // changed value.
            scope.updateBlock = DialogRecompose(onDismiss, settings, content, changed, 0)
        }
    }

}

/** From CodecShapeUtils.kt: ContentScale.Crop, OffsetMapping.Identity and the Brush gradient helpers. */
class CodecShapeUtilsComposeUiPieces(val kind: Int) : ContentScaling, OffsetMapper {
    /**
     * Crop scaling takes the larger of the width and height ratios, so the scaled source covers
     * the destination in both directions. Example: a 100×50 source into 200×200 gives ratios 2 and
     * 4. Both factors become 4, and the source becomes 400×200.
     */
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        val max = Math.max(
            SizeUtils.width(dstSize) / SizeUtils.width(srcSize),
            SizeUtils.height(dstSize) / SizeUtils.height(srcSize)
        )
        return GraphicsFactory.scaleFactor(max, max)
    }

    /**
     * The offset mapping is identity in both directions, so any offset maps to itself either way.
     */
    override fun originalToTransformed(offset: Int): Int = offset

    override fun transformedToOriginal(offset: Int): Int = offset

    companion object {
        @JvmStatic
        fun verticalGradient(colors: List<ColorValue>): LinearGradientBrush {
            // The gradient runs from the origin straight down to y = +∞, and no color positions
            // are given.
            val start = OffsetUtils.offset(0.0f, 0.0f)
            val end = OffsetUtils.offset(0.0f, Float.POSITIVE_INFINITY)
            return LinearGradientBrush(colors, null, start, end, 0)
        }

        @JvmStatic
        fun verticalGradientStops(
            colorStops: Array<out Pair<Float, ColorValue>>,
            endY: Float,
            defaultMask: Int
        ): LinearGradientBrush {
            // Bit 4 of the mask means endY was left at its default
            val endPosition = if ((defaultMask and 4) != 0) Float.POSITIVE_INFINITY else endY
            // The stops are copied and split into two lists in the same order, so colors[i] and
            // positions[i] come from the same pair. Positions are taken as given, without sorting
            // or clamping.
            val stops = colorStops.copyOf()
            val start = OffsetUtils.offset(0.0f, 0.0f)
            val end = OffsetUtils.offset(0.0f, endPosition)
            val colors = ArrayList<ColorValue>(stops.size)
            for (index in stops.indices) {
                val value = (stops[index].second as ColorValue).value
                colors.add(ColorValue(value))
            }
            val positions = ArrayList<Float>(stops.size)
            for (index in stops.indices) {
                positions.add((stops[index].first as Number).toFloat())
            }
            return LinearGradientBrush(colors, positions, start, end, 0)
        }

        @JvmStatic
        fun horizontalGradient(colors: List<ColorValue>): LinearGradientBrush {
            val start = OffsetUtils.offset(0.0f, 0.0f)
            // This mirrors verticalGradient, with the end on the x axis instead of the y axis.
            val end = OffsetUtils.offset(Float.POSITIVE_INFINITY, 0.0f)
            return LinearGradientBrush(colors, null, start, end, 0)
        }
    }
}

/**
 * From PlatformBridge.kt: the class behind ten library interfaces (pointer hit testing, semantics,
 * key commands, ContentScale.Inside, outlines, engine factories ...), whose app side keeps only
 * parseBillingPeriod; with the font-scale curve lookup and the platform typeface.
 */
class PlatformBridgeLibraryPieces : af0, yz6, b71, z65, r72, hh1, wd1, sy3, j85, zg3 {

    constructor() {
        // Reads these statics so that their holders get initialised.
        val holder: bp2 = wb3.e
        val state: kc6 = kc6.s
    }

    constructor(i: Int)

    companion object {
        @JvmStatic
        fun interpolateCurve(f: Float, fs: FloatArray, fs1: FloatArray): Float {
            // fs must be sorted ascending for binarySearch. The lookup runs on |f| and the sign is
            // applied again at the end, so negative inputs mirror positive ones.
            val abs = abs(f)
            val signum = sign(f)
            val binarySearch = Arrays.binarySearch(fs, abs)
            // An exact hit returns the matching fs1 entry with f's sign.
            return if (binarySearch >= 0) {
                signum * fs1[binarySearch]
            } else {
                val i = -(binarySearch + 1)
                val i1 = i - 1
                // Past the last point, the value is extended linearly through the origin with the
                // last pair's ratio. For example, a last pair (20, 30) with f = 40 gives 60. A
                // last fs of 0 gives 0. f is used signed here, so no separate sign is applied.
                if (i1 >= fs.size - 1) {
                    if (fs[fs.size - 1] == 0f) 0f
                    else (fs1[fs.size - 1] / fs[fs.size - 1]) * f
                } else {
                    val abs1: Float
                    val abs2: Float
                    val abs3: Float
                    val abs4: Float
                    // Below the first point, the segment starts at (0, 0) instead of a table
                    // entry.
                    if (i1 == -1) {
                        abs1 = 0f
                        abs2 = 0f
                        abs3 = fs[0]
                        abs4 = fs1[0]
                    } else {
                        abs1 = fs[i1]
                        abs2 = fs1[i1]
                        abs3 = fs[i]
                        abs4 = fs1[i]
                    }
                    // This is linear interpolation with the fraction clamped to [0, 1], or 0 when
                    // both ends are equal. Example: fs = [10, 20], fs1 = [15, 30] and f = -15 land
                    // halfway between 10 and 20. That gives 15 + 15 × 0.5 = 22.5, then -22.5 with
                    // the sign.
                    signum * (abs2 + (abs4 - abs2) * Math.max(0f, Math.min(1f, if (abs1 == abs3) 0f else (abs - abs1) / (abs3 - abs1))))
                }
            }
        }

        @JvmStatic
        fun createTypeface(s: String?, pr: pr2, i: Int): Typeface {
            // The shared default is returned when i matches 0 by lr2.a, pr is pr2.t and no family
            // name is given. Every other case goes through the three-argument Typeface.create,
            // with pr.d as the weight and lr2.a(i, 1) as the italic flag, on top of the named
            // family or the default.
            return if (lr2.a(i, 0) && pr == pr2.t && (s == null || s.isEmpty())) {
                Typeface.DEFAULT
            } else {
                Typeface.create(s?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT, pr.d, lr2.a(i, 1))
            }
        }
    }

    override fun a(node: g14, position: Long, result: a53, isTouch: Boolean, isInLayer: Boolean) {
        val nodes = node.K
        val outer = nodes.e as m85
        val pointerSource = m85.S
        val localPosition = outer.Q0(position, true)
        (nodes.e as m85).X0(m85.W, localPosition, result, true, isInLayer)
    }

    override fun b(source: ByteArray, offset: Int, length: Int): ByteArray {
        // length bytes starting at offset are copied into a new array. System.arraycopy throws
        // IndexOutOfBoundsException when the range runs past source.
        val copy = ByteArray(length)
        System.arraycopy(source, offset, copy, 0, length)
        return copy
    }

    override fun c(event: jx4): Boolean {
        return false
    }

    override fun d(): Boolean {
        return true
    }

    override fun e(): jh1 {
        return rh2(false)
    }

    override fun f(srcSize: Long, dstSize: Long): Long {
        // Inside scaling: a source that fits within the destination in both size components keeps
        // scale 1 and is never enlarged. Otherwise the smaller ratio shrinks it to fit. Example:
        // 400×100 into 200×200 gives ratios 0.5 and 2, so 0.5.
        return if (i37.d(srcSize) <= i37.d(dstSize) && i37.b(srcSize) <= i37.b(dstSize)) {
            vt.f(1.0f, 1.0f)
        } else {
            val min = Math.min(i37.d(dstSize) / i37.d(srcSize), i37.b(dstSize) / i37.b(srcSize))
            vt.f(min, min)
        }
    }

    override fun g(): Int = 8

    @Throws(NoSuchAlgorithmException::class)
    override fun i(provider: Provider?): Any {
        // A null provider uses the default provider lookup of MessageDigest.getInstance. A missing
        // algorithm surfaces as NoSuchAlgorithmException to the caller.
        return if (provider == null) MessageDigest.getInstance("SHA-512")
        else MessageDigest.getInstance("SHA-512", provider)
    }

    override fun m(node: g14): Boolean {
        val config = node.o()
        return !(config != null && config.i)
    }

    fun mapLevel(i: Int): Int {
        return if (i == 7) 6 else 3
    }

    override fun q(size: Long, layoutDirection: u04, density: xr1): wf5 {
        val inset = density.Q(rr0.a)
        // The rectangle spans from -inset to i37.d(size) + inset horizontally, and from 0 to
        // i37.b(size) vertically. For example, 100 with an inset of 4 spans -4 to 104.
        return uf5(s86(-inset, 0.0f, i37.d(size) + inset, i37.b(size)))
    }

    override fun shutdown() {}

    override fun t(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        var command = 0
        // Shift with Alt is tested first, because such an event would also pass the Alt-only test.
        // Keys outside the four compared give 0, and the event is then handed to uy3.a.t.
        if (shiftPressed && event.isAltPressed) {
            val key = r58.d(event.keyCode)
            if (ly3.a(key, uj4.i)) {
                command = 41
            } else if (ly3.a(key, uj4.j)) {
                command = 42
            } else if (ly3.a(key, uj4.k)) {
                command = 33
            } else if (ly3.a(key, uj4.l)) {
                command = 34
            }
        } else if (event.isAltPressed) {
            val key = r58.d(event.keyCode)
            if (ly3.a(key, uj4.i)) {
                command = 9
            } else if (ly3.a(key, uj4.j)) {
                command = 10
            } else if (ly3.a(key, uj4.k)) {
                command = 15
            } else if (ly3.a(key, uj4.l)) {
                command = 16
            }
        }
        return if (command == 0) uy3.a.t(event) else command
    }
}

/** From XmpMotionPhotoParser.kt. */
object XmpMotionPhotoParserModifierPieces {
        @JvmStatic
        fun bracketed(outer: UiModifier, inner: UiModifier): UiModifier {
            val boundary = BoundaryModifier()
            // The same BoundaryModifier goes before inner and its closing goes after it, so inner
            // sits inside one matched pair. The order of the then calls matters.
            return outer.then(boundary).then(inner).then(boundary.closing)
        }
}

/** From LibraryComposables.kt: a handler member, the ripple alpha quad and Bitmap access. */
abstract class LibraryComposablesComposeUiPieces {
    abstract fun handle(target: HandlerTarget, value: Any?)

    companion object {
        @JvmField
        val DEFAULT_QUAD: FloatQuad = FloatQuad(0.16f, 0.1f, 0.08f, 0.1f)

        @JvmStatic
        fun asAndroidBitmap(image: BitmapImage?): Bitmap {
            // A null image also fails the is-check, so null and any other image type both get
            // UnsupportedOperationException.
            if (image !is BitmapImage) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
            }
            return image.bitmap
        }
    }
}
