package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.foundation.gestures.detectTapGestures

// The small glue lambdas' names (uikit glue): library types and calls under their short names, and
// the few holders the lambdas read, joined or written from them.

/** The refreshing holder a refresh block runs (SourceRefresh). */
typealias SourceRepository = LoadingStateController

/** A fading view's alpha, animated back to 0 (AnimateAlphaLambda). */
class FadeController(initialAlpha: Float = 1f) {
    val alpha = AnimationState(initialAlpha)
}

// AnimationState.animateTo (m) and spring (A; defaults by mask: 1 damping ratio, 2 stiffness,
// 4 visibility threshold) as the compiled lambdas call them.
object fc6 {
    suspend fun m(
        state: AnimationState<Float, *>,
        targetValue: Float,
        animationSpec: androidx.compose.animation.core.AnimationSpec<Float>,
        sequentialAnimation: Boolean,
        @Suppress("UNUSED_PARAMETER") block: Any?,
    ) {
        @Suppress("UNCHECKED_CAST")
        (state as AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>)
            .animateTo(targetValue, animationSpec, sequentialAnimation)
    }
}

object ss1 {
    @JvmStatic
    fun A(stiffness: Float, visibilityThreshold: Float?, defaults: Int): SpringSpec<Float> = spring(
        stiffness = if (defaults and 2 != 0) Spring.StiffnessMedium else stiffness,
        visibilityThreshold = if (defaults and 4 != 0) null else visibilityThreshold,
    )

    suspend fun i(scope: androidx.compose.ui.input.pointer.PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) =
        scope.awaitPointerEventScope(block)
}

// The pointer loop of CollectBooleanFlowLambda.
typealias EventAwaitScope = AwaitPointerEventScope
typealias EventPass = PointerEventPass

suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** Whether no pointer of [event] is down any more. */
@Suppress("UnusedReceiverParameter")
fun MediaRouteTarget.isLoading(event: PointerEvent): Boolean = event.changes.all { !it.pressed }

// The first value of a flow a source gives for a request (RepositorySyncCoroutine).
typealias SyncRequest = Any?
typealias SyncSource = (SyncRequest) -> Flow<Any?>

@Suppress("UnusedReceiverParameter")
fun ComposeUiHelpers.consumeLocal(source: SyncSource, request: SyncRequest): Flow<Any?> = source(request)

suspend fun FlowTerminals.firstValue(flow: Flow<Any?>): Any? = flow.first()

/** The holder of a pending loading action (SuspendCallLambda). */
class SessionStore(@JvmField var pendingAction: Any? = null)

/** LoadingController's work: the loader it runs, then clears its flag. */
typealias LoadingTask = Loader
typealias wj5 = androidx.compose.runtime.MutableState<Any?>

suspend fun Loader.run() = load()

suspend fun LoadingController.run() = execute()

/** A sheet's state and the value it is hidden at (ModeCheckAction). */
@OptIn(ExperimentalMaterial3Api::class)
typealias StateProvider = SheetState

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.current(): SheetValue = currentValue

@OptIn(ExperimentalMaterial3Api::class)
val ModeStates: SheetValue = SheetValue.Hidden

// The combine helpers of RoomDesignParams: the empty result, the no-value marker, a held value.
typealias ItemCollector = ArrayList<Any?>

object EmptyItem

class RecordHolder(@JvmField val value: Any)

// Size and offset callbacks (IntSinkForwarder): coordinates (t04) and their packed size (R), a
// size (ng3) and its packed value (a), the density scope (xr1), an offset from its packed value (bg3).
typealias t04 = LayoutCoordinates
typealias ng3 = IntSize
typealias xr1 = androidx.compose.ui.unit.Density

fun LayoutCoordinates.R(): Long = size.a

val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

