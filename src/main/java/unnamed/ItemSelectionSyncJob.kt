/*
 * Loops over the Main and Final states of a selection scope and updates the job's primary and
 * secondary references until a stop condition is met. ItemSelectionSyncJob only carries the two
 * ValueRefs, and invoking it runs that loop on the given scope.
 */
package unnamed

/**
 * Follows the primary item across the Main and Final passes until tracking ends.
 */
private suspend fun SelectionScope.syncSelectionState(holders: ItemSelectionSyncJob) {
    var finished = false
    // Setting finished does not cut the current pass short, so the release handover below still
    // runs in the last iteration.
    while (!finished) {
        val touchFinal = state(SelectionDispatcher.Main)
        if (touchFinal.inputs.all { ComposeSupport.isPreviouslyInside(it) }) {
            finished = true
        }
        if (touchFinal.inputs.any { it.isDetached() || ComposeSupport.isInsideTouchSlop(it, context.bounds, currentKey()) }) {
            finished = true
        }
        val finalState = state(SelectionDispatcher.Final)
        if (finalState.inputs.any { it.isDetached() }) {
            finished = true
        }
        if (SelectionHelper.isReleased(touchFinal, holders.primary.value.refKey)) {
            // The primary item was released: hand over to another active one if there is any
            val originPrimary = touchFinal.inputs.firstOrNull { it.isActive }
            if (originPrimary != null) {
                // Both refs move to the new active item, so the next pass tracks it.
                holders.primary.value = originPrimary
                holders.secondary.value = originPrimary
            } else {
                finished = true
            }
        } else {
            // Secondary becomes this pass's input with the primary's key, or null if that key is
            // absent.
            holders.secondary.value = touchFinal.inputs.firstOrNull { it.refKey == holders.primary.value.refKey }
        }
    }
}

class ItemSelectionSyncJob(
    val primary: ValueRef<TouchInputItem>,
    val secondary: ValueRef<TouchInputItem?>,
) {

    suspend operator fun invoke(scope: SelectionScope) {
        scope.syncSelectionState(this)
    }

}
