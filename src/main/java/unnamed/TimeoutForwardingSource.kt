/*
 * Source that reads from bufferedSource and copies each chunk into a sink. The closed flag makes
 * timedOut or buffer.close run at most once, whether the end comes from an IOException, the end of
 * input or close.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit

class TimeoutForwardingSource(
    private val bufferedSource: BufferedSource,
    private val timeoutHandler: Handler,
    private val buffer: RealBufferedSink
) : FlowCollector2 {
    private var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = bufferedSource.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                timeoutHandler.timedOut()
            }
            throw e
        }
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                buffer.close()
            }
            return -1L
        }
        // The new bytes are the last bytesRead bytes of sink: if sink holds 100 bytes after
        // reading 30, copying starts at offset 70.
        sink.copyTo(
            buffer.buffer, sink.size - bytesRead, bytesRead
        )
        buffer.emitCompleteSegments()
        return bytesRead
    }

    override fun timeout(): Timeout {
        return bufferedSource.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        if (!closed && !discard(this, TimeUnit.MILLISECONDS)) {
            closed = true
            timeoutHandler.timedOut()
        }
        bufferedSource.close()
    }
}
