/*
 * An OkHttp request body that streams the content behind a Uri, read through the content resolver,
 * into the sink.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class UriRequestBody(
    val contentType: MediaType,
    val contentResolver: ContentResolver,
    val uri: Uri,
) : RequestBody() {
    override fun contentType(): MediaType {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        val stream =
            contentResolver.openInputStream(uri)
                ?: throw IOException("Could not open $uri")
        // use closes the input stream even if writing fails, and each writeTo call opens a fresh
        // stream.
        stream.use { sink.writeAll(it.source()) }
    }
}