fun bg3(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

object NumberConverter {
    fun roundToInt(value: Float): Int = value.roundToInt()
}

fun MutableIntState.update(value: Int) {
    intValue = value
}

val MutableIntState.current: Int get() = intValue

/** refresh() in its compiled call form: the caller's continuation last; Unit or the suspension marker. */
fun LoadingStateController.Companion.refresh(controller: LoadingStateController, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { controller.refresh() }).startCoroutineUninterceptedOrReturn(continuation)

typealias Continuation<T> = kotlin.coroutines.Continuation<T>

// Tap detection in pointerInput blocks (RunFunctionSuspendLambda, SuspendingActionBlock,
// SuspendCollectLambda): the pointer scope (ck7, GestureScope) and detectTapGestures in compiled
// call form (rm7.d, GestureDetection.detectGestures), with its defaults mask (1 onDoubleTap,
// 2 onLongPress, 4 onPress, 8 onTap).
typealias ck7 = androidx.compose.ui.input.pointer.PointerInputScope
typealias GestureScope = androidx.compose.ui.input.pointer.PointerInputScope

object GestureDetection {
    @Suppress("UNCHECKED_CAST")
    fun detectGestures(
        scope: androidx.compose.ui.input.pointer.PointerInputScope, callback: Any?, second: Any?, third: Any?,
        continuation: kotlin.coroutines.Continuation<Any?>, defaults: Int,
    ): Any? {
        // The callbacks given fill the slots the mask leaves open, in parameter order.
        val given = ArrayDeque(listOf(callback, second, third).filterNotNull())
        val slots = (0 until 4).map { if (defaults and (1 shl it) == 0) given.removeFirstOrNull() as ((androidx.compose.ui.geometry.Offset) -> Unit)? else null }
        return (suspend {
            scope.detectTapGestures(onDoubleTap = slots[0], onLongPress = slots[1], onTap = slots[3])
        }).startCoroutineUninterceptedOrReturn(continuation)
    }
}

object rm7 {
    fun d(
        scope: androidx.compose.ui.input.pointer.PointerInputScope, first: Any?, second: Any?, third: Any?,
        continuation: kotlin.coroutines.Continuation<Any?>, defaults: Int,
    ): Any? = GestureDetection.detectGestures(scope, first, second, third, continuation, defaults)
}

/** A tap callback that runs [callback] (kind 1), whatever the tap's position. */
class CallbackInvokeLambda(val callback: Function<*>, val kind: Int) : (androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(offset: androidx.compose.ui.geometry.Offset) {
        (callback as () -> Any?).invoke()
    }
}

/** A gesture callback that does nothing but take the gesture (kind 22: a long press). */
class CallbackLambda(val kind: Int) : (androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(offset: androidx.compose.ui.geometry.Offset) = Unit
}

/** The pressed flag a pointer loop reports to (SuspendCollectLambda). */
typealias CollectHost = androidx.compose.runtime.MutableState<Boolean>

@Suppress("UNUSED_PARAMETER")
fun HostCallback(kind: Int, host: CollectHost): (Boolean) -> Unit = { host.value = it }

/** The pointer loop that reports to [callback] (CollectBooleanFlowLambda), as a restricted suspend block. */
@Suppress("UNUSED_PARAMETER")
fun CollectLambda(callback: (Boolean) -> Unit, completion: Any?): suspend AwaitPointerEventScope.() -> Unit =
    { with(CollectBooleanFlowLambda(callback)) { run() } }


// drawWithContent's scope (i14) and its content (b).
typealias i14 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.b() = drawContent()

// The retry loop's scope and its pause between tries (RetryOnCancelLambda).
typealias RetryScope = kotlinx.coroutines.CoroutineScope

suspend fun waitBeforeRetry(@Suppress("UNUSED_PARAMETER") scope: RetryScope) = kotlinx.coroutines.yield()

// The status-bar effect (DisposableEffectCallback): its scope, whether its host is active, the
// colour it applies, and its dispose result.
typealias jy1 = androidx.compose.runtime.DisposableEffectScope
typealias HostState = androidx.compose.runtime.State<Boolean>

fun HostState.isActive(): Boolean = value

fun SystemBarsController.update(color: Long) = SystemBarsController.applyStatusBarColor(this, color, false, 2)

/** What an effect leaves behind: nothing to undo (kind 7, the status-bar colour stays). */
class SharedLambda(val kind: Int, val target: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() = Unit
}

// The dashed outline drawn behind a box (DashedPathDrawer): the cache scope and its draw-behind
// result, the dash effect, the stroke (defaults mask: 2 miter, 4 cap, 8 join) and the drawing.
typealias DrawCacheScope = androidx.compose.ui.draw.CacheDrawScope

fun androidx.compose.ui.draw.CacheDrawScope.onDraw(block: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit): androidx.compose.ui.draw.DrawResult =
    onDrawBehind { block(this) }

fun PathEffectWrapper(effect: android.graphics.PathEffect): androidx.compose.ui.graphics.PathEffect =
    effect.toComposePathEffect()

@Suppress("FunctionName")
fun StrokeStyle(
    width: Float, miter: Float, cap: Int, join: Int, pathEffect: androidx.compose.ui.graphics.PathEffect?, defaults: Int,
): androidx.compose.ui.graphics.drawscope.Stroke = androidx.compose.ui.graphics.drawscope.Stroke(
    width = width,
    miter = if (defaults and 2 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultMiter else miter,
    cap = if (defaults and 4 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultCap else listOf(androidx.compose.ui.graphics.StrokeCap.Butt, androidx.compose.ui.graphics.StrokeCap.Round, androidx.compose.ui.graphics.StrokeCap.Square)[cap],
    join = if (defaults and 8 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultJoin else listOf(androidx.compose.ui.graphics.StrokeJoin.Miter, androidx.compose.ui.graphics.StrokeJoin.Round, androidx.compose.ui.graphics.StrokeJoin.Bevel)[join],
    pathEffect = pathEffect,
)

/** Fills the area with [backgroundColor], then strokes its outline in [color]. */
class DashedOutlineDraw(
    val color: Long, val backgroundColor: Long, val stroke: androidx.compose.ui.graphics.drawscope.Stroke,
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        scope.drawRect(androidx.compose.ui.graphics.Color(backgroundColor.toULong()))
        scope.drawRect(androidx.compose.ui.graphics.Color(color.toULong()), style = stroke)
    }
}

/** A draw callback that runs [draw] (kind 0). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DrawCallback(kind: Int, draw: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit): (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit = draw

// ContentLambda's theme wrappers: the content-colour local (br7.a) given white (nt0.h), a
// material3 colour scheme (st0) of one colour (kt0.j, transparent) with the default typography
// (d07.a), and MaterialTheme (hl4.a).
object br7 {
    @JvmField val a = androidx.compose.material3.LocalContentColor
}

object nt0 {
    val h = androidx.compose.ui.graphics.Color.White
}

val androidx.compose.ui.graphics.Color.Companion.j: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color.Transparent

typealias st0 = androidx.compose.material3.ColorScheme

object d07 {
    @JvmField val a = androidx.compose.material3.Typography()
}

object hl4 {
    @JvmStatic
    fun a(
        colorScheme: androidx.compose.material3.ColorScheme, typography: androidx.compose.material3.Typography,
        shapes: androidx.compose.material3.Shapes?, content: Any, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.composeCall {
            androidx.compose.material3.MaterialTheme(
                colorScheme = colorScheme, shapes = shapes ?: androidx.compose.material3.MaterialTheme.shapes, typography = typography,
            ) { composableContent(content) }
        }
    }
}

/** provides, under its short name. */
infix fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)

// LambdaDispatcher: a memory as the library list shows it (generating, uploading or done) and the
// memory response's fields under the names the mapping (kind 10) reads them by.

/** A memory being uploaded, and a memory done, as items of the memories list (Generating's siblings). */
data class UploadingMemoryState(val id: String, val name: String) : MemoryVideo() {
    override val label: String = "Uploading-$id"
}

data class CompletedState(
    val id: String,
    val name: String,
    val aspectRatio: Float,
    val duration: kotlin.time.Duration,
    val resolution: VideoResolution?,
    val coverImageUrl: String?,
) : MemoryVideo() {
    override val label: String = "Completed-$id"
}

/** A generation queued with no progress yet, and one done (InProgress, under ErrorInfo2, is running). */
typealias CompletedVideoStatus = ProgressDone

object ProgressPending : MemoryProgress()

/** The memory page entries (paging keys) are memories, keyed by id. */
typealias PageEntry = MemoryModel

val MemoryModel.key: String get() = memoryId

val ai.brarazo.mobile.core.network.dto.SettingsUsedResponse.prompt: String? get() = promptSubject
val ai.brarazo.mobile.core.network.dto.SettingsUsedResponse.style: String? get() = promptArtStyle
val ai.brarazo.mobile.core.network.dto.SettingsUsedResponse.lengthSeconds: Float? get() = duration
val ai.brarazo.mobile.core.network.dto.SettingsUsedResponse.type: String? get() = videoType
val ai.brarazo.mobile.core.network.dto.UserVideoResponse.processingStatus: String? get() = upscaleStatus
val ai.brarazo.mobile.core.network.dto.UserVideoResponse.videoUrl: String? get() = url
val ai.brarazo.mobile.core.network.dto.UserVideoResponse.previewImageUrl: String? get() = initImageUrl
val ai.brarazo.mobile.core.network.dto.VideoVersionResponse.resolution: Int get() = scaleMultiplier
val ai.brarazo.mobile.core.network.dto.VideoVersionResponse.url: String? get() = mediaUrl
val ai.brarazo.mobile.core.network.dto.SceneData.items: Map<String, String>? get() = previewFrames

object MathUtils {
    fun roundToInt(value: Float): Int = value.roundToInt()
}

/** An aspect ratio written as two numbers around [separator] ("16 / 9", "16:9"), or null. */
object AspectRatioParser {
    fun parse(text: String, separator: String): Float? {
        val parts = text.split(separator)
        if (parts.size != 2) return null
        val width = parts[0].trim().toFloatOrNull() ?: return null
        val height = parts[1].trim().toFloatOrNull() ?: return null
        return width / height
    }
}

/** A state in a list filtered on its primary values (LambdaDispatcher 17, 18). */
interface ListStateValue

interface PrimaryListStateValue : ListStateValue

/** A holder of a type value (CodecShapeUtils is one); LambdaDispatcher (20) reads it. None by default. */
interface TypeHolder {
    val value: Any? get() = null
}

/** The receiver of the no-op lambdas (LambdaDispatcher 25, 26): any receiver. */
typealias ReceiverScope = Any

// LambdaSwitch2: navigation arguments (the builder, its type and default flag), the transitions'
// scope, list keys, the Play Store error log, accessibility hiding, pop-up-to options.
typealias NavTypes<T> = androidx.navigation.NavType<T>
typealias NavArgumentConfig = androidx.navigation.NavArgumentBuilder
typealias PopUpToOptions = androidx.navigation.PopUpToBuilder

fun androidx.navigation.NavArgumentBuilder.setArgType(navType: androidx.navigation.NavType<*>) {
    type = navType
}

val androidx.navigation.NavArgumentBuilder.options: androidx.navigation.NavArgumentBuilder get() = this

/** Set together with defaultValue, which already marks the argument as having a default. */
var androidx.navigation.NavArgumentBuilder.defaultValueIsSet: Boolean
    get() = defaultValue != null
    set(@Suppress("UNUSED_PARAMETER") flag) {}

/** Items of the lists keyed by their hash and typed by their class (LambdaSwitch2 6, 7, 11, 12), and values passed through or ignored. */
typealias ListItem = Any
typealias PassedValue = Any
typealias IgnoredResult = Any
typealias IgnoredItem = Any

/** The list items' key (6: the item's hash) and content type (7: its class name), as ComposeLambdaAdapter 0 names them. */
typealias ItemPropertyLambda = LambdaSwitch2

/** A failed result: its throwable, as the offerings error log reads it. */
val ErrorResult.result: ErrorResult get() = this
val ErrorResult.throwable: Throwable get() = exception

typealias SemanticsScope = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsKeys {
    @JvmField
    val hideFromAccessibility = androidx.compose.ui.semantics.SemanticsProperties.InvisibleToUser
}

/** A filter chip of the explore search: its namespace and name. */
data class FilterChip(val ns: String, val name: String)

// MultiCaseContinuation's combined states. Kind 0, the explore tutorial feed: its items (the
// tutorial banner and the featured memories), its entries (the TutorialState family), its settings
// and its states. Kind 3, the create entry's input modes by video type. Kind 4, the prompt state.
typealias FeaturedItem = Any
typealias FeaturedCard = FeaturedMemoryModel
typealias FeedEntry = TutorialState
typealias BannerEntry = TutorialBanners
typealias CardEntry = FeaturedMemory

/** The feed's banner: the address of its picture. */
data class FeaturedBanner(val title: String)

/** Whether the feed is collapsed. */
data class FeedSettings(val collapsed: Boolean)

/** The entry above the feed's items. */
class FeedHeader private constructor() : TutorialState() {
    companion object {
        @JvmField
        val instance = FeedHeader()
    }
}

/** The feed: nothing to show, or its entries, whether it is expanded and the feature flags. */
abstract class FeedState

class EmptyFeed private constructor() : FeedState() {
    companion object {
        @JvmField
        val instance = EmptyFeed()
    }
}

data class FeedContent(val items: List<TutorialState>, val expanded: Boolean, val featureFlags: FeatureFlags) : FeedState()

/** Where a featured memory sits: a landscape one centred at full width, the others at the start or end in turn. */
object CardStyles {
    fun styleFor(memory: FeaturedMemoryModel, index: Int): MemoryGravity = when {
        memory.aspectRatio > 1f -> MemoryGravity.Center
        index % 2 == 0 -> MemoryGravity.Start
        else -> MemoryGravity.End
    }
}

/** The create entry's video type picks the input modes it offers. */
typealias CreationMode = VideoType

enum class InputMode { Text, Image, Camera, Audio, Video }

/** The device the modes are offered on: a camera makes them available. */
typealias DeviceState = android.content.Context

object DeviceChecks {
    fun isAvailable(device: DeviceState): Boolean =
        device.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)
}

data class InputModesState(val modes: List<InputMode>, val available: Boolean)

/** The prompt's model, its fallback, and the generation state it goes with. */
data class PromptState(val model: String?, val fallbackModel: String?, val stats: Any?)

// The blinking progress bar (ProgressAnimationSuspendLambda): the job it waits for first, and the
// bar's alpha.
typealias ImageListener = kotlinx.coroutines.Job

object ComposeUiUtils {
    suspend fun joinJob(job: kotlinx.coroutines.Job) = job.join()

    /** [block] applied to [modifier] when [condition] holds; otherwise [modifier] as it is. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun applyIf(modifier: androidx.compose.ui.Modifier, condition: Boolean, block: Function1<*, *>): androidx.compose.ui.Modifier =
        if (condition) (block as (androidx.compose.ui.Modifier) -> androidx.compose.ui.Modifier)(modifier) else modifier
}

class ProgressBarHolder {
    val alpha = androidx.compose.runtime.mutableFloatStateOf(0f)
}

fun androidx.compose.runtime.MutableFloatState.setValue(value: Float) {
    floatValue = value
}

// LifecycleEventAdapter: the activity's back dispatcher handed the platform's back-invoked
// dispatcher once it is created (kind 0), the memory detail's polling while resumed (kind 1), and a
// runtime permission's status refreshed on an event (kind 2).
typealias BackDispatcher = androidx.activity.OnBackPressedDispatcher

/** Write-only here: setting it hands the dispatcher over, which also registers the enabled callbacks. */
var androidx.activity.OnBackPressedDispatcher.invokedDispatcher: android.window.OnBackInvokedDispatcher?
    get() = null
    set(value) {
        if (value != null && android.os.Build.VERSION.SDK_INT >= 33) setOnBackInvokedDispatcher(value)
    }

val androidx.activity.OnBackPressedDispatcher.mHasEnabledCallbacks: Boolean get() = hasEnabledCallbacks()

/** The registration follows the enabled callbacks already when the dispatcher is handed over. */
fun androidx.activity.OnBackPressedDispatcher.updateBackInvokedRegistration(@Suppress("UNUSED_PARAMETER") enabled: Boolean) = Unit

object BackInvokedDispatcherApi {
    fun getDispatcher(activity: android.app.Activity): android.window.OnBackInvokedDispatcher? =
        if (android.os.Build.VERSION.SDK_INT >= 33) activity.onBackInvokedDispatcher else null
}

/** A value a lambda and its effect share. */
class ValueRef(@JvmField var value: Any? = null)

typealias MutableRef = ValueRef

/** Polls the shown memory until it is done. */
suspend fun MemoryDetailViewModel.pollForUpdates() {
    memoryStatusPoller.pollMemory(memoryId)
}

/** Stops what [first] runs (kind 22: the memory detail's polling job of [second]). */
class IndexedPairLambda(val first: Any?, val kind: Int, val second: Any?) : () -> Unit {
    override fun invoke() {
        AppLog.d("stopPollingForUpdates")
        (first as kotlinx.coroutines.Job).cancel()
    }
}

/** A runtime permission's status, read again from the context on demand. */
class PermissionStateHolder(val permission: String, val context: android.content.Context) {
    val statusState: androidx.compose.runtime.MutableState<Any> = androidx.compose.runtime.mutableStateOf(fetchStatus())

    fun currentStatus(): Any = statusState.value

    fun fetchStatus(): Any =
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            GrantedStatus
        } else {
            DeniedStatus
        }
}

object GrantedStatus

object DeniedStatus

// LambdaSwitch2 (kind 13): the explore feed's items as the feed shows them: a memory as it came,
// a blog post as a banner with its address.
typealias FeaturedItemSource = ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse
typealias FeaturedBlogItem = FeaturedBanner

val ai.brarazo.mobile.core.network.dto.explore.`FeaturedItemResponse$FeaturedBlogResponse`.blog: String get() = url

object FeaturedMappers {
    fun toMemoryItem(item: ai.brarazo.mobile.core.network.dto.explore.`FeaturedItemResponse$FeaturedMemoryResponse`): Any = item
}

/**
 * What an effect leaves behind: the lifecycle observer it added is removed (kind 2, with the ref
 * the observer shares, whose pending action runs), or nothing (kind 2 without a lifecycle).
 */
class DisposeCallback(val ref: Any?, val lifecycle: Any?, val observer: Any?, val kind: Int) : androidx.compose.runtime.DisposableEffectResult {
    constructor(kind: Int) : this(null, null, null, kind)

    override fun dispose() {
        if (lifecycle != null) (lifecycle as androidx.lifecycle.Lifecycle).removeObserver(observer as androidx.lifecycle.LifecycleObserver)
        ((ref as? ValueRef)?.value as? Function0<*>)?.invoke()
    }
}

// ActionWrapper: a handle whose dispose undoes a registration, the image type callback, the bar
// colours the system bars controller applies (kind 16), and the packed colour conversion.
typealias Disposable = kotlinx.coroutines.DisposableHandle
typealias MediaTypeHandler = (Any?) -> Unit

/** The bar colours to apply: status bar colour and icons, navigation bar colour, and whether the theme is light. */
data class ColorState(val statusBarColor: Long, val darkStatusBarIcons: Boolean, val navBarColor: Long, val isLightTheme: Boolean)

typealias ColorConversions = ComposeSupport

// DispatchFunctionRef's tasks (launched on the view model's scope): the image lab seed, and the
// video settings screen's changes to the stored draft, one setting each.

@Suppress("UNUSED_PARAMETER")
fun SeedSelectedTask(viewModel: ImageLabSettingsViewModel, seed: String, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.storeSeed(seed)
}

/** Changes the stored draft of the video settings screen with [update]. */
private fun draftUpdate(
    viewModel: MemoryPreviewViewModel,
    update: (ai.brarazo.mobile.core.preferences.model.StoredVideoSettings) -> ai.brarazo.mobile.core.preferences.model.StoredVideoSettings,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.updateStoredVideoSettingsUseCase.update(update)
}

@Suppress("UNUSED_PARAMETER")
fun BoomerangToggleTask(viewModel: MemoryPreviewViewModel, flag: Boolean, completion: Any?) = draftUpdate(viewModel) { it.copy(boomerang = flag) }

@Suppress("UNUSED_PARAMETER")
fun AudioReactivityTask(level: Int, completion: Any?, viewModel: MemoryPreviewViewModel) = draftUpdate(viewModel) { it.copy(audioReactivity = level) }

@Suppress("UNUSED_PARAMETER")
fun VideoEvolveTask(level: Int, completion: Any?, viewModel: MemoryPreviewViewModel) = draftUpdate(viewModel) { it.copy(videoEvolve = level) }

@Suppress("UNUSED_PARAMETER")
fun MotionMagnitudeTask(value: Int, completion: Any?, viewModel: MemoryPreviewViewModel) = draftUpdate(viewModel) { it.copy(motionMagnitude = value) }

@Suppress("UNUSED_PARAMETER")
fun MotionVersionTask(value: Int, completion: Any?, viewModel: MemoryPreviewViewModel) = draftUpdate(viewModel) { it.copy(motionVersion = value) }

@Suppress("UNUSED_PARAMETER")
fun TransformVersionTask(value: Int, completion: Any?, viewModel: MemoryPreviewViewModel) = draftUpdate(viewModel) { it.copy(transformVersion = value) }

@Suppress("UNUSED_PARAMETER")
fun ModelSelectionTask(viewModel: MemoryPreviewViewModel, model: String?, completion: Any?) = draftUpdate(viewModel) { it.copy(stableDiffusionCheckpoint = model) }

@Suppress("UNUSED_PARAMETER")
fun ShowInitialImageTask(viewModel: MemoryPreviewViewModel, flag: Boolean, completion: Any?) = draftUpdate(viewModel) { it.copy(showInitialImage = flag) }

@Suppress("UNUSED_PARAMETER")
fun RetainInitialImageTask(viewModel: MemoryPreviewViewModel, flag: Boolean, completion: Any?) = draftUpdate(viewModel) { it.copy(retainInitialImage = flag) }

@Suppress("UNUSED_PARAMETER")
fun VideoDurationTask(value: Int, completion: Any?, viewModel: MemoryPreviewViewModel) = draftUpdate(viewModel) { it.copy(videoDuration = value) }

/** Downloads the preview picture at [url] into the cache. */
@Suppress("UNUSED_PARAMETER")
fun DownloadPreviewTask(viewModel: MemoryPreviewViewModel, url: String, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.downloadPreviewImageUseCase(url)
}

// LambdaDispatcher2: what the screens' effects undo when they leave (the audio state, the login
// and registration submit results), the I/O error flag, the remote-config fetch interval, the
// bottom navigation's options (pop up to the start destination) and the share sheet.

/** Resets what a screen's effect set up when the screen leaves: kind 5 the audio state, 13 the login result, 14 the registration result. */
class DisposeCallbacks(val kind: Int, val owner: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            5 -> (owner as MusicPlayerViewModel).resetAudioState()
            13 -> (owner as ai.brarazo.mobile.feature.login.ui.LoginViewModel).taskState.value = null
            14 -> (owner as ai.brarazo.mobile.feature.registration.ui.RegistrationViewModel).taskStateFlow.value = null
        }
    }
}

