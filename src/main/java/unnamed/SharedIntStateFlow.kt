/*
 * Shared flow of Int whose value is the newest element of its ring buffer, read under the flow's
 * own lock.
 */
package unnamed

class SharedIntStateFlow constructor(initial: Int, replay: Int, overflowPolicy: BufferOverflowPolicy)
    : SharedFlowBase(initial, replay, overflowPolicy), StateFlow<Int> {

    override fun getValue(): Int {
        synchronized(this) {
            val buffer = this.buffer!!
            val all = buffer.size
            // Index of the last element in the ring buffer
            val headMinusTail = head + (this.count() + bufferSize - head).toInt() - 1L
            // Masking with size minus one wraps the index into the buffer, which requires a
            // power-of-two capacity.
            return (buffer[headMinusTail.toInt() and (all - 1)] as Number).toInt()
        }
    }

    fun addToLastValue(toAdd: Int) {
        synchronized(this) {
            val buffer = this.buffer!!
            val all = buffer.size
            val currentElem = (buffer[(head + (this.count() + bufferSize - head).toInt() - 1L).toInt() and (all - 1)] as Number).toInt()
            // Reading and setting inside one synchronized block keeps other locked callers from
            // changing the value between the two steps.
            this.setValue(currentElem + toAdd)
        }
    }
}
