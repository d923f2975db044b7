package unnamed

import ai.brarazo.mobile.R
import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.stateIn

// The song screen, the play/pause icon, the motion setting and the system bars effect of
// AudioComposeUtils, with the names its compiled code calls them by.

// ---- Metadata decoding (media3's SimpleMetadataDecoder base)
typealias MetadataBuffer = androidx.media3.extractor.metadata.MetadataInputBuffer
typealias MetadataResult = androidx.media3.common.Metadata
typealias Checks = androidx.media3.common.util.Assertions

// ---- The song screen

/** viewModel(modelClass, owner, factory, extras) under ComposeUtils. */
fun ComposeUtils.viewModel(
    modelClass: Class<*>, owner: androidx.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.ViewModelProvider.Factory?,
    extras: androidx.lifecycle.viewmodel.CreationExtras, composer: Composer,
): androidx.lifecycle.ViewModel = UiFunctions.viewModel(modelClass, owner, factory, extras, composer)

fun BackHandlers.backHandler(changed: Int, defaults: Int, composer: Composer, onBack: Any, enabled: Boolean) =
    handle(changed, defaults, composer, onBack, enabled)

typealias LifecycleOwnerRef = androidx.lifecycle.LifecycleOwner

/** The song screen's state: the music player's combined state. */
typealias SelectSongUiState = Result_

/** The music state from its first read: nothing picked, playing or stored yet (the song screen reads it as non-null). */
fun kotlinx.coroutines.flow.Flow<Result_>.stateInNothing(scope: CoroutineScope): kotlinx.coroutines.flow.StateFlow<Result_> =
    stateIn(scope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000), Result_(null, null, null, RecoverTaskSent, null))

/** What the song screen reacts to once: the own audio's store status. */
val Result_.event: Any get() = storeAudioStatus

/** Closes the song screen (back press kind 0, close button kind 1): stops the preview, then onClose or back. */
class SelectSongCloseAction(
    private val model: SelectSongViewModel, private val onClose: Function0<*>?, private val popBack: State<*>, val kind: Int,
) : () -> Unit {
    override fun invoke() {
        model.stopPreview()
        (onClose ?: popBack.value as Function0<*>).invoke()
    }
}

/** Stops the song preview when the screen's lifecycle owner pauses ([kind] 2, the song screen). */
@Suppress("UNUSED_PARAMETER")
fun LifecycleEventAction(lifecycle: State<*>, kind: Int, model: SelectSongViewModel): (DisposableEffectScope) -> DisposableEffectResult = {
    val owner = lifecycle.value as LifecycleOwnerRef
    val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_PAUSE) model.stopPreview() }
    owner.lifecycle.addObserver(observer)
    object : DisposableEffectResult {
        override fun dispose() = owner.lifecycle.removeObserver(observer)
    }
}

/** The own audio's store result (the first commit's StateErrorCollector): a failure shows its message; either way the status goes back to idle. */
@Suppress("UNUSED_PARAMETER")
fun SelectSongEventEffect(
    model: SelectSongViewModel, hostState: MessageHostState, uiState: State<*>, popBack: State<*>, navigate: State<*>, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    StateErrorCollector(model, hostState, uiState as State<JobState>, androidx.compose.runtime.mutableStateOf({}))()
}

/** Goes on from the song screen: back to the video settings it came from, else to the idea screen. */
@Suppress("UNUSED_PARAMETER")
class ContinueNavigationAction(
    private val model: SelectSongViewModel, private val popBack: State<*>, private val navigate: State<*>, val kind: Int,
) : () -> Unit {
    override fun invoke() {
        model.stopPreview()
        ((if (model.navigatingFromVideoSettings) popBack.value else navigate.value) as Function0<*>).invoke()
    }
}

/** The song screen's references without arguments: 3 the own song, 4 unselect, 5 continue. */
class FunctionReference0(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int,
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature), () -> Unit {
    override fun invoke() {
        val model = receiver as SelectSongViewModel
        when (kind) {
            3 -> model.onOwnSongSelected()
            4 -> model.onUnselectSongClick()
            else -> model.onContinueClick()
        }
    }
}

/** The song screen's two-argument reference (1: a song of an artist picked). */
@Suppress("UNUSED_PARAMETER")
class FunctionReference2(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int,
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = (receiver as SelectSongViewModel).onArtistSongClicked(p1 as Artist, p2 as Song)
}

