// Library pieces (UnidentifiedLibrary) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.graphics.Canvas
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.util.Log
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import ai.brarazo.mobile.core.create.util.UploadMediaWorker
import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.EditText
import androidx.work.impl.WorkDatabase_Impl
import com.appsflyer.AppsFlyerLib
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.Executor
import ai.brarazo.mobile.ui.videoplayer.VideoPlayerActivity
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/** From AppUtils2.kt. */
object AppUtils2Pieces {
    /**
     * Binary search on set.items by key that returns the index of the last item whose key is at or
     * before key. Trace with keys [10, 20, 30] and key 25: mid 1 has 20 < 25, so lo becomes 2; key
     * 25 is below 30, so lo falls back to mid 1 and 1 is returned. A key below every item still
     * returns 0, and an empty set also returns 0, so callers must check size.
     */
    fun binarySearchFloor(key: Int, set: SortedSet): Int {
        var hi = set.size - 1
        var lo = 0
        while (lo < hi) {
            val mid = lo + ((hi - lo) / 2)
            val midKey = (set.items[mid] as SortedItem).key

            if (midKey != key) {
                // A larger middle key moves hi below mid; an equal key reaches lo = mid directly
                // and ends the search.
                if (midKey >= key) {
                    hi = mid - 1
                    continue
                }
                lo = mid + 1
                // Keep searching while the next item still starts at or before the key
                if (key >= (set.items[lo] as SortedItem).key) continue
            }
            lo = mid
            break
        }
        return lo
    }

    /**
     * Searches segmentOffsets for target + 1, not target, over indices 0 until segments.size, and
     * expects those offsets to be ascending. With offsets [0, 10, 20] and target 9 the key 10 is
     * found at index 1; target 12 looks for 13, misses, and returns the insertion point 2.
     */
    fun indexOfTime(timeline: Timeline, target: Int): Int {
        val searchKey = target + 1
        var low = 0
        var high = timeline.segments.size - 1

        while (low <= high) {
            // The unsigned shift halves the sum as if unsigned, so a sum of two large indices that
            // overflows Int still gives the correct middle.
            val mid = (low + high).ushr(1)
            val midVal = timeline.segmentOffsets[mid]

            when {
                midVal < searchKey -> low = mid + 1
                midVal > searchKey -> high = mid - 1
                else -> return mid
            }
        }
        // Not found: the insertion point
        return low
    }
}

