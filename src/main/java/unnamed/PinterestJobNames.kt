package unnamed

import ai.brarazo.mobile.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.net.URLEncoder

// The Pinterest screen (the PinterestRoute destination, TutorialImageGenerationRouteContent 1) and its
// sign-in: the first commit calls them and holds their pieces (ScreenContent 2, SwitchFunction1 15
// and 24, the board list), but not the screen that joins them.

/** Where the Pinterest sign-in sends its code back: OAuthRedirectWebViewClient hands on what starts with it. */
const val PINTEREST_REDIRECT_URI = "https://lumora.example/"

/** The Pinterest sign-in page for the app (pinterestOauthUrl): it comes back to [PINTEREST_REDIRECT_URI] with a code. */
val AppProperties.pinterestAuthorizeUrl: String
    get() = pinterestOauthUrl + "?client_id=" + pinterestAppId + "&redirect_uri=" + URLEncoder.encode(PINTEREST_REDIRECT_URI, "UTF-8") +
        "&response_type=code&scope=boards:read,pins:read"

/**
 * The Pinterest screen from its eight callbacks: the first commit's body (ScreenContent 2: the banner,
 * the aspect ratio picker and, while it is asked for, the sign-in page) over the Pinterest view
 * model (provider 27); signed in, the boards (navigateToPinterestBoard) and the sign-out; then the
 * controlnet reference, the settings and the credits.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun PinterestScreen(
    navigateNext: Function1<*, *>, back: Function0<*>, subscription: Function0<*>, purchaseCredits: Function0<*>,
    changeControlnet: Function1<*, *>, navigateToPinterestBoard: Function0<*>, addCredits: Function0<*>, settings: Function0<*>,
) {
    val viewModel = hiltViewModel<OauthViewModel>()
    val aspectRatio = hiltViewModel<ImageLabAspectRatioViewModel>()
    val signedIn by remember(viewModel) { viewModel.userPreferences.pinterestFlow() }.collectAsState(null)
    val ratioState by aspectRatio.uiState.collectAsState()
    val stored by remember(viewModel) { viewModel.imageLabSettings.settingsFlow() }.collectAsState(null)
    val signIn = remember { DraftState() }
    // The code in the page's redirect is exchanged for the tokens (SwitchFunction1 15); then the page closes.
    val onRedirect = remember(viewModel, signIn) { SwitchFunction1(viewModel, 15, { signIn.hide() }) }
    val signOut = remember(viewModel) {
        ActionCallbackAdapter(0, viewModel, OauthViewModel::class.java, "clearPinterestOauth", "clearPinterestOauth()V", 0, 0)
    }
    val selection = remember { mutableStateOf<Any?>(null) }
    val applied = remember { mutableStateOf<Any?>(null) }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton({ back() }) { Text(stringResource(R.string.action_back)) }
        Text(stringResource(R.string.image_option_pinterest), style = MaterialTheme.typography.headlineSmall)
        ScreenContent.ScreenContent(
            this, signIn, viewModel.appProperties.pinterestAuthorizeUrl, onRedirect as Function1<Any?, Any?>, ratioState, {},
            { aspectRatio.updateSelectedRatio(it as AspectRatio) }, selection, applied, {},
        ).invoke(null, currentComposer, 0)
        val actions = if (signedIn == null) {
            listOf(R.string.pinterest_connect to { signIn.show() })
        } else {
            listOf(R.string.image_lab_settings_pinterest to { navigateToPinterestBoard(); Unit }, R.string.pinterest_disconnect to { signOut(); Unit })
        } + listOf(
            R.string.image_lab_controlnet to { (changeControlnet as (Any?) -> Any?)(null); Unit },
            R.string.settings_label to { settings(); Unit },
            R.string.action_buy_credits to { purchaseCredits(); Unit },
            R.string.image_lab_add_credits to { addCredits(); Unit },
            R.string.subscription_title to { subscription(); Unit },
        )
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            actions.forEach { (label, action) ->
                OutlinedButton(action, Modifier.fillMaxWidth()) {
                    Text(stringResource(label))
                    // The picked board, as the image lab keeps it.
                    val board = stored?.pinterestBoardThumbnailUri
                    if (label == R.string.image_lab_settings_pinterest && board != null) {
                        coil.compose.AsyncImage(board, null, Modifier.padding(start = 8.dp).size(24.dp))
                    }
                }
            }
        }
    }
}
