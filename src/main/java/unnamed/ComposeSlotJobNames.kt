package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function0 as JvmFunction0
import ai.brarazo.mobile.R

// ComposeSlotLambda's pieces. Kind 1 is the home's content (ScreenLambda branch 2 builds it as
// HomeContentLambda), kind 2 the prompt sheet's body (AppUtils3.PromptSheet builds it as
// PromptSheetContent); nothing in the first commit builds kind 0, a screen over two sheets.

/** The home's content as ScreenLambda's branch 2 builds it; its upsell callback is star-projected there. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun HomeContentLambda(
    scope: ColumnLayoutScope, state: FeedUiState, navController: NavigationHost, controller: FeedController, homeState: ScreenViewModel,
    onUpsell: Function1<*, *>, createFlowStarter: ContentSource, snackbarHost: FooterState, padding: InsetPaddings, navigator: OverlayState,
) = ComposeSlotLambda(scope, state, navController, controller, homeState, onUpsell as Function1<Any?, Any?>, createFlowStarter, snackbarHost, padding, navigator)

// ---- kind 1: the home (the NavHost, the snackbar host, the sheet host, the progress) ----

/** The home's state slot, as ScreenLambda's branch 2 holds it: the main screen's state. */
typealias FeedUiState = MainActivityState

/** The main state carries no docked background and no progress of the home: both stay off. */
val MainActivityState.enabled: Boolean get() = false
val MainActivityState.showProgress: Boolean get() = false

typealias NavigationHost = AppNavController
typealias FeedController = SuspendRunnerContinuation
typealias ScreenViewModel = HomeState
typealias ContentSource = UriCallback
typealias FooterState = SnackbarHostState
typealias InsetPaddings = PaddingValues
typealias FeedEventHandler = LaunchCallback

/** The home's launch of a creation (kind 1): a draft opens the create flow, otherwise the video type choice. */
@Suppress("UNUSED_PARAMETER")
class FeedCallbacks(
    @JvmField val controller: FeedController, @JvmField val viewModel: ScreenViewModel, @JvmField val onChange: Function1<Any?, Any?>,
    @JvmField val source: ContentSource, @JvmField val navigator: NavigationHost, kind: Int,
) : LaunchCallback {
    override fun invoke(itemId: String, isDraft: Boolean) =
        if (isDraft) viewModel.setActiveSheet(CreateSheetsState.CREATE) else navigator.navigate("SelectVideoType")
}

/** The home's NavHost (LibraryComposables.HomeNavigation). */
typealias FeedList = LibraryComposables

fun LibraryComposables.Companion.feedList(
    navController: AppNavController, shouldDockBackground: Boolean, launchCreateFlow: LaunchCallback, createFlowStarter: CreateFlowStarter,
    modifier: Modifier, displayNavigationBar: Boolean, composer: Composer, changed: Int,
) = HomeNavigation(navController, shouldDockBackground, launchCreateFlow, createFlowStarter, modifier, displayNavigationBar, composer, changed)

/** The snackbar host at the foot of the home, drawing the app's plain snackbar. */
typealias Footer = SnackbarComposables

fun SnackbarComposables.footer(state: SnackbarHostState, modifier: Modifier?, snackbar: Any, composer: Composer, changed: Int) =
    snackbarHost(state, modifier, snackbar, composer, changed)

typealias FooterSlots = SnackbarSingletons

val SnackbarSingletons.content: ix0 get() = defaultSnackbar

/** The bottom-sheet host over a NavHost (AppUtils2.NavigatorHost). */
typealias HostOverlays = OverlayHostKt

fun OverlayHostKt.overlayHost(navigator: OverlayState, composer: Composer, changed: Int) = OverlayHost(navigator, composer, changed)

// ---- kind 2: the prompt sheet's body ----

/** The prompt is being read from the draft's media while its upload runs. */
typealias Submitting = MediaUploadState.Uploading

val MediaUploadState.Uploading.instance: MediaUploadState get() = this

