/*
 * Adapts one of four sources to Iterable, chosen by sourceKind: 0 is an array, 1 is a function
 * called again on each iterator() call, 2 is a sequence, and any other value is an IteratorSource.
 */
package unnamed

class WrappedIterable : Iterable<Any?>, IterableMarker {
    val sourceKind: Int
    val source: Any?

    constructor(sourceKind: Int, source: Any?) {
        this.sourceKind = sourceKind
        this.source = source
    }

    constructor(iteratorFactory: Function0<*>) {
        sourceKind = 1
        source = iteratorFactory as LambdaBase
    }

    override fun iterator(): Iterator<Any?> {
        return when (sourceKind) {
            0 -> ArrayUtils.iterator(source as Array<Any?>)
            1 -> WrappedIterator((source as LambdaBase as Function0<*>).invoke() as Iterator<*>)
            2 -> (source as Sequence<Any?>).iterator()
            else -> SourceIterator(source as IteratorSource)
        }
    }
}
