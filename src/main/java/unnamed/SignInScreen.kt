/*
 * Packages a sign-in screen as a composable function object that is built once with its state,
 * styling references and callbacks, and then invoked with a ScreenScope. Each invocation composes
 * a header with the sign-in title, a mic icon, a back button, action items and body content. The
 * constructor values go straight into those slots without change. A single tab-index state object
 * is passed to both the actions and the body, so the two parts read the same selected tab.
 */
package unnamed

import ai.brarazo.mobile.R

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

/**
 * The opt-in covers this class, which extends to the composables called from invoke that use
 * experimental foundation APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
class SignInScreen(
    val modifier: NavActionReference,
    val colors: NavigatorState,
    val onBackClick: () -> Unit,
    val state: VideoSettingsState,
    val onRetry: () -> Unit,
    val onEmailChange: ScreenCallback,
    val onPasswordChange: ScreenCallback,
    val onSignInClick: ScreenCallback,
    val onForgotPasswordClick: ScreenCallback,
    val onRegisterClick: ScreenCallback,
    val onGoogleClick: ScreenCallback,
    val onErrorDismiss: (Any?) -> Unit,
    val onLanguageChange: (Language) -> Unit,
    val onThemeChange: (NoteStaticTheme) -> Unit,
    val onFocusChange: (Track) -> Unit,
    val typography: NavActionReference,
    val shapes: NavigateWithAutomaticGenerationCallback,
    val textStyle: NavActionReference,
    val onTermsClick: (TextEditingOperation) -> Unit,
    val onHelpClick: () -> Unit,
    val onSettingsClick: (TextEditingOperation) -> Unit,
    val onAccountClick: (TextEditingOperation) -> Unit,
    val onLogoutClick: () -> Unit,
    val onDismiss: () -> Unit,
    val onComplete: () -> Unit
) : @Composable (ScreenScope) -> Unit {

    /**
     * Each recomposition calls this method again. remember keeps the tab state across those calls,
     * starting at index 0, and recreates it only when this call leaves the composition.
     */
    @Composable
    override fun invoke(
        screenScope: ScreenScope
    ) {
        // Shared by the top bar actions and the screen content
        val selectedTab = remember { mutableIntStateOf(0) }

        // Because actions and content both receive the same MutableIntState instance, a tab change
        // made through either one shows up in the other on the next recomposition.
        CommunicatorHeader(
            stringResource(
                id = R.string.sign_in
            ),
            icon = loadVectorResource(
                id = R.drawable.ic_mic
            ),
            enabled = true,
            modifier = modifier,
            navigationIcon = {
                BackButton(onClick = onBackClick)
            },
            actions = {
                SignInActions(
                    selectedTab = selectedTab,
                    state = state,
                    onRetry = onRetry
                )
            },
            colors = colors,
            content = {
                SignInContent(
                    onEmailChange,
                    onPasswordChange,
                    onSignInClick,
                    onForgotPasswordClick,
                    onRegisterClick,
                    onGoogleClick,
                    state,
                    onErrorDismiss,
                    onLanguageChange,
                    onThemeChange,
                    onFocusChange,
                    typography,
                    shapes,
                    textStyle,
                    onTermsClick,
                    onHelpClick,
                    onSettingsClick,
                    onAccountClick,
                    onLogoutClick,
                    onDismiss,
                    onComplete,
                    selectedTab
                )
            }
        )
    }
}
