package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ai.brarazo.mobile.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// The settings screens' names, joined to the view models and helpers that hold them.

/** The profile settings route's view model: the settings view model over the user and subscription. */
typealias ProfileSettingsModel = ai.brarazo.mobile.feature.settings.ui.SettingsViewModel

/** The settings route's navigation callbacks to the credits and subscription screens. */
typealias NavCallback = NavAction

/** A view model's method, remembered as a bound function reference. */
typealias MethodReferenceAction = NavCallbackReference

/** The image lab settings' state, as the settings route collects it. */
val SettingsViewModel.uiState: v66 get() = storedImageLabSettings

/** Ends the current replace group and starts the next one, returning its remembered value. */
fun ComposerGroups.endAndStartReplace(composer: androidx.compose.runtime.Composer, isNode: Boolean, key: Int): Any? =
    restartReplaceGroup(composer, isNode, key)

object ScreenScaffolds {
    /** The view model factory of the owner, as viewModel() takes it. */
    @JvmStatic fun rememberFactory(owner: ViewModelStoreOwner, composer: androidx.compose.runtime.Composer): ViewModelProvider.Factory? =
        ViewModelFactories.create(owner, composer)

    /** A titled screen (title, or the title slot when empty) with a back button, over the content given its padding. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun scaffold(
        title: String, onBack: Function0<*>, modifier: androidx.compose.ui.Modifier?, titleContent: Any?, actions: Any?,
        snackbarHost: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) = hk5.b(modifier, SettingsTopBar(title, onBack, titleContent), snackbarHost, content, null, composer, 0, 0)
}

/** The settings top bar: the back button, then the title or the title slot. */
class SettingsTopBar(@JvmField val title: String, @JvmField val onBack: Function0<*>, @JvmField val titleContent: Any?) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composer.composeCall {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            gm0(onBack, 8).invoke(currentComposer, 0)
            if (title.isNotEmpty()) androidx.compose.material3.Text(title)
            else (titleContent as Function2<androidx.compose.runtime.Composer, Int, Unit>?)?.invoke(currentComposer, 0)
        }
    }
}

/** A screen's container: modifier, top bar, background colour (the theme's when null) and the content given its padding. */
object ScreenScaffold {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun render(
        modifier: androidx.compose.ui.Modifier?, topBar: Any?, background: Any?, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        androidx.compose.material3.Scaffold(
            modifier = modifier ?: androidx.compose.ui.Modifier,
            topBar = { (topBar as Function2<androidx.compose.runtime.Composer, Int, Unit>?)?.invoke(currentComposer, 0) },
            containerColor = background as androidx.compose.ui.graphics.Color? ?: androidx.compose.material3.MaterialTheme.colorScheme.background,
        ) { padding -> content.slot(padding, currentComposer, 0) }
    }
}

/** The settings screen's actions over the model, by kind: 0 goes to the edit-profile screen. */
class ProfileNavAction(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val model: ProfileSettingsModel?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            // Kind 1 opens the profile picture picker (ResultContract 8).
            1 -> @Suppress("UNCHECKED_CAST") (target as androidx.activity.result.ActivityResultLauncher<Any?>).launch(ResultContract.imageOnlyRequest())
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

// ---- the settings and edit-profile graphs (NavigationJoins: addSettingsRoutes, MultiScreenRoutes) ----

/** A settings row: its text, tapped as a whole. */
@androidx.compose.runtime.Composable
private fun SettingsActionRow(label: Int, onClick: () -> Unit) {
    androidx.compose.material3.Text(
        androidx.compose.ui.res.stringResource(label),
        androidx.compose.ui.Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
        style = LocalAppTypography.current.body,
    )
}

/**
 * The settings screen: the account (email, credits, plan) and its actions. [actions] are the graph's
 * back, home, signed-out, developer tools, change password, delete account, credits and subscription.
 * Help, terms and privacy open their pages; contact writes to the support address; developer tools
 * show in debug builds.
 */
@androidx.compose.runtime.Composable
fun SettingsScreen(actions: List<Function0<*>>) {
    val viewModel = androidx.hilt.navigation.compose.hiltViewModel<ProfileSettingsModel>()
    val state = viewModel.state.collectAsState().value as ProfileState2
    val uriHandler = androidx.compose.ui.platform.LocalUriHandler.current
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val isDebug = androidx.compose.runtime.remember { DefaultApplicationProperties().isDebug }
    val title = androidx.compose.ui.res.stringResource(R.string.settings_label)
    ScreenScaffolds.scaffold(title, actions[0], null, null, null, null, @androidx.compose.runtime.Composable { padding: androidx.compose.foundation.layout.PaddingValues ->
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp)
                .verticalScroll(androidx.compose.foundation.rememberScrollState())
        ) {
            val user = state.user
            SettingsRows.valueRow(androidx.compose.ui.res.stringResource(R.string.profile_email_label), state.email.orEmpty(), null, {}, currentComposer, 0, 0)
            SettingsRows.valueRow(androidx.compose.ui.res.stringResource(R.string.credits_title), (user?.credits ?: 0).toString(), null, actions[6], currentComposer, 0, 0)
            val plan = state.subscription?.takeIf { it.isActive }?.tier?.toString() ?: androidx.compose.ui.res.stringResource(R.string.plan_explorer)
            SettingsRows.valueRow(androidx.compose.ui.res.stringResource(R.string.plan_overline), plan, null, actions[7], currentComposer, 0, 0)
            androidx.compose.material3.HorizontalDivider()
            if (state.canChangePassword) SettingsActionRow(R.string.settings_change_password) { actions[4]() }
            if (state.canPurchaseCredits) SettingsActionRow(R.string.action_buy_credits) { actions[6]() }
            SettingsActionRow(R.string.settings_plans_and_billing) { actions[7]() }
            if (isDebug) DeveloperSection(viewModel) { actions[3]() }
            androidx.compose.material3.HorizontalDivider()
            SettingsActionRow(R.string.settings_help) { uriHandler.openUri(viewModel.helpUrl) }
            SettingsActionRow(R.string.legal_terms) { uriHandler.openUri(viewModel.termsUrl) }
            SettingsActionRow(R.string.legal_privacy) { uriHandler.openUri(viewModel.privacyUrl) }
            SettingsActionRow(R.string.settings_contact) {
                try {
                    context.startActivity(android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + viewModel.contactEmail)))
                } catch (_: android.content.ActivityNotFoundException) {
                    // No mail application is installed; the row does nothing.
                }
            }
            androidx.compose.material3.HorizontalDivider()
            SettingsActionRow(R.string.sign_out) {
                scope.launch {
                    viewModel.logoutUseCase()
                    actions[2]()
                }
            }
            SettingsActionRow(R.string.delete_account_title) { actions[5]() }
        }
    }, currentComposer, 0, 0)
}

