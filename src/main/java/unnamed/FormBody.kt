/*
 * Serialises parallel name and value lists as name=value pairs joined by ampersands, under the
 * form-urlencoded media type. contentLength and writeTo share writeOrCountBytes, so the counted
 * length always matches the written bytes.
 */
package unnamed

import unnamed.MediaType.Companion.toMediaType

class FormBody(
    encodedNames: ArrayList<String>,
    encodedValues: ArrayList<String>
) : RequestBody() {
    val encodedNames: List<String> = encodedNames.toImmutableList()

    val encodedValues: List<String> = encodedValues.toImmutableList()

    override fun contentType(): MediaType = MEDIA_TYPE

    override fun contentLength(): Long {
        return writeOrCountBytes(null, true)
    }

    override fun writeTo(sink: BufferedSink) {
        writeOrCountBytes(sink, false)
    }

    /**
     * Either writes this request to [sink] or measures its content length.
     */
    fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        var byteCount: Long = 0

        // Writing mode needs a non-null sink, and counting mode writes into a throwaway Buffer
        // instead.
        val buffer = if (countBytes) Buffer() else sink!!.buffer

        for (i in encodedNames.indices) {
            // Names and values are written unescaped, so two pairs a/1 and b/2 give a=1&b=2, which
            // is seven bytes.
            if (i > 0) buffer.writeByte('&'.code)
            buffer.writeUtf8(encodedNames[i])
            buffer.writeByte('='.code)
            // encodedValues must be at least as long as encodedNames, or this index throws.
            buffer.writeUtf8(encodedValues[i])
        }

        if (countBytes) {
            byteCount = buffer.size
            buffer.clear()
        }

        // Writing mode always returns 0.
        return byteCount
    }

    companion object {
        val MEDIA_TYPE: MediaType = "application/x-www-form-urlencoded".toMediaType()
    }
}
