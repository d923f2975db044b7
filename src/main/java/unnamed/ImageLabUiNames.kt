package unnamed

import ai.brarazo.mobile.R
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.compose.collectAsStateWithLifecycle

// The image lab screens' bodies (ScreenContentLambda4): the picked-media rows, the prompt row, the
// save bar with its overlay, the settings list and the plans, written from their callers.

/** The measured height the save bar reports. */
typealias SizeState = IntStateHolder

/** Whether the save bar's overlay shows. */
typealias OverlayVisibility = MutableState<Any?>

/** The image lab settings screen's view model. */
typealias SettingsController = ImageLabSettingsViewModel

/** A picker of a device image (GetContent with its mime type). */
typealias PickerLauncher = androidx.activity.compose.ManagedActivityResultLauncher<String, Uri?>

typealias CoroutineHost = CoroutineScope
typealias TextStateHolder = MutableState<Any?>

/** An upload or generation still running: the save button shows its progress. */
typealias ScreenContentLambda4Check = Loading

typealias BackAction = () -> Unit
/** The titled screen's snackbar host. */
typealias ScreenMessageHost = androidx.compose.material3.SnackbarHostState
typealias ScrollStateHolder = androidx.compose.foundation.ScrollState

/** The image lab's inputs: the picked media, the style image and the prompt. */
val ImageLabState.primaryUri: Uri? get() = storedSettings?.mediaUri ?: storeMediaUri
val ImageLabState.secondaryUri: Uri? get() = storedSettings?.styleReferenceImageUri
val ImageLabState.textValue: String? get() = storedSettings?.styleDescription
val ImageLabState.uploadStatus: Any? get() = generatingState
val ImageLabState.buttonEnabled: Boolean get() = isDoneButtonEnabled

/** The generation the screen waits for, while one runs. */
val ImageLabState.activePlan: kotlinx.coroutines.Job? get() = generatingState as? kotlinx.coroutines.Job

fun kotlinx.coroutines.Job.isDone(): Boolean = isCompleted

/** Extra space below lists that a bottom bar covers; none unless a screen provides it. */
object LocalExtraPadding {
    @JvmField val local = staticCompositionLocalOf<androidx.compose.foundation.layout.PaddingValues?> { null }
}

/** Opens the device picker for an image. */
@Suppress("UNUSED_PARAMETER")
class UpdateAction(val kind: Int, val picker: PickerLauncher) : () -> Unit {
    override fun invoke() = picker.launch("image/*")
}

/** Removes a row's media: hands null to the row's store. */
@Suppress("UNUSED_PARAMETER")
class ItemActionCallback(val handler: Function1<*, *>, val host: CoroutineHost, val messages: MessageHost, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Any?) -> Any?).invoke(null)
    }
}

/** Clears the prompt. */
@Suppress("UNUSED_PARAMETER")
class ResetCallback(val host: CoroutineHost, val textState: TextStateHolder, val kind: Int) : () -> Unit {
    override fun invoke() {
        textState.value = ""
    }
}

/** Runs a one-argument action with no argument. */
@Suppress("UNUSED_PARAMETER")
class FunctionForwarder(val kind: Int, val action: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as (Any?) -> Any?).invoke(null)
    }
}

/** The save button's click: runs the action, then shows the overlay. */
@Suppress("UNUSED_PARAMETER")
class ClickCallback(val click: Function0<*>, val visible: OverlayVisibility, val kind: Int) : () -> Unit {
    override fun invoke() {
        click.invoke()
        visible.value = true
    }
}

/** The save bar's overlay: the saved notice and its close, shown under the bar. */
@Suppress("UNUSED_PARAMETER")
class OverlayContent(val onClose: Function0<*>, val kind: Int, val state: ImageLabState) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.toast_image_saved), Modifier.weight(1f))
                TextButton(onClick = { onClose.invoke() }) { Text(stringResource(R.string.action_ok)) }
            }
        }
    }
}

/** The save button's leading icon. */
object ButtonContentDefault {
    @JvmField val content: Any = ComposableLambdaWrapper(-1, SaveIconContent(), false)
}

