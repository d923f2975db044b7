package unnamed

import ai.brarazo.mobile.R
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import java.text.NumberFormat
import java.util.regex.Pattern

// The style screen (ComposeHelpers.MediaEditScreen) and the credits and sort-and-filter sheets'
// missing pieces.

// ---- the style screen ----

@Composable
fun rememberMessageHostState(): MessageHostState = remember { SnackbarHostState() }

@Composable
fun rememberListScrollState(): LazyListState = rememberLazyListState()

/** The style screen's state, as its screen collects it. */
@Suppress("UNCHECKED_CAST")
val StyleDescribeViewModel.describeStyleState: kotlinx.coroutines.flow.StateFlow<DescribeStyleState>
    get() = uiState as kotlinx.coroutines.flow.StateFlow<DescribeStyleState>

/** The saved-state key of the continue request; set by continue, cleared once the screen has navigated. */
const val STYLE_CONTINUE_KEY = "describe_style_continue"

/** What the navigation effect follows: the style's store state. */
val DescribeStyleState.navigationEvent: Any? get() = storeStyleDescriptionState

/** What the message effect follows: the picked media's store state. */
val DescribeStyleState.messageEvent: Any? get() = storeMediaUriState

/** Typed style text (the dispatcher's kind 14, updateInput). */
fun StyleDescribeViewModel.onDescribeStyleInputChanged(input: String) {
    ReferenceDispatcher(1, this, StyleDescribeViewModel::class.java, "onDescribeStyleInputChanged", "onDescribeStyleInputChanged(Ljava/lang/String;)V", 0, 14).invoke(input)
}

/** A picked media (kind 15): checked and stored as the style's media. */
fun StyleDescribeViewModel.storeMediaUri(uri: Uri) {
    ReferenceDispatcher(1, this, StyleDescribeViewModel::class.java, "storeMediaUri", "storeMediaUri(Landroid/net/Uri;)V", 0, 15).invoke(uri)
}

/** A picked style suggestion (kind 16): tracked and stored. */
fun StyleDescribeViewModel.onStyleSuggestionClicked(suggestion: StyleSuggestion) {
    ReferenceDispatcher(1, this, StyleDescribeViewModel::class.java, "onStyleSuggestionClicked", "onStyleSuggestionClicked(Lai/brarazo/mobile/feature/create/domain/model/StyleSuggestion;)V", 0, 16).invoke(suggestion)
}

/** Continue: the typed style is stored again, and once stored the screen is asked to go on. */
fun StyleDescribeViewModel.onContinueClicked() {
    val input = describeIdeaInput.value as String? ?: ""
    viewModelScope.launch {
        InputChangedTask(this@onContinueClicked, input, null).invoke(this)
        if (storeStyleDescriptionState.value is RequestDone<*>) savedStateHandle[STYLE_CONTINUE_KEY] = true
    }
}

/**
 * The style screen's navigation: each continue request goes on to the aspect ratio while the draft
 * has none, or to the video settings when it has one (picked before, or the memory's for create similar).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun NavigationEventEffect(
    viewModel: StyleDescribeViewModel, host: MessageHostState, uiState: State<*>, navigateToSelectAspectRatio: State<*>,
    navigateToVideoSettings: State<*>, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.savedStateHandle.getStateFlow(STYLE_CONTINUE_KEY, false).collect { requested ->
        if (requested) {
            viewModel.savedStateHandle[STYLE_CONTINUE_KEY] = false
            val ratio = viewModel.getGeneratedVideoSettingsUseCase.createPreferences.loadSettings()?.selectableAspectRatio
            val target = if (ratio == null) navigateToSelectAspectRatio else navigateToVideoSettings
            (target.value as Function0<*>).invoke()
        }
    }
}

/** The style screen's messages: a media that could not be stored is reported in the snackbar. */
@Suppress("UNUSED_PARAMETER")
fun MessageEventEffect(host: MessageHostState, viewModel: StyleDescribeViewModel, uiState: State<*>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    val error = when (val event = (uiState.value as DescribeStyleState).messageEvent) {
        is ErrorResult -> event.exception
        is ErrorResult4 -> event.throwable
        else -> null
    }
    error?.let { host.showSnackbar(it.message ?: it.toString()) }
}

/** The style screen in its container: the content is given nothing but the composer. */
@Composable
fun ScreenContainer(modifier: Modifier, content: ComposableLambda) {
    Box(modifier.fillMaxSize()) { content.invoke(currentComposer, 0) }
}

/** The style screen's body: back and save, the style text, suggestions, the media and continue. */
@Composable
fun MediaEditBody(
    navigateBack: FunctionReferenceAction, host: MessageHostState, saveDraft: () -> Unit, state: DescribeStyleState, listState: LazyListState,
    onStyleSuggestionClick: (StyleSuggestion) -> Unit, onMediaSelected: (Uri) -> Unit, onChangeMediaClick: NavigationAction,
    onContinueClick: () -> Unit, onInputChanged: (String) -> Unit,
) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let(onMediaSelected) }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { navigateBack.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                Box(Modifier.weight(1f))
                TextButton(onClick = saveDraft) { Text(stringResource(R.string.action_save)) }
            }
        },
        snackbarHost = { SnackbarHost(host) },
        bottomBar = {
            Button(onClick = onContinueClick, enabled = state.continueEnabled, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.action_continue))
            }
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), listState, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                OutlinedTextField(
                    value = state.describeStyleInput, onValueChange = onInputChanged, modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.style_input_label)) },
                )
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    state.mediaThumbnail?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(64.dp)) }
                    OutlinedButton(onClick = {
                        if (state.mediaThumbnail == null) picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                        else onChangeMediaClick()
                    }) { Text(stringResource(R.string.uri_reference_subtitle)) }
                }
            }
            itemsIndexed(state.styleSuggestions?.items.orEmpty()) { _, suggestion ->
                val used = suggestion.id == state.usedStyleSuggestion
                Text(
                    suggestion.text, color = if (used) AppColors.current.accent else Color.Unspecified,
                    modifier = Modifier.fillMaxWidth().clickable { onStyleSuggestionClick(suggestion) }.padding(vertical = 8.dp),
                )
            }
        }
    }
}

