package unnamed

import ai.brarazo.mobile.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

// The create flow's screens after the idea and style that stand nowhere in the code under a name of
// their own: the aspect ratio, the camera movements and the video settings, over their view models'
// own actions (the ratio's continue is ActionReference 7, a movement's toggle ReferenceDispatcher 3).

/** The boolean argument of the song and ratio routes: opened from the video settings, so going on returns there. */
@Composable
private fun navigatingFromVideoSettings(): Boolean =
    (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getBoolean("navigatingFromVideoSettings") ?: false

/**
 * The create flow's aspect ratio (NavigationRouteLambda kind 9): a tap picks a ratio, continue
 * tracks and stores it; once stored the flow goes on to the video settings, or back to them.
 */
@Composable
fun SelectAspectRatioScreen(navigateBack: () -> Unit, navigateToVideoSettings: () -> Unit, onClose: () -> Unit) {
    val viewModel: RatioViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val fromVideoSettings = navigatingFromVideoSettings()
    val onContinue = remember(viewModel) {
        ActionReference(0, viewModel, RatioViewModel::class.java, "onContinueClick", "onContinueClick()V", 0, 7)
    }
    LaunchedEffect(state.status) {
        if (state.status is SuccessResult<*>) {
            // Handled once: back from the video settings stays here.
            viewModel.result.value = Loading
            if (fromVideoSettings) navigateBack() else navigateToVideoSettings()
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.action_back)) }
            Text(stringResource(R.string.aspect_ratio_screen_title), Modifier.weight(1f), style = AppTypography.current.titleMedium)
            TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
        }
        for (ratio in AspectRatio.getAll()) {
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.selectedRatio.value = ratio }.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                RadioButton(selected = state.selectedRatio == ratio, onClick = null)
                Text(ratio.label)
            }
        }
        Button(onClick = onContinue, Modifier.fillMaxWidth(), enabled = state.selectedRatio != null) {
            Text(stringResource(R.string.action_continue))
        }
    }
}

/** The camera movements (CameraMovementsRouteLambda kind 0): the movements list of SwitchFunction1 (1), each tap stored in the draft. */
@Composable
fun CameraMovementsScreen(navigateBack: () -> Unit, onClose: () -> Unit) {
    val viewModel: FocusMovementState = hiltViewModel()
    val selection = viewModel.selectedMovements.collectAsState()
    val onSelect = remember(viewModel) {
        ReferenceDispatcher(1, viewModel, FocusMovementState::class.java, "onMovementClick", "onMovementClick(Ljava/lang/Object;)V", 0, 3)
    }
    Column(Modifier.fillMaxSize().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.action_back)) }
            Text(stringResource(R.string.camera_movements_title), Modifier.weight(1f), style = AppTypography.current.titleMedium)
            TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
        }
        LazyColumn(Modifier.weight(1f)) { SwitchFunction1(onSelect, 1, selection).invoke(this) }
        Button(onClick = navigateBack, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { Text(stringResource(R.string.action_done)) }
    }
}

/** A setting of the video settings screen as the view model's action takes it (DispatchFunctionRef's case). */
private fun MemoryPreviewViewModel.setting(case: Int, name: String): (Any) -> Unit =
    DispatchFunctionRef(1, this, MemoryPreviewViewModel::class.java, name, "$name(Ljava/lang/Object;)V", 0, case).let { ref -> { ref(it) } }

