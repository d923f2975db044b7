/*
 * Converts request data into another form picked by kind, with null meaning the data does not fit.
 * Kind 0 wraps a byte array, 1 turns a file or scheme-less URI into a File, 2 returns the i of an
 * l73, 3 turns a resource id into an android.resource URI, 4 rewrites a name-based
 * android.resource URI into an id-based one, and any other kind parses a string as a Uri.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri

import java.io.File
import java.nio.ByteBuffer

/**
 * Mapper данных запроса: [kind] выбирает преобразование (байты, файл, ресурс, URI);
 * null означает, что данные не подходят.
 */
class ResourceUriMapper(
    val kind: Int,
) {

    fun map(data: Any?, options: BitmapRequestOptions): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(data as ByteArray)

            1 -> {
                val uri = data as Uri
                var file: File? = null
                if (!g.c(uri)) {
                    val scheme = uri.scheme
                    // Any other scheme leaves file null.
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        if (wf7.N(path ?: "", '/') && jt0.J(uri.pathSegments) as String? != null) {
                            if (uri.scheme == "file") {
                                val filePath = uri.path
                                if (filePath != null) {
                                    file = File(filePath)
                                }
                            } else {
                                // A scheme-less URI uses its whole string as the path.
                                file = File(uri.toString())
                            }
                        }
                    }
                }
                file
            }

            2 -> (data as l73).i

            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                try {
                    // An id unknown to the app's resources maps to null instead of a URI.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }

            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !wf7.A(authority) && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        // getIdentifier returns 0 for an unknown name, so this throws rather than
                        // returning null.
                        if (identifier == 0) throw IllegalStateException("Invalid android.resource URI: $uri")
                        return Uri.parse("android.resource://$packageName/$identifier")
                    }
                }
                null
            }

            else -> Uri.parse(data as String)
        }
    }
}
