/*
 * Lays out a padded column: a clickable title showing the item's id, an item section, then five
 * menu buttons stacked below. Each button takes its label from a string resource and is wired to
 * its own callback.
 */
package unnamed

import ai.brarazo.mobile.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
private fun ComposableContent(
    headerAction: () -> Unit,
    item: ImageLabScope?,
    itemAction: () -> Unit,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    tertiaryAction: () -> Unit,
    fourthAction: () -> Unit,
    fifthAction: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // With a null item the title becomes the literal text "null", because toString is called
        // on the nullable id.
        ClickableTitle(item?.id.toString(), headerAction)
        Spacer(modifier = Modifier.height(24.dp))

        ItemSection(itemAction, item)

        Spacer(modifier = Modifier.height(50.dp))

        // Buttons appear top to bottom in the same order as the action parameters, primary through
        // fifth.
        Column {
            MenuButton(stringResource(R.string.image_lab_button_do_nothing), primaryAction)
            MenuButton(stringResource(R.string.re_entrancy_count_message), secondaryAction)
            MenuButton(stringResource(R.string.auth_show_old_ui), tertiaryAction)
            MenuButton(stringResource(R.string.raise_query), fourthAction)
            MenuButton(stringResource(R.string.tutorial_sync_girl_world_skibidi_title), fifthAction)
        }
    }
}