/** The song picker: the artists' songs with their previews, the picked song, the user's own audio, and continue. */
@Composable
fun SelectSongContent(
    state: SelectSongUiState?, artists: List<Artist>, playing: Song?, onPlayPause: (Song) -> Unit, onSelectSong: (Artist, Song) -> Unit,
    onUnselectSong: () -> Unit,
    onOwnSong: () -> Unit, onStoreAudio: (Uri) -> Unit, onContinue: () -> Unit, onNavigate: () -> Unit, onClose: () -> Unit,
    hostState: SnackbarHostState,
) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) onStoreAudio(uri) }
    Scaffold(snackbarHost = { SnackbarHost(hostState) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.audio_picker_title), Modifier.weight(1f), style = AppTypography.current.titleMedium)
                TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
            }
            val selected = state?.selectedSong
            for (artist in artists) {
                Text(artist.name, style = AppTypography.current.titleMedium)
                for (song in artist.songs) {
                    Row(Modifier.fillMaxWidth().clickable { onSelectSong(artist, song) }, verticalAlignment = Alignment.CenterVertically) {
                        androidx.compose.material3.RadioButton(selected = song == selected, onClick = null)
                        Text(song.name, Modifier.weight(1f).padding(start = 8.dp))
                        TextButton(onClick = { onPlayPause(song) }) {
                            Text(stringResource(if (playing == song) R.string.audio_pause else R.string.audio_play))
                        }
                    }
                }
            }
            if (selected != null) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(selected.name, Modifier.weight(1f))
                    TextButton(onClick = { onPlayPause(selected) }) {
                        Text(stringResource(if (playing == selected) R.string.audio_playing else R.string.audio_paused))
                    }
                    TextButton(onClick = onUnselectSong) { Text(stringResource(R.string.select_song_remove)) }
                }
            }
            val own = state?.userOwnSong
            if (own != null && own != selected) {
                OutlinedButton(onClick = onOwnSong, Modifier.fillMaxWidth()) { Text(own.name) }
            }
            OutlinedButton(onClick = { launcher.launch("audio/*") }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.select_song_own_audio))
            }
            Button(
                onClick = { onContinue(); onNavigate() }, Modifier.fillMaxWidth(), enabled = selected != null,
            ) { Text(stringResource(R.string.action_continue)) }
        }
    }
}

object SelectSongLayouts {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun selectSongContent(
        state: Any?, artists: Any?, playerState: Any?, onNavigate: Function0<*>, onPlayPause: Function1<*, *>, onSelectSong: Function2<*, *, *>,
        onUnselectSong: Function0<*>, onOwnSong: Function0<*>, onStoreAudio: Function1<*, *>, onContinue: Function0<*>,
        onClose: Function0<*>, hostState: MessageHostState, composer: Composer, changed: Int, defaults: Int,
    ) = composer.composeCall {
        val playing by (playerState as kotlinx.coroutines.flow.StateFlow<Song?>).collectAsStateValue()
        val artistList by (artists as kotlinx.coroutines.flow.StateFlow<List<Artist>>).collectAsStateValue()
        SelectSongContent(
            state as SelectSongUiState?, artistList, playing, onPlayPause as (Song) -> Unit, onSelectSong as (Artist, Song) -> Unit, { onUnselectSong() }, { onOwnSong() },
            onStoreAudio as (Uri) -> Unit, { onContinue() }, { onNavigate() }, { onClose() }, hostState,
        )
    }
}

@Composable
private fun <T> kotlinx.coroutines.flow.StateFlow<T>.collectAsStateValue(): State<T> =
    collectAsState()

// ---- The motion setting

/** The bottom sheet a setting is edited in. */
@OptIn(ExperimentalMaterial3Api::class)
typealias SettingState = SheetState

