package unnamed

import androidx.lifecycle.viewModelScope
import ai.brarazo.mobile.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The profile and settings screens' missing pieces: the profile settings screen's content and
// actions, the settings route's option picker and draft sheet, the restyle profile screen's sheets,
// the progress and version sheets.

// ---- profile settings (UiHelpers.renderSettingsNavigation) ----

/** The profile picture picker's contract (kind 8): one image from the system photo picker. */
class ResultContract(@Suppress("UNUSED_PARAMETER") kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val picker = ActivityResultContracts.PickVisualMedia()

    override fun createIntent(context: Context, input: Any?): Intent =
        picker.createIntent(context, (input as PickVisualMediaRequest?) ?: imageOnlyRequest())

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = picker.parseResult(resultCode, intent)

    companion object {
        fun imageOnlyRequest() = PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
    }
}

/** The profile settings model's action (kind 10): signs out with the model's logout use case, then goes home. */
class ModelAction(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val model: ProfileSettingsModel?) : () -> Unit {
    override fun invoke() {
        val settings = model ?: return
        settings.viewModelScope.launch {
            settings.logoutUseCase()
            settings.navigateHome()
        }
    }
}

/** An action that captures nothing (kind 25): it does nothing. */
class ConstantAction(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/**
 * The picked profile picture (the settings screen's picker result): uploaded with the API the
 * model's refresh use case holds, then the user is reloaded; a failed upload shows the dialog.
 */
fun uploadProfilePicture(context: Context, scope: CoroutineScope, dialog: DialogVisibility, model: ProfileSettingsModel, picked: Uri?) {
    if (picked == null) return
    val refresh = model.refreshUserUseCase
    scope.launch {
        SaveProfilePictureUseCase(refresh.api, refresh.dispatchers, context).execute(picked)
            .onSuccess { refresh.refresh() }
            .onFailure { dialog.show() }
    }
}

/** The plan action: with an active subscription it opens the credits, otherwise the plans. */
fun openPlan(navigateToCredits: Any?, navigateToSubscription: Any?, uiState: State<*>) {
    val subscription = (uiState.value as ProfileState2?)?.subscription
    val target = if (subscription?.isActive == true) navigateToCredits else navigateToSubscription
    (target as Function0<*>).invoke()
}

/** The profile settings screen's body: picture, name, tagline, links, edit, plan and sign-out. */
@Composable
fun ProfileSettingsBody(
    padding: PaddingValues, state: ProfileState2, onPickPicture: () -> Unit, onOpenPlan: () -> Unit,
    onEditProfile: () -> Unit, onSignOut: () -> Unit, onSocialIconClick: Function1<*, *>,
) {
    val user = state.user
    Column(
        Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = user?.profileImageUrl,
            contentDescription = stringResource(R.string.profile_picture_label),
            modifier = Modifier.size(96.dp).clip(CircleShape).clickable(onClick = onPickPicture),
        )
        Text(user?.username ?: state.email.orEmpty(), style = AppTypography.current.titleMedium)
        UiHelpers.renderTextLabel(state, currentComposer, 0)
        UiHelpers.renderSocialIcons(state, onSocialIconClick, null, currentComposer, 0)
        OutlinedButton(onClick = onEditProfile, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.profile_edit)) }
        Card(Modifier.fillMaxWidth().clickable(onClick = onOpenPlan)) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.plan_overline), style = AppTypography.current.overline)
                Text(state.subscription?.tier?.toString() ?: stringResource(R.string.plan_explorer), style = AppTypography.current.titleMedium)
                Text("${stringResource(R.string.credits_title)}: ${user?.credits ?: 0}", style = AppTypography.current.body)
            }
        }
        TextButton(onClick = onSignOut) { Text(stringResource(R.string.sign_out)) }
    }
}

