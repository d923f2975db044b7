package unnamed

import java.util.concurrent.atomic.AtomicReference

object SegmentPool {
    /** The maximum number of bytes to pool per bucket. */
    const val MAX_SIZE = 64 * 1024

    /** A sentinel segment that indicates the linked list is currently being modified. */
    val EMPTY_SEGMENT = Segment(ByteArray(0), 0, 0, false)

    /** The number of hash buckets. */
    val bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    /** All free segments, one linked list per bucket. */
    val buckets: Array<AtomicReference<Segment?>> =
        Array(bucketCount) { AtomicReference<Segment?>() }

    fun take(): Segment {
        // The thread id is masked to pick a bucket, which spreads threads across buckets.
        val index = (Thread.currentThread().id and (bucketCount - 1).toLong()).toInt()
        val bucket = buckets[index]

        // Try to take the head. If there's nothing to take use an empty segment. We use "empty segment"
        // as a sentinel to mean the list is currently being modified.
        val head = bucket.getAndSet(EMPTY_SEGMENT)
        if (head === EMPTY_SEGMENT) {
            return Segment() // We didn't acquire the bucket lock. Allocate without pooling.
        }
        if (head == null) {
            bucket.set(null) // We acquired the bucket but there's no segments to take.
            return Segment()
        }

        // Take a element from head.
        bucket.set(head.next)
        head.next = null
        // While pooled, limit holds the bucket's running byte total rather than a data end, so it
        // is reset before reuse.
        head.limit = 0
        return head
    }

    fun recycle(segment: Segment) {
        // Only unlinked segments may be pooled. A segment still in a list fails this check.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val index = (Thread.currentThread().id and (bucketCount - 1).toLong()).toInt()
        val bucket = buckets[index]

        val head = bucket.getAndSet(EMPTY_SEGMENT)
        if (head === EMPTY_SEGMENT) return // The bucket is being modified; drop the segment.
        // The head's limit is the total bytes already pooled in this bucket, and an empty bucket
        // counts as 0.
        val size = head?.limit ?: 0
        if (size >= MAX_SIZE) {
            bucket.set(head) // The bucket is full.
            return
        }
        segment.next = head
        segment.pos = 0
        // Each segment adds 8192, so a bucket holds at most 64 * 1024 / 8192 = 8 segments.
        segment.limit = size + 8192
        // Setting the new head also releases the sentinel placed by getAndSet.
        bucket.set(segment)
    }
}
