package unnamed

import ai.brarazo.mobile.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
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
            Button(onClick = removeDraft, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.draft_remove)) }
            TextButton(onClick = closeCreateFlow, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.draft_keep)) }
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

// The library's image picker and sort panel (LibraryFilterPanel): its chip, clear button and options.

/** The packed colours the panel's texts take. */
object PanelColors {
    @JvmField val White: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
}

/** A chip's container and label colours, packed. */
class ChipColorPair(@JvmField val container: Long, @JvmField val content: Long)

object TextStyleHelpers {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun chipColors(container: Long, content: Long, composer: Composer): ChipColorPair = ChipColorPair(container, content)
}

object ChipDefaults {
    @JvmField val Shape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(50)
}

/** The picker's chip in compiled form: its label on the chip colours, outlined in [borderColor]; the click is in [modifier]. */
object ChipComponents {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun Chip(
        label: String, modifier: Modifier?, icon: Any?, shape: androidx.compose.ui.graphics.Shape, border: Any?, borderColor: Long,
        colors: ChipColorPair, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        androidx.compose.material3.Surface(
            modifier ?: Modifier, shape = shape, color = packedColor(colors.container), contentColor = packedColor(colors.content),
            border = androidx.compose.foundation.BorderStroke(1.dp, packedColor(borderColor)),
        ) { Text(label, Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) }
    }
}

/** The list takes its load-more action in whatever function form the caller holds. */
fun LibraryComposables.Companion.ItemList(
    itemList: ItemPage, onItemClick: LaunchCallback, isLoadingMoreData: Boolean, fetchMoreItems: Function0<*>,
    modifier: UiModifier, composer: UiComposer, changed: Int
) = ItemList(itemList, onItemClick, isLoadingMoreData, { fetchMoreItems.invoke(); Unit }, modifier, composer, changed)

/** A row child aligned on the row's centre line. */
fun RowScopeNames.align(modifier: Modifier): Modifier = align(modifier, androidx.compose.ui.Alignment.CenterVertically)

