/*
 * Emits values into a flow collector or passes a record's value to a callback.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RoomDesignParams {

    suspend fun runWithScope(
        flowCollector: FlowCollector<Any?>,
        items: Array<Any?>
    ) {
        val collector = ItemCollector()
        flowCollector.emit(collector)
    }

    suspend fun runWithFirstItem(
        flowCollector: FlowCollector<Any?>,
        items: Array<Any?>
    ) {
        // Picks the first item that is not EmptyItem, for example [EmptyItem, a] gives a. An array
        // with no such item gives EmptyItem.
        val selected = items.firstOrNull { it != EmptyItem }
            ?: EmptyItem
        flowCollector.emit(selected)
    }

    suspend fun runWithRecord(
        record: RecordHolder,
        callback: suspend (Any) -> Unit
    ) {
        callback(record.value)
    }
}