class SaveIconContent : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall { Icon(androidx.compose.material.icons.Icons.Filled.Check, null) }
    }
}

typealias ButtonContentPlan = ButtonContentDefault
typealias ButtonContentSheet = ButtonContentDefault
typealias ButtonContentPreview = ButtonContentDefault

/** The image lab settings screen's bar has no actions. */
object ImageLabTopBarActions {
    @JvmField val content: Any? = null
}

/** The image lab screens' rows and buttons in compiled form. */
object ComposableSingletons {
    /** A full-width button: its icon and text, or a progress while [loading]. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun actionButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, outlined: Boolean,
        colors: Any?, border: Any?, scrollState: Any?, contentColor: Long, content: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) = composer.composeCall {
        Button(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, enabled = enabled && !loading) {
            if (loading) {
                CircularProgressIndicator(Modifier.size(18.dp), color = packedColor(contentColor), strokeWidth = 2.dp)
            } else {
                (content as ((RowScope, Composer, Int) -> Unit)?)?.invoke(this, currentComposer, 0)
                Text(text, Modifier.padding(start = 8.dp), color = packedColor(contentColor))
            }
        }
    }

    /** The prompt row: its title and hint, the field, a clear and a next button. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun textFieldItem(
        title: String, subtitle: String, text: String?, onReset: Function0<*>, onValueChange: Function1<*, *>, onNext: Function0<*>,
        modifier: Modifier?, leadingIcon: Any?, nextIcon: Int, trailing: Any?, maxLines: Int, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(text ?: "", { (onValueChange as (Any?) -> Any?).invoke(it) }, Modifier.weight(1f))
                IconButton(onClick = { onNext.invoke() }) { Icon(painterResource(nextIcon), null) }
            }
            if (!text.isNullOrEmpty()) {
                TextButton(onClick = { onReset.invoke() }) { Text(stringResource(R.string.filter_clear)) }
            }
        }
    }
}

/** A picked-media row in compiled form: title, hint, the picked image or a pick button, and its remove button. */
object UriItemRow {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun row(
        title: String, subtitle: String, uri: Uri?, onPick: Function0<*>, onRemove: Function0<*>, modifier: Modifier?, pickIcon: Int,
        thumbnailModifier: Modifier?, removeIcon: Int, composer: Composer, changed: Int
    ) = composer.composeCall {
        Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
            if (uri != null) {
                Image(coil.compose.rememberAsyncImagePainter(uri), null, Modifier.size(48.dp))
                IconButton(onClick = { onRemove.invoke() }) { Icon(painterResource(removeIcon), null) }
            } else {
                IconButton(onClick = { onPick.invoke() }) { Icon(painterResource(pickIcon), null) }
            }
        }
    }
}

