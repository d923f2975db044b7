@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import ai.brarazo.mobile.developertools.ui.DeveloperToolsViewModel
import androidx.compose.foundation.horizontalScroll

// The screens' callbacks, references and states under the short names the compiled-form screens
// (ComposeDecoderUtils, CreditsScreenContent, ComposeHelpers*, LibraryComposables, ...) use.

/** A remembered member reference, as the screens cast it before passing it on (a callable reference, see BoundReference). */
typealias ws3 = kotlin.reflect.KCallable<*>

/** The screens' no-argument callbacks (back, navigate back). */
typealias si4 = () -> Unit
typealias xc1 = () -> Unit

/** The aspect-ratio screen's state. */
typealias AspectRatioUiState = SelectAspectRatioState

/** The developer-tools screen's state: the one text its view model emits. */
typealias DeveloperToolsUiState = Text

val DeveloperToolsViewModel.uiState get() = state

/** The composable blocks' shape: receiver, composer, changed flags. */
typealias Function3Lambda = Function3<Any?, Any?, Any?, Any?>

// Layout scopes the blocks receive.
typealias SheetRowScope = androidx.compose.foundation.layout.RowScope
typealias FlowLayoutScope = androidx.compose.foundation.layout.FlowRowScope

typealias Navigator = ScreenNavigator
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
typealias ActivityRegistryOwner = androidx.activity.result.ActivityResultRegistryOwner

/** getColorStateList / getDrawable by resource id. */
typealias ColorResources = androidx.core.content.ContextCompat
typealias DrawableResources = androidx.core.content.ContextCompat

typealias Directionality = androidx.compose.ui.text.style.ResolvedTextDirection

// material3 colours under the names the top bar uses.
typealias AppColorScheme = androidx.compose.material3.ColorScheme
typealias AppBarColors = androidx.compose.material3.TopAppBarColors

// An action's state: loading, or failed.
typealias ScreenStatus = Status
typealias LoadingStatus = Loading
typealias ErrorStatus = ErrorResult

val Loading.INSTANCE: Loading get() = this

/** listOf under the holder name the routes call. */
object Lists {
    @JvmStatic fun <T> single(element: T): List<T> = listOf(element)
}

/** mutableIntStateOf */
object IntStates {
    @JvmStatic fun mutableIntState(value: Int): androidx.compose.runtime.MutableIntState =
        androidx.compose.runtime.mutableIntStateOf(value)
}

/** BackHandler in compiled form: (changed, defaults, composer, onBack, enabled); defaults bit 1 takes enabled = true. */
object BackHandlers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun handle(changed: Int, defaults: Int, composer: Composer, onBack: Any, enabled: Boolean) {
        val isEnabled = if ((defaults and 1) != 0) true else enabled
        composer.composeCall { androidx.activity.compose.BackHandler(isEnabled, onBack as () -> Unit) }
    }
}

/** horizontalScroll and rememberScrollState. */
object NodeUtils {
    @JvmStatic fun horizontalScroll(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState) =
        modifier.horizontalScroll(state)
    @JvmStatic fun rememberScrollState(composer: Composer) = composer.composeCall { androidx.compose.foundation.rememberScrollState() }
}

/** rememberLauncherForActivityResult in compiled form. */
object MediaComposables {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun rememberLauncher(contract: Any, onResult: Any, composer: Composer, changed: Int) = composer.composeCall {
        androidx.activity.compose.rememberLauncherForActivityResult(
            contract as androidx.activity.result.contract.ActivityResultContract<Any?, Any?>, onResult as (Any?) -> Unit
        )
    }
}

/** A dialog's shown flag (setVisible), as the dialogs name it. */
typealias DialogState = DraftState
typealias DraftDialogState = DraftState

/** An image size (width, height, url) as the app models it. */
typealias ImageSizeModel = ImgSize
