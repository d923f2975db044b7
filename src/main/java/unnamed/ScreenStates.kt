package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Small screen states and actions written from their callers (sheets, dialogs, the library's tag
// filter).

/** Whether a sheet or dialog is shown; show/hide references and the setters all write one flag. */
class DraftState {
    private val visible = mutableStateOf(false)

    fun isVisible(): Boolean = visible.value
    fun setVisible(value: Boolean) { visible.value = value }
    fun setShown(value: Boolean) { visible.value = value }
    fun setEnabled(value: Boolean) { visible.value = value }
    fun show() { visible.value = true }
    fun hide() { visible.value = false }
    fun dismiss() { visible.value = false }
}

typealias DialogController = DraftState

/** One library filter tag: its category (Media, Upscale, Feature, Version, Rated, ImageSize), label and selection. */
data class FilterItem(val category: String, val label: String, val selected: Boolean)

typealias TagItem = FilterItem

/** The tags of one filter section. */
@Suppress("UNCHECKED_CAST")
class TagList(items: List<*>) {
    val items: List<FilterItem> = items as List<FilterItem>
}

typealias TagGroup = TagList

/** A navigation callback. */
typealias NavAction = () -> Unit

/** A click that does nothing (titles and balances that are not tappable). */
class NoOpAction(val index: Int) : () -> Unit {
    override fun invoke() {}
}

/** What the play button shows. */
enum class IconState { PLAY, PAUSE }

@OptIn(ExperimentalMaterial3Api::class)
/** A modal bottom sheet's state and whether the sheet is composed. */
class SheetController(val sheetState: SheetState) {
    val visible = mutableStateOf(false)

    suspend fun show() {
        visible.value = true
        sheetState.show()
    }

    suspend fun hide() {
        sheetState.hide()
        visible.value = false
    }
}

/** Shows (kind 0) or hides (dismiss, hide) the sheet in [scope]. */
class SheetAction(val scope: CoroutineScope, val controller: SheetController, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { if (kind == 0) controller.show() else controller.hide() }
    }
}

/** The dialog button bar's state: the dialog's shown flag. */
typealias ButtonBarState = DraftState

/** A dialog bar button's click: runs [onClick], then hides the dialog. */
class ButtonBarClick(val state: ButtonBarState, val onClick: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
        state.hide()
    }
}

// Lists handed to the list composables in the stable ItemsList wrapper.
typealias ItemPage = ItemsList
typealias ItemListState = ItemsList
typealias PackItems = ItemsList

/** An entry of a library list; like ItemsList, the lists hold their items untyped. */
typealias LibraryListItem = Any?
typealias OptionList = ItemsList

/** The sort radios' clicks: kind 13 picks "Newest", 14 "Oldest". */
class SortAdapter(val sortOrder: MutableCounter, val kind: Int) : () -> Unit {
    override fun invoke() {
        sortOrder.value = if (kind == 13) "Newest" else "Oldest"
    }
}

/**
 * The filter sheet's clear button (kind 1): every tag is unselected and [action] (the sheet's
 * onApply) gets no tags with the sort order.
 */
class SheetCallback(val action: Function2<*, *, *>, val tags: MutableCounter, val sortOrder: MutableCounter, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        tags.value = (tags.value as List<*>).map { (it as FilterItem).copy(selected = false) }
        (action as (Any?, Any?) -> Any?).invoke(TagList(emptyList<FilterItem>()), sortOrder.value)
    }
}

/** A click that calls [action]. */
@Suppress("UNUSED_PARAMETER")
fun dispatcherProvider(action: Function0<*>, kind: Int): () -> Unit = { action.invoke() }

/** Which segment of a two-part segmented control; the first takes the wider padding. */
enum class SegmentOption { First, Second }