/** The profile settings screen's scaffold content, in compiled form (padding, composer, changed). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SettingsContent(
    state: ProfileState2, onLaunch: Function0<*>, onConstantAction: Function0<*>, onOpenPlan: Function0<*>,
    onEditProfile: Function0<*>, onModelAction: Function0<*>, onSocialIconClick: Function1<*, *>,
): Function3<Any?, Composer, Int, Unit> = { padding, composer, _ ->
    composer.composeCall {
        ProfileSettingsBody(
            padding as PaddingValues, state, { onLaunch() }, { onOpenPlan() }, { onEditProfile() }, { onModelAction() }, onSocialIconClick
        )
    }
}

// ---- the settings route (XmpMotionPhotoParser.settingsRoute) ----

/**
 * The K2 home's body (the SelectK2OptionType route), in compiled form: a title row whose menu
 * ([expanded]) holds the account entries, help and sign-out, over the picker of the image flows.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SettingsContent(
    state: SettingsUiState, onProfileClick: Function0<*>, onPersonalInformationClick: Function0<*>, onAccountSettingsClick: Function0<*>,
    onPlansAndBillingClick: Function0<*>, onLinkAction: Function0<*>, onWelcome: Function0<*>, expanded: MutableValue,
    onOptionSelected: Function1<*, *>,
): Function3<Any?, Composer, Int, Unit> = { padding, composer, _ ->
    composer.composeCall {
        Column(Modifier.fillMaxSize().padding(padding as PaddingValues)) {
            Row(Modifier.fillMaxWidth().padding(start = 32.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.image_lab_title), style = AppTypography.current.headline, modifier = Modifier.weight(1f))
                Box {
                    IconButton(onClick = { expanded.value = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.settings_header)) }
                    DropdownMenu(expanded = expanded.value == true, onDismissRequest = { expanded.value = false }) {
                        val entries = listOf(
                            R.string.settings_profile to onProfileClick, R.string.settings_personal_information to onPersonalInformationClick,
                            R.string.settings_account to onAccountSettingsClick, R.string.settings_plans_and_billing to onPlansAndBillingClick,
                            R.string.settings_help to onLinkAction, R.string.sign_out to onWelcome,
                        )
                        for ((label, action) in entries) {
                            DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { expanded.value = false; action() })
                        }
                    }
                }
            }
            XmpMotionPhotoParser.optionPickerContent(onOptionSelected, currentComposer, 0)
        }
    }
}

/** The option picker's title. */
object OptionsHeader {
    @JvmStatic fun render(modifier: Modifier?, composer: Composer, changed: Int) = composer.composeCall {
        Text(stringResource(R.string.image_option_title), style = AppTypography.current.title, modifier = modifier ?: Modifier)
    }
}

/** The option picker's choices: one card per image flow the picker's navigator opens, handed to [onSelect]. */
object OptionsList {
    private val options = listOf(
        TutorialImageRoute to R.string.image_option_tutorial, ImageLabRoute to R.string.image_lab_title,
        RestyleSelfieRoute to R.string.restyle_selfie_title, PinterestImageRoute to R.string.image_option_pinterest,
    )

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun render(changed: Int, composer: Composer, modifier: Modifier?, onSelect: Function1<*, *>) = composer.composeCall {
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for ((route, label) in options) {
                Card(Modifier.fillMaxWidth().clickable { (onSelect as (Any?) -> Any?).invoke(route) }) {
                    Text(stringResource(label), style = AppTypography.current.titleMedium, modifier = Modifier.padding(16.dp))
                }
            }
        }
    }
}

/** A picked option: remembered in the route's saved state, then its screen is opened. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class OptionTypeSelection(
    @JvmField val viewModel: SettingsViewModel, @JvmField val navigate: Function1<*, *>, @JvmField val overlay: androidx.compose.material3.SheetState,
    @JvmField val selected: MutableValue, @JvmField val uiState: State<*>,
) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        selected.value = false
        (navigate as (Any?) -> Any?).invoke(option)
    }
}

/** The draft sheet's dismiss: the sheet closes and the draft stays. */
@Suppress("UNUSED_PARAMETER")
class OverlayNavigation(@JvmField val overlay: androidx.compose.material3.SheetState, @JvmField val navigate: Function1<*, *>, @JvmField val selected: MutableValue) : () -> Unit {
    override fun invoke() {
        selected.value = false
    }
}

/** The draft sheet's confirm (kind 8): the stored draft is removed, then the sheet closes. */
@Suppress("UNUSED_PARAMETER")
class ViewModelNavigation(
    @JvmField val viewModel: SettingsViewModel, @JvmField val overlay: androidx.compose.material3.SheetState, @JvmField val navigate: Function1<*, *>,
    @JvmField val selected: MutableValue, kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            clearVideoSettings(viewModel.removeDraftUseCase)
            overlay.hide()
            selected.value = false
        }
    }
}

/** The remove-draft sheet, composed while its state is shown. */
object OptionSheet {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun render(onDismiss: Function0<*>, onConfirm: Function0<*>, state: androidx.compose.material3.SheetState, composer: Composer, changed: Int) =
        composer.composeCall {
            if (state.isVisible) {
                ModalBottomSheet(onDismissRequest = { onDismiss() }, sheetState = state) {
                    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.remove_draft_title), style = AppTypography.current.title)
                        Button(onClick = { onConfirm() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.dialog_confirm_ok)) }
                        TextButton(onClick = { onDismiss() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.dialog_cancel)) }
                    }
                }
            }
        }
}

// ---- the restyle profile screen (UiHelpers2.ProfileScreen) ----