/**
 * The video settings (VideoSettingsRouteLambda): the screen body (ScreenContentLambda3:
 * preview, settings list, continue) over ScreenLambda2's bottom bar (credits and generate), under a
 * top bar with back and close. With fewer credits than the video costs, generate opens the
 * insufficient-credits sheet instead, as does a generation the backend refuses for want of credits
 * (another refusal shows its message); a started generation goes on to the new memory, through the
 * notifications prompt while that was never shown.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun VideoSettingsScreen(
    navigateNext: (Any?) -> Any?, navigateToNotifications: (Any?) -> Any?, navigateBack: () -> Unit, navigateToChooseAudio: NavigationAction,
    navigateToCameraMovements: NavCallbackIndexedRoute, navigateToSubscription: () -> Unit, navigateToPurchaseCredits: () -> Unit,
    onClose: () -> Unit, navigateToEditMedia: NavCallbackIndexedRoute,
) {
    val viewModel: MemoryPreviewViewModel = hiltViewModel()
    val state by viewModel.previewStateFlow.collectAsState()
    viewModel.uploadWorkStateFlow.collectAsState()
    var insufficientCredits by remember { androidx.compose.runtime.mutableStateOf(false) }
    val snackbar = remember { androidx.compose.material3.SnackbarHostState() }
    LaunchedEffect(state.generatingState) {
        // A refused generation: the backend's want of credits opens the sheet, another error shows its message; then it is handled.
        (state.generatingState as? ErrorResult4)?.throwable?.let { error ->
            if ((error as? ApiResponseException)?.codes.orEmpty().contains("NOT_ENOUGH_CREDITS")) {
                insufficientCredits = true
            } else {
                snackbar.showSnackbar(error.message ?: "Generate video failed with unknown exception")
            }
            viewModel.generatingStateFlow.value = null
        }
        val memoryId = ((state.generatingState as? RequestDone<*>)?.value as? GenerateVideoResult)?.value ?: return@LaunchedEffect
        if (viewModel.isNotificationsFlagUnset()) navigateToNotifications(memoryId) else navigateNext(memoryId)
    }
    val onGenerate = {
        if (state.userCredits.amount < state.creditsCost.amount) insufficientCredits = true else viewModel.onGenerateClick()
    }
    // The settings list's Continue does what Generate does, only while the bottom bar's Generate may:
    // a preview to generate from (a frame picked where there are frames), no upload and no generation running.
    val onContinue = {
        val preview = state.previewImages
        if (((preview as? VideoPreviewReady)?.image != null || preview is PreviewGenerated || preview is PreviewEdited) &&
            state.uploadState != UploadingState.instance && state.generatingState !is RecoverTaskSent
        ) onGenerate()
    }
    val bottomBarHeight = remember { androidx.compose.runtime.mutableIntStateOf(0) }
    val dialogs = remember { List(6) { DialogController() } }
    val onSelectFrame: (Any) -> Unit = remember(viewModel) { { viewModel.selectPreviewFrame(it as String) } }
    androidx.compose.material3.Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = navigateBack) { Text(stringResource(R.string.action_back)) }
                Text(stringResource(R.string.video_settings_title), Modifier.weight(1f), style = AppTypography.current.titleMedium)
                TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
            }
        },
        bottomBar = { ScreenLambda2(bottomBarHeight, state, onGenerate, 15).invoke(androidx.compose.foundation.layout.PaddingValues(), androidx.compose.runtime.currentComposer, 0) },
        snackbarHost = { androidx.compose.material3.SnackbarHost(snackbar) },
    ) { padding ->
        androidx.compose.foundation.layout.Box(Modifier.padding(top = padding.calculateTopPadding())) {
            ScreenContentLambda3(
                dialogs[0], dialogs[1], dialogs[2], dialogs[3], dialogs[4], dialogs[5], state,
                viewModel.setting(28, "setVideoDuration"), viewModel.setting(18, "onSetVideoEvolve"),
                viewModel.setting(22, "setMotionMagnitude"), viewModel.setting(16, "toggleBoomerang"),
                navigateToCameraMovements, navigateToChooseAudio, navigateToEditMedia, viewModel.setting(17, "onSetAudioReactivity"),
                onContinue, onSelectFrame, onSelectFrame, {}, {}, navigateBack, bottomBarHeight,
            ).invoke(null, androidx.compose.runtime.currentComposer, 0)
        }
    }
    if (insufficientCredits) {
        val subscription: SubscriptionSource = hiltViewModel()
        val credits by subscription.state.collectAsState()
        androidx.compose.material3.ModalBottomSheet(onDismissRequest = { insufficientCredits = false }) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.out_of_credits_title), style = AppTypography.current.titleMedium)
                Text(stringResource(R.string.credits_cost, state.creditsCost.amount))
                if (!credits.hasSubscription) {
                    Button(onClick = { insufficientCredits = false; navigateToSubscription() }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.paywall_subscribe))
                    }
                }
                androidx.compose.material3.OutlinedButton(onClick = { insufficientCredits = false; navigateToPurchaseCredits() }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.action_buy_credits))
                }
            }
        }
    }
}

/**
 * The settings under the preview (ScreenContentLambda3): change media, the song and the camera
 * movements where the video type has them, the aspect ratio, then the sliders and switches its
 * video type shows, each handing its value to its setter. The six dialogs' show() are handed in;
 * no row opens one.
 */
