/*
 * Hands out bytes received for one stream to a reader, blocking until data arrives, the stream
 * finishes, an error is recorded or the read timeout expires. Every access to shared stream state
 * happens while holding the stream's monitor, which is also what waiting readers are woken
 * through. Reading sends a window update once enough bytes have been consumed, and closing
 * discards unread bytes and returns their credit to the connection's flow control.
 */
package unnamed

import java.io.IOException
import java.net.SocketTimeoutException

class FramingSource(
    @JvmField val stream: DataStream,
    @JvmField val limit: Long,
    @JvmField var finished: Boolean,
) : Source {
    @JvmField val receiveBuffer = Buffer()

    /** Bytes that are ready to be handed out by [read]. */
    @JvmField val buffer = Buffer()
    /**
     * Once set by close, every later read throws instead of returning data.
     */
    @JvmField var closed = false

    /**
     * Loops so that after waking from waitForIo the state is checked again from the start instead
     * of assuming data has arrived.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        while (true) {
            var readAgain = false
            var errorException: IOException? = null
            var bytesRead = -1L
            synchronized(stream) {
                stream.readTimeout.enter()
                try {
                    val errorCode = synchronized(stream) { stream.errorCode }
                    // A recorded error counts only when the stream has not finished; the exception
                    // is held back until the buffer is drained, so bytes already received are
                    // still delivered.
                    errorException = if (errorCode != null && !finished) {
                        stream.errorException ?: StreamResetException(synchronized(stream) { stream.errorCode }!!)
                    } else {
                        null
                    }
                    if (closed) {
                        throw IOException("stream closed")
                    }
                    if (buffer.size > 0L) {
                        // Reads at most byteCount bytes; a byteCount of zero with data buffered
                        // returns zero.
                        bytesRead = buffer.read(sink, byteCount.coerceAtMost(buffer.size))
                        stream.readBytesTotal += bytesRead
                        val unacknowledgedBytesRead = stream.readBytesTotal - stream.readBytesAcknowledged
                        // No window update is sent once an error is known; for an initial window
                        // of 65535 the update fires after 32767 unacknowledged bytes.
                        if (errorException == null &&
                            unacknowledgedBytesRead >= stream.connection.settings.initialWindowSize() / 2
                        ) {
                            // Acknowledge the consumed bytes once half of the window has been read.
                            stream.connection.writeWindowUpdateLater(stream.id, unacknowledgedBytesRead)
                            stream.readBytesAcknowledged = stream.readBytesTotal
                        }
                    } else {
                        if (!finished && errorException == null) {
                            stream.waitForIo() // Wait until we receive some data.
                            readAgain = true
                        }
                        bytesRead = -1L
                    }
                } finally {
                    // Leaving the timeout throws if it expired while waiting, even when bytes were
                    // just read.
                    if (stream.readTimeout.exit()) {
                        throw SocketTimeoutException("timeout")
                    }
                }
            }
            if (readAgain) {
                continue
            }
            if (bytesRead != -1L) {
                return bytesRead
            }
            // An empty buffer with an error throws it; otherwise the stream finished cleanly and
            // end of stream is reported.
            errorException?.let { throw it }
            return -1L // Source exhausted.
        }
    }

    override fun timeout(): Timeout = stream.readTimeout

    override fun close() {
        val bytesDiscarded: Long = synchronized(stream) {
            closed = true
            val discarded = buffer.size
            buffer.clear()
            (stream as java.lang.Object).notifyAll()
            discarded
        }
        if (bytesDiscarded > 0L) {
            @Suppress("UNUSED_VARIABLE")
            val emptyBytes = Bytes.EMPTY
            // Discarded bytes were never consumed by a reader, so their flow-control credit is
            // returned to the connection here.
            stream.connection.updateConnectionFlowControl(bytesDiscarded)
        }
        stream.cancelIfNecessary()
    }
}