/** A setting's sheet: its title, its description and its editor. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingSection(state: SettingState, title: String, description: String, content: @Composable ColumnScope.() -> Unit) {
    val scope = rememberCoroutineScope()
    ModalBottomSheet(onDismissRequest = { scope.launch { state.hide() } }, sheetState = state) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = AppTypography.current.titleMedium)
            Text(description, style = AppTypography.current.body)
            content()
        }
    }
}

object SettingSections {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun settingSection(
        state: SettingState, modifier: Modifier?, enabled: Boolean, icon: Any?, title: String, description: String,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.composeCall {
        SettingSection(state, title, description) { content.slot(this, currentComposerValue(), 1) }
    }
}

@Composable
private fun currentComposerValue(): Composer = androidx.compose.runtime.currentComposer

/** The motion setting's editor ([kind] 1): a slider from 1 to 10, confirmed with its value, which closes the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class MotionSettingContent(
    private val onConfirmClick: Function1<*, *>, private val state: SettingState, private val value: Int, private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.composeCall {
        var selected by remember(value) { mutableIntStateOf(value) }
        val coroutineScope = rememberCoroutineScope()
        Text(selected.toString())
        Slider(selected.toFloat(), { selected = it.toInt() }, valueRange = 1f..10f, steps = 8)
        Button(onClick = {
            (onConfirmClick as (Int) -> Unit)(selected)
            coroutineScope.launch { state.hide() }
        }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_continue)) }
    }
}

// ---- The play/pause icon

/** What the play/pause icon shows; null hides it. */
class StateIconState {
    val iconState: MutableState<IconState?> = mutableStateOf(null)
}

fun AudioComposeUtils.Companion.SongIconToggle(state: StateIconState, modifier: Modifier, composer: Composer, changed: Int) =
    StateIcon(state, modifier, composer, changed)

object Animatables {
    @JvmStatic fun create(initialValue: Float): AnimatableState = Animatable(initialValue)
}

typealias FloatAnimatable = AnimatableState

fun AnimatableState.currentValue(): Any = value

/** Pops the icon in: from nothing to its full size. */
@Suppress("UNUSED_PARAMETER")
fun StateIconAnimation(scale: FloatAnimatable, state: StateIconState, completion: Any?): suspend CoroutineScope.() -> Unit = {
    scale.snapTo(0f)
    scale.animateTo(1f)
}

fun ComposeUtils.scale(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)

object CircleShapes {
    @JvmField val circle = CircleShape
}

fun ComposeHelpers.Companion.image(
    painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) = Images.image(painter, contentDescription, modifier, alignment, null, 1f, colorFilter, composer, changed, defaults)

// ---- The system bars effect

/** The bar colours (ActionWrapper kind 16 applies them). */
typealias SystemUiParams = ColorState

typealias SystemUiUpdateAction = ActionWrapper

object SystemUiControllers {
    /** The bars controller of the window this composition shows in. */
    @JvmStatic fun remember(composer: Composer): SystemBarsController = composer.composeCall {
        val view = LocalView.current
        remember(view) {
            var context = view.context
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            SystemBarsController(view, (context as? Activity)?.window)
        }
    }
}

// ---- The option picker's route and the option labels

/** The option picker's destination: the settings screen with its view model. */
@Suppress("UNCHECKED_CAST")
class SelectK2OptionTypeContent(
    private val navigateToOptionTypeScreen: Function1<*, *>, private val navigateToWelcome: Function0<*>,
    private val onProfileClick: Function0<*>, private val onPersonalInformationClick: Function0<*>,
    private val onAccountSettingsClick: Function0<*>, private val onPlansAndBillingClick: Function0<*>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val viewModel = composer.composeCall { hiltViewModel<SettingsViewModel>(entry) }
        XmpMotionPhotoParser.settingsRoute(
            navigateToOptionTypeScreen, navigateToWelcome, onProfileClick, onPersonalInformationClick,
            onAccountSettingsClick, onPlansAndBillingClick, viewModel, composer, 0,
        )
    }
}

object ListBuilders {
    @JvmStatic fun listOfItems(items: Array<out Any?>): List<Any?> = items.toList()
}

fun AudioComposeUtils.Companion.getAudioFormatLabels(composer: Composer): List<*> = rememberOptionLabels(composer)

// ---- SwitchFunction1's cases

/** The camera movements list (case 1): its scope, count, content type and rows. */
typealias ValueMapper = androidx.compose.foundation.lazy.LazyListScope

fun List<*>.itemCount(): Int = size

/** items(count, key, contentType, itemContent) with a compiled-form item content. */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: androidx.compose.runtime.internal.ComposableLambda) =
    items(count, key, contentType) { index ->
        itemContent.slot(this, index, androidx.compose.runtime.currentComposer, 0)
    }