@Suppress("UNUSED_PARAMETER")
fun ProtoAndComposeUtils.SettingsList(
    state: VideoSettingsState, onDuration: (Any) -> Unit, onEvolve: (Any) -> Unit, onMotion: (Any) -> Unit, onBoomerang: (Any) -> Unit,
    showConfirm: () -> Unit, showCancel: () -> Unit, navigateToCameraMovements: NavCallbackIndexedRoute, navigateToChooseAudio: NavigationAction,
    navigateToEditMedia: NavCallbackIndexedRoute, showInfo: () -> Unit, showHelp: () -> Unit, showError: () -> Unit, showShare: () -> Unit,
    onAudioReactivity: (Any) -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
) = composer.composeCall {
    val settings = state.generatedVideoSettingsState
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SettingRow(stringResource(R.string.edit_media_title), null) { navigateToEditMedia() }
        if (state.isAudioPickerVisible) {
            SettingRow(stringResource(R.string.audio_picker_title), settings.selectedSong?.name ?: stringResource(R.string.option_none)) { navigateToChooseAudio() }
        }
        if (state.isCameraMovementsVisible) {
            SettingRow(stringResource(R.string.camera_movements_title), settings.cameraMovement.items.joinToString()) { navigateToCameraMovements() }
        }
        SettingRow(stringResource(R.string.aspect_ratio_screen_title), settings.selectableAspectRatio.label, null)
        if (state.canChangeVideoDuration) {
            SliderSetting(stringResource(R.string.video_duration_title), settings.videoDuration, 1, state.maxDurationSeconds, onDuration)
        }
        if (state.isEvolveVisible) SliderSetting(stringResource(R.string.video_evolve_title), settings.videoEvolve, 1, 10, onEvolve)
        if (state.isMotionSliderVisible) SliderSetting("Motion", settings.motionMagnitude, 1, 10, onMotion)
        if (state.isAudioReactivityVisible) {
            Text(stringResource(R.string.audio_reactivity_title))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (level in listOf(0, 3, 6, 9)) {
                    Row(Modifier.clickable { onAudioReactivity(level) }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = settings.audioReactivity == level, onClick = null)
                        AudioReactivityOption(level, 0).invoke(null, androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }
        if (state.isBoomerangVisible) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.boomerang_title), Modifier.weight(1f))
                androidx.compose.material3.Switch(settings.boomerang, { onBoomerang(it) })
            }
        }
    }
}

@Composable
private fun SettingRow(title: String, value: String?, onClick: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() }.padding(vertical = 8.dp)) {
        Text(title, Modifier.weight(1f))
        if (value != null) Text(value)
    }
}

/** A whole-number setting on a slider; the value is handed on when the slider is let go. */
@Composable
private fun SliderSetting(title: String, value: Int, min: Int, max: Int, onValue: (Any) -> Unit) {
    var picked by remember(value) { androidx.compose.runtime.mutableFloatStateOf(value.toFloat()) }
    Text("$title: ${picked.toInt()}")
    androidx.compose.material3.Slider(
        picked, { picked = it }, valueRange = min.toFloat()..maxOf(min, max).toFloat(), steps = maxOf(0, max - min - 1),
        onValueChangeFinished = { onValue(picked.toInt()) },
    )
}

// The video settings' preview states, as the generate button (ScreenLambda2) tells them apart.

