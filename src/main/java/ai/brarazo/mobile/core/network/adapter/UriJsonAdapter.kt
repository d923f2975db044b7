/*
 * Maps android.net.Uri to and from its JSON string form, reading with Uri.parse and writing with
 * toString.
 */
package ai.brarazo.mobile.core.network.adapter

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for android.net.Uri.
 */
object UriJsonAdapter {
    @FromJson
    fun fromJson(uriString: String?): Uri =
        Uri.parse(uriString)

    @ToJson
    fun toJson(uri: Uri): String =
        uri.toString()
}
