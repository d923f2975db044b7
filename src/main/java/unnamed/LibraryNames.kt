package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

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