/** The content type of a list's rows (kind 12: the camera movements, all of one type). */
@Suppress("UNUSED_PARAMETER")
class ContentTypeProvider(val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The picked camera movements. */
typealias SelectionState = State<Set<FocusMovement>>

/** A camera movement's row (kind 0): its name, checked while picked; a tap hands it to onSelect (SwitchFunction1 case 0). */
@Suppress("UNUSED_PARAMETER")
class ListItemContent(
    private val items: List<FocusMovement>, private val selection: State<*>, private val onSelect: (Any?) -> Any?, val kind: Int,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, changed: Int) =
        composer.composeCall {
            val movement = items[index]
            val onCheckedChange = SwitchFunction1(onSelect, 0, movement)
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(movement.name, Modifier.weight(1f))
                androidx.compose.material3.Checkbox((selection.value as? Set<*>)?.contains(movement) == true, { onCheckedChange(it) })
            }
        }
}

/** What a screen does on its lifecycle's events (case 2; the player's, case 21). */
fun interface ScreenLifecycleHandler {
    fun onEvent(event: Lifecycle.Event)
}

typealias PlayerLifecycleHandler = ScreenLifecycleHandler

/** A lifecycle observer handing each event to its handler (kind 0 a screen, 3 the player). */
class LifecycleObserverAdapter(val kind: Int, private val handler: ScreenLifecycleHandler) : LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) = handler.onEvent(event)
}

/** The memories list (case 3): its view model, and opening a memory by id. */
typealias MemoryListViewModel = FeaturedMemoriesViewModel

val FeaturedMemoriesViewModel.analytics: AnalyticsTracker2 get() = analyticsTracker

/** The featured memories' click (3) and the video type's pick (19) under the name AppHelpers builds them by. */
fun CallbackLambda(function: Any?, caseIndex: Int, state: Any?) = SwitchFunction1(function, caseIndex, state)
typealias OpenMemoryCallback = (String) -> Any?

/** An option offered by its label (case 4). */
class OptionItem(val label: String)

/** A graph's destinations with the featured memory's content (case 5). */
typealias HostNavController = androidx.navigation.NavController

object NavigationGraphs {
    @JvmStatic
    fun registerDestinations(graph: NavGraphScope, navController: HostNavController, content: androidx.compose.runtime.internal.ComposableLambda) =
        ComposeHelpers2.addFeaturedMemoryRoute(graph, navController, content)
}

/** Copies a picked or recorded video into the app's cache (case 6). */
@Suppress("UNUSED_PARAMETER")
fun VideoImportTask(context: android.content.Context, videoUri: Uri, completion: Any?): suspend CoroutineScope.() -> Unit = {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val target = MediaUtils.createMediaFileUri(context, MediaType.Video)
        context.contentResolver.openInputStream(videoUri)?.use { input ->
            context.contentResolver.openOutputStream(target)?.use { output -> input.copyTo(output) }
        }
    }
}

/** A float animated to a target (case 10). */
typealias AnimatedValue = AnimatableState

@Suppress("UNUSED_PARAMETER")
fun AnimateToTask(value: AnimatedValue, target: Float, completion: Any?): suspend CoroutineScope.() -> Unit = {
    value.animateTo(target)
}

/** The media type picker (cases 12 and 13): its view model, its lifecycle observer and the picked uri's callback. */
typealias MediaPickerViewModel = ai.brarazo.mobile.feature.create.ui.selectMediaType.SelectMediaTypeViewModel
typealias UriPickedCallback = (Uri) -> Any?

/** Logs the media picker's lifecycle events (kind 1). */
@Suppress("UNUSED_PARAMETER")
class ObserverLambda(private val ref: Any?, val kind: Int, private val viewModel: Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
        Logger.debug("media picker: $event")
    }
}

/** A suggested prompt (case 14) and the action its selection sends. */
class PromptItem(val text: String)
data class PromptSelectedAction(val text: String)

/** The Pinterest sign-in (case 15): its view model, the code exchange and what runs after it. */
typealias PinterestAuthViewModel = OauthViewModel

class SuccessCallback(private val callback: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}

/** Exchanges the authorization code for the Pinterest tokens and stores them; onSuccess runs once they are. */
@Suppress("UNUSED_PARAMETER")
fun ExchangeCodeTask(viewModel: PinterestAuthViewModel, code: String, onSuccess: () -> Unit, completion: Any?): suspend CoroutineScope.() -> Unit = {
    PinterestOauthLambda(viewModel.pinterestSession, code)()
        .onSuccess { onSuccess() }
        .onFailure { Logger.e(it, "Pinterest code exchange failed") }
}