/** The image lab settings list: the seed, the model checkpoint and the Pinterest board, each opening its screen. */
@Suppress("UNUSED_PARAMETER")
class EnableElement(
    val controller: SettingsController, val onSeed: Function0<*>, val onCheckpoint: Function0<*>, val onPinterest: Function0<*>, val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Column(if (padding is androidx.compose.foundation.layout.PaddingValues) Modifier.padding(padding) else Modifier) {
                listOf(
                    R.string.settings_seed to onSeed, R.string.image_lab_settings_checkpoint to onCheckpoint,
                    R.string.image_lab_settings_pinterest to onPinterest,
                ).forEach { (label, action) ->
                    TextButton(onClick = { action.invoke() }, modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                        Text(stringResource(label), Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}

/** A centred progress in compiled form. */
object CircularProgress {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun indicator(strokeWidth: Float, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) =
        ProgressViews.circular(strokeWidth, defaults, color, composer, modifier)
}

/** A centred message in compiled form. */
object StatusMessage {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun text(modifier: Modifier?, message: String, composer: Composer, changed: Int, defaults: Int) = composer.composeCall {
        Box(modifier ?: Modifier, contentAlignment = Alignment.Center) { Text(message) }
    }
}

/** The plans in compiled form (ScreenContentLambda4's kind 9): ComposeDecoderUtils.SubscriptionContent. */
object SubscriptionScreen {
    @JvmStatic fun content(
        state: SubscriptionUiState, onPeriodClick: Function1<*, *>, onPlanClick: Function1<*, *>, onRestorePurchaseClick: Function0<*>,
        scrollState: ScrollStateHolder, padding: androidx.compose.foundation.layout.PaddingValues, modifier: Modifier?,
        composer: Composer, changed: Int
    ) = ComposeDecoderUtils.SubscriptionContent(state, onPeriodClick, onPlanClick, onRestorePurchaseClick, scrollState, padding, modifier, composer, changed)
}

// The image lab's input lists as other versions build them (NavHostContentLambda kinds 1 and 2,
// ScreenGridContent): the inputs in order, each adding its row.

/** The image lab's inputs, in the order the list shows them. */
class GridItems(val items: List<GridItem>)

sealed interface GridItem

object VideoGridItem : GridItem
object ImageGridItem : GridItem
object TextGridItem : GridItem
object SpacerGridItem : GridItem

/** A lazy list's scope as the input list adds its rows, one item per row. */
class StateMapper(scope: androidx.compose.foundation.lazy.LazyListScope) : androidx.compose.foundation.lazy.LazyListScope by scope {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun addItem(mapper: StateMapper, content: Any) = mapper.item {
            content.slot(this, currentComposer, 0)
        }
    }
}

/**
 * The video input's row: the picked video of [state], its pick ([onPick]) and remove ([onRemove])
 * buttons; picking opens [sheet] in [scope].
 */
@Suppress("UNUSED_PARAMETER")
class GridItemContent(
    @JvmField val state: ImageLabState, @JvmField val onPick: (Any?) -> Any?, @JvmField val onRemove: (Any?) -> Any?,
    @JvmField val scope: CoroutineScope, @JvmField val sheet: LoadingStateHolder, kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        UriItemRow.row(
            StringResources.stringResource(R.string.discard_changes_title, c), StringResources.stringResource(R.string.image_lab_media_subtitle, c),
            state.primaryUri, { onPick(state.primaryUri) }, { onRemove(null) }, null, R.drawable.ic_pick_video, null, R.drawable.ic_remove, c, 0,
        )
    }
}

/** The entries ScreenGridContent adds a grid item for. */
class ItemsSource(val content: List<ItemSpec>)

sealed interface ItemSpec

object HeaderItem : ItemSpec
object FooterItem : ItemSpec
object SectionItemSpec : ItemSpec
object EmptySpec : ItemSpec

/**
 * An input's row in the grid (0 the picked media, 1 the style image, 2 the reference image): its
 * image, a pick that opens [sheet] in [scope] and a remove that hands null to [onEntry].
 */
@Suppress("UNUSED_PARAMETER")
class SectionItem(
    @JvmField val state: ImageLabState, @JvmField val onEntry: (Any?) -> Unit, @JvmField val onClick: (Any?) -> Unit,
    @JvmField val scope: CoroutineScope, @JvmField val sheet: LoadingStateHolder, @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        val (title, subtitle) = when (kind) {
            0 -> R.string.discard_changes_title to R.string.image_lab_media_subtitle
            1 -> R.string.discard_changes_title to R.string.discard_style_message
            else -> R.string.uri_reference_title to R.string.uri_reference_subtitle
        }
        UriItemRow.row(
            StringResources.stringResource(title, c), StringResources.stringResource(subtitle, c),
            if (kind == 0) state.primaryUri else state.secondaryUri,
            { scope.launch { sheet.load() } }, { onEntry(null) }, null, R.drawable.ic_pick_image, null, R.drawable.ic_remove, c, 0,
        )
    }
}

/** The empty entry: a pick button for the first input, opening [sheet] in [scope]; [controller] is the other sheet. */
@Suppress("UNUSED_PARAMETER")
class ScreenFooterItem(
    @JvmField val state: ImageLabState, @JvmField val scope: CoroutineScope, @JvmField val controller: LoadingStateController,
    @JvmField val onEntry: (Any?) -> Unit, @JvmField val onClick: (Any?) -> Unit, @JvmField val sheet: LoadingStateHolder,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            TextButton(onClick = { scope.launch { sheet.load() } }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.image_lab_media_subtitle))
            }
        }
    }
}