/** Hands [value] to [callback] (2: the save button hands the typed prompt). */
@Suppress("UNUSED_PARAMETER")
class BoundCallback(kind: Int, @JvmField val value: Any?, @JvmField val callback: Function1<Any?, Any?>) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}

typealias DoneHandler = KeyboardActionLambda

fun KeyboardConfig(capitalization: Int, imeAction: Int, defaults: Int) = zy3(capitalization, imeAction, defaults)

fun KeyboardCallbacks(defaults: Int, onDone: Function1<*, *>) = xy3(defaults, onDone)

fun TextAppearance(brush: Brush, fontSize: TextUnit) = TextStyle(brush = brush, fontSize = fontSize)

fun Brushes.gradient(colors: List<Color>): Brush = Brush.linearGradient(colors)

object TextUnits {
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}

typealias ColorUtils = ButtonColorDefaults

fun ButtonColorDefaults.buttonColors(container: Long, content: Long, composer: Composer) =
    textButtonColors(container, content, container, content, composer)

typealias Indicators = ProgressIndicators

object CommonWidgets {
    /** The app's text button (ComposeHelpers2.TextActionButton), unfilled. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun textButton(
        text: String, modifier: Modifier?, onClick: Function0<*>, icon: Any?, style: Any?, color: Long, colors: AppButtonColors?,
        composer: Composer, changed: Int, defaults: Int
    ) = ComposeHelpers2.TextActionButton(
        text, onClick as JvmFunction0<*>, modifier, colors, true, false, null, null, null, composer, 0,
        (if (modifier == null) 4 else 0) or 16 or 64 or 128 or 256
    )

    /** The app's spinner (ComposeHelpers3's indeterminate progress) in the theme's accent. */
    @JvmStatic fun progressIndicator(modifier: Modifier?, composer: Composer, changed: Int) =
        indeterminateProgress(changed, 2, 0L, composer, modifier)
}

object IconSlots {
    /** The magic wand: reads a prompt from the draft's media. */
    @JvmField val primaryIcon: (Composer, Int) -> Unit = { composer, _ ->
        composer.composeCall { Icon(painterResource(R.drawable.ic_generate_with_ai), stringResource(R.string.prompt_magic_wand)) }
    }

    /** The bookmark: the saved prompts. */
    @JvmField val secondaryIcon: (Composer, Int) -> Unit = { composer, _ ->
        composer.composeCall { Icon(Icons.Filled.Star, stringResource(R.string.prompt_bookmark)) }
    }
}

object ScreenComponents {
    /** The prompt field (TextInputKt.TextInput); a defaulted cursor takes the accent, a defaulted text colour keeps the style's brush. */
    @JvmStatic fun inputField(
        text: String, onValueChange: Function1<*, *>, modifier: Modifier?, cursorBrush: Brush?, accentColor: Long, textStyle: TextStyle,
        textColor: Long, hint: String, readOnly: Boolean, multiLine: Boolean, singleLine: Boolean, keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions?, leading: Any?, trailing: Any?, interactionSource: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) = TextInputKt.TextInput(
        text, onValueChange, modifier, cursorBrush ?: SolidColor(packedColor(accentColor)), accentColor, textStyle,
        if ((defaults shr 6) and 1 != 0) Color.k else textColor, hint, readOnly, multiLine, singleLine, keyboardOptions, keyboardActions, leading, trailing,
        interactionSource, composer, changed, changed1, defaults
    )

    /** Kind 0's screen: its data, with a close button that dismisses it. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun sheetScreen(
        navigator: NavigationHost, data: Any?, onDismiss: Function0<Any?>, onChange: Function1<Any?, Any?>, action: Function0<Any?>,
        secondAction: Function0<Any?>, callback: Function1<Any?, Any?>, showFirst: Function0<Any?>, showSecond: Function0<Any?>,
        modifier: Modifier, composer: Composer, changed: Int
    ) = composer.composeCall {
        Column(modifier) {
            IconButton({ onDismiss() }) { Icon(Icons.Filled.Close, stringResource(R.string.action_close)) }
            Text(data?.toString().orEmpty())
        }
    }
}
