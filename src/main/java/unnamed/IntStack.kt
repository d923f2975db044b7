/*
 * Holds ints in a growable array used as a stack, pushed singly or as records of three or four,
 * and sorts three-int records in place. size counts the used slots, and ensureCapacity doubles the
 * array when a push could reach its end.
 */
package unnamed

import java.util.Arrays

class IntStack {
    @JvmField
    var values = IntArray(10)

    @JvmField
    var size = 0

    constructor()

    constructor(capacity: Int) {
        values = IntArray(capacity)
    }

    fun pop(): Int = values[--size]

    fun push(value: Int) {
        ensureCapacity(0)
        values[size++] = value
    }

    // Stores first + offset, second + offset and the offset itself.
    fun pushTriple(first: Int, second: Int, offset: Int) {
        ensureCapacity(3)
        values[size] = first + offset
        values[size + 1] = second + offset
        values[size + 2] = offset
        size += 3
    }

    fun pushQuad(first: Int, second: Int, third: Int, fourth: Int) {
        ensureCapacity(4)
        values[size] = first
        values[size + 1] = second
        values[size + 2] = third
        values[size + 3] = fourth
        size += 4
    }

    // Quicksorts the triples from start to end (inclusive) by their first, then second value,
    // using the last triple as pivot.
    fun sort(
        start: Int,
        end: Int,
    ) {
        // Example with records (5,0,x), (2,0,y), (4,0,z), start 0 and end 6: only (2,0) is below
        // the pivot, so it moves to slot 0 and the pivot is swapped to slot 3. Both recursive
        // calls then cover a single record and return.
        if (start < end) {
            var storeIndex = start - 3
            for (j in start until end step 3) {
                if (values[j] < this.values[end] || values[j] == this.values[end] && this.values[j + 1] <= this.values[end + 1]) {
                    storeIndex += 3
                    swap(storeIndex, j)
                }
            }
            swap(storeIndex + 3, end)
            sort(start, storeIndex)
            sort(storeIndex + 6, end)
        }
    }

    private fun ensureCapacity(extra: Int) {
        // Grows even when the new values would just fit: at capacity 10, a size of 7 plus 3
        // reaches 10 and the array doubles to 20.
        if (size + extra >= values.size) {
            values = Arrays.copyOf(values, values.size * 2)
        }
    }

    fun swap(
        first: Int,
        second: Int,
    ) {
        val tempFirst = values[first]
        values[first] = values[second]
        values[second] = tempFirst
        val tempSecond = values[first + 1]
        values[first + 1] = values[second + 1]
        values[second + 1] = tempSecond
        val tempThird = values[first + 2]
        values[first + 2] = values[second + 2]
        values[second + 2] = tempThird
    }
}