/** A selection by index (case 16) and who hears of it (index, then two unused arguments). */
class PagerSelection(initialIndex: Int = 0) {
    private val index = mutableIntStateOf(initialIndex)
    fun select(newIndex: Int) {
        index.intValue = newIndex
    }
    fun selectedIndex(): Int = index.intValue
}

typealias SelectionListener = Function3<Any?, Any?, Any?, Any?>

/** The video type's pick on the media type screen (case 19): its view model and the picked type's callback. */
typealias VideoTypeViewModel = SelectMediaTypeViewModel

val SelectMediaTypeViewModel.tracker get() = eventTracker
typealias VideoTypeCallback = (VideoType) -> Any?

/** A setting's option, handed on as it is (case 20). */
typealias SettingOption = Any

/** The video player's view (case 22), on a texture or, failing that, a surface. */
typealias PlayerConfig = Any

class TextureSurfaceType private constructor() {
    companion object {
        @JvmField val instance = TextureSurfaceType()
    }
}

class SurfaceViewType private constructor() {
    companion object {
        @JvmField val instance = SurfaceViewType()
    }
}

object PlayerViews {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun inflate(context: android.content.Context, surfaceType: Any, config: PlayerConfig): androidx.media3.ui.PlayerView =
        androidx.media3.ui.PlayerView(context)
}

/** The preview pager (case 23): the page shown and whether the user moved it. */
class PagerUiState {
    val currentPage = mutableIntStateOf(0)
    val interacted = mutableStateOf(false)
}

/** The recovery e-mail screen (case 17): the graph screen with back, next and the graph's entry (kind 3). */
typealias RecoverEmailContent = GraphScreenContent

// ---- ComposeContentLambda4's bodies

/** A screen's two panes (bodies 0 and 2 show one each). */
class PaneController(val primary: @Composable () -> Unit, val secondary: @Composable () -> Unit)

object PrimaryPane {
    @JvmStatic fun content(controller: PaneController, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.composeCall { androidx.compose.foundation.layout.Box(modifier ?: Modifier) { controller.primary() } }
}

object SecondaryPane {
    @JvmStatic fun content(controller: PaneController, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.composeCall { androidx.compose.foundation.layout.Box(modifier ?: Modifier) { controller.secondary() } }
}

/** The picked items a row sums up (body 1). */
class SelectionSummary(val items: List<*>)

/** The list scrollbar (bodies 3 and 4): the draw scope, its size packed, and dp as px. */
typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawingScope.toPx(dp: Float): Float = dp * density

fun DrawingScope.size(): Long = SizeBuilder.size(size.width, size.height)

val androidx.compose.foundation.lazy.LazyListLayoutInfo.visibleItems: List<ListItemInfo> get() = visibleItemsInfo

/** drawRoundRect(color, topLeft, size, cornerRadius, style) with packed values (mask 240 keeps alpha, colour filter and blend mode at their defaults). */
@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.drawRoundRect(
    scope: DrawingScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long,
    style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int,
) = scope.drawRoundRect(
    androidx.compose.ui.graphics.Color(color.toULong()),
    androidx.compose.ui.geometry.Offset(OffsetUtils.getX(topLeft), OffsetUtils.getY(topLeft)),
    androidx.compose.ui.geometry.Size(SizeUtils.width(size), SizeUtils.height(size)),
    androidx.compose.ui.geometry.CornerRadius(OffsetUtils.getX(cornerRadius), OffsetUtils.getY(cornerRadius)),
    style ?: androidx.compose.ui.graphics.drawscope.Fill,
)

typealias MutableEventFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>

object SharedFlows {
    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun create(replay: Int, extraBufferCapacity: Int, overflow: OverflowStrategy, defaults: Int): MutableEventFlow =
        kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, overflow)
}

/** Reports each scroll the list gets to [events], consuming none of it. */
class ScrollbarScrollConnection(private val events: MutableEventFlow) : androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
    override fun onPostScroll(
        consumed: androidx.compose.ui.geometry.Offset, available: androidx.compose.ui.geometry.Offset,
        source: androidx.compose.ui.input.nestedscroll.NestedScrollSource,
    ): androidx.compose.ui.geometry.Offset {
        events.tryEmit(consumed)
        return androidx.compose.ui.geometry.Offset.Zero
    }
}

