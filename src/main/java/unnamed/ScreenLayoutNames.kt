package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

// The screens' common layout: a top bar (back, logo, title and subtitle, actions, close) over a
// body column, written from its callers (the settings, subscription and library screens).

/**
 * A titled screen. [onBack] shows a back button unless [navigationIcon] replaces it; [onClose]
 * adds a close button at the bar's end; the body scrolls when [scrollable].
 */
@Composable
fun ScreenLayout(
    title: String,
    subtitle: String? = null,
    icon: Painter? = null,
    showIcon: Boolean = false,
    state: Function0<*>? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    navigator: Function0<*>? = null,
    scrollable: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (navigationIcon != null) {
                navigationIcon()
            } else if (state != null) {
                IconButton(onClick = { state.invoke() }) { Icon(Icons.Filled.ArrowBack, null) }
            }
            if (showIcon && icon != null) {
                Image(icon, null, Modifier.size(32.dp))
            }
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge)
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            }
            actions?.invoke(this)
            if (navigator != null) {
                IconButton(onClick = { navigator.invoke() }) { Icon(Icons.Filled.Close, null) }
            }
        }
        val body = if (scrollable) Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()) else Modifier.fillMaxWidth().weight(1f)
        Column(body) { content() }
    }
}

/** The layout in compiled form: navigation content (composer, changed), actions and body (scope, composer, changed). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun screenLayout(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onBack: Function0<*>?, navigationContent: Any?,
    actionsContent: Any?, onClose: Function0<*>?, scrollable: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int
) = composer.composeCall {
    ScreenLayout(
        title, subtitle, icon, showIcon, onBack,
        (navigationContent as Function2<Composer, Int, Unit>?)?.let { { it.invoke(currentComposer, 0) } },
        (actionsContent as Function3<RowScope, Composer, Int, Unit>?)?.let { { it.invoke(this, currentComposer, 0) } },
        onClose, scrollable,
    ) { (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(this, currentComposer, 0) }
}

fun LayoutViews.ScreenLayout(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onBack: Function0<*>?, navigationContent: Any?,
    actionsContent: Any?, onClose: Function0<*>?, scrollable: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int
) = screenLayout(title, subtitle, icon, showIcon, onBack, navigationContent, actionsContent, onClose, scrollable, content, composer, changed, defaults)

fun ColorConvertersKt.screen(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onBack: Function0<*>?, navigationContent: Any?,
    actionsContent: Any?, onClose: Function0<*>?, scrollable: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int
) = screenLayout(title, subtitle, icon, showIcon, onBack, navigationContent, actionsContent, onClose, scrollable, content, composer, changed, defaults)
