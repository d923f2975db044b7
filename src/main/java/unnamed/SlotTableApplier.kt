package unnamed

/**
 * Ends groups until index 0 lies in the current parent, moving the applier
 * up once for each node group that is left.
 */
class SlotTableApplier(index: Int, start: Int, count: Int) : ChangeOperation(index, start, count) {
    override fun apply(args: OperationArgs, applier: Applier<*>, reader: SlotTableCursor, store: SessionStore) {
        while (true) {
            // Stops at parent 0, or at a negative parent with positive groupEnd, ending that group
            // last.
            if (reader.parent < 0 && (reader.groupEnd > 0) || reader.parent == 0) {
                reader.endGroup()
                break
            }
            reader.skipToGroupEnd()
            // Only node groups call applier.B().
            if (reader.isNode(reader.parent)) {
                applier.B()
            }
            reader.endGroup()
        }
    }

    companion object {
        val DEFAULT = SlotTableApplier(0, 0, 3)
    }
}
