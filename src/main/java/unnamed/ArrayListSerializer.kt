/*
 * Serializes lists through ListLikeSerializer, which drives iteration and building, while these
 * overrides supply the size, the iterator, a new or copied ArrayList builder and positional
 * insertion.
 */
package unnamed

internal class ArrayListSerializer<T>(
    element: KSerializer<T>
) : ListLikeSerializer<T, List<T>, ArrayList<T>>(element) {
    override val descriptor: SerialDescriptor = ArrayListClassDesc(element.descriptor)

    override fun collectionSize(collection: List<T>): Int = collection.size

    override fun collectionIterator(collection: List<T>): Iterator<T> = collection.iterator()

    override fun builder(): ArrayList<T> = arrayListOf()

    override fun builderSize(builder: ArrayList<T>): Int = builder.size

    override fun toBuilder(collection: List<T>): ArrayList<T> = ArrayList(collection)

    /**
     * No copy is made here, so the filled builder itself is returned as the decoded list.
     */
    override fun toResult(builder: ArrayList<T>): ArrayList<T> = builder

    override fun insert(builder: ArrayList<T>, index: Int, element: T) {
        builder.add(index, element)
    }
}
