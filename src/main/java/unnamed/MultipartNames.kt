package unnamed

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// OkHttp's multipart types and factories under the short names the request builders use.
typealias df6 = okhttp3.RequestBody
typealias b05 = okhttp3.MultipartBody.Part
typealias dp4 = okhttp3.MediaType
typealias fd0 = okio.BufferedSink

/** A text/plain multipart field; a null value is sent as the text "null" with no type. */
fun textPart(value: String?): RequestBody =
    if (value != null) RequestBodies.create(value, MediaTypes.parse("text/plain")) else RequestBodies.create("null", null)

/** Puts two text fields: first under firstKey and second under secondKey. */
fun putTextParts(first: String, fields: MutableMap<String, RequestBody>, firstKey: String, second: String, secondKey: String) {
    fields[firstKey] = textPart(first)
    fields[secondKey] = textPart(second)
}

object er3 {
    @JvmStatic
    fun p(value: String?): RequestBody = textPart(value)
}

object qd8 {
    @JvmStatic
    fun f(name: String, filename: String?, body: RequestBody): MultipartBody.Part = MultipartBody.Part.createFormData(name, filename, body)
}

object bf0 {
    @JvmStatic
    fun u(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}