// A view model's one-off action (emitError): its use case and request, the success flag and the
// messages it posts.

/** Runs a request; its result is success or the failure. */
fun interface ActionUseCase {
    suspend fun execute(request: Any?): Result<*>
}

/** An error for the user, as the screen's message events carry it. */
data class ErrorMessage(val message: String)

/** The screen's one-off messages, delivered in order to the screen that collects them. */
class MessageEvents {
    val events = kotlinx.coroutines.channels.Channel<Any>(kotlinx.coroutines.channels.Channel.BUFFERED)

    fun post(event: Any) {
        events.trySend(event)
    }
}

class ActionController(val useCase: ActionUseCase, val request: Any?) {
    val successState = kotlinx.coroutines.flow.MutableStateFlow<Boolean?>(null)
    val messageEvents = MessageEvents()
}

// A generated image's caption and upscale badge (GeneratedMediaContent).
val GeneratedMedia.title: String get() = prompt
val GeneratedMedia.detail: String get() = style
val GeneratedMedia.upscaled: Boolean get() = !canUpscale && !isUpscaleInProgress

// ---- The image lab settings' checkpoint (NavLambdaAdapter 1) and seed (8) screens, over the settings view model ----

/** The stored checkpoint's cards (CreditsScreenContent 3: animated, realistic); a tap stores the choice (StoreCheckpointCoroutine). */
@androidx.compose.runtime.Composable
fun CheckpointSettingsScreen(onBack: () -> Unit) {
    val viewModel = hiltViewModel<ModelCheckpointViewModel>()
    val state = viewModel.storedImageLabSettingsState.collectAsStateWithLifecycle()
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val labState = ImageLabState(storedSettings = state.value.storedSettings as? ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings)
    val onStyle = { checkpoint: Any? -> py8.w(scope, null, null, StoreCheckpointCoroutine(viewModel, checkpoint as String, null), 3) }
    Column {
        TextButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
        Text(stringResource(R.string.editor_checkpoint_title), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall)
        CreditsScreenContent(labState, 3, onStyle).invoke(androidx.compose.foundation.layout.PaddingValues(0.dp), currentComposer, 0)
    }
}

/** The stored seed in a field; Save stores it (storeSeed) and goes back. */
@androidx.compose.runtime.Composable
fun SeedSettingsScreen(onBack: () -> Unit) {
    val viewModel = hiltViewModel<SeedSelectionViewModel>()
    val state = viewModel.storedImageLabSettingsState.collectAsStateWithLifecycle()
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val stored = (state.value.storedSettings as? ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings)?.seed.orEmpty()
    val seed = androidx.compose.runtime.remember(stored) { androidx.compose.runtime.mutableStateOf(stored) }
    Column(Modifier.padding(16.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
        OutlinedTextField(seed.value, { seed.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.settings_seed)) })
        Button(onClick = { scope.launch { viewModel.storeSeed(seed.value); onBack() } }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.action_save))
        }
    }
}

/**
 * The image lab's edit media sheet (route EditMedia?imageType=): picks a picture for the route's image
 * type and uploads it (ImageLabViewModel.startUpload); once it is stored the sheet goes back, and a
 * refused picture shows why.
 */
fun ImageLabEditMediaSheet(navigateBack: Function0<*>?, composer: Composer) = composer.composeCall {
    val viewModel = hiltViewModel<ImageLabViewModel>()
    val upload by viewModel._uploadState.collectAsState()
    LaunchedEffect(upload) { if (upload is SuccessResult<*>) navigateBack?.invoke() }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> if (uri != null) viewModel.startUpload(uri) }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Button(onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.pick_from_gallery))
        }
        (upload as? ErrorResult)?.let { Text(it.exception.message.orEmpty(), color = MaterialTheme.colorScheme.error) }
        TextButton(onClick = { navigateBack?.invoke() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_cancel)) }
    }
}