/** Whether a call failed with an I/O error. */
class IoErrorTracker {
    @Volatile
    var hasIoError: Boolean = false
}

typealias RemoteConfigSettingsBuilder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder

fun androidx.compose.runtime.MutableIntState.setIntValue(value: Int) {
    intValue = value
}

typealias NavigateOptionsBuilder = androidx.navigation.NavOptionsBuilder
typealias NavDestinationNode = androidx.navigation.NavDestination

fun androidx.navigation.NavController.graph(): androidx.navigation.NavGraph = graph

/** The system share sheet for a text. */
object ShareIntents {
    fun createShareIntent(text: String?, title: String): android.content.Intent =
        android.content.Intent.createChooser(
            android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text),
            title,
        )
}

val ai.brarazo.mobile.core.network.dto.FeatureTogglesResponse.enableV2: Boolean get() = enableBrarazoV2

/** A remembered value the effects read when they run (rememberUpdatedState). */
typealias ValueHolder = androidx.compose.runtime.State<Any?>

// More of LambdaDispatcher2: the text input view models by their other names, a fill drawn over
// the content (drawRect with a brush; defaults mask 2 top left, 4 size, 8 alpha, 16 style,
// 32 colour filter, 64 blend mode), children stacked in a column, a layer's alpha.
typealias InputFieldViewModel = TextInputViewModel
typealias InputViewModel = TextInputViewModel
typealias FillSpec = androidx.compose.ui.graphics.Brush
typealias SampleTrack = androidx.compose.ui.layout.Placeable
typealias GraphicsLayerSettings = androidx.compose.ui.graphics.GraphicsLayerScope

