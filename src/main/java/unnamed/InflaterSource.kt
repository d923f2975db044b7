/*
 * Decompresses bytes from a buffered source through a java.util.zip Inflater into a caller's
 * Buffer. Each read hands the inflater the source's head segment and inflates directly into the
 * sink's writable segment. It then skips the source past however many compressed bytes the
 * inflater used. Reads loop until they produce data, return -1 at the end of the stream, or throw
 * when the source runs out early. Closing ends the inflater first and then closes the source.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class InflaterSource(
  private val source: RealBufferedSource,
  private val inflater: Inflater,
) : Source {

  private var closed: Boolean = false
  private var pendingBytesLastInflateCount = 0

  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    while (true) {
      require(byteCount >= 0) { "byteCount < 0: $byteCount" }
      check(!closed) { "closed" }

      val result: Long =
        if (byteCount != 0L) {
          try {
            val segment = sink.writableSegment(1)
            // Output is capped by both byteCount and the room left in the 8192-byte segment; a
            // limit of 8000 with a byteCount of 1000 gives 192.
            val maxBytesToInflate = minOf(byteCount, (8192 - segment.limit).toLong()).toInt()

            // Feed the inflater with the head segment of the source buffer.
            if (inflater.needsInput() && !source.exhausted()) {
              val sourceBuffer = source.buffer
              val head = sourceBuffer.head!!
              // Remembered so that the next step can work out consumption from inflater.remaining.
              pendingBytesLastInflateCount = head.limit - head.pos

              inflater.setInput(head.data, head.pos, pendingBytesLastInflateCount)
            }

            val bytesInflated = inflater.inflate(segment.data, segment.limit, maxBytesToInflate)

            if (pendingBytesLastInflateCount != 0) {
              // If 500 bytes were handed over and 120 remain, the 380 consumed bytes are skipped
              // from the source and the count drops to 120.
              val bytesConsumed = pendingBytesLastInflateCount - inflater.remaining
              pendingBytesLastInflateCount -= bytesConsumed
              source.skip(bytesConsumed.toLong())
            }

            if (bytesInflated > 0) {
              segment.limit += bytesInflated
              sink.size += bytesInflated
              bytesInflated.toLong()
            } else {
              // An empty segment that received nothing is popped and returned to the pool, so the
              // sink keeps no empty tail.
              if (segment.pos == segment.limit) {
                sink.head = segment.pop()
                SegmentPool.recycle(segment)
              }
              0L
            }
          } catch (e: DataFormatException) {
            throw IOException(e)
          }
        } else {
          0L
        }

      if (result > 0L) {
        return result
      }

      // Zero output with either a finished stream or a needed dictionary ends the read with -1.
      if (inflater.finished() || inflater.needsDictionary()) {
        return -1L
      }

      if (source.exhausted()) {
        throw EOFException("source exhausted prematurely")
      }
    }
  }

  override fun timeout(): Timeout = source.source.timeout()

  override fun close() {
    // Repeated closes do nothing; end() frees the inflater's native memory.
    if (closed) return
    inflater.end()
    closed = true
    source.close()
  }
}
