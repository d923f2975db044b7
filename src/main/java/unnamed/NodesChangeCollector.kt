/*
 * Change operation whose apply takes the array in object slot 0 and calls applier.down on each
 * element in order; slot 0 is reported by the name "nodes". DEFAULT declares zero int arguments
 * and one object argument.
 */
package unnamed

class NodesChangeCollector(intCount: Int, objectCount: Int, kind: Int) :
    ChangeOperation(intCount, objectCount, kind) {
    override fun apply(args: OperationArgs, applier: NodeApplier, writer: SlotTableWriter, tracker: RememberTracker) {
        val list = args.getObject(0) as Array<Any?>
        for (i in list.indices) {
            applier.down(list[i])
        }
    }

    override fun nodeNameOf(i: Int): String {
        return if (OperationParams.sameIndex(i, 0)) "nodes" else super.nodeNameOf(i)
    }

    companion object {
        @JvmField val DEFAULT = NodesChangeCollector(0, 1, 1)
    }
}