/**
 * The panel's clear button in compiled form: (text, onClick, modifier, enabled, filled, size, tracker,
 * colors, -, trailing); parameters flagged in [defaults] take the app button's defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun SettingsButton(
    text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, filled: Boolean, size: AppButtonSize?,
    tracker: androidx.compose.foundation.interaction.MutableInteractionSource?, colors: AppButtonColors?, unused: Int,
    trailing: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int
) = Buttons.button(
    text, onClick, modifier, colors, if (defaults and 8 != 0) true else enabled, filled, tracker, size, trailing, composer, 0,
    (if (colors == null) 8 else 0) or (if (defaults and 8 != 0) 16 else 0) or (if (defaults and 16 != 0) 32 else 0)
)

/**
 * The picker panel's five options under its heading, one button each: Instagram, TikTok, save,
 * share and cancel, in the order the panel hands them on.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposeUiUtils.ShareOptionsColumn(
    first: Function0<*>, second: Function0<*>, third: Function0<*>, fourth: Function0<*>, fifth: Function0<*>,
    modifier: Modifier?, composer: Composer, changed: Int
) = composer.composeCall {
    androidx.compose.foundation.layout.Column(modifier ?: Modifier, horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
        listOf(
            R.string.social_instagram to first, R.string.social_tiktok to second, R.string.action_save to third,
            R.string.share_option_more to fourth, R.string.dialog_cancel to fifth,
        ).forEach { (label, action) ->
            TextButton(onClick = { action.invoke() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
        }
    }
}

// The library screen's scaffold content, as LibraryContent builds it from its state and actions.

/**
 * The library body: a bar with the profile menu, settings and create, the sort-and-filter button
 * and the pull-to-refresh grid of the user's media. The first composition loads the library.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun LibraryScreenContent(
    state: LibraryState, onProfileClick: NavAction, onPersonalInformationClick: NavAction, onAccountSettingsClick: NavAction,
    onPlansAndBillingClick: NavAction, onPlatformAction: () -> Unit, onSignOut: () -> Unit, menuExpanded: MutableValue,
    onNavigateToCreate: NavAction, onNavigateToSettings: NavAction, showSheet: () -> Unit, firstLoad: MutableValue,
    pullRefreshState: PullRefreshState, onLibraryItemClick: LibraryItemAction, refreshing: Boolean, loadLibrary: () -> Unit,
): Function3<Any?, Any?, Any?, Any?> = { _, composer, _ ->
    (composer as Composer).composeCall {
        LibraryBody(
            state, menuExpanded, firstLoad, pullRefreshState, refreshing, loadLibrary, showSheet,
            { source, isVideo -> onLibraryItemClick(source, true, isVideo) },
            listOf(
                R.string.library_menu_profile to onProfileClick,
                R.string.library_menu_personal_information to onPersonalInformationClick,
                R.string.account_title to onAccountSettingsClick,
                R.string.library_menu_plans_and_billing to onPlansAndBillingClick,
                R.string.library_menu_help to onPlatformAction,
                R.string.library_menu_sign_out to onSignOut,
            ),
            onNavigateToCreate, onNavigateToSettings,
        )
    }
    Unit
}

@androidx.compose.runtime.Composable
private fun LibraryBody(
    state: LibraryState, menuExpanded: MutableValue, firstLoad: MutableValue, pullRefreshState: PullRefreshState,
    refreshing: Boolean, loadLibrary: () -> Unit, showSheet: () -> Unit, onItemClick: LaunchCallback,
    menu: List<Pair<Int, () -> Unit>>, onNavigateToCreate: NavAction, onNavigateToSettings: NavAction,
) {
    androidx.compose.runtime.LaunchedEffect(Unit) {
        if (firstLoad.value == true) {
            firstLoad.value = false
            loadLibrary()
        }
    }
    androidx.compose.foundation.layout.Column(Modifier.fillMaxSize()) {
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.library_title), Modifier.weight(1f), style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
            TextButton(onClick = onNavigateToCreate) { Text(stringResource(R.string.create_title)) }
            TextButton(onClick = onNavigateToSettings) { Text(stringResource(R.string.settings_label)) }
            androidx.compose.foundation.layout.Box {
                TextButton(onClick = { menuExpanded.value = true }) { Text(stringResource(R.string.account_title)) }
                androidx.compose.material3.DropdownMenu(expanded = menuExpanded.value == true, onDismissRequest = { menuExpanded.value = false }) {
                    menu.forEach { (label, action) ->
                        androidx.compose.material3.DropdownMenuItem(
                            text = { Text(stringResource(label)) },
                            onClick = {
                                menuExpanded.value = false
                                action()
                            },
                        )
                    }
                }
            }
        }
        TextButton(onClick = showSheet, modifier = Modifier.padding(horizontal = 8.dp)) {
            Text(state.sortAndFilterText.ifEmpty { stringResource(R.string.filter_sort_title) })
        }
        androidx.compose.foundation.layout.Box(Modifier.weight(1f).fillMaxWidth().pullRefresh(pullRefreshState)) {
            LibraryComposables.ItemList(
                ItemListState(state.usersLibrary), onItemClick, refreshing, loadLibrary,
                Modifier.fillMaxWidth().padding(horizontal = 8.dp), androidx.compose.runtime.currentComposer, 0,
            )
            PullRefreshIndicator(state.loading, pullRefreshState, Modifier.align(androidx.compose.ui.Alignment.TopCenter))
        }
    }
}

// The library screen content class of another version: the subscription screen's layout (as
// ScreenContent3) with its own body. Nothing in the app constructs it.
typealias ScreenSettings = androidx.compose.material3.SnackbarHostState
typealias SortSettings = LoadingStateController

/** That version's body (given the screen's padding): its fields only, composing nothing (its content is not in the first commit). */
@Suppress("UNUSED_PARAMETER")
class LibraryContentLambda(
    @JvmField val scope: Any?, @JvmField val state: ImageLabState, @JvmField val onItemClick: (Any?) -> Unit,
    @JvmField val onFilterClick: (Any?) -> Unit, @JvmField val onSortClick: (Any?) -> Unit, @JvmField val first: LoadingStateHolder,
    @JvmField val second: LoadingStateHolder, @JvmField val third: LoadingStateHolder, @JvmField val fourth: LoadingStateHolder,
    @JvmField val sortSettings: SortSettings, @JvmField val onSelectionChange: (Any?) -> Unit, @JvmField val onClose: (Any?) -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?) = Unit
}