@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.graphics.drawscope.DrawScope.drawFill(
    brush: androidx.compose.ui.graphics.Brush, topLeft: Long, size: Long, alpha: Float, style: Any?, blendMode: Int, defaults: Int,
) {
    drawRect(
        brush = brush,
        alpha = if (defaults and 8 != 0) 1f else alpha,
        blendMode = if (defaults and 64 != 0) androidx.compose.ui.graphics.drawscope.DrawScope.DefaultBlendMode else blendModes[blendMode],
    )
}

/** The blend modes by their values (6 is DstIn: the content kept where the fill is opaque). */
private val blendModes = androidx.compose.ui.graphics.BlendMode.run {
    listOf(
        Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen,
        Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply, Hue,
        Saturation, Color, Luminosity,
    )
}

object LayoutPlacer {
    fun placeAt(scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int) =
        with(scope) { placeable.place(x, y) }
}

fun androidx.compose.ui.graphics.GraphicsLayerScope.setAlpha(value: Float) {
    alpha = value
}

// ComposeLambdaAdapter: a flag that may be unset (kind 3), and the actions a three-button prompt
// reports (kind 10).
val FlagState.enabled: Boolean? get() = value

object PrimaryAction : ActionEvent

object SecondaryAction : ActionEvent

object TertiaryAction : ActionEvent