/** The draft's preview frames (frame id to image url) with the image of the frame picked, none while none is. */
data class PreviewFramesShown(val frames: Map<String, String>, override val image: Any?) : State(), VideoPreviewReady

/** No preview frames: a transform generates from the draft's uploaded video alone. */
object PreviewNotNeeded : State(), PreviewGenerated

/** The draft's preview frames are not there yet. */
object PreviewFramesPending : State()

// ---- ScreenContentLambda3's preview, by the preview state: the frames to pick from, the upload
// while they are prepared, the draft's picture where no frames are needed, a video with its progress.

typealias ImageState = PreviewFramesShown
typealias EmptyState = PreviewFramesPending
typealias PlaceholderState = PreviewNotNeeded

/** The aspect ratio the preview pieces take from the draft's settings. */
val GeneratedVideoSettingsState.settings: AspectRatio get() = selectableAspectRatio

/** A preview's progress; an error state carries none, so its player shows as complete. */
class PreviewProgress(val fraction: Float)

val ErrorState.progress: PreviewProgress? get() = null

fun CoroutineAwait.toDp(px: Int, composer: Composer): Float = DpConversion.toDp(px, composer)

/** The bottom bar's measured height, as the body's closing spacer reads it. */
fun IntStateHolder.j(): Int = intValue

/** The frame shown in the pager (the one last picked). */
fun RectUtils.rememberPreviewState(composer: Composer): PagerUiState = composer.composeCall { remember { PagerUiState() } }

/** The preview frames, one item each (PreviewFrameItemContent); a pick selects the frame by its id. */
@Suppress("UNUSED_PARAMETER")
fun RectUtils.PreviewGrid(
    onSelect: (Any) -> Unit, onPreview: (Any) -> Unit, onRetry: () -> Unit, shown: ImageState, ratio: AspectRatio, modifier: Modifier?,
    pager: PagerUiState, composer: Composer, changed: Int,
) = composer.composeCall {
    val items = ArrayList(shown.frames.entries.mapIndexed { index, (id, url) -> PreviewFrameItem(id, stringResource(R.string.preview_frame_label, index + 1), url) })
    val selection = FrameSelection(shown.frames.entries.firstOrNull { it.value == shown.image }?.key, null)
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.preview_frames_title), Modifier.padding(horizontal = 24.dp))
        androidx.compose.foundation.lazy.LazyRow(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val content = PreviewFrameItemContent(items, selection, ratio, pager, { onSelect(items[it].id) }, { onPreview(items[it].id) }, { onRetry() })
            items(items.size, null, { null }, ComposableLambdaHolder(-1813762570, content, true))
        }
    }
}

/** Under the frames: the frame picked, larger, in the video's aspect ratio. */
@Suppress("UNUSED_PARAMETER")
fun ComposeUiUtils.PreviewActions(
    onSelect: (Any) -> Unit, onPreview: (Any) -> Unit, shown: ImageState, ratio: AspectRatio, onPage: (Any) -> Unit, modifier: Modifier?,
    composer: Composer, changed: Int,
) = composer.composeCall {
    if (shown.image != null) {
        coil.compose.AsyncImage(shown.image, null, (modifier ?: Modifier).padding(horizontal = 24.dp).height(160.dp).aspectRatio(ratio.ratio()))
    }
}

/** While the frames are prepared: the upload's state as text. */
@Suppress("UNUSED_PARAMETER")
fun CoroutineAwait.UploadStatus(ratio: AspectRatio, uploadState: ActionHandler2, onCancel: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    composer.composeCall { Text(stringResource(R.string.preview_frames_pending), (modifier ?: Modifier).padding(horizontal = 24.dp)) }

/** No frames needed (a transform): the draft's picture in its aspect ratio. */
@Suppress("UNUSED_PARAMETER")
fun ProtoAndComposeUtils.PreviewPlaceholder(placeholder: PreviewFramesPlaceholder, ratio: AspectRatio, modifier: Modifier?, composer: Composer, changed: Int) =
    composer.composeCall {
        androidx.compose.foundation.lazy.LazyRow(modifier ?: Modifier, contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 24.dp)) {
            PreviewImagesContent(placeholder, 1).invoke(this)
        }
    }

