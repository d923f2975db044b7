/*
 * Holds a persistent list snapshot together with its size and modification counters as a state
 * record.
 */
package unnamed

import kotlinx.collections.immutable.PersistentList

internal class StateListRecord<T>(
    var list: PersistentList<T>
) : StateRecord() {
    var size: Int = 0
    var modification: Int = 0

    override fun assign(value: StateRecord) {
        synchronized(sync) {
            @Suppress("UNCHECKED_CAST")
            value as StateListRecord<T>
            list = value.list
            size = value.size
            modification = value.modification
        }
    }

    /**
     * The new record shares the same list reference but starts size and modification at 0.
     */
    override fun create(): StateRecord = StateListRecord(list)
}
