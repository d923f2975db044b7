/*
 * Lazy list item content for one preview frame. It takes the item at the given index, picks a size
 * from the selection or the default, and marks the item selected when the ids match. It then hands
 * the label, size and a remembered select action to ProvideCheckbox, along with a content lambda
 * for preview and retry.
 */
package unnamed

import kotlin.Unit

class PreviewFrameItemContent(
    private val items: ArrayList<PreviewFrameItem>,
    private val selection: FrameSelection,
    private val defaultSize: AspectRatio,
    private val actions: SelectionActions,
    private val onSelect: (Int) -> Unit,
    private val onPreview: (Int) -> Unit,
    private val onRetry: (Int) -> Unit
) : Lambda(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, rawIndex: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val scope = itemScope as LazyItemScope
        val index = (rawIndex as Number).toInt()
        val composer = rawComposer as Composer
        val changed = (rawFlags as Number).toInt()
        // The scope and index change bits are computed from the composer only when the caller left
        // them unset.
        var flags = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else changed
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        if ((flags and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this throws IndexOutOfBoundsException.
            val item = items[index]

            composer.startReplaceableGroup(-1813762570)
            val filledModifier = androidx.compose.foundation.layout.c.m(Modifier, AspectRatioDefaults.DEFAULT)
            val label = item.label
            val selection = selection
            val customSize = selection.size
            // A size held in the selection overrides defaultSize for every item.
            val size = if (customSize != null) customSize.value else defaultSize.value()
            val isSelected = item.id == selection.id
            composer.startReplaceableGroup(-1028331035)
            val actionsChanged = composer.changedInstance(actions)
            val diffFlags = ((flags and 0x70) xor 0x30) > 32

            val changedFlags = if ((diffFlags && composer.changed(index)) || (flags and 0x30) == 32) true else false
            val totalChanged = changedFlags or actionsChanged

            val onSelectValue = onSelect
            val onSelectChanged = composer.changed(onSelectValue)
            // The cached action is reused unless actions, index or onSelect changed or the slot is
            // still empty; in those cases a new PreviewFrameSelectAction is stored.
            var action = composer.rememberedValue()
            val shouldInvalidate = totalChanged or onSelectChanged
            if (shouldInvalidate || action == ComposerCompanion.Empty) {
                action = PreviewFrameSelectAction(actions, index, onSelectValue)
                composer.updateRememberedValue(action)
            }

            // Closes the inner group opened for the remembered action; the outer group closes
            // after ProvideCheckbox.
            composer.endReplaceableGroup(false)
            val content = rememberLambdaWrapper(1580745885, PreviewFrameContent(onPreview, index, onRetry, item), composer)
            ProvideCheckbox.invoke(item.id, label, isSelected, size, action as (Int) -> Unit, content, filledModifier, composer, 1769472)

            composer.endReplaceableGroup(false)
        }
        return Unit
    }
}
