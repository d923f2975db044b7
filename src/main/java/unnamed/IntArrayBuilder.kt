package unnamed

class IntArrayBuilder : PrimitiveArrayBuilder() {
    lateinit var storage: IntArray
    var size = 0

    override fun build(): Any {
        return IntArrayResult(storage.copyOf(size))
    }

    /**
     * Ensure that this builder has enough capacity
     * to hold [requiredCapacity] elements.
     */
    override fun ensureCapacity(requiredCapacity: Int) {
        if (storage.size < requiredCapacity) {
            // Capacity at least doubles. With 8 slots, needing 10 gives 16, while needing 20 gives
            // 20.
            storage = storage.copyOf(if (requiredCapacity < 2 * storage.size) 2 * storage.size else requiredCapacity)
        }
    }

    override fun size(): Int = size
}
