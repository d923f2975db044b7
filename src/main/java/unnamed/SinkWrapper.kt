/*
 * Implements a sink in one of two modes, fixed by the constructor and recorded in type. Mode 1
 * copies bytes from the head segments of a SegmentedBuffer into an OutputStream, checks an
 * IoTimeout before each copy and recycles each segment it drains. Mode 0 delegates to another
 * SinkWrapper and places enter and exit on an AsyncIoTimeout around each write, flush and close.
 * When exit reports a timeout, that mode throws newTimeoutException. What the output and timeout
 * fields hold changes with the mode.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

/**
 * A [DataSink] that either writes buffered segments to an [OutputStream] under an [IoTimeout],
 * or forwards every call to another [SinkWrapper] while an [AsyncIoTimeout] watches it.
 */
internal class SinkWrapper : DataSink {

    // 0: forwards to a wrapped sink under an async timeout; otherwise writes to an output stream.
    val type: Int
    /**
     * Holds the OutputStream in mode 1 and the AsyncIoTimeout in mode 0.
     */
    val output: Any
    /**
     * Holds the IoTimeout in mode 1 and the wrapped SinkWrapper in mode 0.
     */
    val timeout: Any

    override fun timeout(): IoTimeout {
        when (type) {
            // The AsyncIoTimeout itself is returned as this sink's timeout; the cast compiles
            // because it is an IoTimeout.
            0 -> return this.output as AsyncIoTimeout
            else -> return timeout as IoTimeout
        }
    }

    constructor(out: OutputStream, timeout: IoTimeout) {
        type = 1
        output = out
        this.timeout = timeout
    }

    internal constructor(asyncTimeout: AsyncIoTimeout, sink: SinkWrapper) {
        type = 0
        output = asyncTimeout
        timeout = sink
    }

    override fun write(
        source: SegmentedBuffer,
        byteCount: Long,
    ) {
        val output = output
        val timeout = timeout
        var remaining = byteCount
        if (type == 0) {
            val sink = timeout as SinkWrapper
            val asyncTimeout = output as AsyncIoTimeout
            MiscUtils.checkOffsetBounds(source.size, 0L, byteCount)

            // The inner loop only measures bytes, and sink.write consumes them from source, so
            // each pass starts again at source.head. With 100000 bytes remaining in 8192-byte
            // segments, eight segments add up to 65536 and one write sends that much. With 5000
            // remaining, the first segment already covers it and toWrite is cut to 5000.
            while (remaining > 0L) {
                // Gather whole segments up to 65536 bytes, or all that remains, for one write.
                var segment = source.head!!
                var toWrite = 0L
                while (toWrite < 65536L) {
                    toWrite += (segment.limit - segment.pos).toLong()
                    if (toWrite >= remaining) {
                        toWrite = remaining
                        break
                    }
                    segment = segment.next!!
                }

                // enter and exit surround only the delegated write. If exit reports a timeout, an
                // IOException is replaced by newTimeoutException(e), and a normal return is turned
                // into newTimeoutException(null).
                asyncTimeout.enter()
                try {
                    try {
                        sink.write(source, toWrite)
                    } catch (e: IOException) {
                        throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    asyncTimeout.exit()
                    throw e
                }
                if (asyncTimeout.exit()) {
                    throw asyncTimeout.newTimeoutException(null)
                }

                remaining -= toWrite
            }

            return
        }

        val out = output as OutputStream
        val streamTimeout = timeout as IoTimeout
        MiscUtils.checkOffsetBounds(source.size, 0L, byteCount)

        while (remaining > 0L) {
            // The deadline is checked once per segment before copying, not while out.write is
            // running.
            streamTimeout.throwIfReached()
            val head = source.head!!
            // Copies at most the unread bytes of the head segment: with 300 remaining and a head
            // at pos 100 and limit 4096, toCopy is 300.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)
            head.pos += toCopy
            remaining -= toCopy
            // source.size moves with pos so that it always equals the unread bytes; a drained head
            // is unlinked by pop before it is recycled, so the next pass reads the following
            // segment.
            source.size -= toCopy
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentRecycler.recycle(head)
            }
        }
    }

    override fun flush() {
        // Mode 0 applies the same enter and exit rules as write, and mode 1 flushes the stream
        // with no deadline check.
        if (type == 0) {
            val sink = timeout as SinkWrapper
            val asyncTimeout = output as AsyncIoTimeout
            asyncTimeout.enter()
            try {
                try {
                    sink.flush()
                } catch (e: IOException) {
                    throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                }
            } catch (e: Throwable) {
                asyncTimeout.exit()
                throw e
            }
            if (asyncTimeout.exit()) {
                throw asyncTimeout.newTimeoutException(null)
            }
        } else {
            (output as OutputStream).flush()
        }
    }

    override fun close() {
        // Closing follows the same two paths as flush: a timed close of the wrapped sink in mode
        // 0, and a direct close of the stream in mode 1.
        if (type == 0) {
            val sink = timeout as SinkWrapper
            val asyncTimeout = output as AsyncIoTimeout
            asyncTimeout.enter()
            try {
                try {
                    sink.close()
                } catch (e: IOException) {
                    throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                }
            } catch (e: Throwable) {
                asyncTimeout.exit()
                throw e
            }
            if (asyncTimeout.exit()) {
                throw asyncTimeout.newTimeoutException(null)
            }
        } else {
            (output as OutputStream).close()
        }
    }

    override fun toString(): String =
        when (type) {
            0 -> "AsyncTimeout.sink(" + (timeout as SinkWrapper) + ")"
            else -> "sink(" + (output as OutputStream) + ")"
        }
}