object NoAction : ActionEvent

// ActionReference 2 to 4: the credits screen's options are the view model's credit packs, the
// selected option its chosen pack, and the retry runs the packs' query again.
val CreditsViewModel.options: kotlinx.coroutines.flow.MutableStateFlow<List<CreditsPack>> get() = creditPacks

@Suppress("UNCHECKED_CAST")
val CreditsViewModel.selectedOption: kotlinx.coroutines.flow.MutableStateFlow<Any?>
    get() = creditPackList as kotlinx.coroutines.flow.MutableStateFlow<Any?>

fun lastItemIndex(list: List<*>): Int = list.lastIndex

@Suppress("UNUSED_PARAMETER")
fun CreditsRetryTask(viewModel: CreditsViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.queryPurchases() }

// The lazy list and grid scopes (a64, m24) and their compiled-form item calls: items(count, key,
// contentType, itemContent) (L) and item(content) (K), each content a composable lambda in compiled form.
typealias a64 = androidx.compose.foundation.lazy.LazyListScope
typealias m24 = androidx.compose.foundation.lazy.grid.LazyGridScope

@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.LazyListScope.L(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) =
    items(count, key?.let { k -> { index: Int -> (k as (Int) -> Any)(index) } }, { index -> (contentType as (Int) -> Any?)(index) }) { index ->
        itemContent.slot(this, index, androidx.compose.runtime.currentComposer, 0)
    }

