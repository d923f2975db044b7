/*
 * A growable list of primitive doubles backed by an array whose first size slots are live. toArray
 * copies just those slots.
 */
package unnamed

import java.util.Arrays

class DoubleList : AbstractDoubleList() {
    lateinit var values: DoubleArray

    @JvmField
    var size = 0

    override fun size(): Int = size

    override fun toArray(): Any = Arrays.copyOf(values, size)

    /**
     * Grows to double the current length, or to capacity if that is larger. Length 4 with capacity
     * 5 gives 8; with capacity 20 it gives 20.
     */
    override fun ensureCapacity(capacity: Int) {
        if (values.size < capacity) {
            val currentSize = values.size
            val nextSize = currentSize * 2
            var newSize = capacity
            if (nextSize >= capacity) {
                newSize = nextSize
            }
            values = Arrays.copyOf(values, newSize)
        }
    }
}
