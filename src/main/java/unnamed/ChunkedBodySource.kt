/*
 * Streams an HTTP/1.1 chunked response body: each read parses the next hex chunk size when needed,
 * then copies at most that many bytes from the codec's source. After the zero-size last chunk it
 * reads the trailer header lines, stores them on the codec, passes them to the cookie jar and ends
 * input.
 */
package unnamed

import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okio.Buffer

internal class ChunkedBodySource(
    private val codec: Http1ExchangeCodec,
    private val url: HttpUrl
) : AbstractSource(codec) {
    // -1 until the first chunk size has been read.
    private var bytesRemainingInChunk = -1L
    private var hasMoreChunks = true

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (!hasMoreChunks) return -1

        // Both -1 (nothing read yet) and 0 (current chunk used up) mean a size line must be read
        // next; only the 0 case has a CRLF left over from the previous chunk.
        if (bytesRemainingInChunk == 0L || bytesRemainingInChunk == -1L) {
            if (bytesRemainingInChunk != -1L) {
                codec.source.readUtf8LineStrict() // Eat the chunk trailing CRLF.
            }
            try {
                bytesRemainingInChunk = codec.source.readHexadecimalUnsignedLong()
                val extensions = codec.source.readUtf8LineStrict().trim()
                // A size line such as "1a;name=v" passes and gives 26 bytes; any text after the
                // size that does not start with ';' is rejected.
                if (bytesRemainingInChunk < 0L || extensions.isNotEmpty() && !extensions.startsWith(";")) {
                    throw ProtocolException(
                        "expected chunk size and optional extensions" +
                            " but was \"$bytesRemainingInChunk$extensions\""
                    )
                }
            } catch (e: NumberFormatException) {
                throw ProtocolException(e.message)
            }
            if (bytesRemainingInChunk == 0L) {
                hasMoreChunks = false
                val headersReader = codec.headersReader
                val trailersBuilder = Headers.Builder()
                while (true) {
                    val line = headersReader.source.readUtf8LineStrict(headersReader.headerLimit)
                    // Each trailer line reduces the shared header limit, so oversized trailers
                    // fail the strict line read instead of growing without bound.
                    headersReader.headerLimit -= line.length.toLong()
                    if (line.isEmpty()) break
                    trailersBuilder.addLenient(line)
                }
                codec.trailers = trailersBuilder.build()
                receiveHeaders(codec.client!!.cookieJar, url, codec.trailers!!)
                endOfInput()
            }
            if (!hasMoreChunks) return -1
        }

        // Never asks for more than the current chunk holds, so the next call sees 0 and parses a
        // new size line.
        val read = super.read(sink, minOf(byteCount, bytesRemainingInChunk))
        if (read == -1L) {
            codec.connection.noNewExchanges() // The server sent a truncated response.
            val e = ProtocolException("unexpected end of stream")
            endOfInput()
            throw e
        }
        bytesRemainingInChunk -= read
        return read
    }

    override fun close() {
        if (closed) return

        if (hasMoreChunks &&
            !discard(this, TimeUnit.MILLISECONDS)
        ) {
            codec.connection.noNewExchanges() // Chunk data was left unread, so the connection can't be reused.
            endOfInput()
        }

        closed = true
    }
}