/** Draws the content, then the scrollbar body over it with its thumb and track colours. */
class ScrollbarDrawer(private val drawScrollbar: ComposeContentLambda4, private val thumbColor: Long, private val trackColor: Long) :
    (androidx.compose.ui.graphics.drawscope.ContentDrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope) {
        scope.drawContent()
        drawScrollbar(scope, PackedColor(thumbColor), PackedColor(trackColor))
    }
}

/** A preview image loaded from its source (body 6). */
typealias LoaderScope = androidx.compose.foundation.layout.BoxScope

class PreviewSource(val data: Any?)

object BitmapLoader {
    /** The image at [data] as a bitmap, through the app's image loader; a blank pixel until it has loaded. */
    @JvmStatic fun load(data: Any?, composer: Composer): androidx.compose.ui.graphics.ImageBitmap = composer.composeCall {
        val context = androidx.compose.ui.platform.LocalContext.current
        val bitmap by androidx.compose.runtime.produceState(androidx.compose.ui.graphics.ImageBitmap(1, 1), data) {
            val request = coil.request.ImageRequest.Builder(context).data(data).allowHardware(false).build()
            val drawable = coil.Coil.imageLoader(context).execute(request).drawable
            (drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { value = it.asImageBitmap() }
        }
        bitmap
    }
}

typealias BitmapImage = android.graphics.Bitmap

/** The error icon (body 8) is a painter: Image(painter, ...) in the icon's call form. */
fun Images.icon(
    painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) = image(painter, contentDescription, modifier, alignment, null, 1f, colorFilter, composer, changed, defaults)

/** An error with its detail (body 8). */
class InboxMessage(val detail: String)

object FontWeights {
    @JvmField val emphasized = androidx.compose.ui.text.font.FontWeight.SemiBold
}

/** The profile header's state (body 7): loading until the user is known. */
val ProfileState.status: Any? get() = if (user == null) Loading else null

/** A picked option by its label, none when null (body 10). */
class VideoOption(val label: String?)

/** What a list shows instead of its items (body 13): loading, an error, or nothing to show. */
class ContentStatus(val loading: Boolean, val error: Boolean, val empty: Boolean)

/** The loading state's spinner. */
fun ContentLoading.show(modifier: Modifier, composer: Composer, changed: Int) = composer.composeCall {
    androidx.compose.foundation.layout.Box(modifier, contentAlignment = Alignment.Center) {
        androidx.compose.material3.CircularProgressIndicator()
    }
}

object ErrorContent {
    @JvmStatic fun show(modifier: Modifier, composer: Composer, changed: Int) = composer.composeCall {
        androidx.compose.foundation.layout.Box(modifier, contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.status_error_title), style = AppTypography.current.titleMedium)
        }
    }
}

object EmptyContent {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun show(modifier: Modifier, message: String?, composer: Composer, changed: Int, defaults: Int) = composer.composeCall {
        androidx.compose.foundation.layout.Box(modifier, contentAlignment = Alignment.Center) {
            Text(message ?: stringResource(R.string.option_none), style = AppTypography.current.body)
        }
    }
}

/** The slider's track (the last body): SliderDefaults.Track. */
@OptIn(ExperimentalMaterial3Api::class)
typealias SliderState = androidx.compose.material3.SliderState
typealias SliderColors = androidx.compose.material3.SliderColors

@OptIn(ExperimentalMaterial3Api::class)
class SliderParts private constructor() {
    /** Track(state, modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize, trackInsideCornerSize), defaults from bit 4 on. */
    @Suppress("UNUSED_PARAMETER")
    fun track(
        state: SliderState, modifier: Modifier?, enabled: Boolean, colors: SliderColors, drawStopIndicator: Any?, drawTick: Any?,
        thumbTrackGapSize: Float, trackInsideCornerSize: Float, composer: Composer, changed: Int, defaults: Int,
    ) = composer.composeCall {
        androidx.compose.material3.SliderDefaults.Track(state, modifier ?: Modifier, enabled, colors)
    }

    companion object {
        @JvmField val INSTANCE = SliderParts()
    }
}

// ---- ComposeUtils' Pinterest board screen (backNavigationBar)

