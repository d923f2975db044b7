package unnamed

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

object UriUtils {
    /**
     * A multipart "media" part that streams the content at uri, typed by the resolver (octet-stream
     * when it does not know the type) and named by the uri's last path segment.
     */
    @JvmStatic
    fun toMediaPart(resolver: ContentResolver, uri: Uri, name: String = "media"): MediaPart {
        val type = resolver.getType(uri)?.toMediaTypeOrNull() ?: MediaTypes.parse("application/octet-stream")
        return MultipartBody.Part.createFormData(name, uri.lastPathSegment ?: name, UriRequestBody(type, resolver, uri))
    }
}