/** From TaggedHolder.kt. */
object TaggedHolderLibraryPieces {
    /**
     * Pairs the log context (primary) with a LogTransport (secondary). Every later method casts
     * primary and secondary to the types its matching constructor stored, so calling it on an
     * instance built by another constructor fails with ClassCastException.
     */
    constructor(context: Context, logContext: LogContext) {
        kind = 26
        val transport = LogTransport(9)
        // Any throwable from registry setup or transport lookup is caught, and the transport is
        // kept but marked disabled, so construction never fails here.
        try {
            RuntimeRegistry.initialize(context)
            transport.transport = RuntimeRegistry.getInstance()
                .newFactory(Destinations.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), ProtoTransformer())
        } catch (e: Throwable) {
            transport.disabled = true
        }
        secondary = transport
        primary = logContext
    }
    /**
     * The same database goes into primary directly and into secondary through a DatabaseAdapter.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = DatabaseAdapter(database, 3)
    }

    /**
     * trim() reads this trimmer array from primary and applies the TrimStrategy in secondary last.
     */
    constructor(strategies: Array<StackTrimmer>) {
        kind = 14
        primary = strategies
        secondary = TrimStrategy(18)
    }
    /**
     * Every instance built from a FileStore shares the single DEFAULT_STRATEGY object from the
     * companion instead of creating its own.
     */
    constructor(store: FileStore) {
        kind = 1
        primary = store
        secondary = DEFAULT_STRATEGY
    }

    constructor(module: ModuleInfo, notFoundClasses: MissingClasses) {
        kind = 2
        primary = module
        secondary = notFoundClasses
    }
    /**
     * Each host gets its own new BoundsProbe, with flags cleared before it is stored.
     */
    constructor(host: BoundsHost) {
        kind = 23
        primary = host
        val probe = BoundsProbe()
        probe.flags = 0
        secondary = probe
    }

    /**
     * Both platform inset bounds are converted to CompatInsets; toString() prints this pair for
     * kind 24.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 24
        primary = CompatInsets.from(bounds.lowerBound)
        secondary = CompatInsets.from(bounds.upperBound)
    }
    /**
     * Attaches an EmojiInputWatcher to the EditText and installs the shared editable factory. The
     * factory is created with double-checked locking on EmojiFactoryHolder.LOCK: the outer null
     * check skips the lock once it exists, and the inner one stops two threads that both passed
     * the outer check from each creating one.
     */
    constructor(editText: EditText) {
        kind = 10
        primary = editText
        val watcher = EmojiInputWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        if (EmojiFactoryHolder.instance == null) {
            synchronized(EmojiFactoryHolder.LOCK) {
                if (EmojiFactoryHolder.instance == null) {
                    val factory = EmojiFactoryHolder()
                    try {
                        // Loads DynamicLayout's nested ChangeWatcher class by name without
                        // initializing it; if the lookup throws, the factory is still published
                        // and watcherClass keeps its previous value.
                        EmojiFactoryHolder.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiFactoryHolder::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    EmojiFactoryHolder.instance = factory
                }
            }
        }
        // Runs on every construction, so all EditTexts set up this way get the same factory
        // instance.
        editText.setEditableFactory(EmojiFactoryHolder.instance)
    }

    /**
     * Items are stored as the copy ListCopies.copyOf returns; the index array is kept as passed.
     */
    constructor(items: ItemCollection, indices: IntArray) {
        kind = 15
        primary = ListCopies.copyOf(items)
        secondary = indices
    }

    /**
     * The 4-byte BitReader is the scratch buffer consume() refills for each 4-byte table entry.
     */
    constructor(parser: TransportStreamParser) {
        kind = 21
        secondary = parser
        primary = BitReader(4, ByteArray(4))
    }
    companion object {
        @JvmField
        val DEFAULT_STRATEGY = TrimStrategy(17)

        /**
         * Encodes each name with JsonQuoting.writeString into one ByteQueue, discards the first
         * byte written, and takes every remaining byte as that name's encoding, which empties the
         * queue before the next name. An IOException is rethrown as AssertionError, so callers see
         * no checked exception.
         */
        @JvmStatic
        fun of(vararg names: String): TaggedHolder {
            try {
                val encoded = arrayOfNulls<ByteSequence>(names.size)
                val buffer = ByteQueue()
                for (index in names.indices) {
                    JsonQuoting.writeString(buffer, names[index])
                    buffer.readByte()
                    encoded[index] = buffer.readBytes(buffer.size)
                }
                // The names array is cloned, so later writes to the caller's vararg array do not
                // reach the holder.
                return TaggedHolder(names.clone(), 13, PrefixTable.of(encoded))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
    /**
     * An entry whose item id equals the fixed gap id gets a GapSource built from secondary's
     * GapFactory and the entry's duration; Objects.equals also copes with a null id, which goes to
     * primary like every other entry.
     */
    override fun createSource(entry: MediaEntry, looper: Looper, listener: SessionListener, playerTag: PlayerTag): MediaHandle {
        if (Objects.equals(entry.item.id, "androidx-media3-GapMediaItem")) {
            val duration = entry.duration
            val factory = secondary as GapFactory
            return GapSource(factory, duration)
        }
        return (primary as MediaSourceProvider).createSource(entry, looper, listener, playerTag)
    }
    /**
     * A parse failure goes to onError and returns, so onResult never runs for that response. Fatal
     * throwables are rethrown by Errors.throwIfFatal; anything else thrown by the callback itself
     * is only printed.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = primary as ResultCallback
        val serviceCall = secondary as ServiceCall
        val parsed = try {
            serviceCall.parseResponse(response)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            try {
                callback.onError(serviceCall, e)
            } catch (inner: Throwable) {
                Errors.throwIfFatal(inner)
                inner.printStackTrace()
            }
            return
        }
        // Exceptions thrown by onResult are never passed to onError; unless fatal, they are only
        // printed.
        try {
            callback.onResult(serviceCall, parsed)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            e.printStackTrace()
        }
    }
    /**
     * Handles only a section whose first byte is 0 and whose second byte has bit 0x80 set; any
     * other section returns before changing state.
     */
    override fun consume(packet: ByteReader) {
        if (packet.readUnsignedByte() != 0) {
            return
        }
        if ((packet.readUnsignedByte() and 0x80) == 0) {
            return
        }
        packet.skipBytes(6)
        // Entries are 4 bytes each, so trailing bytes that do not fill an entry are ignored; for
        // example, 14 bytes left give 3 entries.
        val programCount = packet.bytesLeft() / 4
        val parser = secondary as TransportStreamParser
        for (index in 0 until programCount) {
            val bits = primary as BitReader
            packet.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            // Each entry holds a 16-bit program number, 3 skipped bits and 13 more bits. For
            // program number 0 those 13 bits are skipped; otherwise they are a pid that gets a
            // ProgramTableParser reader unless one is already registered, and remainingPmtCount
            // counts only newly added readers.
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                if (parser.readers.get(pid) == null) {
                    parser.readers.put(pid, PsiSectionWrapper(ProgramTableParser(parser, pid)))
                    parser.remainingPmtCount++
                }
            }
        }
        // The reader under pid 0 is removed once the entries are read, so a later section on pid 0
        // finds no reader.
        parser.readers.remove(0)
    }

    override fun setUp(timestamps: TimestampSource, output: OutputSink, trackIds: TrackIdSource) {
    }
    /**
     * Creates an empty marker file named by primary inside secondary's directory; createNewFile
     * leaves an existing file untouched, and an IOException is only logged.
     */
    fun createMarker() {
        val name = primary as String
        try {
            val store = secondary as FileStore
            File(store.directory as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }
    /**
     * Transport failures go straight to onError; anything the callback throws is printed unless
     * fatal.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        try {
            (primary as ResultCallback).onError(secondary as ServiceCall, e)
        } catch (inner: Throwable) {
            Errors.throwIfFatal(inner)
            inner.printStackTrace()
        }
    }
    override fun responseType(): Type = primary as Type
    /**
     * Arrays of at most 1024 elements come back unchanged. Longer ones go to the first
     * StackTrimmer in primary, and if the result is still above 1024, secondary's TrimStrategy
     * trims it as well; for example, 3000 elements cut to 1500 by the trimmer are trimmed again.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = primary as Array<StackTrimmer>
        var trimmed = elements
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        return if (trimmed.size > 1024) (secondary as TrimStrategy).trim(trimmed) else trimmed
    }

    /**
     * With no executor in secondary the call is returned as it is; otherwise it is wrapped
     * together with the executor in an ExecutorServiceCall.
     */
    override fun adapt(call: ServiceCall): Any {
        val executor = secondary as Executor?
        return if (executor != null) ExecutorServiceCall(executor, call) else call
    }
    /**
     * Only kind 24, set by the WindowInsetsAnimation.Bounds constructor, prints as Bounds{lower=…
     * upper=…}; other kinds use the default form.
     */
    override fun toString(): String = when (kind) {
        24 -> "Bounds{lower=" + (primary as CompatInsets) + " upper=" + (secondary as CompatInsets) + "}"
        else -> super.toString()
    }
}

/** From UiHelpers2.kt. */
object UiHelpers2LibraryPieces {
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import ai.brarazo.mobile.core.network.dto.ImageSize
import android.graphics.Typeface
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Arrays
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import android.content.ContentResolver
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.SceneDataPreviewFrameSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import ai.brarazo.mobile.R
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Trace
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.util.TreeSet
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import android.app.Activity
import android.app.ActivityManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.util.BitSet
import java.util.concurrent.ExecutorService
import android.content.res.TypedArray
import android.os.Parcelable
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import java.util.LinkedHashSet
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import android.graphics.Paint
import android.net.NetworkRequest
import android.text.Spanned
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.Serializable
import java.text.BreakIterator
import java.text.NumberFormat
import java.util.concurrent.Executors
import java.util.regex.Pattern
import android.widget.TextView
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import java.security.cert.X509Certificate
import java.util.SortedSet
import kotlin.coroutines.ContinuationInterceptor
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
        /**
         * Hosts content in a DialogWrapper whose layout composes under the caller's composition.
         * The dialog is shown while this call stays in the composition and dismissed when it
         * leaves.
         */
        @Composable
        fun ComposeDialog(
            onDismissRequest: () -> Unit,
            properties: SheetDialogProperties,
            backProgress: BackProgressAnimatable,
            content: @Composable () -> Unit,
        ) {
            val view = LocalView.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            val parentComposition = rememberCompositionContext()
            // The lambda set when the dialog is built reads content through this state, so it
            // always calls the newest content even though the dialog is not rebuilt when content
            // changes.
            val currentContent by rememberUpdatedState(content)

            // rememberSaveable keeps the same id across recreation whenever the saved state is
            // restored.
            val dialogId = rememberSaveable { UUID.randomUUID() }

            val scope = rememberCoroutineScope()

            // isDark is passed only when the dialog is built, since it is not a remember key; of
            // the captured values only onDismissRequest, properties and layoutDirection are
            // refreshed later, through updateParameters.
            val isDark = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            // The dialog is only rebuilt when the view or density changes
            val dialog = remember(view, density) {
                DialogWrapper(
                    onDismissRequest,
                    properties,
                    view,
                    layoutDirection,
                    density,
                    dialogId,
                    backProgress,
                    scope,
                    isDark
                ).apply {
                    // The parent composition context must be set before createComposition, so the
                    // dialog content composes as a child of the caller's composition.
                    layout.setParentCompositionContext(parentComposition)
                    layout.content.value = { currentContent() }
                    layout.createOnAttach = true
                    layout.createComposition()
                }
            }

            // Keyed on the dialog, so when view or density change the old dialog is dismissed
            // through onDispose and the new one is shown.
            DisposableEffect(dialog) {
                dialog.show()
                onDispose {
                    dialog.dismiss()
                }
            }

            // SideEffect runs after every successful recomposition and pushes the latest callback,
            // properties and layout direction into the existing dialog.
            SideEffect {
                dialog.updateParameters(onDismissRequest, properties, layoutDirection)
            }
        }

        /**
         * Hands the exception to the handler stored under ExceptionHandlerKey.KEY and stops there.
         * With no handler, or when the handler throws, it goes to handleCoreException instead. A
         * different exception from the handler is wrapped in a RuntimeException with the original
         * added as suppressed, so neither is lost; if the handler rethrows the same exception,
         * that one is passed on unchanged.
         */
        fun handleCoroutineException(e: Throwable, context: CoroutineContext) {
    var exception = e
    try {
        val handler = context[ExceptionHandlerKey.KEY] as ExceptionHandler?
        if (handler != null) {
            handler.handleException(exception, context)
            return
        }
    } catch (e2: Throwable) {
        if (exception !== e2) {
            exception = RuntimeException("Exception while trying to handle coroutine exception", e2).apply {
                addSuppressed(e)
            }
        }
        handleCoreException(exception, context)
        return
    }
    handleCoreException(exception, context)
}
        /**
         * True only when value() returns null; any non-null value counts as present.
         */
        fun hasNoValue(valueHolder: ValueHolder): Boolean {
        return valueHolder.value() == null
    }
        /**
         * clip defaults to true exactly when elevation is positive. With no elevation and no clip
         * the receiver is returned as it is, so no graphics layer is added; both shadow colors use
         * ShadowColors.DEFAULT.
         */
        fun Modifier.withShadow(elevation: Dp, shape: Shape, clip: Boolean = elevation > 0.dp): Modifier {
        val color = ShadowColors.DEFAULT
        return if (elevation > 0.dp || clip) {
            this.then(
                ShadowGraphicsLayerElement(
                    elevation = elevation,
                    shape = shape,
                    clip = clip,
                    ambientColor = color,
                    spotColor = color
                )
            )
        } else this
    }
        /**
         * A null name means no class discriminator was found and no default serializer was
         * registered; a non-null name means a discriminator was read but no serializer is
         * registered for it. Either way a SerializationError is thrown, so this never returns.
         */
        fun throwSerializationError(baseClass: SerialBaseClass, str: kotlin.String?) : kotlin.Nothing {
      val scope = "in the polymorphic scope of '${baseClass.displayName()}'"
      throw when(str) {
          null -> SerializationError(
              "Class discriminator was missing and no default serializers were registered ${scope}.")
          else -> SerializationError("Serializer for subclass '$str' is not found ${scope}.\nCheck if class with serial name '$str' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '$str' has to be '@Serializable', " +
                  "and the base class '${baseClass.displayName()}' has to be sealed and '@Serializable'.")
      }
  }
}

/** From TaggedHolder.kt. */
object TaggedHolderUnidentifiedPieces {
    /**
     * The initial state is wrapped by KtUtils.stateOf with StatePolicies.DEFAULT; currentState()
     * reads it back.
     */
    constructor(registry: ModelRegistry, state: ModelState) {
        kind = 12
        primary = registry
        secondary = KtUtils.stateOf(state, StatePolicies.DEFAULT)
    }

    /**
     * kind chooses the containers: 18 gets two insertion-ordered LinkedHashMaps, 25 a
     * SparseIntArray with DefaultSpec.INSTANCE, and every other kind a HashMap with an ArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            25 -> {
                val spec = DefaultSpec.INSTANCE
                primary = SparseIntArray()
                secondary = spec
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Stores value under key and removes the first equal key from the secondary list, which is a
     * no-op if it is absent. It needs the HashMap and ArrayList pair from the default branch;
     * instances of kind 18 or 25 fail one of the casts with ClassCastException.
     */
    fun putEntry(value: Any, key: String) {
        val entries = primary as HashMap<String, Any>
        entries[key] = value
        (secondary as ArrayList<Any?>).remove(key)
    }

    /**
     * Valid only on instances built with the ModelRegistry constructor, whose secondary holds the
     * state.
     */
    fun currentState(): ModelState = (secondary as ValueState).getValue() as ModelState
}

/** From AppUtils3.kt. */
object AppUtils3UnidentifiedPieces {
        @JvmField
        val defaultEntry = di(1008)
}

/** From MiscUtils.kt. */
object MiscUtilsLibraryPieces {
    /**
     * Parses the element at index of the list wf7.L returns for the version and the "." separator.
     * An index outside that list, negative or too large, yields 0; an element that is not an
     * integer throws NumberFormatException from toInt.
     */
    fun parseDotSegment(index: Int, version: String): Int {
        val parts = wf7.L(version, arrayOf(".")) as List<String>
        return parts.getOrElse(index) { "0" }.toInt()
    }

    /**
     * An fi3 has the range e until i of its array d copied directly. Any other collection converts
     * each Number with toInt, which drops fractions from floating values.
     */
    fun Collection<out Number>.toIntArray(): IntArray = if (this is fi3) {
        val listSlice = this
        Arrays.copyOfRange(listSlice.d, listSlice.e, listSlice.i)
    } else {
        val ret = toTypedArray()
        IntArray(ret.size) { ret[it].toInt() }
    }

    /**
     * High nibble first: shr(4) and 15 keeps bits 4–7 and masks off the sign extension of a
     * negative byte, and and 15 keeps bits 0–3; each one indexes hv0.b.
     */
    fun Byte.toHexByte(): String =
        String(charArrayOf(hv0.b[toInt().shr(4) and 15], hv0.b[toInt() and 15]))

    /**
     * Accepts an optional leading minus followed by characters digitOf maps to 0–9, builds a Long,
     * and narrows it to Int only if it fits. Empty text, a lone "-", any other character, or a
     * value outside Int range gives null.
     */
    fun String.parseIntegerOrNull(): Int? {
        // only ASCII characters map to a digit value
        fun digitOf(c: Char): Int = if (c < '\u0080') uf4.a[c.code].toInt() else -1

        val value: Long? = run {
            if (isEmpty()) return@run null
            val start = if (this[0] == '-') 1 else 0
            if (start == length) return@run null
            val firstDigit = digitOf(this[start])
            if (firstDigit < 0 || firstDigit >= 10) return@run null
            // accumulate negatively so that Long.MIN_VALUE can be represented
            var accum = -firstDigit.toLong()
            val cap = Long.MIN_VALUE / 10
            var index = start + 1
            while (index < length) {
                val digit = digitOf(this[index++])
                // accum < cap means multiplying by 10 would pass Long.MIN_VALUE, and the test
                // after the multiply rejects a digit whose subtraction would;
                // "-9223372036854775808" therefore lands exactly on Long.MIN_VALUE and is kept as
                // negative.
                if (digit < 0 || digit >= 10 || accum < cap) return@run null
                accum *= 10
                if (accum < digit + Long.MIN_VALUE) return@run null
                accum -= digit
            }
            when {
                start != 0 -> accum
                // A positive input that reached Long.MIN_VALUE cannot be negated, so it gives
                // null.
                accum == Long.MIN_VALUE -> null
                else -> -accum
            }
        }
        // Example: "2147483648" parses as a Long, but toInt wraps to -2147483648, the round trip
        // fails, and null is returned; "-2147483648" fits and comes back as Int.MIN_VALUE.
        return if (value != null && value == value.toInt().toLong()) value.toInt() else null
    }

    /**
     * Empty input returns the shared Collections.emptyList(); otherwise an fi3 over the whole
     * array, from 0 to its size, is returned.
     */
    fun intList(vararg values: Int): List<Int> =
        if (values.isEmpty()) Collections.emptyList() else fi3(0, values.size, values)

    /**
     * hk5.u receives the message, the original Long and whether the Int converts back to the same
     * Long; the truncated Int is returned.
     */
    fun Long.toIntChecked(): Int {
        val result = toInt()
        hk5.u("Out of range: %s", this, result.toLong() == this)
        return result
    }

    fun u71.setIdleState() {
        a.value = r71.a
    }

    /**
     * Inclusive on all four edges, with x checked between a and c and y between b and d; when a >
     * c or b > d no point is contained.
     */
    fun s86.contains(x: Float, y: Float) =
        a <= x && x <= c && b <= y && y <= d

    /**
     * Reads only the first four bytes, most significant first. Byte 0 needs no mask because
     * shl(24) pushes its sign-extension bits out; for example, [0x80, 0, 0, 1] gives 0x80000001,
     * which is -2147483647.
     */
    fun ByteArray.readIntBigEndian(): Int {
        if (size < Int.SIZE_BYTES) {
            throw IllegalArgumentException(er3.x("array too small: %s < %s", size, 4))
        }
        val b0 = this[0].toInt().shl(24)
        val b1 = this[1].toInt().and(0xFF).shl(16)
        val b2 = this[2].toInt().and(0xFF).shl(8)
        val b3 = this[3].toInt().and(0xFF)
        return b0 or b1 or b2 or b3
    }

    /**
     * Null bn.b gives null, and a non-null b on it is returned as the type. Otherwise a content:
     * URI asks the ContentResolver, which may also return null, and any other URI maps the text
     * after the path's last dot, lowercased by toLowerAscii, through the table below. No path, no
     * dot, a trailing dot, or an unlisted extension gives null; "a.d/img" gives the unlisted
     * "d/img".
     */
    fun getMimeType(context: Context, bn: bn4): String? {
        val uri = bn.b ?: return null
        var contentType: String? = uri.b
        if (contentType == null) {
            val url: Uri = uri.a
            contentType = if (Objects.equals(url.scheme, ContentResolver.SCHEME_CONTENT)) {
                context.contentResolver.getType(url)
            } else {
                val u = url.path ?: return null
                val lastDot = u.lastIndexOf('.')
                if (lastDot < 0 || lastDot == u.length - 1) return null
                val capU = MiscUtils.run { u.substring(lastDot + 1).toLowerAscii() }
                when (capU) {
                    "bmp", "dib" -> "image/bmp"
                    "gif" -> "image/gif"
                    "ico" -> "image/x-icon"
                    "jpg", "jpe", "jpeg", "jfif", "jif", "jfi" -> "image/jpeg"
                    "tif", "tiff" -> "image/tiff"
                    "png" -> "image/png"
                    "svg", "svgz" -> "image/svg+xml"
                    "webp" -> "image/webp"
                    "heif" -> "image/heif"
                    "heic" -> "image/heic"
                    "avif" -> "image/avif"
                    "arw", "cr2", "k25", "raw" -> "image/raw"
                    else -> null
                }
            }
        }
        return contentType
    }

    /**
     * Returns kv4.g's value unchanged, except that 4 becomes 2.
     */
    fun String.mapVersionCode(): Int = kv4.g(this).let { version ->
        if (version == 4) 2 else version
    }
}

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsUnidentifiedPieces {
        @JvmField
        val localesLock = nb3(false)

}

// From ComposeUtils.kt.
val instance: zu = zu()

fun newSpringSpec(stiffness: Float = 1500.0f, visibilityThreshold: Any? = null): l97 {
    return l97(1.0f, stiffness, visibilityThreshold)
}


/**
 * Captures the calling coroutine's context and passes it, together with block, in a tr2 handed to
 * scope.J0.
 */
suspend fun runInContext(scope: ck7, block: Function2<Any?, Any?, Any?>) {
    val context: CoroutineContext = coroutineContext
    scope.J0(tr2(context, block, null))
}

fun wrapEnumEntries(entries: Array<Enum<*>>): r82 = r82(entries)


fun createHolder(c: c32): zc3 {
    return zc3(c, 1, 0)
}


/**
 * Rejects a y26.a that is not positive, converts y26.a and y26.b with density.y into two v96
 * holders, and reuses one h36 across recompositions. The h36 is rebuilt only when composer.f
 * reports the coroutine scope changed or the slot still holds t01.a, and the i36 lambda is rebuilt
 * when any key changes. The three composer.Q calls are matched by three composer.p(false) calls,
 * so an early return between them would leave them unbalanced.
 */
fun rememberRefreshState(refreshing: Boolean, onRefresh: () -> Unit, composer: a11, changed: Int): h36 {
    composer.Q(-548574529)
    val refreshTrigger = y26.a
    val refreshingOffset = y26.b
    if (java.lang.Float.compare(refreshTrigger, 0.0f) <= 0) {
        throw IllegalArgumentException(
            "The refresh trigger must be greater than zero!"
        )
    }
    val remembered =
        composer.G()
    val empty = t01.a
    // The coroutine scope wrapper is created only when the slot still holds t01.a; later
    // compositions reuse the stored x11.
    val scopeWrapper =
        (if (remembered === empty) g35.e(a65.r(EmptyCoroutineContext, composer), composer) else remembered) as x11
    val coroutineScope = scopeWrapper.d
    val updatedOnRefresh =
        hv0.Q(onRefresh, composer)
    val refreshTriggerPx = v96()
    val refreshingOffsetPx = v96()
    val density = composer.k(v11.f) as xr1
    refreshTriggerPx.d = density.y(refreshTrigger)
    refreshingOffsetPx.d = density.y(refreshingOffset)
    composer.Q(2010582773)
    val scopeChanged = composer.f(coroutineScope)
    var stateHolder =
        composer.G()
    if (scopeChanged || stateHolder === empty) {
        stateHolder = h36(
            coroutineScope,
            updatedOnRefresh,
            refreshingOffsetPx.d,
            refreshTriggerPx.d
        )
        composer.a0(stateHolder)
    }
    val state = stateHolder as h36
    composer.p(false)
    composer.Q(2010586682)
    // Whether refreshing counts as changed depends on the changed bits: changed = 4 counts as
    // changed without asking, changed = 0 asks composer.g, and changed = 2 or 6 counts as
    // unchanged.
    val keysChanged = composer.h(state) or
        (((changed and 14) xor 6) > 4 && composer.g(refreshing) || (changed and 6) == 4) or
        composer.c(refreshTriggerPx.d) or
        composer.c(refreshingOffsetPx.d)
    var effectToken = composer.G()
    if (keysChanged || effectToken === empty) {
        effectToken = i36(state, refreshing, refreshTriggerPx, refreshingOffsetPx)
        composer.a0(effectToken)
    }
    @Suppress("UNCHECKED_CAST")
    val taskState = effectToken as () -> Unit
    composer.p(false)
    a65.l(taskState, composer)
    composer.p(false)
    return state
}

/**
 * The fr7 is created only while the slot holds t01.a and is then reused. zw4.f is still called on
 * every composition, but its later results never reach the stored holder.
 */
fun rememberHolderState(composer: a11): fr7 {
    composer.Q(852102635)
    val holderState =
        zw4.f(6, 2, composer, true)
    composer.Q(847560036)
    val cachedHolder =
        composer.G()
    val fr: fr7
    if (cachedHolder === t01.a) {
        val holder = fr7(holderState)
        composer.a0(holder)
        fr = holder
    } else {
        fr = cachedHolder as fr7
    }
    composer.p(false)
    composer.p(false)
    return fr
}

/** From UiHelpers.kt. */
object UiHelpersLibraryPieces {
    /**
     * NaN, or a fraction of 1 or more, returns value unchanged. Otherwise
     * PackedLongs.component(value) is multiplied by fraction and written back through
     * withComponent; for example, 0.5 halves that component.
     */
    @JvmStatic
    fun scaleDuration(fraction: Float, value: Long): Long {
        if (fraction.isNaN() || fraction >= 1.0f) return value
        return PackedLongs.withComponent(PackedLongs.component(value) * fraction, value)
    }

    /**
     * The order check runs first, so fromIndex 5 with toIndex 2 throws IllegalArgumentException
     * even if either index is also out of range; toIndex equal to the size passes because the end
     * is exclusive.
     */
    @JvmStatic
    fun checkRangeBounds(list5: List<*>, fromIndex: Int, toIndex: Int) {
        val size3: Int = list5.size
        if (fromIndex > toIndex) throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
        if (fromIndex < 0) throw IndexOutOfBoundsException(ComposeUtils.surround(fromIndex, "fromIndex (", ") is less than 0."))
        if (toIndex > size3) throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size3)")
    }

}

/** From AppUtils2.kt. */
object AppUtils2LibraryPieces {
    /**
     * Valid when 0 <= start <= end <= size. The message names the first bad argument, checking
     * start outside [0, size], then end outside it, then end < start; for example, start 3, end 2
     * and size 5 give "end index (2) must not be less than start index (3)".
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            val message = if (start < 0 || start > size) {
                badPositionIndexMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                badPositionIndexMessage(end, size, "end index")
            } else {
                MiscUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    /**
     * A negative idx is reported before len is looked at, so a negative len throws
     * IllegalArgumentException only when idx is non-negative.
     */
    fun badPositionIndexMessage(idx: Int, len: Int, desc: String): String {
        if (idx < 0) {
            return MiscUtils.lenientFormat("%s (%s) must not be negative", desc, idx)
        }
        if (len < 0) {
            throw IllegalArgumentException("negative size: $len")
        }
        return MiscUtils.lenientFormat(
            "%s (%s) must not be greater than size (%s)",
            desc, idx, len
        )
    }

    /**
     * From API 29 the call goes to CanvasApi29.setZEnabled. Below that, Canvas's
     * insertReorderBarrier and insertInorderBarrier are looked up by reflection and cached in
     * AppUtils2; on API 28 the lookup goes through a reflected Class.getDeclaredMethod. A failed
     * lookup leaves the cached methods null, which turns later calls into no-ops.
     */
    fun toggleBarrier(canvas: Canvas, reorder: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            CanvasApi29.setZEnabled(canvas, reorder)
            return
        }
        if (!AppUtils2.barriersResolved) {
            try {
                if (Build.VERSION.SDK_INT == 28) {
                    val getDeclaredMethod = java.lang.Class::class.java.getDeclaredMethod(
                        "getDeclaredMethod",
                        *arrayOf<Class<*>>(java.lang.String::class.java, Array<Class<*>>::class.java)
                    )
                    AppUtils2.reorderBarrierMethod = getDeclaredMethod.invoke(android.graphics.Canvas::class.java, "insertReorderBarrier", arrayOfNulls<Class<*>>(0)) as Method
                    AppUtils2.inorderBarrierMethod = getDeclaredMethod.invoke(android.graphics.Canvas::class.java, "insertInorderBarrier", arrayOfNulls<Class<*>>(0)) as Method
                } else {
                    AppUtils2.reorderBarrierMethod = android.graphics.Canvas::class.java.getDeclaredMethod("insertReorderBarrier", *arrayOfNulls<Class<*>>(0))
                    AppUtils2.inorderBarrierMethod = android.graphics.Canvas::class.java.getDeclaredMethod("insertInorderBarrier", *arrayOfNulls<Class<*>>(0))
                }
                AppUtils2.reorderBarrierMethod?.isAccessible = true
                AppUtils2.inorderBarrierMethod?.isAccessible = true
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NoSuchMethodException) {
            }
            // Set even when the lookup failed, so a failure is not retried on later calls.
            AppUtils2.barriersResolved = true
        }
        try {
            // reorder true invokes only the reorder barrier and returns; false invokes only the
            // inorder barrier. Access and invocation errors are swallowed.
            if (reorder) {
                AppUtils2.reorderBarrierMethod?.invoke(canvas, *arrayOfNulls<Any>(0))
            }
            if (reorder) {
                return
            }
            AppUtils2.inorderBarrierMethod?.invoke(canvas, *arrayOfNulls<Any?>(0))
        } catch (e2: IllegalAccessException) {
        } catch (e3: InvocationTargetException) {
        }
    }

    fun ContentSource.contentKind(): ContentKind {
        return ContentKind.Default
    }

    /**
     * Least-squares fit of ys against xs over the first count points, using Gram-Schmidt
     * orthogonalization (a QR decomposition) and back substitution. coefficients needs room for
     * highestDegree + 1 values, and entries beyond that are left untouched.
     */
    fun fitPolynomial(xs: FloatArray, ys: FloatArray, count: Int, coefficients: FloatArray) {
        if (count == 0) {
            throwIllegalArgumentException("At least one point must be provided")
        }

        // The degree is capped at 2 and at count - 1: one point gives a constant equal to its y,
        // two points a line through both, three or more a parabola.
        val highestDegree = 2.coerceAtMost(count - 1)
        val polynomialBases = Array(highestDegree + 1) { FloatArray(count) }

        // Construct polynomial basis functions
        for (x in 0 until count) {
            polynomialBases[0][x] = 1f
            for (c in 1..highestDegree) {
                // Row c holds xs to the power c, built by multiplying row c - 1 by xs; for
                // example, x = 3 gives 1, 3 and 9 in rows 0 to 2.
                polynomialBases[c][x] = xs[x] * polynomialBases[c - 1][x]
            }
        }

        val orthogonalBasis = Array(highestDegree + 1) { FloatArray(count) }
        val rMatrix = Array(highestDegree + 1) { FloatArray(highestDegree + 1) }

        // Orthogonalize basis functions (Gram-Schmidt process)
        for (r in 0..highestDegree) {
            orthogonalBasis[r].also {
                System.arraycopy(polynomialBases[r], 0, it, 0, count)

                for (t in 0..<r) {
                    val dotProduct = AppUtils2.dotProduct(it, orthogonalBasis[t])
                    for (coeffIndex in 0 until count) {
                        it[coeffIndex] -= dotProduct * orthogonalBasis[t][coeffIndex]
                    }
                }

                // Normalize
                var m = sqrt(AppUtils2.dotProduct(it, it))
                // The norm is clamped at 1e-6 so a basis vector that collapses, for example when
                // all xs are equal, is never divided by zero.
                if (m < 1.0E-6f) {
                    m = 1.0E-6f
                }
                val inverse = 1.0f / m

                for (coeffIndex in 0 until count) {
                    it[coeffIndex] *= inverse
                }

                for (coeffIndex in rMatrix[r].indices.map { d -> d })
                    // rMatrix is upper triangular, with row r holding the dot products of the
                    // normalized vector r with each raw basis from column r on, so the raw bases
                    // equal the orthogonal basis times rMatrix.
                    rMatrix[r][coeffIndex] = if (coeffIndex < r) 0f else AppUtils2.dotProduct(it, polynomialBases[coeffIndex])
            }
        }

        // Solve for polynomial coefficients using back substitution
        for (g in highestDegree downTo 0) {
            // Works from the highest degree down, subtracting the contributions of coefficients
            // already solved for higher degrees before dividing by the diagonal entry.
            var coefficient = AppUtils2.dotProduct(orthogonalBasis[g], ys)
            for (coeffIndex in highestDegree downTo g + 1) {
                coefficient -= rMatrix[g][coeffIndex] * coefficients[coeffIndex]
            }
            coefficients[g] = coefficient / rMatrix[g][g]
        }
    }

    /**
     * Maps ordinalOf(b), and ordinalOf(a) only when b's ordinal is 1, to a result; any ordinal
     * outside 0–2 throws NoWhenBranchMatchedException. For example, b ordinal 1 with a ordinal 2
     * gives 3.
     */
    fun mapCombination(a: Int, b: Int): Int {
        return when (ordinalOf(b)) {
            0 -> 1
            1 -> when (ordinalOf(a)) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            2 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
    }

}

// From ComposeUiHelpers.kt.
fun invalidateLayoutNode(node: LayoutAwareNode) {
    NodeOwners.requireLayoutNode(node).invalidate()
}


fun isFeatureEnabled(): Boolean {
    return FeatureFlags.enabled
}

/**
 * Null removes the key instead of storing null; only the removal path calls checkNotFrozen here.
 */
fun MutablePrefs.setOrRemove(key: PrefKey, value: Any?) {
    if (value != null) {
        putValue(key, value)
    } else {
        checkNotFrozen()
        values.remove(key)
    }
}


// Draws a quarter-rounded corner mask into a cached bitmap of at least twice the radius
fun createCornerMask(scope: DrawCacheScope, radius: Float): MaskBitmap {
    // The mask square is twice the rounded-up radius, so radius 7.3 gives 16 pixels per side.
    val size = ceil(radius).toInt() * 2
    var bitmap = MaskCache.bitmap
    var canvas = MaskCache.canvas
    var drawScope = MaskCache.drawScope
    // The cached bitmap only grows: a smaller radius reuses the larger bitmap, and drawing uses
    // the bitmap's own size rather than size; a larger size replaces both the bitmap and its
    // canvas.
    if (bitmap == null || canvas == null || size > bitmap.bitmap.width || size > bitmap.bitmap.height) {
        bitmap = MaskBitmaps.create(size, size, 1)
        MaskCache.bitmap = bitmap
        canvas = MaskCanvases.create(bitmap)
        MaskCache.canvas = canvas
    }
    if (drawScope == null) {
        drawScope = MaskDrawScope()
        MaskCache.drawScope = drawScope
    }
    val layoutDirection = scope.params.layoutDirection
    val androidBitmap = bitmap.bitmap
    val bitmapSize = Size(androidBitmap.width.toFloat(), androidBitmap.height.toFloat())
    val params = drawScope.drawParams
    // The draw scope is shared through MaskCache, so its density, direction, canvas and size are
    // saved here and restored after drawing; without the restore, the scope would keep pointing at
    // this canvas.
    val previousDensity = params.density
    val previousLayoutDirection = params.layoutDirection
    val previousCanvas = params.canvas
    val previousSize = params.size
    params.density = scope
    params.layoutDirection = layoutDirection
    params.canvas = canvas
    params.size = bitmapSize
    canvas.save()
    // Fills the whole bitmap with Palette.maskFill, then paints black a radius-by-radius square at
    // the top left and a circle of that radius centred at (radius, radius).
    drawScope.drawRect(color = Palette.maskFill, size = drawScope.size)
    drawScope.drawRect(color = Color(0xFF000000), size = Size(radius, radius))
    drawScope.drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
    canvas.restore()
    params.density = previousDensity
    params.layoutDirection = previousLayoutDirection
    params.canvas = previousCanvas
    params.size = previousSize
    return bitmap
}

// Escapes bytes as a quoted text literal; non-printable bytes become three-digit octal escapes
fun escapeBytes(bytes: ByteSequence): String {
    // Printable ASCII from 32 to 126 passes through as it is; quote, apostrophe and backslash gain
    // a backslash, and bytes 7 to 13 become letter escapes.
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        val value = bytes.byteAt(i).toInt()
        when (value) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (value in 32..126) {
                    builder.append(value.toChar())
                } else {
                    builder.append('\\')
                    // The masks keep only the low 8 bits, so a sign-extended negative value still
                    // gives exactly three octal digits: -1 becomes \377 and 0 becomes \000.
                    builder.append(((value ushr 6 and 3) + 48).toChar())
                    builder.append(((value ushr 3 and 7) + 48).toChar())
                    builder.append(((value and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Tries the attribute's resource id through ColorResources first. If the attribute has no value,
 * its resource id is 0, or that lookup returns null, it falls back to
 * attributes.getColorStateList(index).
 */
fun getColorStateList(context: Context, attributes: TintedAttributes, index: Int): ColorStateList? {
    val typedArray = attributes.typedArray as TypedArray
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val list = ColorResources.getColorStateList(context, resourceId)
            if (list != null) {
                return list
            }
        }
    }
    return attributes.getColorStateList(index)
}

// From ComposeUiHelpers.kt.
@JvmField
val SHARED_ACTION = SharedAction(3)

@JvmField
val SHARED_CALLBACK = SharedCallback(2)

/** From ComposeHelpers.kt. */
object ComposeHelpersLibraryPieces {
        @Composable
        @JvmStatic
        fun LazyGridSection(
            content: ImageLabSettingsRouteTarget,
            modifier: Modifier,
            showMoreClick: LayoutPrefetchHandle,
            connection: Function2<Any, Any, Unit>
        ) {
            // content is read through rememberUpdatedState, so the block built by
            // rememberComposableBlock sees the latest value, while showMoreClick, modifier and
            // connection are captured as passed.
            val currentContent = rememberUpdatedState(content)
            SaveableStateScope(
                rememberComposableBlock(
                    -1488997347,
                    androidx.compose.foundation.lazy.layout.b(showMoreClick, modifier, connection, currentContent)
                )
            )
        }

        @JvmStatic
        fun toSummary(source: SummarySource): SummaryValue = SummaryValue(
            source.name,
            source.summary
        )

        @JvmStatic
        fun itemCount(container: ItemContainer): Int = container.items().size

}

/** From ComposeHelpers2.kt. */
object ComposeHelpers2LibraryPieces {
        /**
         * A wildcard argument is replaced by its first upper bound, so for Map<String, ? extends
         * Number> index 1 gives Number, and ? super Integer gives Object. An index outside the
         * arguments throws IllegalArgumentException naming the index, the count and the type.
         */
        @JvmStatic
        fun typeArgumentUpperBound(index: Int, type: ParameterizedType): Type {
            val actualTypeArguments = type.actualTypeArguments
            if (index >= 0 && index < actualTypeArguments.size) {
                val argument = actualTypeArguments[index]
                return if (argument is WildcardType) argument.upperBounds[0] else argument
            } else {
                val count = actualTypeArguments.size
                throw IllegalArgumentException(
                    SharedHelpers.startMessage(index, "Index ", " not in range [0,").append(count).append(") for ")
                        .append(type).toString()
                )
            }
        }

        /**
         * Only raw types assignable to Map are accepted, and others throw IllegalArgumentException
         * with no message; the Map supertype found for type is then passed to resolveType against
         * type.
         */
        @JvmStatic
        fun mapSupertype(type: Type, rawType: Class<*>): Type? {
            return if (Map::class.java.isAssignableFrom(rawType)) {
                resolveType(type, rawType, findGenericSupertype(type, rawType, Map::class.java))
            } else {
                throw IllegalArgumentException()
            }
        }

        /**
         * Adds ParameterDescriber's description of the parameter at index, in parentheses, to the
         * message and builds the exception through methodError with no cause.
         */
        @JvmStatic
        fun parameterError(method: Method, index: Int, s: String, vararg args: Any?): IllegalArgumentException {
            val describer = ParameterDescriber.instance
            return methodError(method, null, s + " (" + describer.describe(method, index) + ")", *args)
        }

        /**
         * Same as parameterError, but e is passed to methodError as the cause.
         */
        @JvmStatic
        fun parameterErrorWithCause(
            method: Method,
            e: Exception?,
            index: Int,
            s: String,
            vararg args: Any?
        ): IllegalArgumentException {
            val describer = ParameterDescriber.instance
            return methodError(method, e, s + " (" + describer.describe(method, index) + ")", *args)
        }

        /**
         * Extra spacing is the requested height minus the height getFontMetricsInt(null) returns.
         * Font height 20 with lineHeight 28 adds 8, and lineHeight 16 gives -4; equal heights
         * leave the spacing as it is.
         */
        @JvmStatic
        fun setLineHeight(view: TextView, lineHeight: Int) {
            ArgumentChecks.requireNonNegative(lineHeight)
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (lineHeight != fontHeight) {
                view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
            }
        }

}

// From ComposeHelpers3.kt.
var sharedHolder: SharedHolder? = null


fun checkParallelism(parallelism: Int) {
    // Zero and negative levels are rejected, so 1 is the smallest accepted level.
    if (parallelism < 1) {
        val message = CommonHelpers.withNumber(parallelism, "Expected positive parallelism level, but got ")
        throw IllegalArgumentException(message.toString())
    }
}


/**
 * Takes the SHA-256 digest of the certificate's encoded public key, base64-encodes it, and
 * prefixes it with "sha256/".
 */
fun publicKeyPin(certificate: X509Certificate): String {
    val factory = ByteDataFactory.instance
    val encoded = certificate.publicKey.encoded
    return "sha256/" + ByteData.of(encoded).digest("SHA-256").base64()
}

/**
 * The customizer is created once and kept. The request is rebuilt only when the canonical cache
 * key or the context changes, so two URLs with the same canonical form share one request holding
 * the first URL as data. A null url gives no cache keys, and the customizer runs after the
 * defaults are set, so it can override them; the three startReplaceGroup calls are balanced by
 * three end calls.
 */
fun rememberUrlImageRequest(url: String?, composer: CompositionRecorder): ImageLoadRequest {
    composer.startReplaceGroup(873221391)
    val empty = ComposerMarkers.empty
    composer.startReplaceGroup(311882002)
    var customizer = composer.rememberedValue()
    if (customizer === empty) {
        customizer = RequestCustomizer(26)
        composer.updateRememberedValue(customizer)
    }
    val configure = customizer as Function1<Any?, *>
    composer.end(false)
    val cacheKey: String?
    if (url != null) {
        val uri = Uri.parse(url)
        cacheKey = UiHelpers.canonicalUri(uri).toString()
    } else {
        cacheKey = null
    }
    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
    composer.startReplaceGroup(311889277)
    val requestInvalid = composer.changed(cacheKey) or composer.changed(context)
    var request = composer.rememberedValue()
    if (requestInvalid || request === empty) {
        val builder = ImageLoadRequestBuilder(context)
        builder.data = url
        builder.diskCacheKey = cacheKey
        builder.memoryCacheKey = if (cacheKey != null) MemoryKey(cacheKey) else null
        builder.transitionFactory = CrossfadeFactory(100)
        configure.invoke(builder)
        request = builder.build()
        composer.updateRememberedValue(request)
    }
    val imageRequest = request as ImageLoadRequest
    composer.end(false)
    composer.end(false)
    return imageRequest
}

/**
 * Follows rememberUrlImageRequest, but keyed on the Uri itself and the context; the memory policy
 * is copied from the disk policy, so both caches are disabled.
 */
fun rememberUriImageRequest(uri: Uri?, composer: CompositionRecorder): ImageLoadRequest {
    composer.startReplaceGroup(583614803)
    val empty = ComposerMarkers.empty
    composer.startReplaceGroup(368762603)
    var customizer = composer.rememberedValue()
    if (customizer === empty) {
        customizer = RequestCustomizer(25)
        composer.updateRememberedValue(customizer)
    }
    val configure = customizer as Function1<Any?, *>
    composer.end(false)
    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
    composer.startReplaceGroup(368765190)
    val requestInvalid = composer.changed(uri) or composer.changed(context)
    var request = composer.rememberedValue()
    if (requestInvalid || request === empty) {
        val builder = ImageLoadRequestBuilder(context)
        builder.data = uri
        builder.diskCachePolicy = CacheMode.DISABLED
        builder.memoryCachePolicy = builder.diskCachePolicy
        configure.invoke(builder)
        request = builder.build()
        composer.updateRememberedValue(request)
    }
    val imageRequest = request as ImageLoadRequest
    composer.end(false)
    composer.end(false)
    return imageRequest
}

/** From CodecShapeUtils.kt: a crypto engine factory (key pair generators). */
class CodecShapeUtilsCryptoPieces(val kind: Int) : KeyPairEngineFactory {
    /**
     * With a provider the generator comes from it; a null provider falls back to the default
     * provider lookup.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(provider: Provider?): KeyPairGenerator =
        provider?.let { KeyPairGenerator.getInstance("SHA-512", provider) }
            ?: KeyPairGenerator.getInstance("SHA-512")
}

/** From XmpMotionPhotoParser.kt: joins two segments, dropping empty ones. */
object XmpMotionPhotoParserSegmentPieces {
        /**
         * An empty first yields second as it is, even if second is empty; an empty second yields
         * first; only two non-empty segments become a CompositeSegment, with first ahead of
         * second.
         */
        @JvmStatic
        fun combine(first: Segment, second: Segment): Segment {
            var result = first
            if (first.isEmpty()) {
                result = second
            } else if (!second.isEmpty()) {
                result = CompositeSegment(arrayOf(first, second))
            }
            return result
        }
}

/** From CodecShapeUtils.kt: a range notification that does nothing. */
object CodecShapeUtilsRangePieces {
    fun notifyRange(target: RangeTarget, from: Int, to: Int) {}
}