typealias ProfileUiState = ImageLabState
typealias ProfileCallback = (String) -> Unit

/** The profile screen's event: its generation state as it changes. */
val ImageLabState.event: Any? get() = generatingState

/**
 * The restyle's outcome: a generated picture opens in the media screen (its source URL-encoded), a
 * failure shows its message in the snackbar; either clears the state, so it is handled once.
 */
internal suspend fun handleScreenEvent(
    viewModel: RestyleSelfieViewModel, snackbar: SnackbarController, uiState: State<ImageLabState>, navigateNext: State<(String) -> Unit>,
) {
    when (val event = uiState.value.event) {
        is SuccessResult<*> -> {
            viewModel.presenter.state.value = null
            navigateNext.value(java.net.URLEncoder.encode(event.value as String, Charsets.UTF_8.name()))
        }
        // Cleared once the message is gone: clearing it first would end this effect and the message.
        is ErrorResult4 -> {
            snackbar.showSnackbar(event.throwable.message ?: "Generate restyle selfie flow failed with unknown exception")
            viewModel.presenter.state.value = null
        }
        else -> Unit
    }
}

/** Tapping to change a media hands the view model to the callback. */
fun MediaChangeCallback.onChange(viewModel: Any?) = invoke(viewModel)

/** The media pickers are bottom sheets: shown while loading, hidden by awaitLoading. */
fun LoadingStateHolder.isVisible(): Boolean = showLoading()
suspend fun LoadingStateHolder.hide() = awaitLoading()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberStyleMediaSheet(): LoadingStateHolder {
    val sheet = rememberModalBottomSheetState()
    return remember(sheet) { LoadingStateHolder(sheet) }
}

@Composable
fun rememberCompositionMediaSheet(): LoadingStateHolder = rememberStyleMediaSheet()

@Composable
fun rememberCreditsSheetState(): DraftState = remember { DraftState() }

/** The restyle's submit: with no credits left the out-of-credits sheet, else the generation (RestyleSelfieFlow). */
internal fun RestyleSelfieViewModel.onSubmit(state: ImageLabState, creditsSheet: DraftState) {
    if ((state.credits ?: 0) <= 0) return creditsSheet.show()
    py8.w(viewModelScope, null, null, RestyleSelfieFlow(presenter, null), 3)
}

/** A profile action, logged. */
internal fun RestyleSelfieViewModel.logInfoEvent(action: String) {
    timber.log.Timber.i(action)
}

/** A confirmation sheet over a media picker: icon, title, message, confirm and dismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmMediaSheet(picker: LoadingStateHolder, icon: Int, title: String, message: String, confirmText: String, dismissText: String, onConfirm: () -> Unit) {
    val scope = rememberCoroutineScope()
    val hide: () -> Unit = { scope.launch { picker.hide() } }
    ModalBottomSheet(onDismissRequest = hide) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(64.dp))
            Text(title, style = AppTypography.current.title)
            Text(message, style = AppTypography.current.body)
            Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(confirmText) }
            TextButton(onClick = hide, modifier = Modifier.fillMaxWidth()) { Text(dismissText) }
        }
    }
}

/** The out-of-credits sheet: go to the plans or buy credits. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutOfCreditsSheet(onSubscriptionClick: () -> Unit, onPurchaseCreditsClick: () -> Unit, state: DraftState) {
    if (!state.isVisible()) return
    ModalBottomSheet(onDismissRequest = { state.dismiss() }) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.out_of_credits_title), style = AppTypography.current.title)
            Button(onClick = onSubscriptionClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.settings_upgrade_button)) }
            OutlinedButton(onClick = onPurchaseCreditsClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_buy_credits)) }
        }
    }
}

/** The profile's two media cards (style, composition): a tap offers to change that media. */
@Suppress("UNUSED_PARAMETER")
fun LazyGridScope.profileMediaItems(
    navigateNext: ProfileCallback, state: ImageLabState, onChangeComposition: MediaChangeCallback, onProfileAction: (String) -> Unit,
    scope: CoroutineScope, compositionPicker: LoadingStateHolder, onChangeStyleMedia: MediaChangeCallback, stylePicker: LoadingStateHolder,
) {
    val cards = listOf("style" to stylePicker, "composition" to compositionPicker)
    for ((name, picker) in cards) {
        item(key = name) {
            Card(Modifier.fillMaxWidth().clickable {
                onProfileAction(name)
                scope.launch { picker.load() }
            }) {
                Text(name, style = AppTypography.current.titleMedium, modifier = Modifier.padding(16.dp))
            }
        }
    }
}