/** The style screen's content block, in compiled form (composer, changed). */
@Suppress("UNUSED_PARAMETER")
class MediaEditContentBlock(
    val navigateBack: FunctionReferenceAction, val host: MessageHostState, val saveDraft: () -> Unit, val state: DescribeStyleState,
    val listState: LazyListState, val onStyleSuggestionClick: (StyleSuggestion) -> Unit, val scope: CoroutineScope,
    val primaryIndex: MutableState<Int>, val secondaryIndex: MutableState<Int>, val onMediaSelected: (Uri) -> Unit,
    val onChangeMediaClick: NavigationAction, val onContinueClick: () -> Unit, val onInputChanged: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        MediaEditBody(navigateBack, host, saveDraft, state, listState, onStyleSuggestionClick, onMediaSelected, onChangeMediaClick, onContinueClick, onInputChanged)
    }
}

// ---- the credits sheet (ComposeHelpers.CreditsPanel) ----

/** The credits sheet: its shown flag and the user's available and total credits. */
class CreditsSheetState(@JvmField val sheetState: DraftState, @JvmField val availableCredits: CreditsCost?, @JvmField val totalCredits: CreditsCost?)

/** Without an active subscription the user is on the free plan. */
val CreditsState.isFreePlan: Boolean get() = ((this as? CreditsState.Ready)?.subscription as? UserSubscription)?.isActive != true

/** Buying credits is not offered yet while no credit pack is on sale. */
val CreditsState.isComingSoon: Boolean get() = (this as? CreditsState.Ready)?.packs.isNullOrEmpty()

/** rememberComposableBlock for slots typed as ComposableFunction3. */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberComposableBlock3(key: Int, block: Any): ComposableFunction3 = rememberComposableBlock(key, block) as ComposableFunction3

/** The credits sheet's body: the balance, then upgrade (free plan) and buy-more actions. */
@Suppress("UNUSED_PARAMETER")
class CreditsDetailsBlock(
    val isFreePlan: Boolean, val context: android.content.Context, val onUpgradePlanClick: () -> Unit, val isComingSoon: Boolean,
    val onBuyMoreCreditsClick: () -> Unit, val state: DraftState, val numberFormat: NumberFormat, val availableCredits: Int,
    val totalCredits: Int, kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).composeCall {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("${numberFormat.format(availableCredits)} / ${numberFormat.format(totalCredits)}", style = AppTypography.current.headline)
            if (isFreePlan) {
                Button(onClick = { state.dismiss(); onUpgradePlanClick() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.settings_upgrade_button)) }
            }
            OutlinedButton(onClick = { state.dismiss(); onBuyMoreCreditsClick() }, enabled = !isComingSoon, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_buy_credits))
            }
        }
    }
}

// ---- the sort-and-filter sheet (ComposeHelpers.SortFilterSheet) ----

/** The sheet controller's bottom sheet state. */
val LoadingController.bottomSheetState: SheetState get() = delegate

/** Hides the sheet (kind 2). */
@Suppress("UNUSED_PARAMETER")
class HideSheetAction(@JvmField val scope: CoroutineScope, @JvmField val sheetState: LoadingController, kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.execute() }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ModalSheet(onDismissRequest: () -> Unit, sheetState: SheetState, containerColor: Color, scrimColor: Long, content: ComposableLambda) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, containerColor = containerColor, scrimColor = packedColor(scrimColor)) {
        content.slot(this, currentComposer, 0)
    }
}

/** The sheet's body: the sort-and-filter button, then the library's items; the last one asks for more. */
@Suppress("UNUSED_PARAMETER")
class SortFilterSheetContentBlock(
    val onSortAndFilterClick: () -> Unit, val viewModel: FilterViewModel, val onLibraryItemClick: ComposableFunction3,
    val fetchMoreItems: () -> Unit, val uiState: State<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).composeCall {
        val state = uiState.value as LibraryState
        TextButton(onClick = onSortAndFilterClick) { Text(state.sortAndFilterText) }
        LazyColumn(Modifier.fillMaxWidth()) {
            itemsIndexed(state.usersLibrary) { index, item ->
                onLibraryItemClick.invoke(item, currentComposer, 0)
                if (index == state.usersLibrary.lastIndex) androidx.compose.runtime.LaunchedEffect(index) { fetchMoreItems() }
            }
        }
    }
}

// ---- media kinds (ComposeHelpers.toMimeType) ----

/** An uploaded media's kind. */
sealed class MediaKind

object VideoMedia : MediaKind()

object ImageMedia : MediaKind()

/** OkHttp's type/subtype pattern. */
val okhttp3.MediaType.Companion.typePattern: Pattern get() = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")

object MediaTypeParser {
    @JvmStatic fun parseMediaType(mimeType: String): okhttp3.MediaType = mimeType.toMediaType()
}
