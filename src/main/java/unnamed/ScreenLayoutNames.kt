/*
 * Routes three entry points to the titled screen. The source-form ScreenLayout wraps its column
 * content in a body that applies the scaffold padding, then calls TitledScreen. The two extension
 * functions take compiled-form arguments, including composer, changed and defaults. They forward
 * these unchanged to a screen function, so those flags pass through as they stand.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

// The titled screen (TitledScreen, LayoutViews.screen) under the names the settings, subscription
// and library screens call it.

/**
 * The titled screen from source-form code: [state] is the icon's click, [navigator] the snackbar
 * host; the body sits under the bar.
 */
@Composable
fun ScreenLayout(
    title: String,
    subtitle: String? = null,
    icon: Painter? = null,
    showIcon: Boolean = false,
    state: Function0<*>? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    navigator: Any? = null,
    scrollable: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The column is padded by the padding the titled screen supplies, so the content sits below
    // the bar.
    val body: @Composable (PaddingValues) -> Unit = { padding -> Column(Modifier.padding(padding)) { content() } }
    // If navigator is not a SnackbarHostState, the safe cast passes null. In every case, state is
    // passed on as the icon's click.
    TitledScreen(title, subtitle, icon, showIcon, state, navigationIcon, actions, navigator as? SnackbarHostState, scrollable, body)
}

/**
 * Passes every argument, in order, to the receiver's screen.
 */
fun LayoutViews.ScreenLayout(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onIconClick: Function0<*>?, navigation: Any?,
    actions: Any?, snackbarHost: SnackbarHostState?, scrollable: Boolean, body: Any?, composer: Composer, changed: Int, defaults: Int
) = screen(title, subtitle, icon, showIcon, onIconClick, navigation, actions, snackbarHost, scrollable, body, composer, changed, defaults)

/**
 * The receiver is not used; every argument goes straight to LayoutViews.screen.
 */
fun ColorConvertersKt.screen(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onIconClick: Function0<*>?, navigation: Any?,
    actions: Any?, snackbarHost: SnackbarHostState?, scrollable: Boolean, body: Any?, composer: Composer, changed: Int, defaults: Int
) = LayoutViews.screen(title, subtitle, icon, showIcon, onIconClick, navigation, actions, snackbarHost, scrollable, body, composer, changed, defaults)