/** The restyle profile screen: back, credits with an add button, a menu to settings and plans, and the media cards. */
@Composable
fun ProfileScaffold(
    onBackClick: () -> Unit, snackbar: SnackbarController, onNavigateToSettings: () -> Unit, state: ImageLabState,
    onNavigateToSubscription: () -> Unit, showOptions: MutableState<Boolean>, onAddCreditsClick: () -> Unit,
    onChangeStyleMedia: MediaChangeCallback, onChangeComposition: MediaChangeCallback, stylePicker: LoadingStateHolder,
    compositionPicker: LoadingStateHolder, onProfileAction: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                Text("${stringResource(R.string.credits_title)}: ${state.credits ?: 0}", modifier = Modifier.weight(1f))
                TextButton(onClick = onAddCreditsClick) { Text(stringResource(R.string.action_buy_credits)) }
                Box {
                    IconButton(onClick = { showOptions.value = true }) { Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.share_option_more)) }
                    DropdownMenu(expanded = showOptions.value, onDismissRequest = { showOptions.value = false }) {
                        DropdownMenuItem(text = { Text(stringResource(R.string.settings_label)) }, onClick = { showOptions.value = false; onNavigateToSettings() })
                    }
                }
            }
        },
        // The screen's submit (the view model's onSubmit): the generation, or the out-of-credits sheet.
        bottomBar = {
            Button(onClick = onNavigateToSubscription, enabled = state.generatingState != Loading, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.restyle_selfie_generate))
            }
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            UiHelpers2.ProfileContent(state, onProfileAction, onChangeStyleMedia, onChangeComposition, stylePicker, compositionPicker, onProfileAction)
        }
    }
}

@Composable
fun CloseableScaffold(modifier: Modifier, topBar: @Composable () -> Unit, content: @Composable () -> Unit) {
    Scaffold(modifier, topBar = topBar) { padding -> Box(Modifier.padding(padding)) { content() } }
}

@Composable
fun CloseTopBar(onCloseClick: () -> Unit) {
    IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = null) }
}

/** The closeable screen shows nothing but its close button. */
@Composable
fun CloseableScreenBody() = Box(Modifier.fillMaxSize())

/**
 * The profile route: the profile settings screen with its view model (the graph's callbacks take no argument as well).
 * Its Log out goes home as the settings screen's does, on the controller the graph's callbacks act on.
 */
@Composable
fun ProfileRoute(navigateBack: () -> Unit, navigateToEditProfile: () -> Unit, navigateToCredits: (String) -> Unit, navigateToSubscription: (String) -> Unit) {
    val navController = (navigateBack as NavControllerLambda).navController
    androidx.hilt.navigation.compose.hiltViewModel<ProfileSettingsModel>().navigateHome = { NavigationAction(navController, 6).invoke() }
    UiHelpers.renderSettingsNavigation(navigateBack, navigateToEditProfile, (navigateToCredits as Any) as NavCallback, (navigateToSubscription as Any) as NavCallback, null, currentComposer, 0)
}

/** A featured memory is shown once its video is done. */
fun MemoryModel.isAvailable(): Boolean = progress == ProgressDone

// ---- progress and version sheets (AppUtils2) ----

/** A progress screen: its header and how far the work is. */
data class ProgressScreenState(val headerTitle: String, val headerSubtitle: String, val progress: Float)

@Composable
fun ProgressHeader(title: String, subtitle: String, modifier: Modifier?) {
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = AppTypography.current.headline)
        Text(subtitle, style = AppTypography.current.body)
    }
}

@Composable
fun ProgressCard(modifier: Modifier?, content: @Composable () -> Unit) {
    Card(modifier ?: Modifier.fillMaxWidth()) { Box(Modifier.padding(16.dp)) { content() } }
}

@Composable
fun ProgressCardContent(state: ProgressScreenState) {
    LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth())
}

typealias VersionSheetState = BetaSheetState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsBottomSheet(state: VersionSheetState, title: String, content: @Composable () -> Unit) {
    if (!state.visible.value) return
    ModalBottomSheet(onDismissRequest = { state.visible.value = false }) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = AppTypography.current.title)
            content()
        }
    }
}

/** The two versions as radio rows; picking one hands it on and closes the sheet. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VersionOptions(onVersionChange: (Int) -> Unit, state: VersionSheetState, version: Int, selected: MutableIntState) {
    AppUtils2.rememberStringPair().forEachIndexed { index, label ->
        val value = index + 1
        Row(
            Modifier.fillMaxWidth().clickable {
                selected.intValue = value
                onVersionChange(value)
                state.visible.value = false
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected.intValue == value, onClick = null)
            Text(label)
        }
    }
}

/** A generating item's caption is its prompt. */
val GeneratingItem.title: String get() = prompt
