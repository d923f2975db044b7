package unnamed

import androidx.compose.runtime.mutableStateOf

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