@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.grid.LazyGridScope.L(count: Int, itemContent: Any) = items(count) { index ->
    itemContent.slot(this, index, androidx.compose.runtime.currentComposer, 0)
}

@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.grid.LazyGridScope.K(content: Any) = item {
    content.slot(this, androidx.compose.runtime.currentComposer, 0)
}

// ComposableContentLambda 0 (the style screen's destination): its callbacks as the screen takes
// them, the destination's scope and entry, and the compiled destination's parameter checks.
typealias BaseFunction = kotlin.Function<*>
typealias ScreenCallback = NavigationAction
typealias RouteArgs = FunctionReferenceAction
typealias AnimatedScopeRef = androidx.compose.animation.AnimatedContentScope
typealias BackStackEntryRef = androidx.navigation.NavBackStackEntry

@Suppress("UNUSED_PARAMETER")
fun SharedHelpers.checkComposableArgs(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) {
    requireNotNull(scope) { "$scopeName must not be null" }
    requireNotNull(entry) { "$entryName must not be null" }
}

/** EventSink's profile state, held in a flow. */
class ProfileStateHolder {
    val flow = kotlinx.coroutines.flow.MutableStateFlow(ProfileState2.EMPTY)
}

// The dispatchers' view model members, joined to what the view models hold.

/** The settings screens' analytics events are sent as they are emitted. */
val SettingsViewModel.events: AnalyticsTracker get() = analyticsTracker