/** The Pinterest board picker: its view model and state. */
typealias ListViewModel = PinterestBoardsViewModel
typealias ListUiState = ImageLabState

/** The screen's message; a failed board load shows as an empty list instead, so there is none. */
val ImageLabState.message: String? get() = null

/** Shows the state's message, when there is one. */
@Suppress("UNUSED_PARAMETER")
fun nn5(hostState: SnackbarHostState, state: State<*>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    (state.value as ListUiState?)?.message?.let { hostState.showSnackbar(it) }
}

/** The board picker's done button (kind 25): back to the image lab with the board picked. */
@Suppress("UNUSED_PARAMETER")
class xi0(private val model: ListViewModel, val kind: Int, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() = onDone()
}

/**
 * The board picker's scaffold content: back and done, the boards (pull to refresh), a tap picks a
 * board.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Suppress("UNUSED_PARAMETER")
class c60(
    private val navigateBack: () -> Unit, private val hostState: SnackbarHostState?, private val state: ListUiState,
    private val onDone: () -> Unit, private val refreshState: RefreshState, private val onBoardClick: (Any?) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.composeCall {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.action_back)) }
            androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
            TextButton(onClick = onDone, enabled = state.isDoneButtonEnabled) { Text(stringResource(R.string.action_done)) }
        }
        androidx.compose.foundation.layout.Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
            androidx.compose.foundation.lazy.LazyColumn(Modifier.fillMaxSize()) {
                items(state.boards.size) { index ->
                    val board = state.boards[index]
                    Row(
                        Modifier.fillMaxWidth().clickable { onBoardClick(board.id) }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        coil.compose.AsyncImage(board.coverUrl, null, Modifier.size(48.dp))
                        Text(board.name, Modifier.padding(start = 16.dp))
                    }
                }
            }
            androidx.compose.material.pullrefresh.PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
            hostState?.let { SnackbarHost(it, Modifier.align(Alignment.BottomCenter)) }
        }
    }
}

// ---- AudioReactivityOption's label lists

/** The version options' labels (kind 4 of AudioReactivityOption) from compiled-form code. */
fun AppUtils2.rememberStringPair(composer: Composer): List<String> = composer.composeCall { rememberStringPair() }

/** Kinds 1 and 3 of AudioReactivityOption read option labels by index: the audio moods' labels, the one such list. */
object LabelLists {
    @JvmStatic fun rememberLabels(composer: Composer): List<*> = AudioComposeUtils.rememberOptionLabels(composer)
}

fun AppUiUtils.rememberOptionStrings(composer: Composer): List<*> = LabelLists.rememberLabels(composer)

// ---- ComposeLambda's bodies

/** A status (body 0 and the last body): its code (3 while it runs), its severity and its text. */
class StatusLine(val code: Int, val severity: String, val text: String)

class StatusUiState(val message: StatusLine)

typealias StatusModel = StatusUiState

fun ProgressIndicators.circularProgress(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) =
    ComposeUtils.loadingIndicator(changed, defaults, color, composer, modifier)

/** Image(painter, ...) in its short call form: (painter, description, modifier, alignment, colorFilter, composer, changed, defaults). */
fun ImageViews.image(
    painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) = painterImage(painter, contentDescription, modifier, alignment, null, 1f, colorFilter, composer, changed, defaults)

/** A text button with a leading icon (body 1). */
@Suppress("UNUSED_PARAMETER")
fun IconButtons.iconTextButton(
    text: String, modifier: Modifier, icon: androidx.compose.ui.graphics.painter.Painter, onClick: ClickAction,
    composer: Composer, changed: Int, defaults: Int,
) = composer.composeCall {
    TextButton(onClick = { onClick() }, modifier = modifier) {
        androidx.compose.material3.Icon(icon, null, Modifier.size(20.dp))
        Text(text, Modifier.padding(start = 8.dp))
    }
}

fun ModifierUtils.buttonModifier(modifier: Modifier): Modifier = modifier.fillMaxWidth()

/** A label (body 2). */
class LabelHolder(val label: String)

