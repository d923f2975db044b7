package unnamed

import ai.brarazo.mobile.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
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
        if (state.status is SuccessResult<*>) if (fromVideoSettings) navigateBack() else navigateToVideoSettings()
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
private fun MemoryPreviewViewModel.setting(case: Int, name: String): (Any?) -> Any? =
    DispatchFunctionRef(1, this, MemoryPreviewViewModel::class.java, name, "$name(Ljava/lang/Object;)V", 0, case)

/**
 * The video settings (VideoSettingsRouteLambda): the draft's song, camera movements and the
 * settings its video type shows, then the credits and generate (ScreenLambda2's bottom bar). With
 * fewer credits than the video costs, generate opens the insufficient-credits sheet instead; a
 * started generation goes on to the new memory, through the notifications prompt while that was
 * never shown.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun VideoSettingsScreen(
    navigateNext: (Any?) -> Any?, navigateToNotifications: (Any?) -> Any?, navigateBack: () -> Unit, navigateToChooseAudio: () -> Unit,
    navigateToCameraMovements: () -> Unit, navigateToSubscription: () -> Unit, navigateToPurchaseCredits: () -> Unit,
    onClose: () -> Unit, navigateToEditMedia: () -> Unit,
) {
    val viewModel: MemoryPreviewViewModel = hiltViewModel()
    val state by viewModel.previewStateFlow.collectAsState()
    viewModel.uploadWorkStateFlow.collectAsState()
    val settings = state.generatedVideoSettingsState
    var insufficientCredits by remember { androidx.compose.runtime.mutableStateOf(false) }
    LaunchedEffect(state.generatingState) {
        val memoryId = ((state.generatingState as? RequestDone<*>)?.value as? GenerateVideoResult)?.value ?: return@LaunchedEffect
        if (viewModel.isNotificationsFlagUnset()) navigateToNotifications(memoryId) else navigateNext(memoryId)
    }
    val onGenerate = {
        if (state.userCredits.amount < state.creditsCost.amount) insufficientCredits = true else viewModel.onGenerateClick()
    }
    val bottomBarHeight = remember { androidx.compose.runtime.mutableIntStateOf(0) }
    androidx.compose.material3.Scaffold(
        bottomBar = { ScreenLambda2(bottomBarHeight, state, onGenerate, 15).invoke(androidx.compose.foundation.layout.PaddingValues(), androidx.compose.runtime.currentComposer, 0) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScrollable().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = navigateBack) { Text(stringResource(R.string.action_back)) }
                Text(stringResource(R.string.video_settings_title), Modifier.weight(1f), style = AppTypography.current.titleMedium)
                TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
            }
            val preview = state.previewImages
            if (preview is PreviewFramesShown) {
                Text(stringResource(R.string.preview_frames_title))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    preview.frames.entries.forEachIndexed { index, (frameId, url) ->
                        Column(Modifier.weight(1f).clickable { viewModel.selectPreviewFrame(frameId) }, horizontalAlignment = Alignment.CenterHorizontally) {
                            coil.compose.AsyncImage(url, null, Modifier.fillMaxWidth().aspectRatio(1f))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                RadioButton(selected = settings.selectedPreviewFrame == frameId, onClick = null)
                                Text(stringResource(R.string.preview_frame_label, index + 1))
                            }
                        }
                    }
                }
            } else if (preview === PreviewFramesPending) {
                Text(stringResource(R.string.preview_frames_pending))
            }
            SettingRow(stringResource(R.string.edit_media_title), null, navigateToEditMedia)
            if (state.isAudioPickerVisible) {
                SettingRow(stringResource(R.string.audio_picker_title), settings.selectedSong?.name ?: stringResource(R.string.option_none), navigateToChooseAudio)
            }
            if (state.isCameraMovementsVisible) {
                SettingRow(stringResource(R.string.camera_movements_title), settings.cameraMovement.items.joinToString(), navigateToCameraMovements)
            }
            SettingRow(stringResource(R.string.aspect_ratio_screen_title), settings.selectableAspectRatio.label, null)
            if (state.canChangeVideoDuration) {
                SliderSetting(stringResource(R.string.video_duration_title), settings.videoDuration, 1, state.maxDurationSeconds, viewModel.setting(28, "setVideoDuration"))
            }
            if (state.isEvolveVisible) {
                SliderSetting(stringResource(R.string.video_evolve_title), settings.videoEvolve, 1, 10, viewModel.setting(18, "onSetVideoEvolve"))
            }
            if (state.isMotionSliderVisible) {
                SliderSetting("Motion", settings.motionMagnitude, 1, 10, viewModel.setting(22, "setMotionMagnitude"))
            }
            if (state.isAudioReactivityVisible) {
                val onReactivity = viewModel.setting(17, "onSetAudioReactivity")
                Text(stringResource(R.string.audio_reactivity_title))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (level in listOf(0, 3, 6, 9)) {
                        Row(Modifier.clickable { onReactivity(level) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = settings.audioReactivity == level, onClick = null)
                            AudioReactivityOption(level, 0).invoke(null, androidx.compose.runtime.currentComposer, 0)
                        }
                    }
                }
            }
            if (state.isBoomerangVisible) {
                val onBoomerang = viewModel.setting(16, "toggleBoomerang")
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.boomerang_title), Modifier.weight(1f))
                    androidx.compose.material3.Switch(settings.boomerang, { onBoomerang(it) })
                }
            }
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

@Composable
private fun SettingRow(title: String, value: String?, onClick: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() }.padding(vertical = 8.dp)) {
        Text(title, Modifier.weight(1f))
        if (value != null) Text(value)
    }
}

/** A whole-number setting on a slider; the value is handed on when the slider is let go. */
@Composable
private fun SliderSetting(title: String, value: Int, min: Int, max: Int, onValue: (Any?) -> Any?) {
    var picked by remember(value) { androidx.compose.runtime.mutableFloatStateOf(value.toFloat()) }
    Text("$title: ${picked.toInt()}")
    androidx.compose.material3.Slider(
        picked, { picked = it }, valueRange = min.toFloat()..maxOf(min, max).toFloat(), steps = maxOf(0, max - min - 1),
        onValueChangeFinished = { onValue(picked.toInt()) },
    )
}

@Composable
private fun Modifier.verticalScrollable(): Modifier =
    verticalScroll(androidx.compose.foundation.rememberScrollState())

// The video settings' preview states, as the generate button (ScreenLambda2) tells them apart.

/** The draft's preview frames (frame id to image url) with the image of the frame picked, none while none is. */
data class PreviewFramesShown(val frames: Map<String, String>, override val image: Any?) : State(), VideoPreviewReady

/** No preview frames: a transform generates from the draft's uploaded video alone. */
object PreviewNotNeeded : State(), PreviewGenerated

/** The draft's preview frames are not there yet. */
object PreviewFramesPending : State()
