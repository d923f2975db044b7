package unnamed

import ai.brarazo.mobile.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The library body's pull-to-refresh reads the state's refreshing flag as loading. */
val LibraryState.loading: Boolean get() = isRefreshing

/** The sort sheet opens with the filters already picked. */
val LibraryState.sortOptions: List<Any> get() = selectedFilters

/**
 * The sort sheet's apply (tags, sort order): keeps the order, hands the picked tags to
 * [onUpdateFilters], hides the sheet and reloads the library with the tags.
 */
class SortSelectionHandler(
    val onUpdateFilters: (List<*>) -> Unit,
    val hideSheet: () -> Unit,
    val onRefreshWithFilters: (List<*>) -> Unit,
    val sortOrder: MutableValue,
) : (Any?, Any?) -> Unit {
    override fun invoke(tags: Any?, sort: Any?) {
        val items = (tags as TagList).items
        sortOrder.value = sort
        onUpdateFilters(items)
        hideSheet()
        onRefreshWithFilters(items)
    }
}

/** The library's sort and filter sheet in compiled form: FilterSheet. */
object SortSheets {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun sheet(
        controller: SheetController, sortOrder: String, tags: OptionList, onClose: () -> Unit, onApply: (Any?, Any?) -> Unit,
        modifier: Modifier?, composer: Composer, changed: Int
    ) = composer.composeCall {
        FilterSheet(controller, sortOrder, TagList(tags.items), onClose, onApply as (TagList, String) -> Unit, modifier ?: Modifier)
    }
}

/** The discard-draft dialog in compiled form: the titled confirmation sheet. */
object Dialogs {
    @JvmStatic fun dialog(
        state: DialogState, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, title: String?, subtitle: String?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = iq8.f(state, modifier, enabled, onClick, title, subtitle, content, composer, changed, defaults)
}

/** The discard-draft dialog's body (kind 3): delete removes the draft, cancel closes the create flow. */
class DraftDialogButtons(
    @JvmField val closeCreateFlow: () -> Unit,
    @JvmField val removeDraft: () -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Button(onClick = removeDraft, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.plugin_delete)) }
            TextButton(onClick = closeCreateFlow, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.dialog_cancel)) }
        }
    }
}

/** The suggestion row's chip in compiled form: its label, clickable. */
object Chips {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun chip(onClick: () -> Unit, modifier: Modifier, label: Any, composer: Composer, changed: Int) = composer.composeCall {
        androidx.compose.foundation.layout.Box(modifier.clickable(onClick = onClick)) {
            (label as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * A suggestion row chip's label: kind 3 the tag line (accented while "autofill_from_image" is the
 * highlighted id), kind 4 a suggestion (accented while it is the highlighted one).
 */
class ChipLabel(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            if (kind == 3) {
                ChipLabel(selected = first == "autofill_from_image", text = second as String)
            } else {
                val suggestion = first as Suggestion
                ChipLabel(selected = suggestion.id == second, text = suggestion.text)
            }
        }
    }
}

/**
 * The library grid's items: one thumbnail per loaded media; once the grid reaches [threshold] of
 * a page it asks [latestFetch] for the next page, once per item count.
 */
class ItemGridContent(
    @JvmField val threshold: Int,
    @JvmField val onItemClick: LaunchCallback,
    @JvmField val itemList: ItemPage,
    @JvmField val latestFetch: androidx.compose.runtime.State<*>,
    @JvmField val requestedSize: IntState,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        val count = itemList.items.size
        (scope as androidx.compose.foundation.lazy.grid.LazyGridScope).items(count) { index ->
            if (index == threshold) {
                androidx.compose.runtime.LaunchedEffect(count) {
                    if (requestedSize.intValue < count) {
                        requestedSize.intValue = count
                        (latestFetch.value as () -> Unit).invoke()
                    }
                }
            }
            val media = itemList.items[index] as ai.brarazo.mobile.core.network.dto.MediaDto
            LibraryComposables.LibraryItemRow(
                media.thumbnailSource, media.mediaId, false, onItemClick, Modifier, androidx.compose.runtime.currentComposer, 0
            )
        }
    }
}

/** An image in compiled form, as the library's empty state and thumbnails call it: ImageViews.image. */
fun ComposeHelpers.Companion.image(
    painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
    alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int
) = ImageViews.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