/** The storage permission prompt (body 3): the app's settings, the permission and the grant button's click. */
object ActivityHelpers {
    /** Opens the app's settings page, where a permission denied for good can still be granted. */
    @JvmStatic fun rememberAction(composer: Composer): () -> Unit = composer.composeCall {
        val context = androidx.compose.ui.platform.LocalContext.current
        remember(context) {
            {
                val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}

/** Sets the shared value to the permission's result (kind 0). */
class ValueLambda(private val value: MutableValue, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        value.value = granted
    }
}

/** A runtime permission: its status, and its request (once asked, the next ask goes to the settings). */
class PermissionRequest(private val holder: PermissionStateHolder, private val launcher: androidx.activity.result.ActivityResultLauncher<String>) {
    var requested = false
        private set

    fun status(): Any = holder.currentStatus()

    fun request() {
        requested = true
        launcher.launch(holder.permission)
    }

    fun refresh() {
        holder.statusState.value = holder.fetchStatus()
    }
}

object PermissionHelpers {
    @JvmStatic fun rememberPermission(permission: String, onResult: (Boolean) -> Unit, composer: Composer): PermissionRequest = composer.composeCall {
        val context = androidx.compose.ui.platform.LocalContext.current
        val holder = remember(permission) { PermissionStateHolder(permission, context) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            holder.statusState.value = holder.fetchStatus()
            onResult(granted)
        }
        remember(holder, launcher) { PermissionRequest(holder, launcher) }
    }
}

val GrantedStatus.INSTANCE: GrantedStatus get() = this

/** The grant button (kind 4): asks for the permission, or opens the settings once it was asked and is still denied. */
@Suppress("UNUSED_PARAMETER")
class ClickLambda(private val permission: PermissionRequest, private val granted: MutableValue, private val openSettings: () -> Unit, val kind: Int) :
    () -> Unit {
    override fun invoke() {
        if (permission.requested && granted.value != true) openSettings() else permission.request()
    }
}

object ComposeKeys {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) = NodeUpdater.update(hash, composer, value, setter)
}

object DefaultArrangements {
    @JvmField val DEFAULT: androidx.compose.foundation.layout.Arrangement.Vertical = Arrangement.Top
}

/** A value picked on a slider (body 4), from 0 to 10. */
class IntValueState(initialValue: Int = 0) {
    private val state = mutableIntStateOf(initialValue)
    fun intValue(): Int = state.intValue
    fun setIntValue(value: Int) {
        state.intValue = value
    }
}

typealias ResourceLists = LabelLists

class SliderChangeLambda(private val selection: IntValueState, val kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) = selection.setIntValue(value.toInt())
}

object Sliders {
    /** Slider(value, onValueChange) from [start] to [end], whole steps. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun slider(
        value: Float, end: Float, enabled: Boolean, onValueChange: (Float) -> Unit, modifier: Modifier?, start: Float,
        colors: Any?, interactionSource: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.composeCall {
        Slider(value, onValueChange, modifier ?: Modifier, enabled, start..end, steps = (end - start).toInt() - 1)
    }
}

/** A screen's progress overlay (body 6), shown while visible; ComposeLambda imports it as its ScreenState. */
class OverlayProgress(val visible: Boolean)

class LoadingScreenState(val progress: OverlayProgress)

/** A full-screen spinner over the content (body 6). */
object LoadingViews {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun loadingOverlay(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = composer.composeCall {
        androidx.compose.foundation.layout.Box(
            (modifier ?: Modifier).fillMaxSize().scrim(), contentAlignment = Alignment.Center,
        ) { androidx.compose.material3.CircularProgressIndicator() }
    }
}

private fun Modifier.scrim(): Modifier = background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.3f))

/** A title over a message (body 8), and a title over a detail (body 9). */
class TitledMessage(val title: String, val message: String)

class TitledDetail(val title: String, val detail: String)

/** A row with a label and a trailing icon, tapped as a whole (body 10). */
object ActionRows {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun actionRow(
        text: String, modifier: Modifier, color: Long, icon: androidx.compose.ui.graphics.painter.Painter, onClick: ClickAction,
        trailing: Any?, composer: Composer, changed: Int,
    ) = composer.composeCall {
        Row(modifier.clickable { onClick() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f))
            androidx.compose.material3.Icon(icon, null)
        }
    }
}

/** A status: its icon (ComposeLambda body 0) and its text (the last body). */
object StatusViews {
    @JvmStatic fun statusContent(status: StatusModel, modifier: Modifier?, composer: Composer, changed: Int) = composer.composeCall {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            composableContent(remember(status) { ComposeLambda(0, status) })
            Text(status.message.text, Modifier.padding(start = 8.dp))
        }
    }
}