fun AnalyticsTracker.emit(event: AnalyticsEvent) = track(event)

object ClearEvent : AnalyticsEvent("help_clicked")

/** Opens a link (the help and terms pages). */
typealias StringSink = androidx.compose.ui.platform.UriHandler

fun androidx.compose.ui.platform.UriHandler.accept(uri: String) = openUri(uri)

/** Stores the picked model as the image lab's checkpoint. */
suspend fun ImageLabSettingsViewModel.selectModel(model: String) {
    storeModelCheckpointUseCase.execute(model)
}

/** The memory detail's state, read by the upscale cost. */
val MemoryDetailViewModel.memoryData: MemoryDetailViewModel get() = this

val GeneratedMedia.duration: kotlin.time.Duration get() = videoDuration

/** A memory of the library list, picked by its id. */
typealias MemoryReference = CachedMemory

val CachedMemory.id: String get() = memoryId

/** The profile's analytics events: its picture tapped, a new picture picked. */
val EventSink.events: AnalyticsTracker get() = analyticsTracker

object TapEvent : AnalyticsEvent("profile_picture_tapped")

object ImageEvent : AnalyticsEvent("profile_picture_picked")

/** The recover-password screen: its events, and the request for the typed email that it sends. */
val RecoverEmailViewModel.events: AnalyticsTracker get() = analyticsTracker

