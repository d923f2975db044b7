/*
 * Buffers writes in a SegmentedBuffer and forwards them to the wrapped ByteSink. Each write method
 * checks closed, appends to buffer, then calls emitCompleteSegments, which passes only whole
 * segments on. A partial tail stays buffered until a later write completes it or until flush or
 * close sends it. close writes what remains, still attempts sink.close, and rethrows the first
 * failure.
 */
package unnamed

import java.nio.ByteBuffer

class RealBufferedSink(
    @JvmField val sink: ByteSink,
) : BufferedByteSink {
    override val buffer: SegmentedBuffer = SegmentedBuffer()

    @JvmField
    var closed = false

    override fun write(
        source: SegmentedBuffer,
        byteCount: Long,
    ) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun writeUtf8(string: String): BufferedByteSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): BufferedByteSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    fun emitCompleteSegments(): BufferedByteSink {
        check(!closed) { "closed" }
        // Only full segments are counted, so with one and a half segments buffered, one segment
        // goes to the sink and the half stays; when the count is 0 the sink is not called.
        val byteCount: Long = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override fun timeout(): IoTimeout = sink.timeout()

    override fun close() {
        // A repeated close returns at once, so the sink is closed at most once through this
        // object.
        if (closed) return

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            // When the final write already failed, a failure from sink.close is dropped, so the
            // earlier error is the one thrown.
            if (thrown == null) thrown = e
        }

        // This is set before rethrowing, so after a failed close the object still counts as closed
        // and later writes fail the closed check.
        closed = true

        if (thrown != null) throw thrown
    }

    fun writeInt(i: Int): BufferedByteSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    override fun write(
        source: ByteArray,
        offset: Int,
        byteCount: Int,
    ): BufferedByteSink {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    override fun write(byteString: ImmutableBytes): BufferedByteSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    override fun flush() {
        check(!closed) { "closed" }
        // Emit every buffered byte before flushing the sink
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun isOpen(): Boolean = !closed

    override fun toString(): String = "buffer($sink)"

    override fun writeByte(i: Int): BufferedByteSink {
        check(!closed) { "closed" }
        buffer.writeByte(i)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferedByteSink {
        check(!closed) { "closed" }
        buffer.write(source, 0, source.size)
        return emitCompleteSegments()
    }

    override fun writeAll(source: ByteSource): Long {
        var totalBytesRead: Long = 0
        while (true) {
            // Reads at most 8192 bytes per pass straight into buffer, and -1 ends the loop, so an
            // empty source returns 0; bytes that do not fill a segment stay buffered.
            val readCount: Long = source.read(buffer, 8192.toLong())
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer.write(source)
        emitCompleteSegments()
        // Returns the count reported by buffer.write, after whole segments have been emitted.
        return result
    }
}
