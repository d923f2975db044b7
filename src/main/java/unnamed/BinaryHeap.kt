/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by their comparison operators,
 * with the count kept in a volatile field read and written through SIZE_UPDATER. Each node records
 * its slot in index and its owner in heap, and swap keeps both current, so removeAt can take a
 * node out of any position.
 */
package unnamed

import java.util.Arrays
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class BinaryHeap {
    @Volatile
    private var `_size$volatile`: Int = 0

    companion object {
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<BinaryHeap> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
    }

    var heap: Array<HeapNode?>? = null

    fun add(x: HeapNode) {
        // add works only on a HeapNodeQueue instance; on any other instance the cast throws.
        x.heap = this as HeapNodeQueue
        var a: Array<HeapNode?>? = heap
        if (a == null) {
            a = arrayOfNulls(4)
            heap = a
        } else if (SIZE_UPDATER.get(this) >= a.size) {
            a = Arrays.copyOf(a, SIZE_UPDATER.get(this) * 2)
            heap = a
        }
        val i = SIZE_UPDATER.get(this)
        SIZE_UPDATER.set(this, i + 1)
        a!![i] = x
        x.index = i
        siftUp(i)
    }

    fun removeAt(index: Int): HeapNode {
        val a = heap!!
        // After the decrement, the count is the index of the last node, which is swapped into the
        // hole.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1)
        var i = index

        if (i < SIZE_UPDATER.get(this)) {
            swap(i, SIZE_UPDATER.get(this))

            val j = (i - 1) / 2
            // A moved-in node that is smaller than its parent goes up; otherwise it sinks below
            // its smaller child.
            if (i > 0 && a[i]!! < a[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                // Move the node down while a child is smaller
                while (true) {
                    val left = 2 * i + 1
                    if (left >= SIZE_UPDATER.get(this)) break
                    val right = left + 1
                    var min = if (right < SIZE_UPDATER.get(this) && a[right]!! < a[left]!!) right else left
                    if (a[i]!! <= a[min]!!) break
                    swap(i, min)
                    i = min
                }
            }
        }

        // The removed node now sits in the freed last slot and is detached before it is returned.
        val last = a[SIZE_UPDATER.get(this)]
        last!!
        last.heap = null
        last.index = -1
        a[SIZE_UPDATER.get(this)] = null

        return last
    }

    fun swap(i: Int, j: Int) {
        val a = heap!!
        val t1 = a[j]!!
        val t2 = a[i]!!
        a[i] = t1
        a[j] = t2
        t1.index = i
        t2.index = j
    }

    fun siftUp(i0: Int) {
        var i = i0
        if (i <= 0) return
        val a = heap!!
        while (true) {
            val j = (i - 1) / 2
            if (a[j]!! <= a[i]!!) return
            swap(i, j)
            i = j
        }
    }
}