object BackToRecoverTypeEvent : AnalyticsEvent("recover_password_submitted")

typealias RecoverTypeSelectionTask = ResultHandlerCoroutine

/** The subscription screen's retry loads the plans again. */
fun SubscriptionRetryTask(viewModel: SubscriptionViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    LoadSubscriptionsTask(viewModel, completion)

/** The ratio screen's continue: the picked ratio is tracked, then stored. */
typealias AspectRatioOption = AspectRatio

class AspectRatioEvent(ratio: String, @Suppress("UNUSED_PARAMETER") mask: Int) :
    AnalyticsEvent("aspect_ratio_selected", mapOf("aspect_ratio" to ratio))

@Suppress("UNUSED_PARAMETER")
fun SaveRatioTask(viewModel: RatioViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.saveAspectRatio()
}

/** Buying the package the paywall asked for, in the main activity's lifecycle. */
fun ai.brarazo.mobile.ui.main.MainActivity.activityLifecycle(): androidx.lifecycle.Lifecycle = lifecycle

@Suppress("UNUSED_PARAMETER")
fun PurchaseTask(
    activity: ai.brarazo.mobile.ui.main.MainActivity,
    purchasePackage: com.revenuecat.purchases.Package,
    completion: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { purchase(activity, purchasePackage) }

/** A picked suggestion (an idea's text, a style's id) and its kind. */
fun AnalyticsEvent(value: String, type: String): AnalyticsEvent =
    AnalyticsEvent("suggestion_selected", mapOf("value" to value, "type" to type))

/** A picked style suggestion, stored through the style screen's curated-style use case. */
class StyleUseCases(private val suggestion: StyleSuggestion) {
    suspend operator fun invoke(viewModel: StyleViewModel) = viewModel.storeCuratedStyleUseCase.submit(suggestion)
}

/** The Google sign-in status before any attempt; the sign-in screen ignores it. */
object GoogleLoginNone : SignInOutcome()

/** An attempt that ended without a token: the user left the sign-in before it finished. */
typealias GoogleLoginCancelled = MissingToken

// The sign-in screen's snackbar for each failed Google sign-in.
@Suppress("UNUSED_PARAMETER")
fun ShowLoginErrorLambda(hostState: o57, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { hostState.showMessage("Google sign-in failed. Please try again.") }

@Suppress("UNUSED_PARAMETER")
fun ShowLoginCancelledLambda(hostState: o57, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { hostState.showMessage("Google sign-in was cancelled.") }

@Suppress("UNUSED_PARAMETER")
fun ShowLoginUnavailableLambda(hostState: o57, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { hostState.showMessage("Google sign-in is unavailable. Check your connection.") }

/** One Tap's status before a new request: nothing loaded yet. */
typealias UnitValue = ViewState.Idle

/** The memory screen's copy-link action: the clipboard helper it was given. */
val MemoryDetailViewModel.linkSharer: CopyMemoryLinkToClipboard get() = copyMemoryLinkToClipboard

/** The media screen's "use as profile picture": its media, the loading state and the task. */
val MediaScreenViewModel.media: String get() = shareText

val ProfilePictureLoading = ControlFragmentState.Loading

@Suppress("UNUSED_PARAMETER")
fun UseImageAsProfilePictureTask(viewModel: MediaScreenViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.useImageAsProfilePicture() }

@Suppress("UNUSED_PARAMETER")
fun ShareImageTask(viewModel: MediaScreenViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.shareImage() }

/**
 * The memory screen's shares to one app: the watermarked video, downloaded to the cache, is handed
 * to [intent] when some installed app takes it; otherwise nothing is opened.
 */
suspend fun MemoryDetailViewModel.shareVideoTo(intent: android.content.Intent) {
    val uri = downloadWatermarkedVideo() as? android.net.Uri ?: return
    intent.setDataAndType(uri, "video/*").putExtra(android.content.Intent.EXTRA_STREAM, uri)
        .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (canHandleIntent(intent)) currentActivityProvider.withActivity { it.startActivity(intent) }
}

@Suppress("UNUSED_PARAMETER")
fun ShareToInstagramTask(viewModel: MemoryDetailViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.shareVideoTo(android.content.Intent(android.content.Intent.ACTION_SEND).setPackage("com.instagram.android")) }

@Suppress("UNUSED_PARAMETER")
fun ShareToStoriesTask(viewModel: MemoryDetailViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.shareToStoriesCoroutine() }

@Suppress("UNUSED_PARAMETER")
fun ShareToTikTokTask(viewModel: MemoryDetailViewModel, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.shareVideoTo(android.content.Intent(android.content.Intent.ACTION_SEND).setPackage("com.zhiliaoapp.musically")) }
