/*
 * Long buffer with a separate logical size; a() copies only the first size entries, and values
 * must be assigned before any call.
 */
package unnamed

import java.util.Arrays

class LongList : zv5() {
    lateinit var values: LongArray

    @JvmField
    var size = 0

    override fun a(): Any {
        val copy = Arrays.copyOf(values, size)
        return copy
    }

    override fun b(i: Int) {
        val current = values
        if (current.size < i) {
            // Grows to max(2 × length, i): a length of 4 with i = 5 gives 8, and with i = 20 gives
            // 20. Size is left unchanged.
            val doubled = current.size * 2
            values = Arrays.copyOf(current, if (i < doubled) doubled else i)
        }
    }

    override fun d(): Int {
        return size
    }
}
