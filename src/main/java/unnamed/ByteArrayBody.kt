/*
 * Presents a slice of a byte array as a df6, reporting its byte count and its dp4 type.
 */
package unnamed

class ByteArrayBody(
    val contentType: dp4?,
    val byteCount: Int,
    val content: ByteArray,
    val offset: Int,
) : df6() {
    override fun a(): Long {
        return byteCount.toLong()
    }

    override fun b(): dp4? {
        return contentType
    }

    /**
     * Only the byteCount bytes that start at offset reach sink.e.
     */
    override fun c(sink: fd0) {
        sink.e(content, offset, byteCount)
    }
}