/** The frames to come: the draft's picture in each of the frames' places. */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionRouteTarget.PreviewFrames(placeholder: PreviewFramesPlaceholder, uploadState: ActionHandler2, modifier: Modifier?, composer: Composer, changed: Int) =
    composer.composeCall {
        androidx.compose.foundation.lazy.LazyRow(
            modifier ?: Modifier, contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) { PreviewImagesContent(placeholder, VideoSettingsState.DEFAULT.previewsCount).invoke(this) }
    }

/** A video playing on a loop, with its progress under it. */
@Suppress("UNUSED_PARAMETER")
fun VideoPlayerContent(resource: VideoPlayerResource, progress: Float, modifier: Modifier?, composer: Composer, changed: Int) = composer.composeCall {
    val state = rememberVideoPlayer(resource, VideoScaleType.FIT, autoPlay = true, loop = true)
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        VideoPlayerView(state, useController = false, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
        androidx.compose.material3.LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }
}

// PreviewFrameItemContent's pieces.

/** One preview frame: its id, its label and its image's link. */
class PreviewFrameItem(val id: String, val label: String, val url: String)

/** The frame picked, and a size that overrides the video's aspect ratio for every frame (none here). */
class FrameSelection(val id: String?, val size: FrameRatio?)

class FrameRatio(val value: Float)

typealias SelectionActions = PagerUiState
typealias Lambda = kotlin.jvm.internal.Lambda<Any?>
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

fun AspectRatio.value(): Float = ratio()

object AspectRatioDefaults {
    /** A frame's width in dp: four side by side fit the screen. */
    const val DEFAULT = 64f
}

/** A frame's pick: the pager shows it, then [onSelect] gets its index. */
class PreviewFrameSelectAction(private val actions: SelectionActions, private val index: Int, private val onSelect: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(checked: Int) {
        actions.currentPage.intValue = index
        onSelect(index)
    }
}

/** A frame's image; a tap on it previews the frame. */
class PreviewFrameContent(private val onPreview: (Int) -> Unit, private val index: Int, private val onRetry: (Int) -> Unit, private val item: PreviewFrameItem) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).composeCall {
        coil.compose.AsyncImage(item.url, null, Modifier.fillMaxSize().clickable { onPreview(index) })
    }
}

/** A pickable item: its content in [ratio] over a radio button with its label; a tap picks it. */
object ProvideCheckbox {
    @Suppress("UNUSED_PARAMETER")
    fun invoke(
        id: String, label: String, selected: Boolean, ratio: Float, onCheck: (Int) -> Unit, content: ComposableLambdaHolder, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = composer.composeCall {
        Column((modifier ?: Modifier).clickable { onCheck(1) }, horizontalAlignment = Alignment.CenterHorizontally) {
            androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().aspectRatio(ratio)) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
            RadioButton(selected = selected, onClick = null)
            Text(label)
        }
    }
}

// PreviewImagesContent's pieces.

/** The body's closing spacer. */
fun LayoutViews.g(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

/** A picture's uri, as the image loader takes it. */
class ImageUri(val uri: android.net.Uri)

/** A frame's place: the picture, if any, in [aspectRatio] on a plain background. */
class PreviewImagesContentValue(private val image: ImageUri?, private val aspectRatio: Float) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).composeCall {
        androidx.compose.foundation.layout.Box(
            Modifier.width(AspectRatioDefaults.DEFAULT.dp).aspectRatio(aspectRatio)
                .background(androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant),
        ) { if (image != null) coil.compose.AsyncImage(image.uri, null, Modifier.fillMaxSize()) }
    }
}

/** items(count) of a lazy list with a compiled-form item content. */
object LazyListItems {
    fun addItem(scope: ValueMapper, count: Int, content: ComposableLambdaHolder) = scope.items(count, null, { null }, content)
}