/**
 * The debug build's developer section: its tools screen, the user's feature flags, the backend
 * address (stored through the base-URL dialog; the next calls go there) and the log file to share.
 */
@androidx.compose.runtime.Composable
private fun DeveloperSection(viewModel: ProfileSettingsModel, openDeveloperTools: () -> Unit) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val dialog = DialogStates.rememberDialogVisibility(currentComposer)
    val baseUrl = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(viewModel.baseUrlStore.read()) }
    val flags = viewModel.featureFlagsProvider.flags.collectAsState().value
    SettingsActionRow(R.string.developer_tools_title) { openDeveloperTools() }
    androidx.compose.material3.Text(flags.toString(), style = LocalAppTypography.current.caption)
    SettingsRows.valueRow(
        androidx.compose.ui.res.stringResource(R.string.base_url_title), baseUrl.value.ifEmpty { viewModel.appProperties.apiBaseUrl }, null,
        { dialog.show() }, currentComposer, 0, 0
    )
    SettingsActionRow(R.string.settings_share_log) { EventDispatchCallback(viewModel, 1)() }
    val store: (String) -> Unit = { url ->
        scope.launch {
            viewModel.baseUrlStore.setBaseUrl(url)
            baseUrl.value = url
            dialog.dismiss()
        }
    }
    BaseUrlDialogs.dialog(dialog, store, { dialog.dismiss() }, { store("") }, null, baseUrl.value, currentComposer, 0)
}

/** The edit-profile overview: the account's rows (ScreenLambda 1) under a titled bar; [actions] are back, then the eight field editors. */
@androidx.compose.runtime.Composable
fun EditProfileScreen(actions: List<Function0<*>>) {
    val viewModel = androidx.hilt.navigation.compose.hiltViewModel<ProfileSettingsModel>()
    val state = viewModel.state.collectAsState().value as ProfileState2
    ScreenScaffolds.scaffold(
        androidx.compose.ui.res.stringResource(R.string.profile_edit), actions[0], null, null, null, null,
        ScreenLambda(state, actions[1], actions[2], actions[3], actions[4], actions[5], actions[6], actions[7], actions[8]),
        currentComposer, 0, 0
    )
}

/**
 * The editor of one profile field ([platform]: Username, Bio or a link's platform): the field starts
 * with the current value; saving sends it and goes back, or shows the backend's messages.
 */
@androidx.compose.runtime.Composable
fun EditProfileLinkScreen(platform: String, navigateBack: Function0<*>) {
    val viewModel = androidx.hilt.navigation.compose.hiltViewModel<EditProfileLinkViewModel>()
    val state = viewModel.uiState.collectAsState().value
    val saved = viewModel.saveState.collectAsState().value
    val onLinkChange = androidx.compose.runtime.remember(viewModel) {
        ReferenceDispatcher(1, viewModel, EditProfileLinkViewModel::class.java, "onLinkChange", "onLinkChange(Ljava/lang/String;)V", 0, 20)
    }
    val onSave = androidx.compose.runtime.remember(viewModel) { LambdaDispatcher2(2, viewModel) }
    androidx.compose.runtime.LaunchedEffect(state.user) {
        if (state.linkText.isEmpty()) viewModel.getLinkForPlatform()?.let { onLinkChange(it) }
    }
    androidx.compose.runtime.LaunchedEffect(saved) { if (saved is ViewState.Loaded<*>) navigateBack() }
    ScreenScaffolds.scaffold(platform, navigateBack, null, null, null, null, @androidx.compose.runtime.Composable { padding: androidx.compose.foundation.layout.PaddingValues ->
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
        ) {
            androidx.compose.material3.OutlinedTextField(
                state.linkText, { onLinkChange(it) }, androidx.compose.ui.Modifier.fillMaxWidth(),
                label = { androidx.compose.material3.Text(platform) },
            )
            if (saved is ViewState.Error) {
                androidx.compose.material3.Text(saved.throwable.message.orEmpty(), color = androidx.compose.material3.MaterialTheme.colorScheme.error)
            }
            androidx.compose.material3.Button({ onSave(platform) }, androidx.compose.ui.Modifier.fillMaxWidth()) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.action_save))
            }
        }
    }, currentComposer, 0, 0)
}
